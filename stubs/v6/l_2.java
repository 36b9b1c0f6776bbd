// Stands in for Google Mobile Ads' FullScreenContentCallback (shrunk name): dismissed, failed, shown.
package v6;

public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
