/*
 * Refresh entry point for MainActivity: hands contactLoader to the AppExecutors executor, then
 * resets click listeners on the current pager page when that page is a MainFragment.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;

import app.storage.AppExecutors;

public final class RefreshPagerTask implements Runnable {
    public final MainActivity activity;
    public RefreshPagerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppExecutors.getExecutor().execute(activity.contactLoader);
        if(activity.viewPager != null) {
            if(activity.fragmentAdapter != null) {
                Fragment fragment = activity.fragmentAdapter.getItem(activity.viewPager.getCurrentItem());
                if(fragment instanceof MainFragment) {
                    if(fragment.isAdded()) {
                        MainFragment mainFragment = (MainFragment) fragment;
                        mainFragment.setClickListeners();
                    } else {
                        // A page not yet added is retried once, 500 ms later, on the activity's
                        // handler; if it is still not added then, the retry does nothing.
                        Runnable runnable = new RefreshFragmentTask(fragment);
                        activity.handler.postDelayed(runnable, 500);
                    }
                }
            }
        }
    }
}
