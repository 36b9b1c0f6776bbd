// Stands in for the outside ad SDK's callback, called when the ad flow is over.
package app.ads;

public interface AdCallback {
    void onComplete();
}
