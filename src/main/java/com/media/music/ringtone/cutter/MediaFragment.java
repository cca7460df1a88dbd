/*
 * Lists the sounds of one kind from MainActivity's static lists (listType 1 or 2), filters them by
 * title, plays previews through the shared MediaPlayerHolder player, and assigns a sound as
 * ringtone, alarm, notification, plain sound or contact ringtone. onCreateView builds the
 * RecyclerView. onActivityCreated then loads the list at once or through a delayed handler
 * message, and refreshAdapter binds an adapter whose callback objects receive this fragment.
 * Assigning follows a fixed order: an option sets currentTab, checkWriteSettingsThenApply may ask
 * for settings access, and applyMediaSetting updates repositories, system defaults, other items'
 * flags and the static list. allMedia, shownMedia and filteredMedia are swapped under dataLock
 * when loaded or filtered.
 */
package com.media.music.ringtone.cutter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AdPolicy;
import app.ads.factory.AdFactory;
import app.common.AppUtils;
import app.ui.callbacks.ContactOptionClickListener;
import app.ui.callbacks.MediaCompletionListener;
import app.ui.callbacks.MediaOperateCallback;
import app.ui.callbacks.MediaProgressCallback;
import app.ui.callbacks.MediaSetRingCallback;
import app.ui.callbacks.MediaItemClickCallback;
import app.ui.callbacks.MediaPopupCloseListener;
import app.ui.callbacks.RingtoneOptionClickListener;
import app.ui.callbacks.AlarmOptionClickListener;
import app.ui.callbacks.ReplaceMediaClickListener;
import app.ui.callbacks.PauseListenerHandler;
import app.ui.callbacks.SearchCloseListener;
import app.ui.callbacks.StaticNoopRunnable;
import app.ui.adapter.ContactSelectAdapter;
import app.ui.adapter.MediaListAdapter;
import app.permission.PermissionHelper;
import app.util.MediaPlayerHolder;
import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;

import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class MediaFragment extends BaseFragment {
    /**
     * Position in shownMedia of the row that actions apply to; -1 means none. openCropper rejects
     * any value outside 0..size-1, and togglePlayback passes it to the adapter to mark the playing
     * row.
     */
    public int selectedIndex = -1;
    public MediaListAdapter mediaAdapter;
    public PopupWindow popupWindow;
    public RecyclerView mediaList;
    public TextView emptyText;
    public Toolbar toolbar;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and it
     * also runs progressUpdater. Message 1 is the deferred load: under dataLock it takes the
     * static list chosen by listType, or empties both lists when detached, then rebinds.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    MainActivity activity = (MainActivity) getActivity();
                    synchronized (dataLock){
                        if (activity != null){
                            // listType 1 reads updatedMediaList and 2 reads mediaList; any other
                            // value leaves both lists as they were.
                            if (listType == 1){
                                allMedia = MainActivity.updatedMediaList;
                                shownMedia = allMedia;
                            } else if (listType == 2) {
                                allMedia = MainActivity.mediaList;
                                shownMedia = allMedia;
                            }
                        } else {
                            shownMedia = new ArrayList<>();
                            allMedia = new ArrayList<>();
                        }
                    }
                    refreshAdapter();
                    break;
            }
        }
    };


    /**
     * 防止线程访问时出现安全隐患
     */
    public final Object dataLock = new Object();
    /**
     * Role read by applyMediaSetting: 0 plain, 1 notification, 2 alarm, 3 ringtone, 4 contact; -1
     * until a choice is made. Only 1 to 3 trigger the write-settings check.
     */
    public int currentTab = -1;

    /**
     * Option row currently shown as selected; setSelectedLayout unmarks it when a different tab is
     * picked.
     */
    public RelativeLayout selectedLayout;
    /**
     * What the adapter shows: the same object as allMedia while there is no search text, otherwise
     * filteredMedia.
     */
    public List<Media> shownMedia;
    /**
     * The very list object held in MainActivity's static field for listType, so flags changed on
     * its items here are seen through that field too.
     */
    public List<Media> allMedia;

    //搜索框数据
    public List<Media> filteredMedia;
    /**
     * Bar of the playing row, taken from the adapter's currentView in togglePlayback; null until
     * something plays.
     */
    public ProgressBar progressBar;
    /**
     * Copies the player's duration and position into progressBar, then reposts itself 1000 ms
     * later, so the loop ends only through removeCallbacks, as in onStop and togglePlayback.
     * Example: position 12000 of 30000 ms shows 40%.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null) {
                progressBar.setMax(MediaPlayerHolder.getInstance(getActivity()).mediaPlayer.getDuration());
                progressBar.setProgress(MediaPlayerHolder.getInstance(getActivity()).mediaPlayer.getCurrentPosition());
            }
            uiHandler.postDelayed(progressUpdater, 1000);
        }

    };
    public View playerView;
    /**
     * Static, so the value set before the fragment is shown holds for every instance: 1 shows the
     * alarm title over updatedMediaList, 2 the notification title over mediaList.
     */
    public static int listType = 1;
    /**
     * A ViewStub leaves its parent after its first inflate, so showEmptyView can inflate it only
     * once.
     */
    public ViewStub emptyStub;
    public AlertDialog setAsDialog;
    public ContactSelectAdapter contactAdapter;
    /**
     * Positions in MainActivity.contactList of the picked contacts; a tab 4 apply gives the sound
     * to each of them. Null means none.
     */
    public List<Integer> selectedPositions;
    public RecyclerView contactList;
    public TextView titleText;
    public TextView artistText;
    public TextView countText;
    /* the sound the set-as dialog was opened for */
    public Media selectedMedia;
    /* the option row of the set-as dialog tapped last */
    public View clickedLayout;

    /**
     * Set only when onCreateOptionsMenu builds the gift item, which is why onDestroy checks it for
     * null.
     */
    public GiftSwitchView giftView;

    /**
     * The casts require the host to be an AppCompatActivity and a MainActivity, and toolbar must
     * already be set by onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置选项菜单可见
        setHasOptionsMenu(true);
        // Title follows listType: 1 gives the alarm list title, and any other value gives the
        // notification list title.
        toolbar.setTitle(listType == 1 ? R.string.alarm_list : R.string.notification_list);
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        // If MainActivity has not finished loading the sounds, loading is deferred 700 ms through message 1.
        // Otherwise the list is loaded and bound right away.
        if (!((MainActivity)getActivity()).mediaLoaded){
            uiHandler.sendEmptyMessageDelayed(1, 700);
        } else {
            // Same choice as message 1, under dataLock so filterMedia cannot swap shownMedia
            // halfway through.
            synchronized (dataLock){
                if (listType == 1){
                    allMedia = MainActivity.updatedMediaList;
                    shownMedia = allMedia;
                } else if (listType == 2) {
                    allMedia = MainActivity.mediaList;
                    shownMedia = allMedia;
                }
            }
            refreshAdapter();
        }
    }

    /**
     * Inflates only when shownMedia is empty. A second inflate throws because the stub has left
     * its parent; the catch logs that, and also a null shownMedia or view.
     */
    public final void showEmptyView() {
        try {
            if (shownMedia.size() <= 0) {
                emptyStub.inflate();
                TextView txt_toast = getView().findViewById(R.id.toast_message);
                txt_toast.setText(R.string.empty_text);
            }
        } catch (Exception e) {
            AppUtils.logError("异常", e);
        }
    }

    /**
     * Does nothing while shownMedia is null. With items in allMedia it builds a new adapter over
     * shownMedia, starts a fresh filteredMedia and attaches listeners, including the player's
     * completion listener; otherwise it shows the empty view. Each call replaces the adapter and
     * every listener.
     */
    public void refreshAdapter() {
        if (shownMedia == null){
            return;
        }
        if (allMedia != null && allMedia.size() > 0) {
            filteredMedia = new ArrayList<>();
            mediaAdapter = new MediaListAdapter(shownMedia);
            mediaAdapter.setProgressListener(new MediaProgressCallback(this));
            mediaList.setAdapter(mediaAdapter);
            mediaAdapter.setOnItemClickListener(new MediaItemClickCallback(this));
            mediaAdapter.setOnPauseListener(new PauseListenerHandler(this));
            mediaAdapter.setOnSetRingListener(new MediaSetRingCallback(this));
            mediaAdapter.setOnOperateListener(new MediaOperateCallback(this));
            MediaPlayerHolder.getInstance(getActivity()).setOnCompletionListener(new MediaCompletionListener(this));
        }else {
            showEmptyView();
        }
    }

    /**
     * Marks each direct child, not the layout itself, so nested views keep their state; a null
     * layout does nothing.
     */
    public final void setChildrenSelected(RelativeLayout relativeLayout, boolean selected) {
        if (relativeLayout == null){
            return;
        }
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View view = relativeLayout.getChildAt(i);
            view.setSelected(selected);
        }
    }

    /**
     * Settings.System.canWrite exists from API 23 (M). Before that, or for tabs 0 and 4, which
     * never call RingtoneManager, the sound is applied straight away.
     */
    public final void checkWriteSettingsThenApply(Media sound) {
        if ((currentTab == 1 || currentTab == 2 || currentTab == 3) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.System.canWrite(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.request_permissions)
                    .setMessage(R.string.permission_modify_system)
                    .setPositiveButton(R.string.confirm_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system screen where this package can be granted settings
                            // write access, with request code 101. Nothing is applied on this path
                            // and onActivityResult only handles 201, so the user has to pick the
                            // option again after granting.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.parse("package:" + getActivity().getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityForResult(intent, 101);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog; the sound is not applied.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            applyMediaChecked(sound);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.inflateWithBackground(R.layout.media_ui_fragment, inflater, container);
        toolbar = baseView.findViewById(R.id.toolbar);
        emptyText = baseView.findViewById(R.id.empty_txt);

        mediaList = baseView.findViewById(R.id.rlvSound);
        mediaList.setHasFixedSize(true);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mediaList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mediaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyStub = baseView.findViewById(R.id.stub_empty);
        return baseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayerHolder.getInstance(getActivity()).release();
        allMedia = null;
        shownMedia = null;
        if (filteredMedia != null && filteredMedia.size() > 0){
            filteredMedia.clear();
        }
        if (selectedPositions != null){
            selectedPositions.clear();
        }
        selectedPositions = null;
        filteredMedia = null;
        if (giftView != null){
            giftView.h();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            ((MainActivity) getActivity()).onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive after the fragment is detached are dropped; otherwise they go to
        // PermissionHelper.
        if (getActivity() == null){
            return;
        }
        PermissionHelper.requestContactsForCode(getActivity(), requestCode, grantResults, StaticNoopRunnable.instance);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaList != null){
            // Each return to the fragment scrolls the list back to the top.
            mediaList.scrollToPosition(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaPlayerHolder.getInstance(getActivity()).stop();
        if (progressBar != null){
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }
        if (uiHandler != null){
            uiHandler.removeCallbacks(progressUpdater);
        }
        if (mediaAdapter != null) {
            mediaAdapter.setPlaying(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sound, menu);

        // 获取SearchManager实例
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // 获取SearchView实例
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // 指定在此activity中SearchView的显示方式
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        // Both submit and each keystroke run filterMedia, so the list narrows while the user
        // types, and the submit button is hidden.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterMedia(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterMedia(newText);
                return true;
            }
        });
        // Closing the search goes through SearchCloseListener, which receives this fragment.
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setSubmitButtonEnabled(false);

        // The gift item is set up only when AdFactory enables it. Its view is inflated without a
        // parent and kept in giftView for onDestroy.
        if (getActivity() != null && AdFactory.isGiftEnabled(getActivity())){
            final MenuItem gift = menu.findItem(R.id.action_gift);
            AdPolicy.setupGiftMenu(getActivity(), gift, giftView = LayoutInflater.from(getActivity()).inflate(R.layout.search_menu_gift_view,
                    null).findViewById(R.id.gift_switch_view));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    //过滤搜索框的歌曲
    public final void filterMedia(String text){
        // Matches titles as lowercase substrings under dataLock. Example: "RING" becomes "ring"
        // and matches "My Ringtone". Empty text brings back allMedia, and the adapter's list is
        // swapped and fully rebound rather than rebuilt.
        synchronized (dataLock){
            // Null lists become empty, so a search made before loading finishes shows an empty
            // list instead of failing.
            if (filteredMedia == null) {
                filteredMedia = new ArrayList<>();
            }
            if (allMedia == null) {
                allMedia = new ArrayList<>();
            }
            if (text.length() > 0){
                text = text.toLowerCase(Locale.US);
                if (filteredMedia != null) {
                    filteredMedia.clear();
                }
                // A failure mid-loop, such as a null title, ends the scan; titles matched before
                // it stay in the result.
                try {
                    // 遍历歌曲,将带有关键字的歌曲添加进来
                    for (Media music : allMedia) {
                        String name = music.title.toLowerCase(Locale.US);
                        if (name.contains(text)) {
                            filteredMedia.add(music);
                        }
                    }
                }catch (Exception e){
                }
                // shownMedia points at filteredMedia itself, which the next search clears and
                // refills in place.
                shownMedia = filteredMedia;
            } else {
                if (filteredMedia != null) {
                    filteredMedia.clear();
                }
                shownMedia = allMedia;
            }
            if (mediaAdapter != null) {
                mediaAdapter.medias = shownMedia;
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The new row is always marked. The old row is unmarked and replaced only when the tab
     * differs; example: ringtone (3) then alarm (2) unmarks the phone row and records tab 2.
     */
    public final void setSelectedLayout(RelativeLayout currentLayout, int tabPosition) {
        setChildrenSelected(currentLayout, true);
        if (currentTab != tabPosition) {
            setChildrenSelected(selectedLayout, false);
            selectedLayout = currentLayout;
            currentTab = tabPosition;
        }
    }

    public final void togglePlayback(final Media sound) {
        // The player's currentPath decides the case: the same path stops playback. Otherwise a
        // missing file shows a toast and changes nothing, and an existing file becomes the new
        // playing row.
        String currentPath = MediaPlayerHolder.getInstance(getActivity()).currentPath;
        String path = sound.path;
        // sound.path must not be null here.
        if (path.equals(currentPath)) {
            MediaPlayerHolder.getInstance(getActivity()).stop();
            uiHandler.removeCallbacks(progressUpdater);
            mediaAdapter.setPlayingPosition(selectedIndex, false);
        } else {
            if (!new File(path).exists()){
                AppUtils.showToast(this, R.string.no_song, Toast.LENGTH_SHORT);
                return;
            }
            // Clears any earlier playing mark before marking selectedIndex.
            mediaAdapter.setPlaying(false);
            mediaAdapter.setPlayingPosition(selectedIndex, true);
            MediaPlayerHolder.getInstance(getActivity()).currentPath = path;
            MediaPlayerHolder.mediaPlayer.reset();
            try {
                MediaPlayerHolder.mediaPlayer.reset();
                MediaPlayerHolder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // First attempt plays from a file descriptor opened here; the stream is closed
                // once setDataSource has taken the descriptor.
                FileInputStream fis = new FileInputStream(path);
                MediaPlayerHolder.mediaPlayer.setDataSource(fis.getFD());
                fis.close();
                MediaPlayerHolder.mediaPlayer.prepare();
                MediaPlayerHolder.mediaPlayer.start();
            } catch (Exception e) {
                // Fallback: resets again and gives the player the path string directly.
                MediaPlayerHolder.mediaPlayer.reset();
                MediaPlayerHolder.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    MediaPlayerHolder.mediaPlayer.setDataSource(path);
                    MediaPlayerHolder.mediaPlayer.prepare();
                    MediaPlayerHolder.mediaPlayer.start();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Nothing plays: the row is not marked playing and no progress loop runs.
                    uiHandler.removeCallbacks(progressUpdater);
                    mediaAdapter.setPlayingPosition(selectedIndex, false);
                    return;
                }
            }
            // If currentView is null, the previous bar is kept, and progressUpdater skips its
            // update while progressBar is null.
            if (mediaAdapter.currentView != null){
                progressBar = mediaAdapter.currentView.findViewById(R.id.pb_player);
            }
            uiHandler.post(progressUpdater);
        }

    }

    /**
     * Works from currentTab. Tabs 1 to 3 change nothing if the sound already has that role.
     * Otherwise they clear its flags and the repository's flags for the role, store a type code
     * (ringtone 1, notification 2, alarm 3, not the tab numbers), and on a non-null URI move the
     * role in allMedia and set the system default. The sound is then written back into the static
     * list by id.
     */
    public void applyMediaSetting(Media media) {
        // Only SUCCESS shows a toast. INVALID (no URI from the repository) and FAIL (role already
        // held, or an unknown tab) end without a message.
        final int HANDLE_TAG_SUCCESS = 1;
        final int HANDLE_TAG_INVALID = 2;
        final int HANDLE_TAG_FAIL = 0;
        int handle_tag = HANDLE_TAG_FAIL;
        String type = "";
        String ringtoneUri;
        switch (currentTab) {
            case 4:
                //将联系人铃声放到这个里, 直接给选中的联系人设置
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ringtoneUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            Long.parseLong(media.id)).toString();
                } else {
                    ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(media.path).toString() + "/" + media.id;
                }
                // Each picked position updates MainActivity.contactList in memory and is saved per
                // contact id. With selectedPositions null the sound is still marked as a contact
                // ringtone.
                if (selectedPositions != null) {
                    for (Integer position : selectedPositions) {
                        MainActivity.contactList.get(position).ringtoneUri = ringtoneUri;
                        MainActivity.contactList.get(position).ringtoneId = Integer.parseInt(media.id);
                        MainActivity.contactList.get(position).ringtoneTitle = media.title;
                        // 数据库中需要记录 联系人id 和 铃声uri他们是一对的
                        ContactRepository.getInstance(getActivity()).setRingtone(ringtoneUri, MainActivity.contactList.get(position).id);
                    }
                }
                resetMediaFlags(media);
                media.isContactRingtone = true;
                media.isNotification = media.isAlarm = media.isRingtone = false;
                handle_tag = HANDLE_TAG_SUCCESS;
                // Sent after every contact is updated, and skipped once detached.
                Intent intent = new Intent("com.android.action.contact");
                if (getActivity() != null) {
                    getActivity().sendBroadcast(intent);
                }
                type = getResources().getString(R.string.contact);
                break;
            case 3:
                // Ringtone: repository type 1. If the sound already has this role, only the label,
                // the rebind and the list sync below run.
                if (!media.isRingtone) {
                    resetMediaFlags(media);
                    RingtoneRepository.getInstance(getActivity()).clearRingtoneFlags();
                    Uri uri = RingtoneRepository.getInstance(getActivity()).updateMediaType(media.id, 1);
                    if (uri == null) {
                        handle_tag = HANDLE_TAG_INVALID;
                    } else {
                        // Clears the flag from every other item in allMedia before marking this
                        // one, so at most one item carries it. The previous holder falls back to
                        // isDefault.
                        resetRingtoneState();
                        media.isRingtone = true;
                        RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, uri);
                        handle_tag = HANDLE_TAG_SUCCESS;
                    }
                }
                type = getResources().getString(R.string.ringtone);
                break;
            case 2:
                // Alarm: repository type 3 and RingtoneManager.TYPE_ALARM, otherwise the same
                // steps as the ringtone case.
                if (!media.isAlarm) {
                    resetMediaFlags(media);
                    RingtoneRepository.getInstance(getActivity()).clearAlarmFlags();
                    Uri uri = RingtoneRepository.getInstance(getActivity()).updateMediaType(media.id, 3);
                    if (uri != null) {
                        resetAlarmState();
                        media.isAlarm = true;
                        RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM, uri);
                        handle_tag = HANDLE_TAG_SUCCESS;
                    } else {
                        handle_tag = HANDLE_TAG_INVALID;
                    }
                }
                type = getResources().getString(R.string.alarm);
                break;
            case 1:
                // Notification: repository type 2 and RingtoneManager.TYPE_NOTIFICATION.
                if (!media.isNotification) {
                    resetMediaFlags(media);
                    RingtoneRepository.getInstance(getActivity()).clearNotificationFlags();
                    Uri uri = RingtoneRepository.getInstance(getActivity()).updateMediaType(media.id, 2);
                    if (uri != null) {
                        resetNotificationState();
                        media.isNotification = true;
                        RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION, uri);
                        handle_tag = HANDLE_TAG_SUCCESS;
                    } else {
                        handle_tag = HANDLE_TAG_INVALID;
                    }
                }
                type = getResources().getString(R.string.notification);
                break;
            case 0:
                // Plain sound: type 0, the returned URI is not used, and the system defaults are
                // left as they are.
                if (!media.isDefault) {
                    resetMediaFlags(media);
                    media.isDefault = true;
                    RingtoneRepository.getInstance(getActivity()).updateMediaType(media.id, 0);
                    handle_tag = HANDLE_TAG_SUCCESS;
                }
                type = getResources().getString(R.string.media_default);
                break;
        }
        // Rebinds every row, so earlier holders changed by the reset methods are redrawn too.
        mediaAdapter.notifyDataSetChanged();
        if (handle_tag == HANDLE_TAG_SUCCESS) {
            String toast = getActivity().getResources().getString(R.string.media_settings_success);
            // The placeholders "$music" and "$property" in the template get the title and the role
            // label.
            String message = toast.replace("$music", media.title);
            message = message.replace("$property", type);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        // Each slot of the static list for listType whose id matches media.id gets this object.
        if (media != null) {
            if (listType == 1){
                List<Media> updatedMediaList = MainActivity.updatedMediaList;
                if (updatedMediaList != null){
                    for (int i = 0; i < updatedMediaList.size(); i++) {
                        if (TextUtils.equals(updatedMediaList.get(i).id, media.id)) {
                            updatedMediaList.set(i, media);
                        }
                    }
                }
            } else if (listType == 2){
                if (MainActivity.mediaList != null){
                    for (int i = 0; i < MainActivity.mediaList.size(); i++) {
                        if (TextUtils.equals(MainActivity.mediaList.get(i).id, media.id)) {
                            MainActivity.mediaList.set(i, media);
                        }
                    }
                }
            }
        }
    }

    public final void applyMediaChecked(Media sound) {
        // Without a context or storage permission nothing happens and no message is shown;
        // otherwise applyMediaSetting runs for every tab.
        if (getContext() == null || !PermissionHelper.hasStoragePermissions(getContext())) {
            return;
        }
        if (currentTab == 4) {
            applyMediaSetting(sound);
        } else {
            applyMediaSetting(sound);
        }
    }

    //清除所有设置标记
    public void resetMediaFlags(Media currentSound) {
        // All five flags end up false, isDefault included; each caller sets the one it wants
        // afterwards.
        currentSound.isDefault = false;
        currentSound.isNotification = false;
        currentSound.isAlarm = false;
        currentSound.isRingtone = false;
        currentSound.isContactRingtone = false;
    }

    public void resetRingtoneState() {
        // A null allMedia leaves size at 0 and skips the loop. Every ringtone holder becomes
        // plain, then MainActivity.clearMediaFlags gets 0; the sibling methods pass 1 for alarm
        // and 2 for notification.
        int size = 0;
        if (allMedia != null){
            size = allMedia.size();
        }
        int i;
        for (i = 0; i < size; i++) {
            if (allMedia.get(i).isRingtone) {
                allMedia.get(i).isDefault = true;
                allMedia.get(i).isNotification = false;
                allMedia.get(i).isAlarm = false;
                allMedia.get(i).isRingtone = false;
                allMedia.get(i).isContactRingtone = false;
            }
        }
        MainActivity.clearMediaFlags(0);
    }

    /**
     * Same as resetRingtoneState for the alarm flag, passing 1.
     */
    public void resetAlarmState() {
        int size = 0;
        if (allMedia != null){
           size = allMedia.size();
        }
        int i;
        for (i = 0; i < size; i++) {
            if (allMedia.get(i).isAlarm) {
                allMedia.get(i).isDefault = true;
                allMedia.get(i).isNotification = false;
                allMedia.get(i).isAlarm = false;
                allMedia.get(i).isRingtone = false;
                allMedia.get(i).isContactRingtone = false;
            }
        }
        MainActivity.clearMediaFlags(1);
    }

    /**
     * Same as resetRingtoneState for the notification flag, passing 2.
     */
    public void resetNotificationState() {
        int size = 0;
        if (allMedia != null){
            size = allMedia.size();
        }
        int i;
        for (i = 0; i < size; i++) {
            if (allMedia.get(i).isNotification) {
                allMedia.get(i).isDefault = true;
                allMedia.get(i).isNotification = false;
                allMedia.get(i).isAlarm = false;
                allMedia.get(i).isRingtone = false;
                allMedia.get(i).isContactRingtone = false;
            }
        }
        MainActivity.clearMediaFlags(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 201 is handled, by rebinding the list; results for 101 and 102 are
        // ignored here.
        if (requestCode == 201) {
            mediaAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Row tap: opens the set-as dialog (media_set_as_dialog) for the sound. Ringtone, notification and
     * alarm go through onOptionClick, plain through replaceMedia, contacts to the contact picker.
     */
    public void showSetAsDialog(Media media) {
        if (getActivity() == null) {
            return;
        }
        // onOptionClick applies selectedMedia later, so it must be set before any option can be
        // tapped.
        selectedMedia = media;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.media_set_as_dialog, null);
        ((TextView) view.findViewById(R.id.popTitle)).setText(media.title);
        view.findViewById(R.id.phoneLayout).setOnClickListener(new RingtoneOptionClickListener(this));
        view.findViewById(R.id.alarmLayout).setOnClickListener(new AlarmOptionClickListener(this));
        // The notification row passes tab 1 straight to onOptionClick.
        view.findViewById(R.id.notifyLayout).setOnClickListener(v -> onOptionClick((RelativeLayout) v, 1));
        view.findViewById(R.id.noSetLayout).setOnClickListener(new ReplaceMediaClickListener(this, media));
        view.findViewById(R.id.contactLayout).setOnClickListener(new ContactOptionClickListener(this, media));
        view.findViewById(R.id.popCloseBtn).setOnClickListener(new MediaPopupCloseListener(this));
        // A new dialog is built on each call, and setAsDialog keeps only the latest one.
        setAsDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        setAsDialog.show();
    }

    /**
     * An option row of the set-as dialog: 3 ringtone, 2 alarm, 1 notification.
     */
    public void onOptionClick(RelativeLayout layout, int tab) {
        // setSelectedLayout must run first because it stores the tab in currentTab, which the
        // apply path reads.
        setSelectedLayout(layout, tab);
        setAsDialog.dismiss();
        checkWriteSettingsThenApply(selectedMedia);
    }

    /**
     * Makes the sound a plain one again (tab 0).
     */
    public void replaceMedia(Media media) {
        // Tab 0 never triggers the write-settings check, and the selected option row is left
        // unchanged.
        currentTab = 0;
        checkWriteSettingsThenApply(media);
    }

    /**
     * Gives the sound to the contacts picked in the contact popup (tab 4, selectedPositions).
     */
    public void assignToContacts(Media media) {
        // Relies on currentTab being 4 and selectedPositions being filled beforehand; this call
        // sets neither.
        applyMediaChecked(media);
    }

    /* The new_crop broadcast selects the role of the new sound. */
    public void selectRingtone() {
        // Only records the tab; nothing is applied until a later apply call.
        currentTab = 3;
    }

    public void selectAlarm() {
        currentTab = 2;
    }

    public void selectNotification() {
        currentTab = 1;
    }

    public final void openCropper(Media currentSound) {
        // The index is checked against shownMedia, but the sound that opens is the one passed in.
        // A missing file also shows the toast.
        if (shownMedia == null || (selectedIndex < 0 || selectedIndex >= shownMedia.size())){
            AppUtils.showToast(this, R.string.no_song, Toast.LENGTH_SHORT);
            return;
        }
        String path = currentSound.path;
        File file = new File(path);
        if (!file.exists()){
            AppUtils.showToast(this, R.string.no_song, Toast.LENGTH_SHORT);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFlag", true);
        // Uri.parse(path).toString() gives back the same text, e.g. "/sdcard/a.mp3", and the
        // intent data is parsed again from that string. Request code 102 is not handled by
        // onActivityResult.
        Uri songUri = Uri.parse(path);
        bundle.putString("path", songUri.toString());
        bundle.putString("id", currentSound.id);
        bundle.putString("title", currentSound.title);
        bundle.putString("artist", currentSound.artist);
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.setData(Uri.parse(bundle.getString("path")));
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 102);
        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.zoom_out);
    }

}
