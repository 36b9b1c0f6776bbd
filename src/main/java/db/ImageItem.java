package db;

public class ImageItem {
}
