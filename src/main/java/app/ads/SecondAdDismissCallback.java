/*
 * Handles lifecycle callbacks for an interstitial ad owned by an InterstitialAds load callback.
 * After dismissal it reloads an ad into the manager and continues the flow. After showing, it
 * clears the manager's interstitialAd.
 */
package app.ads;

import android.util.Log;

public class SecondAdDismissCallback extends v6.l_2 {
    public final InterstitialAds.InterstitialLoadCallback owner;

    public SecondAdDismissCallback(InterstitialAds.InterstitialLoadCallback interstitialLoadCallback) {
        owner = interstitialLoadCallback;
    }

    @Override
    public void a() {

        Log.d("TAG", "The ad was dismissed.");
        // Mode 2 fetches a new ad id first. Other modes reload with the existing adId.
        if (AdSettings.interstitialMode == 2) {
            InterstitialAds adManager3 = owner.manager;
            int index = AdSettings.adIndex;
            adManager3.adId = adManager3.getAdId("Admob", "I", "First");
        }
        owner.manager.loadAd(owner.ad, owner.manager.adId);
        // The reload is requested before control moves on.
        owner.manager.proceed();
    }

    @Override
    public void b(v6.a_2 adError) {

        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        owner.manager.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
