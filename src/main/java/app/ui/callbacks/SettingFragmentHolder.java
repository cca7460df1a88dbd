/*
 * ActivityCallback subclass whose only added state is the SettingFragment given to its
 * constructor.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.SettingFragment;

import app.ActivityCallback;

public class SettingFragmentHolder extends ActivityCallback {
    public final SettingFragment fragment;
    public SettingFragmentHolder(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
