package obrator.firmus;

public class newthemestart {
}
