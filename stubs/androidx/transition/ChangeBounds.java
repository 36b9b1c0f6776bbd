// Stand-in for androidx.transition.ChangeBounds: the platform ChangeBounds.
package androidx.transition;

public class ChangeBounds extends android.transition.ChangeBounds {
}
