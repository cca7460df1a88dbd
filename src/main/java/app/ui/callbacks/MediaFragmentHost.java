/*
 * Wraps the MediaFragment in the MediaStoreHelper.ActivityHost type and adds no methods; the
 * fragment is reached only through its final field.
 */
package app.ui.callbacks;

import app.permission.MediaStoreHelper;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * The page a MediaStoreHelper update runs for; its activity stores the edited titles.
 */
public final class MediaFragmentHost implements MediaStoreHelper.ActivityHost {
    public final MediaFragment fragment;

    public MediaFragmentHost(MediaFragment fragment) {
        this.fragment = fragment;
    }
}
