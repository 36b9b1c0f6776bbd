package files;

public class FileExtensions {
}
