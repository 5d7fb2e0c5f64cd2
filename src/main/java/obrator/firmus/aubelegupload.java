package obrator.firmus;

public class aubelegupload {
}
