package obrator.firmus;

public class servicetransmitdata {
}
