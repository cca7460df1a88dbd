/*
 * Shows one sound with two seek bars for the start and end of a cut, and previews that span. On
 * save it writes the span to a new file, registers the file in the media store and assigns it to
 * the role the mode picks. onCreate reads the sound and wires the views. The play button
 * alternates between playPart and stopPlaying, which share the player and a delayed stop posted on
 * handler. The save button opens a rename dialog whose listeners are built on this activity, and
 * the mode, the chosen contact and the bars are kept in fields that saveAs reads at save time.
 */
package com.media.music.ringtone.cutter;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.AdPolicy;
import app.ads.AdManager;
import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;
import app.permission.PermissionHelper;
import app.storage.StoragePaths;
import app.ui.callbacks.CropActivityHolder;
import app.ui.callbacks.CropDialogCancelListener;
import app.ui.callbacks.CropAlarmModeListener;
import app.ui.callbacks.CropContactModeListener;
import app.ui.callbacks.CropNotificationModeListener;
import app.ui.callbacks.CropRenameDialogListener;
import app.ui.callbacks.RenameDialogShowListener;
import app.util.AudioCutter;
import app.util.DurationFormatter;

import com.google.android.gms.ads.AdView;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;
import java.io.IOException;

/**
 * Cuts a part of a sound into a new file and makes it the ringtone, alarm, notification sound or
 * a contact's ringtone. Opened by MediaFragment.openCropper with a "bundle" of path, id, title,
 * artist and isFlag.
 */
public class CropActivity extends AppCompatActivity {

    /* what the cut becomes: 0 ringtone, 1 alarm, 2 notification, 3 a contact's ringtone */
    public static int defaultMode = 0;
    /**
     * Each new activity starts from the static defaultMode; the value indexes modeRows, so it must
     * stay within 0..3.
     */
    public int mode = defaultMode;

    public String path;
    public String title;
    public String artist;
    /**
     * Built once from the file in onCreate. Its duration sets the range of the bars, and saveAs
     * uses its extension, its mimeType and cut.
     */
    public AudioCutter cutter;

    public SeekBar startBar;
    public SeekBar endBar;
    public TextView startText;
    public TextView endText;
    public TextView playButton;
    public RelativeLayout[] modeRows;
    public TextView contactText;
    public String selectedContactId;
    public String selectedContactName;
    public String newFileName;

    public MediaPlayer player;
    public Handler handler = new Handler();
    /**
     * Posted by playPart to end the preview at the end position, and removed again by stopPlaying
     * and onDestroy.
     */
    public Runnable stopPlayback = new Runnable() {
        @Override
        public void run() {
            stopPlaying();
        }
    };

    public LinearLayout adLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        path = bundle.getString("path");
        title = bundle.getString("title");
        artist = bundle.getString("artist");
        // An unreadable file ends the activity before any view is wired, so the later fields stay
        // null.
        try {
            cutter = new AudioCutter(new File(path));
        } catch (IOException e) {
            Toast.makeText(this, R.string.no_song, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int duration = cutter.getDurationMs();

        ((TextView) findViewById(R.id.song_title)).setText(title);
        ((TextView) findViewById(R.id.song_duration)).setText(DurationFormatter.format(duration));

        startText = findViewById(R.id.start_tv);
        endText = findViewById(R.id.end_tv);
        startBar = findViewById(R.id.set_start);
        endBar = findViewById(R.id.set_end);
        SeekBar.OnSeekBarChangeListener timeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both labels are refreshed from both bars, so one listener serves both bars; the
                // bars may cross, with start above end.
                startText.setText(DurationFormatter.format(startBar.getProgress()));
                endText.setText(DurationFormatter.format(endBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The max is set before the progress because progress is clamped to the max, which is 100
        // by default: a 30000 ms sound would otherwise put the end bar at 100.
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setOnSeekBarChangeListener(timeListener);
        endBar.setOnSeekBarChangeListener(timeListener);
        startBar.setProgress(0);
        endBar.setProgress(duration);
        // setProgress(0) on a bar already at 0 fires no change, so the labels are filled by a
        // direct call.
        timeListener.onProgressChanged(startBar, 0, false);

        playButton = findViewById(R.id.cropPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles: it stops a running preview and otherwise starts a new one.
                if (player != null && player.isPlaying()) {
                    stopPlaying();
                } else {
                    playPart();
                }
            }
        });

        // The row order matches the mode numbers, so modeRows[mode] is always the row of the
        // current mode.
        modeRows = new RelativeLayout[]{
                findViewById(R.id.phoneLayout),
                findViewById(R.id.alarmLayout),
                findViewById(R.id.notifyLayout),
                findViewById(R.id.contactLayout)};
        modeRows[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeClick((RelativeLayout) v, 0);
            }
        });
        modeRows[1].setOnClickListener(new CropAlarmModeListener(this));
        modeRows[2].setOnClickListener(new CropNotificationModeListener(this));
        modeRows[3].setOnClickListener(new CropContactModeListener(this));
        // Marks the row of the starting mode; after that, onModeClick keeps exactly one row
        // selected.
        modeRows[mode].setSelected(true);
        contactText = findViewById(R.id.tv_contact_name);

        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        adLayout = findViewById(R.id.layout_ad);
        // With no banner, adView stays null, and onDestroy checks for that before destroying it.
        if (!AdPolicy.isAdFree(this)) {
            adView = AdManager.getInstance().createBannerAd(this, adLayout, null, new CropActivityHolder(this));
        }
    }

    /**
     * Chooses what the cut becomes. A tap on the row already chosen goes back to defaultMode.
     */
    public void onModeClick(RelativeLayout row, int newMode) {
        // With defaultMode 0 and mode 0, tapping the alarm row gives 1, and tapping it again gives
        // 0; tapping the default row while it is chosen leaves it chosen.
        mode = (mode == newMode) ? defaultMode : newMode;
        for (int i = 0; i < modeRows.length; i++) {
            modeRows[i].setSelected(i == mode);
        }
    }

    /** Plays from the start to the end the user set. */
    public void playPart() {
        // min and max keep the span valid even when the bars cross: start 25000 and end 10000 play
        // from 10000 to 25000.
        int from = Math.min(startBar.getProgress(), endBar.getProgress());
        int to = Math.max(startBar.getProgress(), endBar.getProgress());
        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            // The player is reused, and reset brings it back to idle, so setDataSource is allowed
            // even when a sound was loaded before.
            player.reset();
            player.setDataSource(path);
            player.prepare();
            player.seekTo(from);
            player.start();
        } catch (IOException e) {
            Toast.makeText(this, R.string.play_error, Toast.LENGTH_SHORT).show();
            return;
        }
        playButton.setText(R.string.crop_stop);
        // The stop is timed from now for the span's length, 15000 ms in the example above, rather
        // than by watching the player's position.
        handler.postDelayed(stopPlayback, to - from);
    }

    public void stopPlaying() {
        // Cancels the timed stop so that it does not fire after a manual stop.
        handler.removeCallbacks(stopPlayback);
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        playButton.setText(R.string.crop_play);
    }

    public void showRenameDialog() {
        EditText editText = new EditText(this);
        editText.setText(title);
        editText.setSelection(editText.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.crop_save_title)
                .setView(editText)
                .setPositiveButton(R.string.btn_ok, new CropRenameDialogListener(this, editText))
                .setNegativeButton(R.string.cancel, new CropDialogCancelListener(this))
                .create();
        dialog.setOnShowListener(new RenameDialogShowListener(this, editText));
        dialog.show();
    }

    /**
     * Writes the chosen part to name under StoragePaths.rootPath, adds it to the media store with
     * the flags of the mode (taken off the sound that had the role, as MediaFragment does), makes
     * it that mode's default sound or the chosen contact's ringtone, and broadcasts it as "newCrop".
     */
    public void saveAs(CharSequence name) {
        // The preview is ended before saving, and the span is read from the bars the same way
        // playPart reads it.
        stopPlaying();
        int from = Math.min(startBar.getProgress(), endBar.getProgress());
        int to = Math.max(startBar.getProgress(), endBar.getProgress());
        File dir = new File(StoragePaths.rootPath);
        dir.mkdirs();
        String fileName = name + cutter.extension;
        File out = new File(dir, fileName);
        // A name that already exists in the folder stops the save with a message before anything
        // is written.
        if (out.exists()) {
            Toast.makeText(this, R.string.error_file_exists, Toast.LENGTH_SHORT).show();
            return;
        }
        int length;
        try {
            // cut returns the length of the written part, which becomes the duration in both the
            // Media and the store row.
            length = cutter.cut(out, from, to);
        } catch (IOException e) {
            // A failed cut may leave a partial file. It is removed so that a retry under the same
            // name is not refused at the exists check.
            out.delete();
            Toast.makeText(this, R.string.error_file_save, Toast.LENGTH_SHORT).show();
            return;
        }

        Media media = new Media();
        media.title = name.toString();
        media.artist = artist;
        media.displayName = fileName;
        media.path = out.getAbsolutePath();
        media.duration = length;
        // A contact ringtone (mode 3) is also flagged as a ringtone; isContactRingtone holds only
        // when a contact was picked.
        media.isRingtone = mode == 0 || mode == 3;
        media.isAlarm = mode == 1;
        media.isNotification = mode == 2;
        media.isContactRingtone = mode == 3 && selectedContactId != null;

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Audio.Media.DATA, media.path);
        cv.put(MediaStore.Audio.Media.TITLE, media.title);
        cv.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        cv.put(MediaStore.Audio.Media.ARTIST, artist);
        cv.put(MediaStore.Audio.Media.MIME_TYPE, cutter.mimeType);
        cv.put(MediaStore.Audio.Media.DURATION, length);
        // DATE_ADDED is in seconds since the epoch, hence the division of the millisecond clock.
        cv.put(MediaStore.Audio.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, media.isRingtone);
        cv.put(MediaStore.Audio.Media.IS_ALARM, media.isAlarm);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, media.isNotification);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // insert returns null when the store refuses the row; the save then ends with a message
        // and no role is assigned.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
        if (uri == null) {
            Toast.makeText(this, R.string.error_file_save, Toast.LENGTH_SHORT).show();
            return;
        }
        // The last segment of the content Uri is the new row's id, which is passed on so this file
        // is spared when the flag is cleared from the others.
        media.id = uri.getLastPathSegment();

        // Mode 3 changes no system default. With no contact picked, nothing is assigned at all,
        // though the file stays saved and flagged.
        if (mode == 3) {
            if (selectedContactId != null) {
                ContactRepository.getInstance(this).setRingtone(uri.toString(), selectedContactId);
            }
        } else {
            // Mode 0, and any value other than 1 or 2, falls through to the phone ringtone.
            int type = mode == 1 ? RingtoneManager.TYPE_ALARM
                    : mode == 2 ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_RINGTONE;
            String flag = mode == 1 ? MediaStore.Audio.Media.IS_ALARM
                    : mode == 2 ? MediaStore.Audio.Media.IS_NOTIFICATION : MediaStore.Audio.Media.IS_RINGTONE;
            RingtoneRepository.getInstance(this).clearFlagExcept(flag, media.id, new ContentValues());
            // Makes the new file the device default for this type.
            RingtoneManager.setActualDefaultRingtoneUri(this, type, uri);
        }

        // Receivers take the cut from the "newCrop" extra, which works because Media is
        // Serializable.
        sendBroadcast(new Intent("fenvaro.tools.music.ringtonemaker.action.new_crop").putExtra("newCrop", media));
        Toast.makeText(this, getString(R.string.crop_saved, fileName), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ContactActivity answers request 101 with the picked contact.
        if (requestCode == 101 && data != null && data.hasExtra("contactID")) {
            // A result without "contactID", such as a cancelled pick, keeps the earlier choice.
            selectedContactId = data.getStringExtra("contactID");
            selectedContactName = data.getStringExtra("contactName");
            contactText.setText(selectedContactName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The contacts grant of a mode 3 save carries on with the name that was confirmed.
        final CharSequence name = newFileName;
        // name is read from newFileName when this callback runs, so the Runnable saves under the
        // name held at that moment.
        PermissionHelper.requestContactsForCode(this, requestCode, grantResults, new Runnable() {
            @Override
            public void run() {
                saveAs(name);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the preview and cancels its timed stop.
        if (player != null) {
            stopPlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending stop is removed before the player is released, so stopPlayback cannot run
        // after the activity is gone.
        handler.removeCallbacks(stopPlayback);
        if (player != null) {
            player.release();
            player = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
