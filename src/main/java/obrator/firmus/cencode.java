package obrator.firmus;

public class cencode {
}
