/*
 * Lazily creates one shared Volley queue, bound to the application context so that it does not
 * hold on to an activity, and lets callers add requests to it.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public class RequestManager {
    public static RequestManager instance;
    public final RequestQueue requestQueue;

    public RequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestManager getInstance(Context context) {
        // Because the method is synchronized, two threads asking at once share one instance.
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
