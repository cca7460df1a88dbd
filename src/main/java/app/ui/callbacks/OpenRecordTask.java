/*
 * Starts RecordActivity from the activity hosting the MainFragment, which must be a MainActivity
 * since it is cast to one.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.RecordActivity;

public final class OpenRecordTask implements Runnable {
    public final MainFragment fragment;
    public OpenRecordTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        Intent intent = new Intent(activity, RecordActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity so the new screen enters with slide_top_to_bottom; 0
        // gives the leaving screen no animation.
        activity.overridePendingTransition(R.anim.slide_top_to_bottom, 0);
    }
}
