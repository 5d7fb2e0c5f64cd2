package obrator.firmus;

public class starter {
}
