// Stand-in for the maker's SDK update check (net.fenvaro.android.xmlparser.update.UpdateManager),
// which can't be had. The SDK asks the store for a newer version; no server is called here, so no
// update is ever found and no update flow is started.
package net.fenvaro.android.xmlparser.update;

import android.app.Activity;

public class UpdateManager {
    public static final int REQUEST_CODE_UPDATE = 1100;

    /** Whether an update flow was started and waits for its result. */
    public boolean updating;

    public void checkForUpdate(Activity activity) {
        updating = false;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            updating = false;
        }
    }
}
