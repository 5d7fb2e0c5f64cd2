package obrator.firmus;

public class egkpin {
}
