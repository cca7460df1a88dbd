package app.ui.callbacks;

import com.media.music.ringtone.cutter.MediaFragment;

import app.ui.adapter.MediaAdapter2;

/**
 * Only holds the fragment for the adapter; it adds no methods.
 */
public final class MediaFragmentListener implements MediaAdapter2.SetRingListener {
    public final MediaFragment fragment;
    public MediaFragmentListener(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
