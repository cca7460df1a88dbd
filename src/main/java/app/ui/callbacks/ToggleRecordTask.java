/*
 * Start/stop toggle for recording, run only when audio permissions or storage permissions are
 * granted; either one is enough. isStopped chooses the branch: starting sets the flags and button
 * text before initRecorder, while stopping resets them, cancels and drops the amplitude task, and
 * stops and releases mRecorder.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.RecordActivity;

import app.permission.PermissionHelper;

public final class ToggleRecordTask implements Runnable {
    public final RecordActivity activity;
    public ToggleRecordTask(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PermissionHelper.hasAllPermissions(activity,
                null, PermissionHelper.audioPermissions)
                || PermissionHelper.hasStoragePermissions(activity)) {
            // isStopped, not isRecording, decides whether this call starts or stops.
            if (activity.isStopped) {
                activity.isStopped = false;
                activity.isRecording = true;
                activity.recordButton.setText(R.string.recording);
                // If initRecorder throws, the button and flags return to the stopped state.
                try {
                    activity.initRecorder();
                } catch (Exception e) {
                    activity.recordButton.setText(R.string.start_record);
                    activity.isStopped = true;
                    activity.isRecording = false;
                }
            } else {
                activity.recordButton.setText(R.string.start_record);
                activity.isStopped = true;
                activity.isRecording = false;
                activity.isRecording = false;
                // Both amplitudeTask and mRecorder are cleared to null, so a later stop with
                // nothing running skips these blocks.
                if (activity.amplitudeTask != null) {
                    activity.amplitudeTask.cancel(true);
                    activity.amplitudeTask = null;
                }
                if (activity.mRecorder != null) {
                    // stop throws if nothing was recorded; release still runs.
                    try {
                        activity.mRecorder.stop();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    activity.mRecorder.release();
                    activity.mRecorder = null;
                }
            }
        }
    }
}
