/*
 * One listener serves all the tappable views of the start-up dialog. Any view other than iv_close
 * opens the offered app's store page by packageName. Every tap dismisses the dialog.
 */
package promo.sdk.gift.core;

import android.app.Activity;
import android.view.View;

import com.media.music.ringtone.cutter.R;

import net.fenvaro.android.xmlparser.dialog.BaseDialog;

import app.ads.factory.AdFactory;

/**
 * Close shuts the start-up dialog; install, the ad area and the cover open the offered app in the
 * store.
 */
public class StartDialogClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final String bannerUrl;
    public final AppInfo appInfo;
    public final boolean isSingleImg;
    public final Activity activity;

    public StartDialogClickListener(BaseDialog dialog, String bannerUrl, AppInfo appInfo, boolean isSingleImg,
                                    Activity activity) {
        this.dialog = dialog;
        this.bannerUrl = bannerUrl;
        this.appInfo = appInfo;
        this.isSingleImg = isSingleImg;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the close id is checked, so any other view this listener is set on counts as an
        // install tap.
        if (v.getId() != R.id.iv_close) {
            AdFactory.openMarketPage(activity, appInfo.packageName);
        }
        // Dismissal follows the store call too, so the dialog is gone when the user returns.
        dialog.dismiss();
    }
}
