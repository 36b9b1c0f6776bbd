// Stand-in for GMS ConnectionResult (shrunk): a status code read from a parcel.
package o7;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 {
    public final int statusCode;

    public b_2(int statusCode) {
        this.statusCode = statusCode;
    }

    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(parcel.readInt());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
