/*
 * Click handler built with a fragment and one media: it stores the tapped view on the fragment as
 * clickedLayout, closes setAsDialog, then asks PermissionHelper for the contacts permission,
 * passing a MediaPopupShowRunnable for that media as the action to run afterwards.
 */
package app.ui.callbacks;

import android.view.View;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

import app.permission.PermissionHelper;

public final class ContactOptionClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final Media media;
    public ContactOptionClickListener(MediaFragment fragment, Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    /**
     * Stores the clicked view as clickedLayout and closes the dialog. The popup for this media goes
     * to the contact permission request.
     */
    @Override
    public void onClick(View v) {
        fragment.clickedLayout = v;
        fragment.setAsDialog.dismiss();
        Runnable runnable = new MediaPopupShowRunnable(
                fragment, this.media);
        PermissionHelper.requestContacts(fragment.getActivity(), runnable);
    }
}
