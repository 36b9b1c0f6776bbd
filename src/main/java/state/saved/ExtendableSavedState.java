/*
 * Parcelable saved state that carries a set of Bundles keyed by string next to the state held by
 * a_2. writeToParcel writes c, then a count, the keys and the bundles in matching index order. The
 * Parcel constructor reads count, keys and bundles back in that same order, so the two must change
 * together.
 */
package state.saved;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import e1.a_2;
import f0.h_2;

public class ExtendableSavedState extends a_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        // Without a class loader, null is passed on to the constructor.
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final h_2<String, Bundle> states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new h_2<>();
    }

    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        String[] strArr = new String[size];
        // readStringArray and readTypedArray need arrays of exactly the written length, which
        // holds because both are sized from the single count written before them.
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[size];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new h_2<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(c, i);
        int size = this.states.e;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i2 = 0; i2 < size; i2++) {
            // Index i2 pairs key h(i2) with value l(i2), keeping keys and bundles aligned; two
            // states a and b are written as 2, [a, b], [bundleA, bundleB].
            strArr[i2] = this.states.h(i2);
            bundleArr[i2] = this.states.l(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ExtendableSavedState{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" states=");
        stringBuilder.append(this.states);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
