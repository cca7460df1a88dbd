/*
 * Shows the settings screen: a swipe toggle stored in the "setting" preferences, plus rows for
 * rating, sharing, privacy, the gift game and ad removal. onCreateView inflates the layout, binds
 * the rows to onClick and hides rows that do not apply. onActivityCreated then installs the
 * toolbar as the action bar and loads the swipe value, relying on the views bound earlier.
 * Changing the checkbox, directly or by tapping its row, updates DurationFormatter.swipeEnabled
 * and writes the preference.
 */
package com.media.music.ringtone.cutter;

import app.ads.factory.AdFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.callbacks.SettingFragmentHolder;
import app.util.DurationFormatter;

import app.AdPolicy;

import app.ads.AdManager;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

@SuppressLint("InflateParams")
public class SettingFragment extends BaseFragment implements View.OnClickListener {

	public CheckBox swipeCheckBox;
	public Toolbar toolbar;
	public RelativeLayout adLayout;

	public GiftSwitchView giftView;

	/**
	 * Public so it can run again after creation; it returns when the fragment is detached, and
	 * otherwise shows the remove-ad row only for users who are not ad-free.
	 */
	public final void updateAdVisibility() {
		if (getActivity() == null) {
			return;
		}
		adLayout.setVisibility(!AdPolicy.isAdFree(getActivity()) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true);

		toolbar.setTitle(R.string.setting);
		toolbar.setTitleTextColor(Color.WHITE);

		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		//Set actionBar to toolbar
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

		//preference
		SharedPreferences settings = getActivity().getSharedPreferences(
				"setting", Context.MODE_PRIVATE);

		// Swipe defaults to on when the key has never been written.
		boolean isSwipe = settings.getBoolean("is_swipe", true);
		// Set before the listener is attached, so loading the stored value does not write it back.
		swipeCheckBox.setChecked(isSwipe);

		swipeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {

				// The static flag changes at once, then the value is saved; commit writes
				// synchronously.
				DurationFormatter.swipeEnabled = isChecked;

				SharedPreferences settings = getActivity()
						.getSharedPreferences("setting", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();

				editor.putBoolean("is_swipe", isChecked);
				editor.commit();

			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.txt_like_us:

				AdFactory.openRateUs(getActivity());
				break;
			case R.id.share_app:

				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
				// The shared text is the string resource followed directly by the package name.
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						getResources().getString(R.string.share_texts)
								+ getActivity().getPackageName());
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(Intent.createChooser(sendIntent,
						getResources().getString(R.string.share_box_title)));
				break;
			case R.id.swipe_switch_view:

				// Flipping the checkbox fires its change listener, so the row and the box share
				// one save path.
				swipeCheckBox.setChecked(!swipeCheckBox.isChecked());
				break;
			case R.id.privacy:
				PrivacyActivity.b(getActivity(), null, false);
				break;
			case R.id.txt_gift:
				Intent intent = new Intent(getActivity(), GiftWithGameActivity.class);
				startActivity(intent) ;
				break;
			case R.id.remove_ad:
				AdManager.getInstance().showRewardDialog(getActivity()
						, null,
						null,
						true
						, new SettingFragmentHolder(this)
				);
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		getResources().getString(R.string.setting);
		View view = super.inflateWithBackground(R.layout.fragment_setting, inflater, container);
		swipeCheckBox = view.findViewById(R.id.swipe_check_box);
		toolbar = view.findViewById(R.id.toolbar);

		View swipeRowView = view.findViewById(R.id.swipe_switch_view);
		swipeRowView.setOnClickListener(this);
		View shareView = view.findViewById(R.id.share_app);
		shareView.setOnClickListener(this);

		View privacyView = view.findViewById(R.id.privacy);
		privacyView.setOnClickListener(this);

		View rateUsView = view.findViewById(R.id.txt_like_us);
		// The rate-us and gift rows are wired only when gifts are enabled; otherwise both are
		// hidden.
		if (AdFactory.isGiftEnabled(getActivity())) {
			rateUsView.setOnClickListener(this);

			//gift game
			view.findViewById(R.id.txt_gift).setOnClickListener(this);
		} else {
			rateUsView.setVisibility(View.GONE);
			view.findViewById(R.id.txt_gift).setVisibility(View.GONE);
		}

		view.findViewById(R.id.remove_ad).setOnClickListener(this);

		// adLayout is the same remove_ad row and is assigned before updateAdVisibility, which
		// dereferences it.
		adLayout = view.findViewById(R.id.remove_ad);
		updateAdVisibility();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// giftView exists only if onCreateOptionsMenu built the gift item.
		if (giftView != null) {
			giftView.h();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.com_empty, menu);

		// The gift item's view is created only when gifts are enabled, which leaves giftView null
		// otherwise.
		if (AdFactory.isGiftEnabled(getActivity())) {
			MenuItem menuItem = menu.findItem(R.id.action_gift);

			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_gift_sipmle, null);
			giftView = view.findViewById(R.id.gift_switch_view);
			AdPolicy.setupGiftMenu(getActivity(), menuItem, giftView);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Up navigation goes to the host's back handling; the cast requires the host to be
		// MainActivity.
		if (item.getItemId() == android.R.id.home) {
			((MainActivity) getActivity()).onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
