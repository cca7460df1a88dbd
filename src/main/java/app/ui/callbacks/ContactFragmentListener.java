/*
 * Carries one final reference to the ContactFragment it is built with and overrides nothing, so
 * every OnItemClickListener method it exposes is the interface's own.
 */
package app.ui.callbacks;

import app.ui.adapter.MediaAdapter;

import com.media.music.ringtone.cutter.ContactFragment;

/**
 * Item click listener of the contact page's sound list; MediaAdapter reads the fragment from it.
 */
public class ContactFragmentListener implements MediaAdapter.OnItemClickListener {
    public final ContactFragment fragment;

    public ContactFragmentListener(ContactFragment fragment) {
        this.fragment = fragment;
    }
}
