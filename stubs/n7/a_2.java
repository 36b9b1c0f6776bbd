// Stand-in for GMS SafeParcelReader (shrunk): P = validateObjectHeader, L = readInt, K = readIBinder,
// I = readBoolean, t = createParcelable, O = skipUnknownField, z = ensureAtEnd.
package n7;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /**
     * The header's field id is not checked here, unlike SafeParcelReader, which throws on a wrong
     * one.
     */
    public static int P(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    /**
     * The size is read but never checked against 4.
     */
    public static int L(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static boolean I(Parcel parcel, int header) {
        return L(parcel, header) != 0;
    }

    public static IBinder K(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static <T> T t(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void O(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void z(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
