package compat;

public class ColorUtils {
}
