package prefs;

public class PrefsHelper {
}
