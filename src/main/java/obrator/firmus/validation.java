package obrator.firmus;

public class validation {
}
