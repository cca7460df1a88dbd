/*
 * Records microphone audio in segments and lets the user save, reset or discard them. initRecorder
 * begins a segment: it writes a new AMR temp file, adds its path to mRecordFiles and launches an
 * AmplitudeTask, which polls the recorder and updates the timer text and wave view on the UI
 * thread. stopRecord, onPause and the save dialog end a segment, and the task's onCancelled then
 * adds that segment's length to elapsedMillis, so the timer continues across segments. isStopped
 * and isRecording are the shared flags: the background loop runs only while isRecording is true,
 * and a non-empty mRecordFiles marks that something was recorded.
 */
package com.media.music.ringtone.cutter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.permission.PermissionHelper;
import app.ui.callbacks.DismissDialogListener;
import app.ui.callbacks.NoOpRecordClickListener;
import app.ui.callbacks.RecordCancelListener;
import app.ui.callbacks.SaveRecordingListener;
import app.ui.callbacks.StopRecordListener;
import app.ui.callbacks.ToggleRecordTask;
import app.storage.StoragePaths;

import app.ads.AdManager;

import app.AdPolicy;

import app.ads.factory.AdFactory;

import app.common.AppUtils;

import com.google.android.gms.ads.AdView;
import com.media.music.ringtone.cutter.view.RecordWaveView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

@SuppressLint({"InflateParams", "DefaultLocale"})
public class RecordActivity extends AppCompatActivity
		implements android.view.View.OnClickListener {

	// Non-null only between initRecorder and a stop or release; each stop path nulls it, so later
	// calls skip the recorder.
	public MediaRecorder mRecorder = null;
	public boolean isRecording;
	// Starts true, so stopRecord does nothing before the first recording; stopRecord and the save
	// dialog check it so the recorder is not stopped twice.
	public boolean isStopped = true;

	// Compared against whole seconds in onProgressUpdate; reaching it, e.g. 300 s, stops recording
	// and shows the finish dialog.
	public int maxDuration = 300;//The maximum duration of recording, in seconds
	public long startTime;//Start time of the current recording segment
	// Holds only finished segments; the running segment is added on top, from startTime, whenever
	// the timer is drawn.
	public long elapsedMillis;//To calculate how much time has elapsed

	public static final int ZERO = 0;

	//Record file list
	public ArrayList<String> mRecordFiles = null;

	public RecordWaveView waveView;

	public TextView timeText;
	public TextView recordButton;

	public LinearLayout mLinearAd;
	public AdView adView;

	public GiftSwitchView giftView;

	// initRecorder creates a new task for each segment, and stop paths null it after cancelling,
	// since an AsyncTask can run only once.
	public AmplitudeTask amplitudeTask;

	/**
	 * To delete the list of recorded temporary files
	 */
	public final void removeTempFiles() {

		if (mRecordFiles.size() <= ZERO) {
			return;
		}

		for (String ss : mRecordFiles) {

			File mTempFile = new File(ss);
			if (mTempFile.exists()) {
				mTempFile.delete();
			}
		}
		// Clearing matters beyond cleanup: an empty list turns save and reset into no-ops and
		// keeps onCancelled from adding time.
		mRecordFiles.clear();
	}

	public final void initRecorder() {

		//Updates the elapsed time and the wave while recording
		amplitudeTask = new AmplitudeTask();

		//Instantiate MediaRecorder
		mRecorder = new MediaRecorder();
		// MediaRecorder needs the source, then the output format, then the encoder in this order,
		// and the output file must be set before prepare.
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);


		//Create the output directory
		File file = new File(StoragePaths.tempPath);
		if (!file.exists()) {
			file.mkdirs();
		}

		//Set temporary recording file name
		String temFileName = AppUtils.newStringBuilder("tempAudio_").append(System.currentTimeMillis()).append(".amr").toString();
		String temFilePath = AppUtils.concat(StoragePaths.tempPath, temFileName);
		File temFile = new File(temFilePath);
		// The millisecond timestamp in the name keeps segment files apart; a leftover file at the
		// same path is deleted so the segment starts empty.
		if (temFile.exists()) {
			temFile.delete();
		}

		try {
			temFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		//Setting Output File.
		mRecorder.setOutputFile(temFile.getAbsolutePath());

		//Add to the recording list
		mRecordFiles.add(temFile.getAbsolutePath());

		//Preparation before recording
		try {
			// The path was already added to mRecordFiles, so removeTempFiles can delete the file
			// even if prepare fails.
			mRecorder.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		//Start recording
		mRecorder.start();

		// execute runs onPreExecute on the calling thread before returning, so startTime is
		// stamped before any progress update arrives.
		try {
			//Call the recording thread to update the UI
			amplitudeTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void stopRecord() {

		// The guard makes repeated calls harmless; onPause, back, reset and the duration limit may
		// all reach this.
		if (isStopped) {
			return;
		}

		isStopped = true;
		isRecording = false;
		recordButton.setText(R.string.record_start_hint);

		//Release Media Recorder
		try {
			if (mRecorder != null) {
				// stop throws if nothing was recorded; release still runs.
				try {
					mRecorder.stop();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				// release sits outside the inner try, so it still runs when stop throws.
				mRecorder.release();
				mRecorder = null;
				//取消波形
				waveView.reset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Cancelling triggers onCancelled, which adds this segment's time to elapsedMillis unless
		// a reset has dropped the segments by then.
		amplitudeTask.cancel(true);
		amplitudeTask = null;
	}

	public final void showSaveRecordingDialog() {

		// With no segments there is nothing to save, so no dialog is shown.
		if (mRecordFiles.size() <= ZERO) {
			return;
		}

		// The same teardown as stopRecord, done inline so the current segment is closed before the
		// user names the file.
		if (!isStopped) {
			isStopped = true;
			isRecording = false;
			if (mRecorder != null) {
				// stop throws if nothing was recorded; release still runs.
				try {
					mRecorder.stop();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				mRecorder.release();
				recordButton.setText(R.string.record_start_hint);
				mRecorder = null;

				waveView.reset();
			}
			amplitudeTask.cancel(true);
			amplitudeTask = null;
		}
		if (isRecording) {
			isRecording = false;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				RecordActivity.this);
		builder.setTitle(R.string.rec_save_title);
		final EditText editText = new EditText(RecordActivity.this);
		// The suggested name is the current local date and time as year-month-day
		// hours:minutes:seconds.
		editText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format
				(new Date(System.currentTimeMillis())));

		//Place the cursor at the end of the text
		editText.setSelection(editText.getText()!=null?editText.getText().length():0);

		//Pop-up keyboard
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();

		builder.setView(editText);
		builder.setPositiveButton(R.string.ok, new SaveRecordingListener(this,editText));
		builder.setNegativeButton(R.string.cancel,new NoOpRecordClickListener(this));

		builder.create().show();
	}

	@Override
	public void onBackPressed() {

		// Recording is stopped before asking, so the segment list checked next is final and the
		// current file is closed.
		stopRecord();
		if (mRecordFiles.size() >= 1) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.error)
					.setMessage(R.string.record_double_check)
					.setPositiveButton(
							R.string.ok,
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog, int which) {

									dialog.dismiss();
									//show save dialog
									showSaveRecordingDialog();

								}
							})
					.setNegativeButton(
							R.string.cancel,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {

									// Cancel deletes every segment file and returns
									// RESULT_CANCELED to the caller.
									dialog.dismiss();
									setResult(RESULT_CANCELED);
									removeTempFiles();
									RecordActivity.this
											.finish();

									overridePendingTransition(R.anim.activity_curtain_open_enter,
											R.anim.activity_curtain_open_exit);
								}

							}).setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									// Dismissing without a choice keeps the activity open with the
									// flags left in the stopped state.
									isStopped = true;
									isRecording = false;
								}
							})
					.create()
					.show();

		} else {
			// With no segments the activity closes with RESULT_CANCELED and the curtain
			// transition.
			super.onBackPressed();
			setResult(RESULT_CANCELED);
			RecordActivity.this.finish();
			overridePendingTransition(R.anim.activity_curtain_open_enter, R.anim.activity_curtain_open_exit);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_record:

				// 258 is the request code; onRequestPermissionsResult hands the code and the grant
				// results back to the same helper with a new ToggleRecordTask.
				PermissionHelper.requestAudio(
						this,
						258,
						null,
						new ToggleRecordTask(this));
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recording);
		PermissionHelper.makeStatusBarTransparent(this);

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.rec_recordTitle);
		toolbar.setTitleTextColor(Color.WHITE);

		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		waveView = findViewById(R.id.wave_view);
		timeText = findViewById(R.id.txt_duration);

		recordButton = findViewById(R.id.button_record);
		recordButton.setOnClickListener(this);

		//admob advertising

		mLinearAd = findViewById(R.id.ad_linear);
		// The banner is created only for users who are not ad-free; adView stays null otherwise,
		// which onDestroy checks.
		if (!AdPolicy.isAdFree(this)) {
			adView = AdManager.getInstance().createBannerAd(this
					, mLinearAd, null, null);
		}

		Intent intent = getIntent();
		if(intent != null) {
			intent.getBooleanExtra("APP_FLAG",false);
		}

		// Created last, but other methods call size() on it, so it must exist before any click,
		// menu or back press reaches them.
		mRecordFiles = new ArrayList<String>();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.record_save, menu);

		// The gift view is built only when gifts are enabled; giftView stays null otherwise.
		if (AdFactory.isGiftEnabled(this)) {
			MenuItem menuItem = menu.findItem(R.id.action_gift);

			View view = LayoutInflater.from(this).inflate(R.layout.view_gift_sipmle, null);
			giftView = view.findViewById(R.id.gift_switch_view);
			AdPolicy.setupGiftMenu(this, menuItem, giftView);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// onPause normally releases the recorder first; this covers a recorder that is still
		// present.
		if (mRecorder != null) {
			try {
				mRecorder.setOnErrorListener(null);
				mRecorder.setOnInfoListener(null);
				mRecorder.setPreviewDisplay(null);
				mRecorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// release runs outside the try, so it happens even if stop throws.
			mRecorder.release();
			mRecorder = null;
			isStopped = true;
			isRecording = false;
		}
		if (giftView != null) {
			giftView.h();
		}
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		if (mLinearAd != null) {
			mLinearAd.removeAllViews();
			mLinearAd = null;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Releases the recorder as onDestroy does; clearing isRecording lets the amplitude loop
		// exit on its next pass.
		if (mRecorder != null) {
			try {
				mRecorder.setOnErrorListener(null);
				mRecorder.setOnInfoListener(null);
				mRecorder.setPreviewDisplay(null);
				mRecorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
			isStopped = true;
			isRecording = false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == R.id.rest_record) {
			// Reset does nothing when no segments exist.
			if (mRecordFiles.size() <= ZERO) {
				return true;
			}

			stopRecord();
			// Zeroed after stopRecord, and it stays zero because removeTempFiles empties the list
			// before the posted onCancelled runs.
			elapsedMillis = 0;
			recordButton.setText(R.string.record_start_hint);
			waveView.reset();
			timeText.setText("00:00:00");
			removeTempFiles();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.rec_reset_hint), Toast.LENGTH_SHORT).show();
		} else if (item.getItemId() == R.id.save_record) {
			showSaveRecordingDialog();
		}
		// super is called for every item, so the base class decides the return value.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionHelper.requestAudio(
				this,
				requestCode,
				grantResults,
				new ToggleRecordTask(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen ends the current segment; its file stays in mRecordFiles for a later
		// save.
		stopRecord();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Forces onCreateOptionsMenu to run again, which rebuilds the gift item.
		invalidateOptionsMenu();
	}

	//Updates the recording time and wave on the UI thread
	@SuppressLint("StaticFieldLeak")
	public class AmplitudeTask extends AsyncTask<Void, Integer, Void> {
		public final RecordActivity activity = RecordActivity.this;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread for each new task, so startTime marks the start of this
			// segment only.
			startTime = System.currentTimeMillis();

		}

		@Override
		public Void doInBackground(Void... params) {
			// The loop ends only when isRecording turns false; cancel(true) interrupts the sleep,
			// the interruption is caught, and the next check ends the loop.
			while (isRecording) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// getMaxAmplitude gives 0 to 32767; multiplying by 11 and dividing by 32768 maps
				// it to a level from 0 to 10, e.g. 16384 gives 5. Exceptions from a released
				// recorder are swallowed, so that sample is skipped.
				if (mRecorder != null) {
					try {
						//Maximum amplitude
						publishProgress(mRecorder.getMaxAmplitude() * 11 / 32768);
					} catch (Exception e) {
					}
				}
			}
			return null;
		}

		@Override
		public void onCancelled() {
			super.onCancelled();

			// Measured when cancelled, so the added length runs from startTime to the stop, e.g. a
			// segment started 12,000 ms earlier adds 12,000.
			long increase = System.currentTimeMillis() - startTime;
			// Runs on the UI thread after cancel(true) and adds this segment's length to the
			// total, so the timer keeps counting when recording resumes. After a reset the
			// segments are gone and the total stays at zero.
			if (mRecordFiles.size() > ZERO) {
				elapsedMillis += increase;
			}
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			// A cancelled task can still have updates queued; they are dropped so a stopped timer
			// is not redrawn.
			if (!isCancelled()) {
				long currentTime = System.currentTimeMillis();
				// Example: 40,000 ms from earlier segments plus 20,500 ms in this one gives 60,500
				// ms, so second is 60.
				long totalTime = currentTime - startTime + elapsedMillis;
				long second = totalTime / 1000;
				// At the limit the segment is stopped and the finish dialog is shown, with this
				// task passed to its listeners.
				if (second >= maxDuration) {

					stopRecord();
					new AlertDialog.Builder(RecordActivity.this)
							.setTitle(R.string.error)
							.setMessage(R.string.tip_finish_recording)
							.setPositiveButton(getResources().getString(R.string.ok), new StopRecordListener(this))
							.setNegativeButton(R.string.cancel, new DismissDialogListener(this))
							.setOnCancelListener(new RecordCancelListener(this))
							.create()
							.show();
				} else {
					//Format the elapsed time as HH:mm:ss
					int totalSeconds = (int) second;
					StringBuilder builder = new StringBuilder();
					// Example: 125 s gives minutes 2, seconds 5 and hours 0, shown as 00:02:05.
					int minutes = totalSeconds / 60;
					int seconds = totalSeconds % 60;
					int hours;
					if (minutes > 60) {
						hours = minutes / 60;
						minutes %= 60;
					} else {
						hours = 0;
					}
					// Each field is padded with a leading zero to two digits.
					if (hours < 10) {
						builder.append("0");
					}
					builder.append(hours);
					builder.append(":");
					if (minutes < 10) {
						builder.append("0");
					}
					builder.append(minutes);
					builder.append(":");
					if (seconds < 10) {
						builder.append("0");
					}
					timeText.setText(builder.append(seconds).toString());
					int volume = values[0];

					//Shift the wave one bar to the left and put the newest level at the end
					int last = waveView.lineCount - 1;
					// Moving each bar one slot left drops the oldest level at index 0 and frees
					// the last slot for the newest.
					for (int i = 0; i < last; i++) {
						waveView.heights[i] = waveView.heights[i + 1];
					}
					int[] heights = waveView.heights;
					if (heights == null) {
						waveView.initHeights();
					} else {
						int[] levels = waveView.levels;
						// volume is 0 to 10; any value past the end of levels is clamped to its
						// last entry.
						if (volume >= levels.length) {
							heights[last] = levels[levels.length - 1];
						} else {
							heights[last] = levels[volume];
						}
					}
					waveView.invalidate();
				}
			}
		}
	}
}
