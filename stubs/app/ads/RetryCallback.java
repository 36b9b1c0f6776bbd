// Stands in for the outside ad SDK's internet-check callback.
package app.ads;

public interface RetryCallback {
    void onRetry();

    void onContinue();
}
