// Stand-in for androidx.appcompat.widget.SearchView over the platform SearchView; its inner views carry the
// app's search_* ids, as appcompat's own layout gives them.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String name : new String[]{"search_src_text", "search_close_btn", "search_button", "search_mag_icon"}) {
            View inner = findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
            int appId = context.getResources().getIdentifier(name, "id", context.getPackageName());
            // A name with no app id keeps its platform id, so a lookup by the app id gives null,
            // unlike appcompat.
            if (inner != null && appId != 0) inner.setId(appId);
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(listener == null ? null : new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
