/*
 * Its single final field is set once in the constructor and never reassigned, so the fragment it
 * refers to is fixed for the callback's life.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MediaFragment;

import app.ui.adapter.MediaListAdapter;

/**
 * Only holds the fragment for the adapter; it adds no methods.
 */
public final class MediaOperateCallback implements MediaListAdapter.OperateListener {
    public final MediaFragment fragment;
    public MediaOperateCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
