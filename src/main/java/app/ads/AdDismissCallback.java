/*
 * Handles lifecycle callbacks for an interstitial ad owned by an AdManager3 load callback,
 * reaching the manager only through owner.manager. After dismissal it reloads an ad and continues
 * the flow. After showing, it drops the manager's held ad.
 */
package app.ads;

import android.util.Log;

public class AdDismissCallback extends v6.l_2 {
    public final AdManager3.AdLoadCallback owner;

    public AdDismissCallback(AdManager3.AdLoadCallback interstitialLoadCallback) {
        owner = interstitialLoadCallback;
    }

    // On dismissal the next ad is requested before continuing.
    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // In mode 2 the ad id is fetched again from getAdId before reloading. In any other mode
        // the manager's current adId is reused.
        if (AdSettings.interstitialMode == 2) {
            AdManager3 adManager3 = owner.manager;
            int index = AdSettings.adIndex;
            adManager3.adId = adManager3.getAdId("Admob", "I", "First");
        }
        owner.manager.loadAd(owner.ad, owner.manager.adId);
        // proceed runs after loadAd, so the next request is already started.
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
