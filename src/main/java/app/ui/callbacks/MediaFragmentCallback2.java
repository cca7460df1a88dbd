package app.ui.callbacks;

import app.ui.adapter.MediaAdapter2;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * Holds the fragment for the adapter's progress callbacks and adds no methods of its own.
 */
public final class MediaFragmentCallback2 implements MediaAdapter2.ProgressListener {
    public final MediaFragment mediaFragment;

    public MediaFragmentCallback2(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
