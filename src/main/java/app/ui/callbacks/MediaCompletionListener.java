/*
 * When playback finishes, marks the MediaFragment's adapter as not playing, hides its progress bar
 * and removes the pending progress updater from the UI handler. The null checks let completion
 * arrive before the progress bar or the handler exists.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.media.music.ringtone.cutter.MediaFragment;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaFragment mediaFragment;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaFragment.mediaAdapter.setPlaying(false);
        ProgressBar progressBar = mediaFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        Handler handler = mediaFragment.uiHandler;
        if (handler != null) {
            handler.removeCallbacks(mediaFragment.progressUpdater);
        }
    }

    public MediaCompletionListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
