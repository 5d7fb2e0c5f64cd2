package obrator.firmus;

public class configtext {
public static anywheresoftware.b4a.objects.collections.Map contactTexts = new anywheresoftware.b4a.objects.collections.Map();
public static anywheresoftware.b4a.objects.collections.Map statusTexts = new anywheresoftware.b4a.objects.collections.Map();
public static anywheresoftware.b4a.objects.collections.Map _texts = new anywheresoftware.b4a.objects.collections.Map();
static { contactTexts.Initialize(); statusTexts.Initialize(); _texts.Initialize(); }
}
