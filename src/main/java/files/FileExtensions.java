package files;

/**
 * File-name helpers: where the extension starts, and the name without folder or extension.
 */
public class FileExtensions {

    /** Index of the extension's '.', or -1 when the last path segment has none. */
    public static int indexOfExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? dot : -1;
    }

    public static String getBaseName(String path) {
        int index = indexOfExtension(path);
        return path.substring(path.lastIndexOf('/') + 1, index == -1 ? path.length() : index);
    }
}
