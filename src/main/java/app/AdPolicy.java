/*
 * Gates every ad and promotion on two switches: a coin purchase saved in the "setting"
 * preferences, and the process-wide adsDisabled flag. It also holds the static promotion state
 * that other screens read and write. isAdFree combines both switches, and isAdDisabled,
 * shouldSkipAd and isRestricted all return that same answer. Promotion cards are built from
 * appList and iconDir, so setAppList and initAds must run before loadCards finds anything;
 * reloadCards rebuilds only after a first load has run. The remaining helpers build a popup
 * message and wire the toolbar's gift item.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentStatus;

import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.factory.AdFactory;
import promo.ads.core.base.CardItem;
import promo.sdk.gift.core.AppInfo;

/**
 * Decides whether ads are asked for at all: the user may have removed them with coins
 * ("is_remove_ads"), or they may be turned off for the whole process (adsDisabled).
 */
public class AdPolicy {

    /**
     * Process-wide switch; while set, no ad is loaded, shown or reloaded.
     */
    public static boolean adsDisabled = false;

    /**
     * True once the user has spent coins on removing ads.
     */
    public static boolean isAdsRemoved(Context context) {
        // PreferenceUtils picks getBoolean because the default is a Boolean, so the cast always
        // matches; a missing key reads as false.
        return (Boolean) PreferenceUtils.get(context, "is_remove_ads", false);
    }

    public static boolean isAdsDisabled(Context context) {
        // The context is not consulted; only the static flag decides.
        return adsDisabled;
    }

    /**
     * No ads for this user: removed with coins or turned off.
     */
    public static boolean isAdFree(Context context) {
        return isAdsRemoved(context) || isAdsDisabled(context);
    }

    public static boolean isAdDisabled(Context context) {
        return isAdFree(context);
    }

    public static boolean shouldSkipAd(Context context) {
        return isAdFree(context);
    }

    // Promotion state: the promoted apps (gift dialog, start-up dialog, cards) and the counters
    // MainActivity keeps for them.
    public static final String KEY_RATED = "is_rated";
    public static List<AppInfo> appList;
    public static List<AppInfo> startAppList;
    public static List<AppInfo> extraList;
    /**
     * isRated reads this field directly, so it must be assigned before isRated is called.
     */
    public static SharedPreferences prefs;
    public static int openTimes;
    public static int startIndex;
    public static int startCounter;
    public static int playIconIndex;
    public static String countryCode;
    public static String startupListPath;
    public static String iconDir;
    public static String flashDir;
    public static boolean isLoading;
    public static boolean interstitialShown;
    public static boolean startDialogShown;
    public static UpdateManager updateManager;
    public static List<CardItem> cards;
    public static int cardIndex;

    /**
     * The loaded promotion list serves both the exit dialog and the start-up dialog.
     */
    public static void setAppList(ArrayList<AppInfo> apps) {
        // Both fields refer to the same list object, so a change made through one is seen through
        // the other.
        appList = apps;
        startAppList = apps;
    }

    /**
     * The cards are made again from the icons already in the icon directory.
     */
    public static void reloadCards(Activity activity) {
        // A null cards list means no load has run yet; in that case nothing is built here.
        if (cards != null) {
            loadCards(activity);
        }
    }

    public static boolean isRated() {
        return prefs.getBoolean(KEY_RATED, false);
    }

    /**
     * Promotions count as ads: none for a user without ads.
     */
    public static boolean isRestricted(Context context) {
        return isAdFree(context);
    }

    /**
     * Turns the promotion cards on; their icons are kept in dataDir/icon/ unless set before.
     */
    public static void initAds(Application application, String dataDir, Activity activity, ConsentStatus consentStatus) {
        // The first caller's dataDir wins; later calls keep the directory already set.
        if (iconDir == null) {
            iconDir = dataDir + "/icon/";
        }
        loadCards(activity);
    }

    /**
     * The cards are the promoted apps not installed whose icon is already in the icon directory.
     */
    public static void loadCards(Context context) {
        // A fresh list is always assigned, so cards ends up empty rather than null when appList,
        // iconDir or context is missing.
        List<CardItem> loaded = new ArrayList<>();
        if (appList != null && iconDir != null && context != null) {
            for (AppInfo app : appList) {
                // When set by initAds, iconDir ends with "/icon/", so the icon file is named by
                // the package name alone, e.g. dataDir + "/icon/" + "pkg.game".
                String iconPath = iconDir + app.packageName;
                // An app the user already has is left out even when its icon is on disk, and a
                // missing icon file leaves the app out too.
                if (!AdFactory.isInstalled(context, app.packageName) && new File(iconPath).exists()) {
                    loaded.add(new CardItem(app.packageName, app.title, iconPath));
                }
            }
        }
        cards = loaded;
    }

    public static PopupWindow buildLeavingPopup(Activity activity, String text) {
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        // Alpha CC over black gives a mostly opaque dark backdrop behind the white text.
        message.setBackgroundColor(0xCC000000);
        // Converts 16 dp to pixels, e.g. 32 px on a screen with density 2.0.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        // The popup spans the window's width and is only as tall as its text.
        return new PopupWindow(message, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the gift menu item with the gift view; a tap opens the gift page.
     */
    public static void setupGiftMenu(final Activity activity, MenuItem item, GiftSwitchView giftView) {
        // Any missing piece leaves the menu item untouched.
        if (activity == null || item == null || giftView == null) {
            return;
        }
        item.setVisible(true);
        // The gift view comes inflated inside its layout's root, which is what the toolbar holds.
        item.setActionView(giftView.getParent() instanceof View ? (View) giftView.getParent() : giftView);
        // The tap listener goes on the gift view itself, not on the parent that became the action
        // view.
        giftView.setOnClickListener(v -> activity.startActivity(new Intent(activity, GiftWithGameActivity.class)));
    }
}
