package remote;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed caller-list request leaves the call screen without a caller clip. */
public class ErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public ErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorListener", "caller list request failed", error);
    }
}
