/*
 * Lists media rows and keeps one of them selected, tracked by media id so the selection survives
 * rebinding at shifted positions. A row click first drives playback through the ContactFragment
 * reached from itemClickListener: it stops, or it prepares and starts the shared MediaPlayerHolder
 * player on the row's audio. It then updates selectedMediaId, selectedPosition and selectedView.
 * Binding re-marks the row with the selected id and clears the others, since recycled holders keep
 * their state. Detaching empties and drops the list, after which the count is zero.
 */
package app.ui.adapter;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ContactFragmentListener;
import app.util.DurationFormatter;
import app.util.MediaPlayerHolder;

import com.media.music.ringtone.cutter.ContactFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Adapter for media list.
 */
@SuppressWarnings("WeakerAccess")
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a ContactFragmentListener for a click to reach playback; while it is null, clicks
     * only change the selection.
     */
    public OnItemClickListener itemClickListener;
    public List<Media> media;
    /**
     * Row view last marked selected; the next click on another row deselects it through
     * resetItemView.
     */
    public View selectedView;
    /**
     * -1 means none; ids are compared after Integer.parseInt, so media ids must be numeric
     * strings.
     */
    public int selectedMediaId = -1;
    /**
     * Adapter position of the selected row, or -1; binding refreshes it when the selected id comes
     * into view.
     */
    public int selectedPosition = -1;

    /**
     * Deselects a row and empties and hides its progress bar; a null view is ignored, and a row
     * without a progress bar only loses its selection.
     */
    public static void resetItemView(View view) {
        if (view != null) {
            view.setSelected(false);
            ProgressBar pb = view.findViewById(R.id.progress_bar);
            if (pb != null) {
                pb.setProgress(0);
                pb.setVisibility(View.INVISIBLE);
            }
        }
    }

    public MediaAdapter(List<Media> media) {
        super();
        this.media = media;
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set and after detaching.
        return media == null? 0 : media.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        mediaViewHolder.titleView.setText(media.get(position).displayName);
        mediaViewHolder.artistView.setText(media.get(position).artist);
        mediaViewHolder.durationView.setText(DurationFormatter.format(
                media.get(position).duration));
        // The match is by id, so the selected row is found again after the list shifts, and its
        // position and view are recorded for the click handler.
        if (selectedMediaId == Integer.parseInt(media.get(position).id)) {
            selectedPosition = position;
            selectedView = mediaViewHolder.rowView;
            selectedView.setSelected(true);
            mediaViewHolder.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        mediaViewHolder.rowView.setSelected(false);
        mediaViewHolder.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (media != null) {
            // Clears the very list passed to the constructor, then drops it; getItemCount() reports zero
            // afterwards.
            media.clear();
            media = null;
        }
    }

    /**
     * Linear scan for the row whose id equals selectedMediaId; -1 when no row matches.
     */
    public int findSelectedPosition() {
        for (int m = 0; m < media.size(); m++) {
            if (selectedMediaId == Integer.parseInt(media.get(m).id)) {
                return m;
            }
        }
        return -1;
    }

    public MediaViewHolder inflateViewHolder(ViewGroup parent) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media, parent, false));
    }

    /**
     * An inner class so that its click handler can read and change the adapter's selection fields.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView titleView;
        public final TextView artistView;
        public final TextView durationView;
        public final ProgressBar progressBar;

        public MediaViewHolder(View view) {
            super(view);
            rowView = view;
            titleView = rowView.findViewById(R.id.item_title);
            artistView = rowView.findViewById(R.id.media_info);
            durationView = rowView.findViewById(R.id.media_length);
            progressBar = rowView.findViewById(R.id.progress_bar);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Positions are read when the click happens, not captured at bind time, so
                        // they match the current list.
                        int playingPos = getAdapterPosition();
                        int otherPos = selectedPosition;
                        ContactFragment fragment =
                                ((ContactFragmentListener) itemClickListener).fragment;
                        String newDisplay = fragment.medias.get(playingPos).displayName;
                        // Three cases: the selected row while the player plays stops playback;
                        // another row starts it; the selected row while the player is idle also
                        // stops.
                        if (playingPos == otherPos && MediaPlayerHolder.getInstance(
                                fragment.getActivity()).isPlaying()) {
                            fragment.stopPlayback();
                        } else if (playingPos != otherPos) {
                            fragment.playbackFinished = false;
                            if (!(new File(fragment.medias.get(playingPos).path)).exists()) {
                                Toast.makeText(fragment.getActivity(),
                                        R.string.ringtone_cutter_file_not_found,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                if (!fragment.playbackFinished) {
                                    fragment.progressBar = view.findViewById(R.id.progress_bar);
                                    fragment.progressBar.setVisibility(View.VISIBLE);
                                    // The file's audio content URI with the media id appended; for
                                    // id "42" the result ends in "/42".
                                    String uri = MediaStore.Audio.Media.getContentUriForPath(
                                            fragment.medias.get(playingPos).path).toString() + "/" +
                                            fragment.medias.get(playingPos).id;
                                    MediaPlayerHolder playerHolder =
                                            MediaPlayerHolder.getInstance(fragment.getActivity());
                                    FragmentActivity activity = fragment.getActivity();
                                    Uri dataUri = Uri.parse(uri);
                                    // reset returns the shared player to the idle state that
                                    // setDataSource needs; prepare is synchronous, so getDuration
                                    // can size the progress bar right after.
                                    MediaPlayerHolder.mediaPlayer.reset();
                                    try {
                                        MediaPlayerHolder.mediaPlayer.setDataSource(activity, dataUri);
                                        MediaPlayerHolder.mediaPlayer.prepare();
                                    } catch (IllegalArgumentException | SecurityException
                                            | IllegalStateException | IOException ex) {
                                        playerHolder.handleError(activity);
                                    }
                                    MediaPlayerHolder.getInstance(fragment.getActivity());
                                    fragment.progressBar.setMax(MediaPlayerHolder.mediaPlayer.getDuration());
                                }
                                fragment.playbackFinished = false;
                                MediaPlayerHolder playerHolder =
                                        MediaPlayerHolder.getInstance(fragment.getActivity());
                                // start is skipped while the player is already playing.
                                if (!MediaPlayerHolder.mediaPlayer.isPlaying()) {
                                    try {
                                        MediaPlayerHolder.mediaPlayer.start();
                                    } catch (IllegalStateException ex) {
                                        playerHolder.handleError(MediaPlayerHolder.context);
                                    }
                                }
                                // Begins the fragment's progress updates for the new track.
                                fragment.handler.post(fragment.progressUpdater);
                            }
                        } else {
                            fragment.stopPlayback();
                        }
                        // Blank after a click on the selected row, otherwise the title of the
                        // clicked row.
                        fragment.artistText.setText(playingPos == otherPos? "" : newDisplay);
                    }
                    int clickPos = getAdapterPosition();
                    // Clicking row 3 while row 1 is selected deselects row 1's view, rebinds
                    // position 1 and records row 3. Clicking row 3 again clears the selection,
                    // unless the id was cleared while the position stayed, in which case row 3 is
                    // selected again.
                    if (clickPos != selectedPosition) {
                        resetItemView(selectedView);
                        view.setSelected(true);
                        progressBar.setVisibility(View.VISIBLE);
                        MediaAdapter.this.notifyItemChanged(selectedPosition);
                        selectedMediaId = Integer.parseInt(media.get(getAdapterPosition()).id);
                        selectedPosition = getAdapterPosition();
                    } else if (selectedMediaId == -1 && selectedPosition != -1) {
                        resetItemView(selectedView);
                        view.setSelected(true);
                        progressBar.setVisibility(View.VISIBLE);
                        selectedMediaId = Integer.parseInt(media.get(getAdapterPosition()).id);
                        selectedPosition = getAdapterPosition();
                    } else {
                        clearSelection();
                        view.setSelected(false);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    // Kept even after the selection is cleared, so the next reset deselects this
                    // row.
                    selectedView = view;
                }
            });
        }
    }

    /**
     * selectedView is kept, so a later resetItemView can still deselect it.
     */
    public void clearSelection() {
        selectedMediaId = -1;
        selectedPosition = -1;
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    /**
     * Has no methods; a click casts the listener to ContactFragmentListener to reach the fragment.
     */
    public interface OnItemClickListener {

    }
}
