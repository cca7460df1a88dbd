/*
 * Replaces every pager page after the first with a new SettingFragment and shows it, in the same
 * steps used to open the media page.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;
import com.media.music.ringtone.cutter.SettingFragment;

public final class ShowSettingTask implements Runnable {
    public final MainFragment fragment;
    public ShowSettingTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Appends a SettingFragment after trimming the page list. notifyDataSetChanged runs before the
     * smooth scroll to page 1.
     */
    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity.fragments.size() > 1) {
            // Counts down from the last index so removals don't shift pages still to be removed;
            // with three pages it removes 2, then 1, leaving page 0.
            for (int i = activity.fragments.size() - 1; i >= 1; i--) {
                activity.fragments.remove(i);
            }
        }
        activity.fragments.add(new SettingFragment());
        activity.fragmentAdapter.notifyDataSetChanged();
        activity.viewPager.setCurrentItem(1, true);
    }
}
