package app.prefs;

public class FileUtils {
}
