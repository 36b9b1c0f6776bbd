/*
 * Parses a Volley string response as a JSON array of URLs, appends each one to the activity's
 * items, then picks one at random into the static videoUrl. On a parse error, the entries read
 * before the bad one stay in the list. The pick draws from everything in items, including entries
 * left by earlier responses.
 */
package remote;

import android.util.Log;

import com.android.volley.Response;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.SVDO_ContinueCall_Activity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Random;

/** Reads the caller list (a JSON array of clip URLs) into the screen's items and picks one as videoUrl. */
public class ResponseListener implements Response.Listener<String> {
    public final SVDO_ContinueCall_Activity activity;

    public ResponseListener(SVDO_ContinueCall_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray urls = new JSONArray(response);
            for (int i = 0; i < urls.length(); i++) {
                activity.items.add(urls.getString(i));
            }
        } catch (JSONException e) {
            Log.e("ResponseListener", "caller list", e);
        }
        // An empty list leaves videoUrl untouched, so it keeps its earlier value or null.
        if (!activity.items.isEmpty()) {
            SVDO_ContinueCall_Activity.videoUrl = activity.items.get(new Random().nextInt(activity.items.size()));
        }
    }
}
