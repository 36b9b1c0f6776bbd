// Stand-in for androidx AppCompatActivity under its shrunk names (L = setSupportActionBar, G = getSupportActionBar, K = onSupportNavigateUp, h = back dispatcher).
package j;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {
    public final OnBackPressedDispatcher h = getOnBackPressedDispatcher();

    public void L(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 G() {
        return (a_2) getSupportActionBar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return K();
    }

    public boolean K() {
        return super.onSupportNavigateUp();
    }
}
