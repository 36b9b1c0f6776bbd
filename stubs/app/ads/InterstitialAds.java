// Stands in for the outside ad SDK's second interstitial loader, behind SecondAdDismissCallback.
package app.ads;

public class InterstitialAds extends AdManager3 {
    public static class InterstitialLoadCallback {
        public InterstitialAds manager;
        public Object ad;
    }
}
