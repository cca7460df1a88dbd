/*
 * Hosts the main screen: a ViewPager whose first page is MainFragment and whose second page, when
 * present, is a MediaFragment rebuilt by showMediaTab. Media and contact data live in static lists
 * that a broadcast receiver updates as new crops, media updates and contact changes arrive, and
 * onDestroy clears them. onCreate sets up the ad and promotion state kept in AdPolicy, such as
 * country path, icon folders and counters; onStart may then show a promoted-app startup dialog,
 * and onBackPressed either leaves through an interstitial ad or shows an exit dialog with rating
 * stars and gift apps. onResume shows a short leaving popup after an interstitial and asks for
 * storage access again each time.
 */
package com.media.music.ringtone.cutter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.callbacks.RunContactLoaderTask;
import app.ui.callbacks.MediaLoadTask;
import app.ui.callbacks.RefreshPagerTask;
import app.ui.adapter.PagerFragmentAdapter;
import app.permission.PermissionHelper;
import app.storage.AppExecutors;
import app.util.DurationFormatter;
import app.util.MediaPlayerHolder;
import app.storage.StoragePaths;
import ringtone.cutter.app.main.core.widget.PagerScroller;

import app.ads.factory.AdFactory;

import app.AdPolicy;
import promo.sdk.gift.core.AppInfo;
import promo.sdk.gift.core.AppListCallback;
import promo.sdk.gift.core.StartDialogIconListener;
import promo.sdk.gift.core.GiftItemClickListener;
import promo.sdk.gift.core.GiftLayoutManager;
import promo.sdk.gift.core.IconImageCallback;
import promo.sdk.gift.core.IconLoader;
import promo.sdk.gift.core.ImageDownloader;
import promo.sdk.gift.core.PopupAutoDismiss;
import promo.sdk.gift.core.PopupDismissListener;
import promo.sdk.gift.core.RateClickListener;
import promo.sdk.gift.core.StartDialogBannerListener;
import promo.sdk.gift.core.ShowAnimationListener;
import promo.sdk.gift.core.StarAnimationListener;
import promo.sdk.gift.core.StartDialogClickListener;
import promo.sdk.gift.core.StartupRunnable;
import promo.sdk.gift.core.adapter.GiftAdapter;
import app.ads.AdManager;
import app.device.DeviceUtils;

import com.google.android.gms.ads.AdView;
import com.media.music.ringtone.cutter.entity.Contact;
import com.media.music.ringtone.cutter.entity.Media;
import com.media.music.ringtone.cutter.view.CmViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.dialog.BaseDialog;
import net.fenvaro.android.xmlparser.gift.GiftConfig;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.view.MarqueeButton;
import net.fenvaro.android.xmlparser.widget.view.MarqueeTextView;

public class MainActivity extends AppCompatActivity implements AppListCallback {
    /**
     * Static, so these lists outlive any one activity instance and are shared with the fragments;
     * onDestroy clears and nulls each of them.
     */
    public static List<Contact> contactList;
    public static List<Media> mediaList;
    /**
     * Filled by the updatemedia broadcast, newest entry first; it is not created in this class, so
     * whoever sends that broadcast relies on it already existing.
     */
    public static List<Media> updatedMediaList;
    public List<Fragment> fragments = null;
    public PagerFragmentAdapter fragmentAdapter;
    public CmViewPager viewPager;
    public MainFragment mainFragment;

    public AdView adView;
    public LinearLayout adContainer;
    public boolean contactsLoaded = false;
    public boolean mediaLoaded = false;
    /**
     * Created on the thread that builds the activity, so its posts run on the main looper.
     */
    public Handler handler = new Handler();

    /**
     * Registered in onCreate and unregistered in onDestroy; it handles four actions and ignores
     * any other.
     */
    public BroadcastReceiver newCropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "fenvaro.tools.music.ringtonemaker.action.new_crop")) {
                Media newMedia = null;
                try {
                    // A missing or wrongly typed extra is caught here, leaving newMedia null, so
                    // only the list refresh below runs.
                    newMedia = (Media)intent.getSerializableExtra("newCrop");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // Page 1 exists only after showMediaTab has added it; with just MainFragment the
                // count is 1 and this block is skipped.
                if (fragmentAdapter.getCount() > 1) {
                    Fragment fr = fragmentAdapter.getItem(1);
                    if (fr instanceof MediaFragment) {
                        MediaFragment mediaFragment = (MediaFragment)fr;
                        if (newMedia != null) {
                            int index = -1;
                            // The flags are checked in a fixed order, so a media marked as both
                            // ringtone and alarm selects only the ringtone tab (index 0); a media
                            // with no flag leaves index at -1 and no tab is selected.
                            if (newMedia.isRingtone) {
                                index = 0;
                            } else if (newMedia.isAlarm) {
                                index = 1;
                            } else if (newMedia.isNotification) {
                                index = 2;
                            }

                            switch (index) {
                                case 0: {
                                    mediaFragment.selectRingtone();
                                    break;
                                }
                                case 1: {
                                    mediaFragment.selectAlarm();
                                    break;
                                }
                                case 2: {
                                    mediaFragment.selectNotification();
                                    break;
                                }
                            }
                        }
                    }
                }
                if (newMedia != null) {
                    if (mediaList == null) {
                        mediaList = new ArrayList<>();
                    }
                    // Both branches put the new crop at position 0, so the list stays newest
                    // first.
                    if (mediaList.size() >= 1) {
                        mediaList.add(0, newMedia);
                    } else {
                        mediaList.add(newMedia);
                    }
                }
                if (fragmentAdapter.getCount() > 1) {
                    Fragment fr = fragmentAdapter.getItem(1);
                    if (fr instanceof MediaFragment) {
                        MediaFragment mediaFragment = (MediaFragment)fr;
                        // With listType 2 the existing fragment is pointed at the shared mediaList
                        // and redrawn; with any other value the page is replaced by a fresh
                        // fragment that showMediaTab sets to listType 2.
                        if (MediaFragment.listType == 2) {
                            synchronized (mediaFragment.dataLock) {
                                // Both fields get the same list object as the static mediaList, so
                                // later edits to mediaList show up in the fragment; the lock keeps
                                // the pair from being read half-updated.
                                mediaFragment.allMedia = mediaList;
                                mediaFragment.shownMedia = mediaList;
                            }
                            mediaFragment.refreshAdapter();
                        } else {
                            showMediaTab();
                        }
                    }
                }
            } else if (TextUtils.equals(action, "com.android.action.updatemedia")) {
                Media newMedia = (Media)intent.getSerializableExtra("media");
                if (newMedia != null) {
                    // Same newest-first insert as for crops.
                    if (updatedMediaList.size() > 0) {
                        updatedMediaList.add(0, newMedia);
                    } else {
                        updatedMediaList.add(newMedia);
                    }
                }
            } else if (TextUtils.equals(action, "com.android.action.updatecontact")) {
                // Both contact actions run the same loader on the shared executor, off the main
                // thread.
                AppExecutors.getExecutor().execute(contactLoader);
            } else if (TextUtils.equals(action, "com.android.action.contact")) {
                AppExecutors.getExecutor().execute(contactLoader);
            }
        }
    };

    /**
     * Built once per activity with a reference to it; the contact broadcasts above reuse this same
     * Runnable each time.
     */
    public Runnable contactLoader = new MediaLoadTask(this);

    /**
     * Matches by path, not by object identity, and removes only the first match from each list;
     * for example, two entries with path "/a.mp3" in mediaList leave one behind after a call. A
     * null list is skipped.
     */
    public static void removeMedia(Media media) {
        if (mediaList != null) {
            Media mMedia = null;
            for (Media media1 : MainActivity.mediaList) {
                if (TextUtils.equals(media.path, media1.path)) {
                    mMedia = media1;
                    break;
                }
            }
            if (mMedia != null) {
                mediaList.remove(mMedia);
            }
        }
        if (updatedMediaList != null) {
            Media mMedia = null;
            for (Media media1 : MainActivity.updatedMediaList) {
                if (TextUtils.equals(media.path, media1.path)) {
                    mMedia = media1;
                    break;
                }
            }
            if (mMedia != null) {
                updatedMediaList.remove(mMedia);
            }
        }
    }

    /**
     * Index 0, 1 or 2 picks the ringtone, alarm or notification role; both static lists are
     * cleared the same way.
     */
    public static void clearMediaFlags(int index) {
        clearFlagsInList(index, mediaList);
        clearFlagsInList(index, updatedMediaList);
    }

    /**
     * For each media holding the chosen role, all role flags and isChecked drop to false and
     * isCleared is set; so a media that was ringtone and alarm loses both when index is 0. An
     * index other than 0, 1 or 2 changes nothing.
     */
    public static void clearFlagsInList(int index, List<Media> list) {
        if (list == null) {
            return;
        }
        for (Media m : list) {
            boolean hasRole = false;
            if (index == 0) {
                hasRole = m.isRingtone;
            } else if (index == 1) {
                hasRole = m.isAlarm;
            } else if (index == 2) {
                hasRole = m.isNotification;
            }
            if (hasRole) {
                m.isCleared = true;
                m.isRingtone = m.isAlarm = m.isNotification = m.isChecked = false;
            }
        }
    }

    @Override
    public boolean onAppListLoaded(ArrayList<AppInfo> appInfos) {
        AdPolicy.setAppList(appInfos);
        AdPolicy.reloadCards(this);
        return true;
    }

    /**
     * Keeps only page 0 and appends a new MediaFragment, so calling this twice never yields more
     * than two pages.
     */
    public void showMediaTab() {
        if (fragments.size() > 1) {
            Fragment tempMain = fragments.get(0);
            fragments.clear();
            fragments.add(tempMain);
        }
        MediaFragment mediaFragment = new MediaFragment();
        // listType is static, so this setting applies to every MediaFragment, not only the one
        // created here.
        MediaFragment.listType = 2;
        fragments.add(mediaFragment);
        // The adapter holds this same fragments list, so the change is applied only by this notify
        // call.
        fragmentAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 re-runs the storage check with code 257, refreshing the pager once
        // access is granted.
        if (requestCode == 99) {
            PermissionHelper.requestStorage(this,
                    257,
                    null,
                    new RefreshPagerTask(this));
        }
        // Also forwards every result to the update manager created in onCreate.
        if (AdPolicy.updateManager != null) {
            AdPolicy.updateManager.onActivityResult(this, requestCode, resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回到上层
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            // Goes to the page before the last; with two pages, as showMediaTab leaves them, this
            // is page 0.
            viewPager.setCurrentItem(fragments.size() - 2, true);
            return;
        }
        if (AdPolicy.prefs == null)
            AdPolicy.prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Gift content is allowed only when the application's c() returns 0.
        boolean openFullScreen = ((AbstractApplication) getApplication()).c() == 0;

        // A user who has rated leaves at once when no gift can be shown: empty list, gifts
        // disallowed, offline, or restricted.
        if (AdPolicy.isRated() && (AdPolicy.appList == null || AdPolicy.appList.isEmpty() || !openFullScreen || !AdFactory.isOnline(this) || AdPolicy.isRestricted(this))) {
            // The assignment records whether the interstitial appeared; onResume reads that flag
            // to show the leaving popup, and the activity stays open while the ad is up.
            if (AdPolicy.interstitialShown = AdManager.getInstance().showInterstitialIfReady()) return;

            finish();
            return;
        }

        // Ends true only when every listed app is installed, since the loop stops at the first one
        // that is not; a null or empty list leaves it false, so the exit dialog is shown.
        boolean isGiftAppInstalled = false;
        if (AdPolicy.appList != null)
            for (AppInfo appInfo : AdPolicy.appList) {
                isGiftAppInstalled = AdFactory.isInstalled(this, appInfo.packageName);
                if (!isGiftAppInstalled) {
                    break;
                }
            }

        if (isGiftAppInstalled) {
            if (AdPolicy.interstitialShown = AdManager.getInstance().showInterstitialIfReady()) return;

            finish();
        }else {
            // Passed to the click listener, which can fill it with rating details.
            final HashMap<String, String> rateInfo = new HashMap<>();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            View view = LayoutInflater.from(this).inflate(R.layout.exit_rate_layout_gift, null);
            final AlertDialog dialog = builder.setCancelable(true).setView(view).create();
            dialog.setCanceledOnTouchOutside(true);

            final ImageView adsIcon = (AppCompatImageView) view.findViewById(R.id.iv_ads);
            final ViewGroup giftRootLayout = (ConstraintLayout) view.findViewById(R.id.layout_gift);
            final AppCompatImageView appIcon_IV = (AppCompatImageView) view.findViewById(R.id.iv_icon);
            final MarqueeTextView appTitle_TV = (MarqueeTextView) view.findViewById(R.id.tv_title);
            final MarqueeTextView appDesc_TV = (MarqueeTextView) view.findViewById(R.id.tv_description);
            final MarqueeButton getApp_BT = (MarqueeButton) view.findViewById(R.id.btn_install);
            final View dividingLine_V = view.findViewById(R.id.dividing_line);
            final AppCompatImageView star1_IM = (AppCompatImageView) view.findViewById(R.id.rate_star_img1);
            final AppCompatImageView star2_IM = (AppCompatImageView) view.findViewById(R.id.rate_star_img2);
            final AppCompatImageView star3_IM = (AppCompatImageView) view.findViewById(R.id.rate_star_img3);
            final AppCompatImageView star4_IM = (AppCompatImageView) view.findViewById(R.id.rate_star_img4);
            final AppCompatImageView star5_IM = (AppCompatImageView) view.findViewById(R.id.rate_star_img5);
            final RecyclerView gift_RV = (RecyclerView) view.findViewById(R.id.rv_gift);
            final AppCompatTextView cancelRate_BT = view.findViewById(R.id.cancel_rate);
            final Group groupRate = view.findViewById(R.id.group_rate);
            // The group toggles the rating title, message and star row together; they are shown
            // only while the user has not rated.
            groupRate.setReferencedIds(new int[]{R.id.tv_rate_for_us, R.id.tv_rate_msg, R.id.layout_star});
            groupRate.setVisibility(AdPolicy.isRated() ? View.GONE : View.VISIBLE);

            // 配置礼物
            final AppInfo giftApp;
            // This is the same gate onBackPressed checked above, now for the dialog content.
            if (AdPolicy.appList != null && !AdPolicy.appList.isEmpty() && AdFactory.isOnline(this) && openFullScreen && !AdPolicy.isRestricted(this)) {
                dividingLine_V.setVisibility(View.VISIBLE);
                giftRootLayout.setVisibility(View.VISIBLE);
                gift_RV.setVisibility(View.VISIBLE);
                // Only apps not yet installed are offered, and if every app is installed the full
                // list is used so that get(0) below always has an entry.
                List<AppInfo> giftApps = new ArrayList<>();
                for (AppInfo appInfo : AdPolicy.appList) {
                    if (!AdFactory.isInstalled(this, appInfo.packageName)) {
                        giftApps.add(appInfo);
                    }
                }

                if (giftApps.isEmpty()) {
                    giftApps = AdPolicy.appList;
                }

                // With one candidate and a rating already given, only the featured app card stays
                // visible: grid, divider and rating rows are hidden.
                if (giftApps.size() == 1 && AdPolicy.isRated()) {
                    gift_RV.setVisibility(View.GONE);
                    dividingLine_V.setVisibility(View.GONE);
                    groupRate.setVisibility(View.GONE);
                }

                // The first candidate becomes the featured app and is also passed to the click
                // listener.
                giftApp = giftApps.get(0);

                final Map<String, String> remoteTitleTranslations = GiftConfig.l(this);
                GiftConfig.p(appTitle_TV, remoteTitleTranslations, giftApp.title, giftApp.title);

                final Map<String, String> remoteDescTranslations = GiftConfig.k(this);
                GiftConfig.o(appDesc_TV, remoteDescTranslations, giftApp.description, giftApp.subtitle);

                // A bitmap returned at once is set now; otherwise the callback, which holds the
                // ImageView, receives the icon later.
                final Bitmap iconBitmap = new IconLoader().loadIcon(AdPolicy.iconDir, giftApp, new IconImageCallback(appIcon_IV));
                if (iconBitmap != null) {
                    appIcon_IV.setImageBitmap(iconBitmap);
                }
                gift_RV.setHasFixedSize(true);
                // Lays the gift apps out three per row.
                gift_RV.setLayoutManager(new GiftLayoutManager(this, 3, RecyclerView.VERTICAL, false));
                final GiftAdapter gAdapter = new GiftAdapter(this, giftApps);
                // Setting the adapter in a posted Runnable defers it to a later turn of the main
                // loop.
                gift_RV.post(() -> gift_RV.setAdapter(gAdapter));
                gAdapter.setOnGiftRateItemOnClickListener(new GiftItemClickListener(this));
            } else {
                // With no gifts, the grid is INVISIBLE rather than GONE, so its space stays in the
                // layout, and giftApp is null for the listener.
                adsIcon.setVisibility(View.GONE);
                dividingLine_V.setVisibility(View.GONE);
                giftRootLayout.setVisibility(View.GONE);
                gift_RV.setVisibility(View.INVISIBLE);
                giftApp = null;
            }

            // 设置星星动画
            final List<Animation> starAnimators = new ArrayList<>(5);
            // Weak references let the star views be collected with the dialog even while the
            // animations and listeners still hold this list.
            List<WeakReference<ImageView>> starRefs = new ArrayList<>(5);
            starRefs.add(new WeakReference<>(star1_IM));
            starRefs.add(new WeakReference<>(star2_IM));
            starRefs.add(new WeakReference<>(star3_IM));
            starRefs.add(new WeakReference<>(star4_IM));
            starRefs.add(new WeakReference<>(star5_IM));

            // Each star shrinks from 1.4x to 0.85x in 600 ms, one after another 100 ms apart: star
            // 5 starts at 400 ms and ends at 1000 ms. setFillAfter keeps the final 0.85x size.
            for (int i = 0; i < starRefs.size(); i++) {
                ImageView iv = starRefs.get(i).get();
                float ratio = 1.4f;
                ScaleAnimation scaleAnimation = new ScaleAnimation(
                        ratio, 0.85f, ratio, 0.85f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                long originDuration = 600;
                long originOffsetGap = 100;
                scaleAnimation.setDuration(originDuration);
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                scaleAnimation.setInterpolator(interpolator);
                scaleAnimation.setStartOffset(i * originOffsetGap);
                scaleAnimation.setFillAfter(true);
                if (iv != null) {
                    iv.setAnimation(scaleAnimation);
                }
                // Each listener gets its own index and the shared lists, so it can tell which star
                // finished and reach the others.
                scaleAnimation.setAnimationListener(new StarAnimationListener(starRefs, i, starAnimators, scaleAnimation));
                starAnimators.add(scaleAnimation);
            }

            // The collected animations are given to the show listener, tying the stars to the
            // moment the dialog appears.
            dialog.setOnShowListener(new ShowAnimationListener(starAnimators));
            // 设置按钮点击监听器
            final RateClickListener glRateClickListener = new RateClickListener(rateInfo, this, star1_IM, star2_IM, star3_IM, star4_IM, dialog, star5_IM, giftApp);

            cancelRate_BT.setOnClickListener(glRateClickListener);

            getApp_BT.setOnClickListener(glRateClickListener);

            giftRootLayout.setOnClickListener(glRateClickListener);

            star1_IM.setOnClickListener(glRateClickListener);
            star2_IM.setOnClickListener(glRateClickListener);
            star3_IM.setOnClickListener(glRateClickListener);
            star4_IM.setOnClickListener(glRateClickListener);
            star5_IM.setOnClickListener(glRateClickListener);

            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty VmPolicy replaces any VM policy set earlier, so no VM checks are enabled,
        // including the file URI exposure check applied on API 24 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Screen density is kept in a static field for code that converts sizes without a Context.
        StoragePaths.density = displayMetrics.density;

        PermissionHelper.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_main);

        // Decides below whether an interstitial is preloaded; onBackPressed uses its own test
        // instead.
        boolean openFullScreen = !AdPolicy.isAdDisabled(this);

        AdPolicy.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // openTimes is read once per creation; onStart compares it with the stored value and
        // resets it.
        AdPolicy.openTimes = AdPolicy.prefs.getInt("open_times", 0);
        // onStart shows the second startup app when the list has more than one entry.
        AdPolicy.startIndex = 1;
        if (AdFactory.isOnline(this)) {
            List<String> europeanRegions = DeviceUtils.getCountryCodes(this);
            String localCountry = Locale.getDefault().getCountry();
            List<String> regionWhiteList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.target_country)));
            // A locale country found in the whitelist is used in lower case; otherwise one found
            // in the device's country list maps to "eu"; otherwise the code is empty. If the
            // whitelist held "jp", a JP locale would give the path "V3/jp/MediaAppList.xml", and a
            // listed country outside the whitelist gives "V3/eu/MediaAppList.xml".
            AdPolicy.countryCode = regionWhiteList.contains((localCountry).toLowerCase()) ? (localCountry).toLowerCase() :
                    europeanRegions.contains((localCountry).toUpperCase()) ? "eu" : "";

            if (!TextUtils.isEmpty(AdPolicy.countryCode)) {
                AdPolicy.countryCode = "/" + AdPolicy.countryCode;
                AdPolicy.startupListPath = "V3" + AdPolicy.countryCode + "/MediaAppList.xml";
            } else {
                AdPolicy.countryCode = "";
                AdPolicy.startupListPath = "V3/MediaAppList.xml";
            }
            // Icon and banner files are cached here; onStart looks for banners under iconDir, so
            // these folders must exist before any download.
            AdPolicy.iconDir = getFilesDir() + "/icon/";
            AdPolicy.flashDir = getFilesDir() + "/flashimg/";
            final File iconDir = new File(AdPolicy.iconDir);
            final File flashDir = new File(AdPolicy.flashDir);

            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
            if (!flashDir.exists()) {
                flashDir.mkdirs();
            }
            AdPolicy.prefs.getInt("start_dialog_times", 0);
            // Restored here and written back in onDestroy.
            AdPolicy.playIconIndex = AdPolicy.prefs.getInt("PLAY_ICON_INDEX", 0);
        }
        AdPolicy.updateManager = new UpdateManager();
        AdPolicy.updateManager.checkForUpdate(this);

        // Startup work runs 300 ms later on the main looper, after the layout has been set.
        new Handler().postDelayed(new StartupRunnable(this), 300);

        AdPolicy.initAds(getApplication(), getFilesDir().getPath(), this, null);

        // Loads an interstitial only if none is held yet, so re-creating the activity does not
        // start a second load.
        if (openFullScreen && AdManager.getInstance().interstitialAd == null) {
            AdManager.getInstance().loadInterstitialAdWithoutConsent(getApplicationContext(), 5, false);
        }

        DurationFormatter.init(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fenvaro.tools.music.ringtonemaker.action.new_crop");
        intentFilter.addAction("com.android.action.updatemedia");
        intentFilter.addAction("com.android.action.updatecontact");
        intentFilter.addAction("com.android.action.contact");
        // Must match the unregisterReceiver in onDestroy; otherwise the receiver would keep this
        // activity alive.
        registerReceiver(newCropReceiver, intentFilter);

        viewPager = findViewById(R.id.view_pager);
        adContainer = findViewById(R.id.ad_container);

        // The same ad-disabled check decides whether a banner goes into the container.
        if (!AdPolicy.isAdDisabled(this)) {
            adView = AdManager.getInstance().createBannerAd(this, adContainer, null, null);
        }

        // Replace the pager's scroller to slow down page switching
        try {
            // ViewPager keeps its Scroller in a private field, so reflection swaps in
            // PagerScroller; if the field cannot be found the exception is printed and the default
            // scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            PagerScroller scroller = new PagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
            // Set after the swap on the same object, so the pager uses 800 ms for page switches.
            scroller.duration = 800;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps up to three pages on each side alive instead of destroying them when off screen.
        viewPager.setOffscreenPageLimit(3);
        // The adapter shares the fragments list, so showMediaTab edits that list and notifyDataSetChanged
        // applies them.
        if (viewPager.getAdapter() == null) {
            // The list is built only on first setup and starts with MainFragment alone;
            // showMediaTab adds the media page later.
            if (fragments == null || fragments.isEmpty()) {
                fragments = new ArrayList<>(4);
                if (mainFragment == null)
                    mainFragment = new MainFragment();
                fragments.add(mainFragment);
            }
            fragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, viewPager);
            viewPager.setAdapter(fragmentAdapter);
            fragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // caught rather than ending teardown.
            unregisterReceiver(newCropReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The static lists would otherwise outlive the activity; clearing before nulling also
        // empties them for any fragment still holding the same list object.
        if (updatedMediaList != null) {
            updatedMediaList.clear();
            updatedMediaList = null;
        }
        if (mediaList != null) {
            mediaList.clear();
            mediaList = null;
        }
        if (contactList != null) {
            contactList.clear();
            contactList = null;
        }
        // The shared executor is stopped and its static field nulled.
        if (AppExecutors.executor != null) {
            AppExecutors.executor.shutdown();
        }
        AppExecutors.executor = null;
        MediaPlayerHolder.getInstance(getApplicationContext()).release();

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        AdPolicy.isLoading = false;
        // Persists the play icon index that onCreate reads back.
        if (AdPolicy.prefs != null)
            AdPolicy.prefs.edit().putInt("PLAY_ICON_INDEX", AdPolicy.playIconIndex).apply();
        AdPolicy.interstitialShown = false;
        AdPolicy.startDialogShown = false;

        // Resetting these statics makes the next launch start with no promotion lists, counters at
        // zero and no dialog marked as shown.
        AdPolicy.appList = null;
        AdPolicy.extraList = null;
        AdPolicy.appList = null;
        AdPolicy.startAppList = null;
        AdPolicy.startCounter = 0;
        AdPolicy.updateManager = null;
        AdManager adManager = AdManager.getInstance();
        if (adManager.interstitialAd != null) {
            adManager.interstitialAd = null;
        }
        if (adManager.bannerAd != null) {
            adManager.bannerAd = null;
        }
        // Dropping the singleton reference, after nulling its ads, leaves no ad objects held from
        // this activity.
        AdManager.instance = null;
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(this.getApplication());
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestStorage returns false when it does not handle this result, and only then is the
        // contact helper tried with the same code and results.
        if (!PermissionHelper.requestStorage(this,
                requestCode,
                grantResults,
                new RefreshPagerTask(this))) {
            PermissionHelper.requestContactsForCode(this,
                    requestCode,
                    grantResults,
                    new RunContactLoaderTask(this));
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(this.getApplication());
        // Cards are rebuilt only once the promotion list has been loaded.
        if (AdPolicy.appList != null) {
            AdPolicy.reloadCards(this);
        }
        super.onResume();
        // Set when onBackPressed showed an interstitial; the popup names the app being left.
        if (AdPolicy.interstitialShown) {
            try {
                if (!isFinishing()) {
                    String toastContent = "You're leaving %s";
                    // Any exception, such as a failed package lookup, skips the popup without
                    // stopping onResume.
                    PackageInfo info = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0 );
                    String title = info.applicationInfo.loadLabel(getPackageManager()).toString();
                    final PopupWindow toast = AdPolicy.buildLeavingPopup(this, String.format(toastContent, title));
                    toast.showAtLocation(getWindow().getDecorView(), Gravity.START | Gravity.TOP, 0, 0);
                    toast.setOnDismissListener(new PopupDismissListener(this));
                    Handler dismissHandler = new Handler();
                    // The popup is closed automatically 1500 ms after it is shown.
                    dismissHandler.postDelayed(new PopupAutoDismiss(toast, dismissHandler), 1500);
                }
            } catch (Exception e) {
            }
        }
        // Asked on every resume, so returning from the system settings screen also refreshes the
        // pager.
        PermissionHelper.requestStorage(this,
                257,
                null,
                new RefreshPagerTask(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The startup dialog runs only under an AbstractApplication whose c() returns 0.
        if (!(getApplication() instanceof AbstractApplication) || ((AbstractApplication) getApplication()).c() != 0) {
            return;
        }

        // Counted before the checks below, so startCounter reflects every start past the gate,
        // whether or not a dialog is shown.
        AdPolicy.startCounter++;
        if (AdPolicy.startAppList == null || AdPolicy.startAppList.isEmpty() || !AdFactory.isOnline(this) || AdPolicy.startDialogShown || AdPolicy.interstitialShown) {
            return;
        }

        // With startIndex 1, a list of size 1 uses entry 0 and a list of size 3 uses entry 1.
        AppInfo appInfo = AdPolicy.startAppList.size() <= AdPolicy.startIndex ? AdPolicy.startAppList.get(0) : AdPolicy.startAppList.get(AdPolicy.startIndex);

        if (appInfo == null || TextUtils.isEmpty(appInfo.packageName) || AdFactory.isInstalled(this, appInfo.packageName)) {
            return;
        }

        if (AdPolicy.prefs == null) {
            AdPolicy.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // A new promoted package resets the saved counters and remembers the package, so the
        // showing rhythm starts again for it.
        if (!appInfo.packageName.equals(AdPolicy.prefs.getString("start_dialog_packagename", ""))) {
            AdPolicy.openTimes = 0;
            AdPolicy.prefs.edit().putInt("open_times", 0).apply();
            AdPolicy.prefs.edit().putInt("start_dialog_times", AdPolicy.openTimes).apply();
            AdPolicy.prefs.edit().putString("start_dialog_packagename", appInfo.packageName).apply();
        }
        // Writes openTimes + 1 unless that value is already stored, so several starts in one
        // session raise it by only one; the new value takes effect when onCreate next reads it.
        if (AdPolicy.prefs.getInt("open_times", 0) - AdPolicy.openTimes != 1) {
            AdPolicy.prefs.edit().putInt("open_times", AdPolicy.openTimes + 1).apply();
        }

        // 时机不满足，start up弹窗不显示
        boolean stage = AdPolicy.openTimes < 10 && AdPolicy.openTimes % 2 == 0;

        if (!stage) {
            return;
        }

        // The first start after launch is skipped; the dialog can appear from the second start on.
        if (AdPolicy.startCounter < 2) {
            return;
        }

        // 显示
        boolean isSingleImg;
        int index = 0;
        // With no banner the plain layout is used. With both banners, a third banner adds a
        // one-in-three chance of the plain layout; with one banner, a third banner gives a
        // one-in-two chance.
        if (TextUtils.isEmpty(appInfo.bannerPath) && TextUtils.isEmpty(appInfo.bannerPath2)) {
            isSingleImg = true;
        } else if (!TextUtils.isEmpty(appInfo.bannerPath) && !TextUtils.isEmpty(appInfo.bannerPath2)
        ) {
            boolean[] array = TextUtils.isEmpty(appInfo.bannerPath3) ? new boolean[]{false, false} : new boolean[]{false, false, true};
            Random random = new Random(System.currentTimeMillis());
            index = random.nextInt(array.length);
            isSingleImg = array[index];

        } else {
            boolean[] array = TextUtils.isEmpty(appInfo.bannerPath3) ? new boolean[]{false, false} : new boolean[]{false, true};
            Random random = new Random(System.currentTimeMillis());
            index = random.nextInt(array.length);
            isSingleImg = array[index];
        }
        BaseDialog.a_2 builder = new BaseDialog.a_2(this, 0);
        // The plain layout is chosen when isSingleImg is true, the banner layout otherwise.
        int layoutId = isSingleImg ? R.layout.layout_dialog_start_up_without_banner : R.layout.layout_dialog_start_up;
        builder.b = LayoutInflater.from(builder.a.get()).inflate(layoutId, null);
        builder.d = isSingleImg ? 0.9f : 0.96f;
        builder.e = true;
        builder.f = false;
        final BaseDialog dialog = new BaseDialog(builder, builder.c);

        TextView title = dialog.a.findViewById(R.id.tv_title);
        TextView description = dialog.a.findViewById(R.id.tv_description);

        final Map<String, String> titleTranslations = GiftConfig.l(this);
        GiftConfig.p(title, titleTranslations, appInfo.title, appInfo.title);

        final Map<String, String> remoteDescTranslations = GiftConfig.k(this);
        GiftConfig.o(description, remoteDescTranslations, appInfo.description, appInfo.subtitle);

        String defaultBannerImg = appInfo.packageName + ".icon_bannerPath";
        String url = appInfo.bannerPath;

        if (!isSingleImg) {
            String[] paths = new String[]{url, appInfo.bannerPath2};
            String[] names = new String[]{appInfo.packageName + ".icon_bannerPath", appInfo.packageName + ".icon_bannerPath2"};

            // If the drawn banner is empty, the other slot is used: with only bannerPath2 set,
            // index 0 becomes 1; with only bannerPath set, index 1 becomes 0.
            if (TextUtils.isEmpty(paths[index])) {
                if (index == 0) {
                    index += 1;
                } else {
                    index -= 1;
                }
            }
            url = paths[index];
            defaultBannerImg = names[index];
        }

        // The dialog is shown only when the banner file is already cached; if not, openTimes goes
        // back to 0 and nothing is shown. The plain layout also needs the first banner file.
        File bannerImg = new File(AdPolicy.iconDir + defaultBannerImg);
        if (!bannerImg.exists()) {
            AdPolicy.openTimes = 0;
            return;
        }
        // The icon is saved under the package name; the listener receives it for the dialog.
        ImageDownloader.download(appInfo.iconUrl, AdPolicy.iconDir + appInfo.packageName, new StartDialogIconListener(dialog));

        if (!isSingleImg) {
            // The banner is downloaded only for the banner layout, into the same file name checked
            // above.
            ImageDownloader.download(url, AdPolicy.iconDir + defaultBannerImg, new StartDialogBannerListener(dialog));
        }

        // The dialog is not shown on a finishing activity, and startDialogShown is set only when
        // it actually appears, so onStart does not show it twice.
        if (!this.isFinishing()) {
            dialog.show();
            AdPolicy.startDialogShown = true;
        }
        // The listener gets the chosen banner url, the app and the layout choice, so it can act on
        // whichever view was tapped.
        StartDialogClickListener startDialogClickListener = new StartDialogClickListener(dialog, url, appInfo, isSingleImg, this);

        dialog.a(R.id.iv_close, startDialogClickListener);
        dialog.a(R.id.rl_ad, startDialogClickListener);
        dialog.a(R.id.btn_install, startDialogClickListener);

        if (!isSingleImg) {
            dialog.a(R.id.iv_cover, startDialogClickListener);
        }
    }
}
