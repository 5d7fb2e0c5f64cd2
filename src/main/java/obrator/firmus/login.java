package obrator.firmus;

public class login {
}
