package obrator.firmus;

public class bonusmaintui {
}
