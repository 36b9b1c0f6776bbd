// Stand-in for GMS GoogleSignInAccount: m = fromJsonString, the account saved as JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    public final JSONObject json;

    private GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInAccount m(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
