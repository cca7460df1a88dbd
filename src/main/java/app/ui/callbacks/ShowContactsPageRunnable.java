/*
 * Edits MainActivity.fragments in place, then notifies fragmentAdapter so the pager sees the new
 * page count before setCurrentItem(1, true) scrolls to that page with animation.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.ContactFragment;
import com.media.music.ringtone.cutter.MainActivity;

/**
 * Appends a ContactFragment after the first page and moves the pager to index 1.
 */
public final class ShowContactsPageRunnable implements Runnable {
    public final MainActivity mainActivity;

    @Override
    public final void run() {
        // Any pages after the first are dropped so the new ContactFragment always lands at index
        // 1.
        if (mainActivity.fragments.size() > 1) {
            // Keep only the first fragment, removing from the end
            for (int i = mainActivity.fragments.size() - 1; i >= 1; i--) {
                // Going from the end keeps the lower indices valid while the loop removes, which a
                // forward loop would shift.
                mainActivity.fragments.remove(i);
            }
            mainActivity.fragments.add(new ContactFragment());
            // The adapter is notified before setCurrentItem; otherwise the pager still counts the
            // old pages when asked to move.
            mainActivity.fragmentAdapter.notifyDataSetChanged();
            mainActivity.viewPager.setCurrentItem(1, true);
            return;
        }
        // With a single page, the new ContactFragment is simply appended and becomes page 1.
        mainActivity.fragments.add(new ContactFragment());
        mainActivity.fragmentAdapter.notifyDataSetChanged();
        mainActivity.viewPager.setCurrentItem(1, true);
    }

    public ShowContactsPageRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
