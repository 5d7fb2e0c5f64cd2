package obrator.firmus;

public class offices {
}
