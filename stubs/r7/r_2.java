// Stand-in for GMS ResolveAccountResponse (shrunk); r7.z_2 is its parcel creator.
package r7;

import android.os.IBinder;

/**
 * Unlike the GMS class, which is Parcelable, this stub only stores its five constructor values.
 */
public class r_2 {
    public final int versionCode;
    public final IBinder accountAccessor;
    public final o7.b_2 connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public r_2(int versionCode, IBinder accountAccessor, o7.b_2 connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
