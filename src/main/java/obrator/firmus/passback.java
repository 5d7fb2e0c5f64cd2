package obrator.firmus;

public class passback {
}
