/*
 * Shows audio files with title, artist, duration, and an icon and colour for the file's role
 * (alarm, notification, ringtone, contact ringtone). The playing row is chosen by playingId
 * together with the playing flag. Both are set through setPlayingPosition or setPlaying, which
 * rebind every row. While binding that row, the adapter hands its progress bar to the
 * MediaFragment behind progressListener and posts the fragment's progressUpdater. Each bind
 * attaches fresh click listeners for the menu, play, pause and the row, passing the adapter,
 * holder and position. playbackController stops the shared MediaPlayerHolder player.
 */
package app.ui.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MediaProgressCallback;

import app.util.DurationFormatter;
import app.util.MediaPlayerHolder;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

import java.util.List;

/**
 * MediaAdapter is for displaying audio files and the playing state of the selected one.
 *
 * @see MediaFragment
 */
public class MediaListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The owner's list is kept, not copied, so its changes appear after a notify call.
     */
    public List<Media> medias;      // music files

    /**
     * Overwritten on every bind, so it holds whichever view was bound last, not necessarily the
     * playing one.
     */
    public View currentView;             // last bound item view

    /**
     * -1 means nothing selected; setPlayingPosition stores whatever value it is given, even one
     * out of range.
     */
    public int playingPosition = -1;     // position of the item being played
    /**
     * The playing item is matched by this id, not by position, so the highlight follows the file
     * if the list is reordered.
     */
    public String playingId;             // music file id of the item being played
    /**
     * A file can stay selected while this is false; rows are highlighted only while it is true.
     */
    public boolean playing;              // is in playing mode



    // media adapter listeners
    public MediaItemListener pauseListener;
    public MediaItemListener itemClickListener;
    public OperateListener operateListener;
    public SetRingListener setRingListener;
    public ProgressListener progressListener;

    /**
     * Stops the preview before a row's play or pause icon hands the tap to the fragment. The
     * player keeps its path, so the fragment still sees a second tap on the same row as a stop.
     */
    public final PlaybackController playbackController = () -> {
        // The player is shared through MediaPlayerHolder, so any preview that is playing stops,
        // whichever row started it.
        MediaPlayer player = MediaPlayerHolder.mediaPlayer;
        // A null or idle player is left untouched.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    };

    public MediaListAdapter(List<Media> medias){
        this.medias = medias;

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MediaViewHolder h = (MediaViewHolder) holder;

        h.titleView.setText(medias.get(position).title);
        h.artistView.setText(medias.get(position).artist);
        h.durationView.setText(DurationFormatter.format(medias.get(position).duration));
        currentView = h.rootView;

        // Both conditions are needed. A selected item that is not playing is drawn like any other
        // item.
        if (playing && TextUtils.equals(playingId, medias.get(position).id)){
            // The pause icon takes the ring icon's place while the row plays.
            h.progressBar.setVisibility(View.VISIBLE);
            h.pauseIcon.setVisibility(View.VISIBLE);
            h.ringIcon.setVisibility(View.GONE);
            h.container.setBackgroundResource(R.drawable.rectangle_rounded_light_blue);
            // progressListener must be a MediaProgressCallback, or the cast below throws.
            if (progressListener != null){
                // Let the fragment track the progress bar of the playing item
                MediaFragment fragment = ((MediaProgressCallback) progressListener).mediaFragment;
                // This bind has just set currentView. When the fragment's adapter is this one, the
                // playing item's progress bar is the one picked up.
                View view = fragment.mediaAdapter.currentView;
                if (view != null) {
                    fragment.progressBar = view.findViewById(R.id.pb_player);
                }
                Handler handler = fragment.uiHandler;
                if (handler != null) {
                    // Posted rather than run directly, so progress updates start after the bind
                    // returns.
                    handler.post(fragment.progressUpdater);
                }
            }
        }else {
            // Views are recycled, so the progress, icons and background left by a previously
            // playing item are reset here.
            h.progressBar.setProgress(0);
            h.progressBar.setVisibility(View.GONE);
            h.pauseIcon.setVisibility(View.GONE);
            h.ringIcon.setVisibility(View.VISIBLE);
            // Flags are checked in this order, so a file with several flags shows the first match:
            // alarm, then notification, ringtone and contact ringtone.
            if (medias.get(position).isAlarm){
                // An alarm file, for example, gets the green background and alarm icon even if it
                // is also a ringtone.
                h.container.setBackgroundResource(R.drawable.rectangle_rounded_green);
                h.ringIcon.setImageResource(R.drawable.ic_alarm_black_24dp);
            }else if (medias.get(position).isNotification){
                h.container.setBackgroundResource(R.drawable.rectangle_rounded_teal);
                h.ringIcon.setImageResource(R.drawable.ic_notifications_black_24dp);
            } else if (medias.get(position).isRingtone){
                h.container.setBackgroundResource(R.drawable.rectangle_rounded_blue);
                h.ringIcon.setImageResource(R.drawable.ic_phone_in_talk_black_24dp);
            } else if (medias.get(position).isContactRingtone){ // custom ringtone
                h.container.setBackgroundResource(R.drawable.rectangle_rounded_orange);
                h.ringIcon.setImageResource(R.drawable.ic_person_black_24dp);
            } else {
                h.container.setBackgroundResource(R.drawable.rectangle_rounded_light_blue);
                h.ringIcon.setImageResource(R.drawable.ic_music_note_black_24dp);
            }
        }

        // Listeners are recreated on each bind to capture the current holder and position.
        h.itemView.findViewById(R.id.btn_menu).setOnClickListener(new MediaMenuListener(this, h, position));
        // The ring icon doubles as the play button on rows that are not playing.
        h.ringIcon.setOnClickListener(new MediaPlayListener(this, h, position));

        h.pauseIcon.setOnClickListener(new MediaPauseListener(this, h, position));
        h.itemView.setOnClickListener(new MediaRowClickListener(this, h, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public MediaViewHolder inflateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media2, parent, false);

        return new MediaViewHolder(v);
    }

    /**
     * Holds the views of one audio item: title, artist, duration and icons.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView artistView;
        public final TextView durationView;
        public final ImageView pauseIcon;
        public final ImageView ringIcon;

        // progress bar shown while the item is played
        public ProgressBar progressBar;

        /**
         * Its background shows the file's role, or the playing state.
         */
        public FrameLayout container;
        public View rootView;
        public MediaViewHolder(View itemView) {
            super(itemView);
            // This is the view bind stores in currentView for the fragment to search.
            this.rootView = itemView;
            container = itemView.findViewById(R.id.fl_container);
            titleView = itemView.findViewById(R.id.tv_ringtone);
            artistView = itemView.findViewById(R.id.tv_artist);
            durationView = itemView.findViewById(R.id.tv_duration);
            ringIcon = itemView.findViewById(R.id.iv_ringtone);
            pauseIcon = itemView.findViewById(R.id.iv_pause);
            // Found by the same id the fragment looks up in currentView, so both reach this bar.
            progressBar = itemView.findViewById(R.id.pb_player);
        }
    }

    /**
     * Interface specifies item click event
     */
    public interface MediaItemListener {
        /**
         * Gets the position together with the media at that position.
         */
        void onItemAction(int position, Media entity);
    }

    /**
     * Interface specifies operation click event
     */
    public interface OperateListener {

    }

    /**
     * Interface specifies set ringtone click event
     */
    public interface SetRingListener {

    }

    public interface ProgressListener {

    }

    public interface PlaybackController {
        void stop();
    }

    /**
     * An out-of-range position such as -1 clears playingId, so no item with an id is highlighted.
     * notifyDataSetChanged rebinds every row so both the old and the new playing rows are redrawn.
     */
    public void setPlayingPosition(final int position, boolean playing) {
        // For example, setPlayingPosition(3, true) on a five-item list stores item 3's id and
        // highlights every row carrying that id; setPlayingPosition(-1, false) clears both the id
        // and the highlight.
        playingPosition = position;
        if (position >= 0 && position < getItemCount()) {
            playingId = medias.get(playingPosition).id;
        } else {
            playingId = null;
        }
        this.playing = playing;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current playingId and only switches playing mode on or off.
     */
    public void setPlaying(final boolean playing) {
        // With true, the row whose id is still in playingId is highlighted again.
        this.playing = playing;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MediaItemListener listener){
        itemClickListener = listener;
    }

    public void setOnOperateListener(OperateListener listener){
        operateListener = listener;
    }

    /**
     * Pause and item clicks share the MediaItemListener type; the field that is set decides which
     * event reaches the listener.
     */
    public void setOnPauseListener(MediaItemListener listener){
        pauseListener = listener;
    }

    public void setOnSetRingListener(SetRingListener listener){
        setRingListener = listener;
    }

    /**
     * Setting null stops bind from touching the fragment's progress bar and updater.
     */
    public void setProgressListener(ProgressListener listener){
        progressListener = listener;
    }
}
