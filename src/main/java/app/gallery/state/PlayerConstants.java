/*
 * Holds two mutable static strings shared across the app: a player tag and a current path.
 */
package app.gallery.state;

public class PlayerConstants {

  public static String playerTag = "strplay";
  public static String currentPath = "";
}
