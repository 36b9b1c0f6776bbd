// Stands in for the outside ad SDK's interstitial loader behind AdDismissCallback; it loads nothing.
package app.ads;

public class AdManager3 {
    public String adId;
    public Object interstitialAd;

    public String getAdId(String network, String type, String slot) {
        return "";
    }

    public void loadAd(Object ad, String id) {
    }

    public void proceed() {
    }

    public static class AdLoadCallback {
        public AdManager3 manager;
        public Object ad;
    }
}
