/*
 * Keeps the fragment passed at construction in a final field; whichever ProgressListener methods
 * the adapter calls run the interface's own code.
 */
package app.ui.callbacks;

import app.ui.adapter.MediaListAdapter;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * Holds the fragment for the adapter's progress callbacks and adds no methods of its own.
 */
public final class MediaProgressCallback implements MediaListAdapter.ProgressListener {
    public final MediaFragment mediaFragment;

    public MediaProgressCallback(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
