/*
 * When run, submits activity.contactLoader to the AppExecutors executor and returns at once;
 * contactLoader must be set beforehand, and it then runs wherever that executor runs it.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MainActivity;

import app.storage.AppExecutors;

/**
 * Hands the activity's contact loader to the background executor instead of running it here.
 */
public final class RunContactLoaderTask implements Runnable {
    public final MainActivity activity;
    public RunContactLoaderTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppExecutors.getExecutor().execute(activity.contactLoader);
    }
}
