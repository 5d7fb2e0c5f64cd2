package obrator.firmus;

public class httpjob {
}
