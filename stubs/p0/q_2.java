// Stand-in for androidx NotificationManagerCompat under its shrunk name (b_4 = the platform manager).
package p0;

import android.app.NotificationManager;
import android.content.Context;

public class q_2 {
    public final NotificationManager b_4;

    public q_2(Context context) {
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
