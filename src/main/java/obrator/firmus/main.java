package obrator.firmus;

public class main {
}
