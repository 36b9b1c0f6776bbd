// Stand-in for Gson's Gson class under its shrunk name: d(Object) is toJson, handed on to the real Gson.
package json.adapter;

import com.google.gson.Gson;

public class g_2 {
    public String d(Object src) {
        return new Gson().toJson(src);
    }
}
