package obrator.firmus;

public class configtext {
}
