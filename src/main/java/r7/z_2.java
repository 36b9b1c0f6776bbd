/*
 * Rebuilds r_2 objects from a Parcel. createFromParcel reads tagged fields until the end position
 * returned by n7.a_2.P. It keeps id 1 as an int, 2 as an IBinder, 3 as an o7.b_2 read with its
 * CREATOR, and 4 and 5 as booleans, and hands unknown ids to n7.a_2.O. It then passes the end to
 * n7.a_2.z and constructs r_2.
 */
package r7;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class z_2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = n7.a_2.P(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields absent from the parcel keep these defaults: false, 0 and null.
        int value = 0;
        o7.b_2 result = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    value = n7.a_2.L(parcel, header);
                    break;
                case 2:
                    binder = n7.a_2.K(parcel, header);
                    break;
                case 3:
                    result = n7.a_2.t(parcel, header, o7.b_2.CREATOR);
                    break;
                case 4:
                    firstFlag = n7.a_2.I(parcel, header);
                    break;
                case 5:
                    secondFlag = n7.a_2.I(parcel, header);
                    break;
                default:
                    n7.a_2.O(parcel, header);
                    break;
            }
        }
        n7.a_2.z(parcel, end);
        return new r_2(value, binder, result, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Only allocates; every slot starts as null.
        return new r_2[i];
    }
}
