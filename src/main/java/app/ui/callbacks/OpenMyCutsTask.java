/*
 * Runnable holding a MainFragment; when run it asks the host activity to show its media tab
 * directly, with no permission step, unlike the contacts task.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;

public final class OpenMyCutsTask implements Runnable {
    public final MainFragment fragment;
    public OpenMyCutsTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Switches the host to its media tab; a host other than MainActivity fails the cast.
     */
    @Override
    public void run() {
        ((MainActivity)fragment.getActivity())
                .showMediaTab();
    }
}
