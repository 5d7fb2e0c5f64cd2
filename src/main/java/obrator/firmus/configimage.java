package obrator.firmus;

public class configimage {
}
