/*
 * Builds and shows the bottom popup for choosing contacts for one Media item. It reloads the
 * contacts into MainActivity.contactList, inflates the layout, wires the close and select buttons
 * and the adapter, resets the selection flags, dims the window and shows the popup over
 * mediaFragment.mediaList. Views and the adapter are stored on the MediaFragment, where
 * MediaSelectListener reads them. Each run replaces the fragment's previous popupWindow and
 * adapter.
 */
package app.ui.callbacks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.store.ContactRepository;
import app.ui.adapter.ContactSelectAdapter;
import app.util.DurationFormatter;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

public final class MediaPopupShowRunnable implements Runnable {
    public final MediaFragment mediaFragment;
    public final Media media;

    @Override
    public final void run() {
        MainActivity.contactList = ContactRepository.getInstance(mediaFragment.getActivity()).loadContacts();
        View contentView = LayoutInflater.from(mediaFragment.getActivity()).inflate(R.layout.contact_select_layout, null);
        // The height is 460 density-independent pixels converted to pixels, so at a density of 2.0
        // the popup is 920 pixels tall; it spans the full width.
        mediaFragment.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (mediaFragment.getResources().getDisplayMetrics().density * 460.0f));
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup can close it.
        mediaFragment.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mediaFragment.popupWindow.setFocusable(true);
        mediaFragment.popupWindow.setOutsideTouchable(true);
        mediaFragment.popupWindow.setAnimationStyle(R.style.AnimationPopup);
        mediaFragment.titleText = contentView.findViewById(R.id.title);
        mediaFragment.artistText = contentView.findViewById(R.id.artist_text);
        mediaFragment.countText = contentView.findViewById(R.id.track_count);
        mediaFragment.contactList = contentView.findViewById(R.id.contact_list_view);
        mediaFragment.contactList.setHasFixedSize(true);
        mediaFragment.contactList.setLayoutManager(new LinearLayoutManager(mediaFragment.getActivity()));
        contentView.findViewById(R.id.close).setOnClickListener(new DismissDialogClickListener(mediaFragment));
        // The select button gets the same Media that was passed to this runnable and hands it to
        // assignToContacts.
        contentView.findViewById(R.id.btn_select_all_select).setOnClickListener(new MediaSelectListener(mediaFragment, media));
        // The adapter is built on the list loaded at the top of run, so it shows contacts as they
        // were read at this moment.
        mediaFragment.contactAdapter = new ContactSelectAdapter(MainActivity.contactList);
        mediaFragment.contactAdapter.setOnSelectListener(new SelectedContactCountListener(mediaFragment));
        mediaFragment.contactList.setAdapter(mediaFragment.contactAdapter);
        mediaFragment.popupWindow.setOnDismissListener(new PopupDismissListener(mediaFragment));
        // Precondition: selectedIndex must be a valid index into shownMedia, set before this
        // runs.
        mediaFragment.titleText.setText(mediaFragment.shownMedia.get(mediaFragment.selectedIndex).title);
        ContactSelectAdapter contactSelectAdapter = mediaFragment.contactAdapter;
        // A new all-false array clears choices left from an earlier popup; with zero contacts the
        // old array stays as it is.
        if (contactSelectAdapter.getItemCount() > 0) {
            contactSelectAdapter.selected = new boolean[contactSelectAdapter.getItemCount()];
        }
        contactSelectAdapter.notifyDataSetChanged();
        // Dims the activity to 40 percent opacity while the popup is shown.
        DurationFormatter.setBackgroundAlpha(mediaFragment.getActivity(), 0.4f);
        mediaFragment.popupWindow.showAtLocation(mediaFragment.mediaList, Gravity.BOTTOM, 0, 0);
    }

    public MediaPopupShowRunnable(MediaFragment mediaFragment, Media media) {
        this.mediaFragment = mediaFragment;
        this.media = media;
    }
}
