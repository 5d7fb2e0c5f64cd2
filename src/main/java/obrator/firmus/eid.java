package obrator.firmus;

public class eid {
}
