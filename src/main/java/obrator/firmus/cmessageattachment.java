package obrator.firmus;

public class cmessageattachment {
}
