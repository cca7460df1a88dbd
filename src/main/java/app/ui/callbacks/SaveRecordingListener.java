/*
 * Save button handler for the recording dialog: it checks the typed name, builds the target
 * "<name>.amr" under StoragePaths.rootPath, and writes the recorded parts into it, moving a single
 * part by rename or concatenating several. Temp parts are then removed, the file is inserted into
 * MediaStore, and on success a Media describing it is broadcast with action
 * "com.android.action.updatemedia". The RecordActivity's timer, button and flags are then reset to
 * the stopped state and a toast reports the outcome. Failures to open, move or copy the parts end
 * with an error toast and no registration.
 */
package app.ui.callbacks;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import app.storage.StoragePaths;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.RecordActivity;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles user input when saving a recorded audio file. Processes the file,
 * validates the name, and inserts it into the media library.
 */
public class SaveRecordingListener implements DialogInterface.OnClickListener {

    public final RecordActivity recordActivity;
    public final EditText nameInput;

    public SaveRecordingListener(RecordActivity activity, EditText editText) {
        this.recordActivity = activity;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputName = nameInput.getText().toString();

        // An empty name shows a toast and saves nothing; the name is used as typed, without
        // trimming.
        if (inputName.length() <= 0) {
            Toast.makeText(recordActivity, R.string.error_empty_name, Toast.LENGTH_SHORT).show();
            return;
        }

        // The name is appended to rootPath with no separator added; e.g. "memo" gives rootPath +
        // "memo.amr", and an existing file of that name refuses the save.
        final String fullFileName = inputName + ".amr";
        final String basePath = StoragePaths.rootPath;
        File newFile = new File(basePath + fullFileName);
        if (newFile.exists()) {
            Toast.makeText(recordActivity, R.string.error_file_exists, Toast.LENGTH_SHORT).show();
            return;
        }

        // With no recorded parts the method returns silently, before any file is created.
        if (recordActivity.mRecordFiles.isEmpty()) {
            return;
        }

        final String audioFileName = inputName + ".amr";
        final File audioFile = new File(basePath + audioFileName);
        if (audioFile.exists()) {
            audioFile.delete();
        }

        // An empty target file is created first; an IOException here is only logged and saving
        // goes on.
        try {
            audioFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("isFlag", true);
        resultIntent.putExtra("isRecord", true);
        resultIntent.setData(Uri.parse(audioFile.getAbsolutePath()));

        // Process recorded files and combine them
        if (recordActivity.mRecordFiles.size() <= 1) {
            // Reached only with exactly one part, since an empty list returned above.
            File source = new File(recordActivity.mRecordFiles.get(0));
            if (!source.exists()) {
                Toast.makeText(recordActivity.getApplicationContext(),
                        recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                return;
            }

            // The single part is moved onto the target by rename; if the part is missing or the
            // rename fails, the toast is shown and nothing is registered.
            boolean moveSuccess = source.renameTo(audioFile);

            if (!moveSuccess) {
                Toast.makeText(recordActivity.getApplicationContext(),
                        recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Several parts are concatenated in list order into the target file.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(audioFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The parts are kept and nothing is registered.
                Toast.makeText(recordActivity.getApplicationContext(),
                        recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                return;
            }
            if (fos != null) {
                try {
                    for (int i = 0; i < recordActivity.mRecordFiles.size(); i++) {
                        File tempFile = new File(recordActivity.mRecordFiles.get(i));
                        FileInputStream fis = new FileInputStream(tempFile);
                        // available() is taken as the whole file size, and each part is read
                        // through one buffer of that size; only the bytes each read returns are
                        // written, and an empty part writes nothing.
                        int fileSize = fis.available();
                        byte[] buffer = new byte[fileSize];
                        int count;
                        // The first part keeps its header so the result has one; e.g. parts of
                        // 1006, 806 and 506 bytes give 1006 + 800 + 500 = 2306 bytes.
                        if (i == 0) {
                            while ((count = fis.read(buffer)) > 0) {
                                fos.write(buffer, 0, count);
                            }
                        } else {
                            // Later parts are appended without their first 6 bytes (the AMR header)
                            fis.skip(6);
                            while ((count = fis.read(buffer)) > 0) {
                                fos.write(buffer, 0, count);
                            }
                        }
                        fis.close();
                    }
                } catch (FileNotFoundException e) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                    }
                    Toast.makeText(recordActivity.getApplicationContext(),
                            recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                    }
                    Toast.makeText(recordActivity.getApplicationContext(),
                            recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failure to close only shows the toast; registration still goes ahead.
                try {
                    fos.close();
                } catch (IOException e) {
                    Toast.makeText(recordActivity.getApplicationContext(),
                            recordActivity.getResources().getString(R.string.error_file_save), Toast.LENGTH_SHORT).show();
                }
                recordActivity.removeTempFiles();
            }
        }

        // Temp parts are removed on every path that reaches registration.
        recordActivity.removeTempFiles();

        // Create and broadcast new media item
        Media newMedia = new Media();
        newMedia.isMusic = true;
        newMedia.title = inputName;
        newMedia.displayName = audioFileName;
        newMedia.artist = recordActivity.getResources().getString(R.string.audio_notification);
        newMedia.path = audioFile.getAbsolutePath();
        // elapsedMillis is narrowed to int for the Media, while the MediaStore row below gets it
        // without the cast.
        newMedia.duration = (int) recordActivity.elapsedMillis;

        // Insert into MediaStore
        ContentValues cv = new ContentValues();
        // Flag columns are written as the strings "0" and "1", marking the file as music only.
        cv.put(MediaStore.Audio.Media.IS_ALARM, "0");
        cv.put(MediaStore.Audio.Media.IS_MUSIC, "1");
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, "0");
        cv.put(MediaStore.Audio.Media.IS_PODCAST, "0");
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, "0");
        cv.put(MediaStore.Audio.Media.TITLE, inputName);
        cv.put(MediaStore.Audio.Media.DISPLAY_NAME, audioFileName);
        cv.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
        cv.put(MediaStore.Audio.Media.ARTIST, recordActivity.getResources().getString(R.string.audio_notification));
        cv.put(MediaStore.Audio.Media.ALBUM, "Music");
        // Both dates are stored in seconds, e.g. 5,500 ms becomes 5.
        cv.put(MediaStore.Audio.Media.DATE_ADDED, (int) (System.currentTimeMillis() / 1000));
        cv.put(MediaStore.Audio.Media.DATE_MODIFIED, (int) (audioFile.lastModified() / 1000));
        cv.put(MediaStore.Audio.Media.DATA, audioFile.getAbsolutePath());
        cv.put(MediaStore.Audio.Media.DURATION, recordActivity.elapsedMillis);
        // If the external insert returns null, the same values are tried against the internal
        // audio table.
        Uri uri = recordActivity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);
        if (uri == null) {
            uri = recordActivity.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cv);
        }

        if (uri != null) {
            String uriStr = uri.toString();
            // The id is the last path segment of the new row's URI; e.g. ".../audio/media/57"
            // gives "57".
            newMedia.id = uriStr.substring((uriStr.lastIndexOf("/")) + 1);
            Intent intent = new Intent("com.android.action.updatemedia").putExtra("media", newMedia);
            recordActivity.sendBroadcast(intent);
        }

        // The recorder screen goes back to its stopped state whether or not the insert succeeded.
        recordActivity.elapsedMillis = 0;
        recordActivity.timeText.setText("00:00:00");
        recordActivity.recordButton.setText(R.string.start_record);
        recordActivity.isStopped = true;
        recordActivity.isRecording = false;

        // Show success/error toast
        final int messageResId = (uri == null) ? R.string.notification_created_failed : R.string.notification_created;
        String message = recordActivity.getString(messageResId).replace("$record", audioFileName);
        Toast.makeText(recordActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
