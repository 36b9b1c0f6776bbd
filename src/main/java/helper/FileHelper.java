package helper;

public class FileHelper {
}
