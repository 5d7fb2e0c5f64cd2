package obrator.firmus;

public class closeappinfo {
}
