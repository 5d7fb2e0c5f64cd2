package obrator.firmus;

public class settings {
}
