// Stand-in for the maker's SDK update check (net.fenvaro.android.xmlparser.update.UpdateManager),
// which can't be had. The SDK asks the store for a newer version; no server is called here, so no
// update is ever found, no update flow is started, and no result comes back for it.
package net.fenvaro.android.xmlparser.update;

import android.app.Activity;

public class UpdateManager {

    public void checkForUpdate(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
    }
}
