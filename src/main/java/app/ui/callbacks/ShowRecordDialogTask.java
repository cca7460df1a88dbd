package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MainFragment;

import app.permission.PermissionHelper;

public final class ShowRecordDialogTask implements Runnable {
    public final MainFragment fragment;
    public ShowRecordDialogTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes a ResetPagerRunnable to the contact permission request. The host activity must be a
     * MainActivity.
     */
    @Override
    public void run() {
        MainActivity activity = (MainActivity) fragment.getActivity();
        Runnable runnable = new ResetPagerRunnable(activity);
        PermissionHelper.requestContacts(activity, runnable);
    }
}
