package app.ringtone.editor.main.common;

import app.ui.callbacks.ContactFragmentListener;

import com.media.music.ringtone.cutter.ContactFragment;

/**
 * The listener ContactFragment gives its popup's MediaAdapter.
 */
public class MediaItemClickListener extends ContactFragmentListener {

    public MediaItemClickListener(ContactFragment fragment) {
        super(fragment);
    }
}
