/*
 * Handles the select button of the contact popup. It reads the chosen contact positions from the
 * fragment's adapter. When at least one is chosen, it moves the highlight to the clicked layout,
 * sets currentTab to 4, closes the popup and calls assignToContacts with the Media it was built
 * with.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.common.AppUtils;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

import java.util.List;

public final class MediaSelectListener implements View.OnClickListener {
    public final MediaFragment mediaFragment;
    public final Media media;

    @Override
    public final void onClick(View view) {
        List<Integer> selectedPositions = mediaFragment.contactAdapter.getSelectedPositions();
        // Stored on the fragment before the empty check, so even a null or empty result replaces
        // the old list.
        mediaFragment.selectedPositions = selectedPositions;
        if (selectedPositions == null || selectedPositions.size() <= 0) {
            AppUtils.showToast(mediaFragment, R.string.txt_no_contact_select, Toast.LENGTH_SHORT);
            return;
        }
        // Clears the old option and highlights the tapped one, then remembers the new one for the
        // next swap.
        mediaFragment.setChildrenSelected(mediaFragment.selectedLayout, false);
        mediaFragment.setChildrenSelected((RelativeLayout) mediaFragment.clickedLayout, true);
        mediaFragment.selectedLayout = (RelativeLayout) mediaFragment.clickedLayout;
        mediaFragment.currentTab = 4;
        mediaFragment.popupWindow.dismiss();
        mediaFragment.assignToContacts(media);
    }

    public MediaSelectListener(MediaFragment mediaFragment, Media media) {
        this.mediaFragment = mediaFragment;
        this.media = media;
    }
}
