/*
 * Home screen with five buttons and a rotating promotion card. Each button builds a task object
 * and hands it to runAfterAd, which may show an interstitial before running it. While resumed,
 * cardRotator runs on the handler every 10 seconds and flips the card view to the next entry of
 * the shared AdPolicy.cards list. onResume starts the rotation and onPause stops it, with the
 * running flag keeping an in-flight run from rescheduling itself. Button listeners are attached
 * only once storage permission is granted.
 */
package com.media.music.ringtone.cutter;

import app.ads.factory.AdFactory;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.AppUtils;
import app.ui.callbacks.OpenContactsTask;
import app.ui.callbacks.ShowSettingTask;
import app.ui.callbacks.OpenRecordTask;
import app.ui.callbacks.OpenMyCutsTask;
import app.ui.callbacks.OpenMediaTask;
import app.permission.PermissionHelper;

import app.AdPolicy;
import promo.ads.core.base.CardAnimationListener;
import promo.ads.core.base.CardRotateAnimation;
import app.ads.AdManager;
import promo.ads.core.base.CardItem;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    public View rootView, cardView;
    public ImageView cardImage;
    public TextView cardTitle;

    public boolean running = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public Handler handler = new Handler();
    // Flips to the next promotion card and reschedules itself every 10 seconds while resumed
    public Runnable cardRotator = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (AdFactory.canShowAds(activity)) {
                if (AdPolicy.cards == null || AdPolicy.cards.isEmpty()) {
                    cardView.setVisibility(View.GONE);
                } else {
                    // cardIndex is static and post-incremented, so the position carries over
                    // between runs; with index 7 and 3 cards this picks card 1 and leaves the
                    // index at 8.
                    CardItem card = AdPolicy.cards.get(AdPolicy.cardIndex++
                            % AdPolicy.cards.size());
                    if (card != null) {
                        cardView.setVisibility(View.VISIBLE);
                        // The pivot is taken from the current size, which is 0 before the view has
                        // been laid out.
                        float centerX = cardView.getWidth() / 2.0f;
                        float centerY = cardView.getHeight() / 2.0f;
                        // Runs the first quarter turn, 0 to 90 degrees, about the card centre; the
                        // listener is given the card and views to use when this half ends.
                        Animation rotation1 = new CardRotateAnimation(0, 90,
                                centerX, centerY, 310.0f, true);
                        rotation1.setDuration(800);
                        rotation1.setFillAfter(true);
                        rotation1.setInterpolator(new AccelerateInterpolator());
                        rotation1.setAnimationListener(new CardAnimationListener(
                                cardView, activity, card, cardImage, cardTitle));
                        cardView.startAnimation(rotation1);
                    }
                }
            }
            // removeCallbacks in onPause drops only pending posts, so this flag stops a run that
            // is already executing from queueing another.
            if (running) {
                handler.postDelayed(cardRotator, 10000L);
            }
        }
    };
    /**
     * The emptyPage container, shown only when ads are allowed and at least one card exists.
     */
    public RelativeLayout cardLayout;

    public final void updateEmptyState() {
        boolean empty;
        if (AdFactory.canShowAds(getActivity())) {
            // Empty when the card list is null or has no entries.
            empty = !(AdPolicy.cards != null && !AdPolicy.cards.isEmpty());
        } else {
            empty = true;
        }
        cardLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setClickListeners() {
        rootView.findViewById(R.id.create_btn).setOnClickListener(this);
        rootView.findViewById(R.id.home_device).setOnClickListener(this);
        rootView.findViewById(R.id.home_record).setOnClickListener(this);
        rootView.findViewById(R.id.recorder_btn).setOnClickListener(this);
        rootView.findViewById(R.id.setting_btn).setOnClickListener(this);
    }

    /**
     * If ads are not skipped, the task is passed as the interstitial callback and is run directly
     * when no ad is shown. Any exception, including a ClassCastException when the host is not a
     * MainActivity, is logged and the task is not run.
     */
    public final void runAfterAd(Runnable task) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity == null) {
                return;
            }
            if (!AdPolicy.shouldSkipAd(activity)) {
                boolean shown = AdManager.getInstance().showInterstitialWithInterval(() -> {
                    task.run();
                });
                if (!shown) {
                    task.run();

                }
            } else {
                task.run();
            }
        } catch (Exception e) {
            AppUtils.logError("空指针", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.create_btn:
                runAfterAd(new OpenMediaTask(this));
                break;
            case R.id.recorder_btn:
                runAfterAd(new OpenContactsTask(this));
                break;
            case R.id.home_device:
                runAfterAd(new OpenMyCutsTask(this));
                break;
            case R.id.home_record:
                runAfterAd(new OpenRecordTask(this));
                break;
            case R.id.setting_btn:
                runAfterAd(new ShowSettingTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.inflateWithBackground(R.layout.fragment_main, inflater, container);
        cardView = rootView.findViewById(R.id.card_view);
        cardImage = rootView.findViewById(R.id.card_image);
        cardTitle = rootView.findViewById(R.id.card_title);
        cardLayout = rootView.findViewById(R.id.emptyPage);
        updateEmptyState();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
        handler.removeCallbacks(cardRotator);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Cards are reloaded only when a list already exists.
        if (AdPolicy.cards != null) {
            AdPolicy.loadCards(activity);
        }
        running = true;
        // Starts the first rotation on the handler; onPause removes it again.
        handler.post(cardRotator);
        updateEmptyState();
        // Without storage permission the buttons get no listeners, so taps do nothing until a
        // later resume finds the permission granted.
        if(getActivity() != null && PermissionHelper.hasStoragePermissions(getActivity())){
            setClickListeners();
        }
    }

}
