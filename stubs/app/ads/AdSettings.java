// Stands in for the outside ad SDK's settings read by the dismiss callbacks.
package app.ads;

public class AdSettings {
    public static int interstitialMode;
    public static int adIndex;
}
