/*
 * Keeps the activity's selectedQuestion in step with the spinner by storing the text of each newly
 * selected item.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_SecurityQuestionActivity;

public class SecurityQuestionSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final HPLAY_SecurityQuestionActivity activity;

    public SecurityQuestionSpinnerListener(HPLAY_SecurityQuestionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedQuestion = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
