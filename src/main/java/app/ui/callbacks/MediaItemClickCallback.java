/*
 * Chooses how the set-as dialog is reached: ad-free users get it at once, otherwise AdManager is
 * asked for an interstitial with the dialog as its follow-up, and a false answer shows the dialog
 * directly.
 */
package app.ui.callbacks;

import app.AdPolicy;
import app.ads.AdManager;
import app.ui.adapter.MediaListAdapter;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * Runs the item action either straight away or after an interstitial ad.
 */
public final class MediaItemClickCallback implements MediaListAdapter.MediaItemListener {
    public final MediaFragment mediaFragment;

    @Override
    public final void onItemAction(int position, Media media) {
        // The position is stored first because the later handling reads it from the fragment.
        mediaFragment.selectedIndex = position;
        // A detached fragment does nothing at all.
        if (mediaFragment.getActivity() != null) {
            if (AdPolicy.isAdFree(mediaFragment.getActivity())) {
                mediaFragment.showSetAsDialog(media);
            } else if (!AdManager.getInstance().showInterstitialWithInterval(() -> mediaFragment.showSetAsDialog(media))) {
                mediaFragment.showSetAsDialog(media);
            }
        }
    }

    public MediaItemClickCallback(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
