/*
 * Opens the media page as the second pager page: every page after the first is removed, a
 * MediaFragment with listType 1 is appended, the adapter is told the set changed, and the pager
 * scrolls smoothly to index 1.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;
import com.media.music.ringtone.cutter.MediaFragment;

public final class OpenMediaTask implements Runnable {
    public final MainFragment fragment;
    public OpenMediaTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity.fragments.size() > 1) {
            // Removing from the end keeps lower indexes valid; with four pages it removes 3, 2,
            // then 1.
            for (int i = activity.fragments.size() - 1; i >= 1; i--) {
                activity.fragments.remove(i);
            }
        }
        MediaFragment mediaFragment = new MediaFragment();
        MediaFragment.listType = 1;
        activity.fragments.add(mediaFragment);
        activity.fragmentAdapter.notifyDataSetChanged();
        activity.viewPager.setCurrentItem(1, true);
    }
}
