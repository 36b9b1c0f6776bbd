// Stand-in for androidx.customview.view.AbsSavedState under its shrunk name (c = superState).
package e1;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable c;

    /**
     * Keeps a null super state, whereas AndroidX throws IllegalArgumentException for null.
     */
    public a_2(Parcelable superState) {
        c = superState;
    }

    public a_2(Parcel source, ClassLoader loader) {
        c = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(c, flags);
    }
}
