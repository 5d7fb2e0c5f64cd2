package obrator.firmus;

public class newprogramtui {
}
