package obrator.firmus;

public class configcolor {
}
