package app.ui.callbacks;

import com.media.music.ringtone.cutter.MediaFragment;

import app.ui.adapter.MediaAdapter2;

/**
 * Only holds the fragment for the adapter; it adds no methods.
 */
public final class MediaFragmentCallback implements MediaAdapter2.OperateListener {
    public final MediaFragment fragment;
    public MediaFragmentCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
