package app.util;

public class SelectionHolder {
}
