package obrator.firmus;

public class activitymanager {
}
