/*
 * Binds each AppInfo to an item_gift_app row. The title is set at once. The icon comes either from
 * the cached file through IconLoader or, when it is not yet on disk, later through an
 * IconImageCallback tied to the holder's image view.
 */
package promo.sdk.gift.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.media.music.ringtone.cutter.R;

import java.util.List;

import app.AdPolicy;
import promo.sdk.gift.core.AppInfo;
import promo.sdk.gift.core.IconImageCallback;
import promo.sdk.gift.core.IconLoader;

/**
 * The grid of promoted apps in the exit dialog: icon and title, a tap goes to the listener.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftHolder> {

    public interface OnGiftRateItemOnClickListener {
        void onItemClick(AppInfo appInfo);
    }

    public final Context context;
    public final List<AppInfo> apps;
    public OnGiftRateItemOnClickListener listener;

    public GiftAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setOnGiftRateItemOnClickListener(OnGiftRateItemOnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        final AppInfo appInfo = apps.get(position);
        holder.title.setText(appInfo.title);
        // A recycled row's old icon is cleared first, so another app's icon is not shown while
        // this one loads.
        holder.icon.setImageDrawable(null);
        // A non-null result is the cached file decoded now; null means a download was queued and
        // the callback will set the icon.
        Bitmap icon = new IconLoader().loadIcon(AdPolicy.iconDir, appInfo, new IconImageCallback(holder.icon));
        if (icon != null) {
            holder.icon.setImageBitmap(icon);
        }
        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // with none set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(appInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return apps == null ? 0 : apps.size();
    }

    public static class GiftHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public GiftHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_gift_icon);
            title = itemView.findViewById(R.id.tv_gift_title);
        }
    }
}
