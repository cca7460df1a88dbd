/*
 * One listener serves the cancel button, the install button, the gift layout and the five stars.
 * Views are told apart by id, and stars by identity against the stars array. Cancel and star taps
 * dismiss the dialog and finish the activity; install and gift taps only dismiss it. A star tap
 * records the rating in rateInfo and sets AdPolicy.KEY_RATED in AdPolicy.prefs.
 */
package promo.sdk.gift.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.media.music.ringtone.cutter.R;

import java.util.HashMap;

import app.AdPolicy;
import app.ads.factory.AdFactory;

/**
 * Handles every tap of the exit dialog: a star rates the app (five stars open the store page),
 * cancel leaves the app, install and the gift card open the featured app in the store.
 */
public class RateClickListener implements View.OnClickListener {
    public final HashMap<String, String> rateInfo;
    public final Activity activity;
    public final ImageView[] stars;
    public final AlertDialog dialog;
    public final AppInfo giftApp;

    public RateClickListener(HashMap<String, String> rateInfo, Activity activity, ImageView star1, ImageView star2,
                             ImageView star3, ImageView star4, AlertDialog dialog, ImageView star5, AppInfo giftApp) {
        this.rateInfo = rateInfo;
        this.activity = activity;
        // Array order sets the rating, star1 giving 1 and star5 giving 5; the constructor takes
        // star5 after the dialog.
        this.stars = new ImageView[]{star1, star2, star3, star4, star5};
        this.dialog = dialog;
        this.giftApp = giftApp;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_rate) {
            dialog.dismiss();
            activity.finish();
        } else if (id == R.id.btn_install || id == R.id.layout_gift) {
            // With no gift app, the tap just closes the dialog.
            if (giftApp != null) {
                AdFactory.openMarketPage(activity, giftApp.packageName);
            }
            dialog.dismiss();
        } else {
            // Any other view counts as a star tap: the third star gives rating 3, while a view
            // that is none of the stars leaves 0, and the tap is ignored.
            int rating = 0;
            for (int i = 0; i < stars.length; i++) {
                if (stars[i] == v) {
                    rating = i + 1;
                }
            }
            if (rating == 0) {
                return;
            }
            for (int i = 0; i < stars.length; i++) {
                // Any running pulse is stopped before the selection is set; rating 3 selects the
                // first three stars and deselects the rest.
                stars[i].clearAnimation();
                stars[i].setSelected(i < rating);
            }
            rateInfo.put("rating", String.valueOf(rating));
            // AdPolicy.prefs may still be unset, so it is filled from the default shared
            // preferences before use.
            if (AdPolicy.prefs == null) {
                AdPolicy.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            }
            SharedPreferences.Editor editor = AdPolicy.prefs.edit();
            // The rated flag is set for every rating, not only for five stars; apply writes it in
            // the background.
            editor.putBoolean(AdPolicy.KEY_RATED, true).apply();
            // Only the top rating, 5 with five stars, goes to AdFactory.openRateUs; lower ratings
            // get a thanks toast.
            if (rating == stars.length) {
                AdFactory.openRateUs(activity);
            } else {
                Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
            activity.finish();
        }
    }
}
