package obrator.firmus;

public class confightml {
}
