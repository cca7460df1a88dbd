/*
 * Delayed retry that sets a MainFragment's click listeners, doing nothing if the fragment is still
 * not added; the fragment must be a MainFragment, since it is cast without a check.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.MainFragment;

public final class RefreshFragmentTask implements Runnable {
    public final Fragment fragment;
    public RefreshFragmentTask(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(fragment.isAdded()) {
            MainFragment mainFragment = (MainFragment) fragment;
            mainFragment.setClickListeners();
        }
    }
}
