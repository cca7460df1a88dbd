/*
 * Only builds and hands off the contacts-page action; the page change happens in
 * ShowContactsPageRunnable once PermissionHelper runs it, so nothing here touches the pager or the
 * fragment list.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;

import app.permission.PermissionHelper;

public final class OpenContactsTask implements Runnable {
    public final MainFragment fragment;
    public OpenContactsTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes a ShowContactsPageRunnable to the contact permission request. The host activity must be a
     * MainActivity.
     */
    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        Runnable runnable = new ShowContactsPageRunnable(activity);
        PermissionHelper.requestContacts(activity, runnable);
    }
}
