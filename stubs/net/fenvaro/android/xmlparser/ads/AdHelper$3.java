// Stand-in for the maker's SDK listener of the video loading dialog
// (net.fenvaro.android.xmlparser.ads.AdHelper$3), which can't be had here. When the user cancels
// the loading dialog it sets the shared flag, so the pending video is neither shown nor followed
// by the reward dialog.
package net.fenvaro.android.xmlparser.ads;

import app.ads.AdManager;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fenvaro.android.xmlparser.widget.dialog.CommonDialog;

public class AdHelper$3 implements CommonDialog.DialogListener {
    private final AdManager manager;
    private final AtomicBoolean cancelled;

    public AdHelper$3(AdManager manager, AtomicBoolean cancelled) {
        this.manager = manager;
        this.cancelled = cancelled;
    }

    @Override
    public void onCancel(CommonDialog dialog) {
        cancelled.set(true);
    }
}
