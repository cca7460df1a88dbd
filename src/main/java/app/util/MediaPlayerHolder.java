/*
 * Keeps one MediaPlayer, the holder and an application context in static fields, so every caller
 * that goes through getInstance shares the same player. stop and handleError reset the player to
 * idle and keep it. release frees the player and sets the field to null, and the next getInstance
 * then builds a fresh player. Callers must therefore fetch the player again after release rather
 * than keep an old reference.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.media.music.ringtone.cutter.R;

/**
 * Holds the one MediaPlayer the app previews sounds with, and the path it was last given.
 */
public class MediaPlayerHolder {
    public static MediaPlayerHolder instance;
    public static MediaPlayer mediaPlayer;
    public static Context context;

    /* path of the sound loaded last; null when nothing is loaded */
    public String currentPath;

    /**
     * Creates the holder and the player on first use, and again after release().
     */
    public static MediaPlayerHolder getInstance(Context ctx) {
        if (instance == null) {
            instance = new MediaPlayerHolder();
        }
        if (ctx != null) {
            // The application context is stored so that the static field holds no activity.
            context = ctx.getApplicationContext();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Stops the sound and forgets its path, so the next play of any sound starts afresh.
     */
    public void stop() {
        currentPath = null;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            // reset returns the player to idle, the only state in which a new data source can be
            // set.
            mediaPlayer.reset();
        }
    }

    public void release() {
        currentPath = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    /**
     * Puts the player back to idle after a failed open or start and tells the user.
     */
    public void handleError(Context ctx) {
        currentPath = null;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        if (ctx != null) {
            Toast.makeText(ctx, R.string.play_error, Toast.LENGTH_SHORT).show();
        }
    }
}
