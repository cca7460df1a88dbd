/*
 * Lists the device contacts with a pinned header, a letter side bar and a search filter, and lets
 * the user pick a ringtone for a chosen contact from a popup list of media. Contacts come from
 * MainActivity.contactList. While MainActivity has not finished loading them, they come from
 * ContactRepository instead, and a later handler message with what == 1 adopts the shared list and
 * builds the view. populateList builds the section index, the adapter and the row click handling,
 * and builds the popup through AppExecutors. setRingtoneForContact writes the popup choice through
 * ContactRepository and mirrors it into MainActivity's shared media lists. allContacts holds every
 * contact, and shownContacts points either to it or to searchResults.
 */
package com.media.music.ringtone.cutter;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ContactSetRingtoneListener;
import app.ui.callbacks.ContactDismissListener;
import app.ui.callbacks.ContactPopupDismissListener;
import app.ui.callbacks.ContactChoiceClearListener;
import app.ui.callbacks.ContactFragmentListener;
import app.ui.adapter.ContactAdapter;
import app.ui.adapter.MediaAdapter;
import app.data.store.ContactRepository;
import app.storage.AppExecutors;
import app.util.DurationFormatter;
import app.util.MediaPlayerHolder;

import app.AdPolicy;
import app.ads.factory.AdFactory;

import com.media.music.ringtone.cutter.entity.Contact;
import com.media.music.ringtone.cutter.entity.Media;
import com.media.music.ringtone.cutter.view.FastFindContactView;
import com.media.music.ringtone.cutter.view.HeadListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class ContactFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public static int listType = DEFAULT_INDEX;
    public List<Contact> allContacts;                  //通讯录数据
    public List<Contact> shownContacts;                //显示的通讯录数据
    /**
     * Reused buffer for filter matches. shownContacts points at it while a non-empty query is
     * active.
     */
    public List<Contact> searchResults;

    public TextView titleText;
    public TextView artistText;
    public RecyclerView mediaRecyclerView;
    public MediaAdapter mediaAdapter;

    public TextView letterText;
    public HeadListView headListView;

    public FastFindContactView fastFindView;

    public ViewStub emptyStub;
    public ContactAdapter contactAdapter;
    public PopupWindow popupWindow;
    public ProgressBar progressBar;

    /**
     * Holds MainActivity.mediaList followed by updatedMediaList, built in populateList. Popup
     * positions index into it, and setRingtoneForContact depends on that order to map a position
     * back to its source list.
     */
    public List<Media> medias;
    public TextView clearButton;

    public GiftSwitchView giftView;
    /**
     * Created with no Looper, so it runs on the thread that constructs the fragment. It also
     * carries progressUpdater's one-second repeats.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // A what == 1 message means the shared contact list is ready. The fragment adopts it
            // and builds the list, which onActivityCreated skips while loading is still in
            // progress.
            if (msg.what == 1) {
                allContacts = MainActivity.contactList;
                shownContacts = allContacts;
                populateList();
            }
        }
    };
    /**
     * Index into shownContacts of the contact whose popup was opened last, -1 until a row is
     * tapped. setRingtoneForContact reads it.
     */
    public int selectedIndex = -1;
    public boolean playbackFinished = false;
    /**
     * Copies the player's current position into progressBar and reposts itself every 1000 ms.
     * stopPlayback and the completion listener remove it from handler, which ends the loop.
     */
    public Runnable progressUpdater = new Runnable() {

        public void run() {
            progressBar.setProgress(MediaPlayerHolder.getInstance(getActivity()).mediaPlayer.getCurrentPosition());
            handler.postDelayed(progressUpdater, 1000);
        }
    };
    public Toolbar toolbar;

    /**
     * 筛选contact
     */
    public static void filterContacts(ContactFragment mContactFragment, String filter) {
        // Synchronised on the fragment so two filter calls cannot clear and refill searchResults
        // at the same time.
        synchronized (mContactFragment) {
            // Matching is a case-insensitive substring test on the name, with both sides
            // lower-cased in Locale.US. For example, the filter "an" matches "Ann" and "Dan" but
            // not "Bob". Contacts with a null name never match.
            if (!TextUtils.isEmpty(filter)) {
                filter = filter.toLowerCase(Locale.US);
                if (mContactFragment.searchResults == null) {
                    mContactFragment.searchResults = new ArrayList<Contact>();
                }
                else {
                    mContactFragment.searchResults.clear();
                }

                if (mContactFragment.allContacts != null) {
                    for (Contact contact : mContactFragment.allContacts) {
                        if (contact.name != null && contact.name.toLowerCase(Locale.US).contains(filter)) {
                            mContactFragment.searchResults.add(contact);
                        }
                    }
                }
                // The adapter is pointed at searchResults itself, so the next query clears and
                // refills the list it is showing in place.
                mContactFragment.shownContacts = mContactFragment.searchResults;
            }
            else {
                // An empty or null query restores the full list. searchResults is emptied but kept
                // for reuse.
                if (mContactFragment.searchResults != null) {
                    mContactFragment.searchResults.clear();
                }
                mContactFragment.shownContacts = mContactFragment.allContacts;
            }

            // Null until populateList creates the adapter. Filtering then only updates
            // shownContacts.
            if (mContactFragment.contactAdapter != null) {
                mContactFragment.contactAdapter.contacts = mContactFragment.shownContacts;
                mContactFragment.contactAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示装填数据
     */
    public void populateList() {
        // With no contacts, the side bar is hidden, the empty stub is inflated with a message, and
        // nothing else is set up: no adapter, popup or completion listener. ViewStub.inflate
        // throws when called on an already inflated stub, so this path runs at most once per view.
        if (allContacts == null || allContacts.size() <= 0) {
            fastFindView.setVisibility(View.GONE);
            emptyStub.inflate();
            View rootView = getView();

            if (rootView != null) {
                TextView tv = rootView.findViewById(R.id.empty);
                tv.setText(R.string.no_available_contacts);
            }

            return;
        }

        // Starts the search buffer afresh, discarding any earlier matches.
        searchResults = new ArrayList<Contact>();

        //选择通讯录后的点击事件
        headListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //selectedIndex         通讯录位置
            //shownContacts.get     获取联系人
            //titleText            联系人姓名
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers which contact the popup is for.
                selectedIndex = position;
                titleText.setText(shownContacts.get(position).name);

                String artistString = shownContacts.get(position).ringtoneTitle;

                // A contact without a custom ringtone has a null title, which is shown as an empty
                // line.
                if (artistString == null) {
                    artistString = "";
                }

                artistText.setText(artistString);
                // show popup window

                DurationFormatter.setBackgroundAlpha(getActivity(), 0.4f);
                // Relies on the executor task further down having already created popupWindow and
                // mediaAdapter.
                popupWindow.showAtLocation(headListView, Gravity.BOTTOM, 0, 0);
                // Preselects the contact's current ringtone in the media list, found by id, and
                // redraws so the marker moves to it.
                mediaAdapter.selectedMediaId = shownContacts.get(position).ringtoneId;
                mediaAdapter.selectedPosition = mediaAdapter.findSelectedPosition();
                mediaAdapter.notifyDataSetChanged();
                // Scrolling is posted so it runs after the popup has laid out the list. A negative
                // position, meaning the ringtone is not in the list, scrolls to the top.
                mediaRecyclerView.post(new Runnable() {

                    @Override
                    public void run() {
                        int position = mediaAdapter
                                .findSelectedPosition();

                        mediaRecyclerView.scrollToPosition(position < 0 ? 0 : position);
                    }
                });
            }
        });

        contactAdapter = new ContactAdapter(shownContacts, getActivity().getContentResolver());

        // Section index. letters holds each section where it first differs from the previous
        // contact, and letterPositions holds that index. For example, A,A,B,C,C gives [A,B,C] at
        // [0,2,3]. This relies on allContacts being sorted by section.
        letters = new ArrayList<String>();
        letterPositions = new ArrayList<Integer>();

        for (int i = 0; i < allContacts.size(); i++) {
            if (i == 0) {
                letters.add(allContacts.get(i).section);
                letterPositions.add(i);
            }
            else {
                // Every contact after the first needs a non-null section for this comparison.
                if(!allContacts.get(i).section.equals(allContacts.get(i - 1).section)) {
                    letters.add(allContacts.get(i).section);
                    letterPositions.add(i);
                }
            }
        }

        // The index is built from allContacts, not shownContacts, so it describes the unfiltered
        // list. letterListener checks each position against shownContacts before jumping.
        contactAdapter.sectionTitles = letters;
        contactAdapter.sectionPositions = letterPositions;
        headListView.setAdapter(contactAdapter);
        headListView.setOnScrollListener(contactAdapter);
        // Popup construction runs through AppExecutors.getExecutor(). The fields it sets (medias,
        // mediaAdapter, popupWindow and the popup's text views) exist only once it has run.
        AppExecutors.getExecutor().execute(new Runnable() {

            @Override
            public void run() {
                // mediaList entries come first and updatedMediaList entries second. For example,
                // with 5 items in mediaList, popup position 7 is updatedMediaList entry 2.
                medias = new ArrayList<>();
                MainActivity mainActivity = (MainActivity) getActivity();

                // When the fragment is detached, getActivity returns null and the popup is not
                // built.
                if (mainActivity != null) {
                    List<Media> list = MainActivity.mediaList;

                    if (list != null) {
                        medias.addAll(list);
                    }

                    list = MainActivity.updatedMediaList;

                    if (list != null) {
                        medias.addAll(list);
                    }

                    View contentView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.popup_ringtone, null);
                    mediaRecyclerView = contentView.findViewById(R.id.mediaRecycler);
                    mediaRecyclerView.setHasFixedSize(true);
                    mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mediaRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    titleText = contentView.findViewById(R.id.titleText);
                    artistText = contentView.findViewById(R.id.artistText);
                    artistText.setSelected(true);
                    clearButton = contentView.findViewById(R.id.clear);
                    clearButton.setOnClickListener(new ContactChoiceClearListener(ContactFragment.this));
                    contentView.findViewById(R.id.apply)
                            .setOnClickListener(new ContactDismissListener(ContactFragment.this));
                    contentView.findViewById(R.id.close).setOnClickListener(
                            new ContactSetRingtoneListener(ContactFragment.this));
                    mediaAdapter = new MediaAdapter(medias);
                    mediaAdapter.setOnItemClickListener(new ContactFragmentListener(ContactFragment.this));
                    mediaRecyclerView.setAdapter(mediaAdapter);
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Focusable and outside-touchable with a background drawable, so a touch
                    // outside the popup or Back dismisses it. Dismissal then runs
                    // ContactPopupDismissListener.
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setAnimationStyle(R.style.PlayPauseDialogAnimation);
                    // dismiss listener
                    popupWindow.setOnDismissListener(new ContactPopupDismissListener(ContactFragment.this));
                }
            }
        });

        // Registered on MediaPlayerHolder.getInstance, the same holder that stopPlayback and
        // onDestroy use. When playback ends it resets the bar, sets the flag and ends the progress
        // loop.
        MediaPlayerHolder.getInstance(getActivity()).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The null check lets completion be handled when no progress bar is attached.
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }

                playbackFinished = true;
                handler.removeCallbacks(progressUpdater);
            }
        });
    }

    /**
     * 停止播放
     */
    public final void stopPlayback() {
        // Does the same cleanup as the completion listener: marks playback finished and removes
        // progressUpdater from handler so the bar stops updating.
        playbackFinished = true;
        MediaPlayerHolder.getInstance(getActivity()).stop();
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Enables onCreateOptionsMenu, which adds the search box. toolbar was set in onCreateView,
        // which runs before this.
        setHasOptionsMenu(true);
        toolbar.setTitle(R.string.contact_title);
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_back);

        // The casts here and in onOptionsItemSelected expect the host to be MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();

        // While the contacts are still loading, they are loaded from the repository and the list is
        // not built here. Otherwise the shared MainActivity.contactList is reused and built at once.
        if (!mainActivity.contactsLoaded) {
            // The view is built later, when handler receives what == 1. That message also replaces
            // allContacts with MainActivity.contactList.
            allContacts = ContactRepository.getInstance(getContext().getApplicationContext())
                    .loadContacts();
            shownContacts = allContacts;
        }
        else {
            allContacts = MainActivity.contactList;
            shownContacts = allContacts;
            populateList();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.actionbar_menu, menu);

        // get the searchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(
                Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);

        final SearchView searchView = (SearchView) searchItem.getActionView();
        // The searchable configuration is taken from the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(
                getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_contacts));

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke refilters the list. Returning true marks the event as handled.
                filterContacts(ContactFragment.this, query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                filterContacts(ContactFragment.this, query);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search view restores the full list. Returning false lets SearchView
                // go on with its usual clearing and collapsing.
                filterContacts(ContactFragment.this, "");
                return false;
            }
        });
        // The submit button is hidden because the filter already follows each keystroke.
        searchView.setSubmitButtonEnabled(false);

        // The gift menu is set up only when AdFactory.isGiftEnabled allows it. giftView stays null
        // otherwise, which onDestroy checks.
        if (AdFactory.isGiftEnabled(getActivity())) {
            MenuItem giftItem = menu.findItem(R.id.action_gift);
            View giftRootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.show_gift_item_layout, null);
            giftView = giftRootView.findViewById(R.id.gift_switch_view);
            AdPolicy.setupGiftMenu(getActivity(), giftItem, giftView);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getResources().getString(R.string.contact_title);

        // Built through BaseFragment's helper, which prepares the bg view as well.
        View rootView = super.inflateWithBackground(R.layout.fragment_contact,
                inflater, container);
        toolbar = rootView.findViewById(R.id.toolbar);
        emptyStub = rootView.findViewById(R.id.emptyViewStub);
        headListView = rootView.findViewById(R.id.contact_list);
        // An item_contact row is inflated without being attached and handed to the list as its
        // pinned header view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact, headListView, false);
        headListView.setPinnedHeaderView(view);
        fastFindView = rootView.findViewById(R.id.fastFindView);
        // letterListener is a field initialised when the fragment is constructed, so it is already
        // set here.
        fastFindView.setOnLetterChangeListener(letterListener);
        letterText = rootView.findViewById(R.id.letterText);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player. The adapter's photo caches are then cleared and dropped, and
        // searchResults is cleared and nulled only when it holds items.
        MediaPlayerHolder.getInstance(getActivity()).release();

        if (contactAdapter != null) {
            if (contactAdapter.photoCache != null) {
                contactAdapter.photoCache.clear();
                contactAdapter.photoCache = null;
            }

            if (contactAdapter.photoLoaded != null) {
                contactAdapter.photoLoaded.clear();
                contactAdapter.photoLoaded = null;
            }
        }

        if (searchResults != null && searchResults.size() > 0) {
            searchResults.clear();
            searchResults = null;
        }

        // Set only when the gift menu was created.
        if (giftView != null) {
            giftView.h();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The toolbar's up arrow acts like Back on MainActivity. The item still falls through to
        // super.
        case android.R.id.home:
            ((MainActivity) getActivity()).onBackPressed();
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Parallel lists filled by populateList: the section letters.get(k) starts at list position
     * letterPositions.get(k).
     */
    public List<String> letters;

    public List<Integer> letterPositions;

    public FastFindContactView.LetterChangeListener letterListener = new FastFindContactView.LetterChangeListener() {

        @Override
        public void onLetterChanged(String letter) {
            // The letter overlay is shown on the first letter change and then stays visible with
            // the latest letter.
            if (letterText.getVisibility() == View.GONE) {
                letterText.setVisibility(View.VISIBLE);
            }

            letterText.setText(letter);

            if (letters != null) {
                // With letters [A,B,C] at positions [0,2,3], touching B selects row 2. A letter
                // with no contacts gives index -1 and is ignored.
                int index = letters.indexOf(letter);

                if (index >= 0 && index < letterPositions.size()) {
                    int position = letterPositions.get(index);

                    // Positions are checked against shownContacts because the index describes the
                    // full list. While a search has narrowed the list, jumps past its end are
                    // skipped.
                    if (position >= 0 && position < shownContacts.size()) {
                        headListView.setSelection(position);
                    }
                }
            }
        }
    };

    /**
     * Applies the popup choice held by mediaAdapter to the contact at selectedIndex. A positive
     * selectedMediaId assigns that media's content URI, and 0 or -1 clears the contact's ringtone.
     * Nothing is written when the choice equals the contact's current ringtoneId. On success it
     * updates the contact row and the flags in MainActivity's shared media lists, then shows a
     * toast.
     */
    public static void setRingtoneForContact(ContactFragment fragment) {
        // Also returns when selectedIndex is past the end of the list, for example after a search
        // has shrunk shownContacts.
        if (fragment.shownContacts == null || fragment.selectedIndex >= fragment.shownContacts.size()) {
            return;
        }

        int mediaId = fragment.mediaAdapter.selectedMediaId;

        if (mediaId != fragment.shownContacts.get(fragment.selectedIndex).ringtoneId) {
            if (mediaId > 0) {
                // selectedPosition indexes medias, which holds mediaList followed by
                // updatedMediaList.
                int position = fragment.mediaAdapter.selectedPosition;
                String mediaFilePath = fragment.medias
                        .get(position).path;
                String uri = MediaStore.Audio.Media.getContentUriForPath(mediaFilePath).toString()
                        + "/" + fragment.medias.get(position).id;
                ContactRepository manager = ContactRepository.getInstance(
                        fragment.getActivity());
                boolean result = manager.setRingtone(uri,
                        fragment.shownContacts.get(fragment.selectedIndex).id);

                // The cached contact is changed only when the repository reports success, so the
                // row matches what was stored.
                if (result) {
                    // 更新列表上的联系人
                    fragment.shownContacts.get(fragment.selectedIndex).ringtoneId = mediaId;
                    fragment.shownContacts
                            .get(fragment.selectedIndex).ringtoneTitle = fragment.medias.get(position).title;
                    fragment.shownContacts.get(fragment.selectedIndex).ringtoneUri = uri;

                    fragment.contactAdapter.notifyDataSetChanged();

                    // The $ring and $contact placeholders in the message are replaced with the
                    // media title and the contact name.
                    String toastText = fragment.getResources().getString(R.string.message_assigned);
                    toastText = toastText.replace("$ring", fragment.medias
                            .get(position).title);
                    toastText = toastText.replace("$contact", fragment.shownContacts
                            .get(fragment.selectedIndex).name);

                    // Maps the position back to its source list. With a mediaList of size 5,
                    // position 3 is mediaList entry 3 and position 7 becomes updatedMediaList
                    // entry 2. That media is marked as a ringtone, and its alarm, notification and
                    // default flags are cleared.
                    if (position < MainActivity.mediaList.size()) {
                        MainActivity.mediaList.get(position).isRingtone = true;
                        MainActivity.mediaList.get(position).isAlarm = false;
                        MainActivity.mediaList.get(position).isNotification = false;
                        MainActivity.mediaList.get(position).isDefault = false;
                    }
                    else {
                        position -= MainActivity.mediaList.size();

                        if (position < MainActivity.updatedMediaList.size()) {
                            MainActivity.updatedMediaList.get(position).isRingtone = true;
                            MainActivity.updatedMediaList.get(position).isAlarm = false;
                            MainActivity.updatedMediaList.get(position).isNotification = false;
                            MainActivity.updatedMediaList.get(position).isDefault = false;
                        }
                    }

                    Toast.makeText(fragment.getActivity(), toastText, Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    Toast.makeText(fragment.getActivity(), R.string.message_failed, Toast.LENGTH_SHORT)
                            .show();
                }
            }
            else if (mediaId == 0 || mediaId == -1) {
                // Clearing first writes an empty URI through the repository. It then sets
                // CUSTOM_RINGTONE to the system default ringtone URI with a direct ContentResolver
                // update on the contact row, and that update runs whatever the repository
                // returned.
                boolean result = ContactRepository.getInstance(
                        fragment.getActivity()).setRingtone("",
                                fragment.shownContacts.get(fragment.selectedIndex).id);

                Uri mUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                        fragment.shownContacts.get(fragment.selectedIndex).id);
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
                        Settings.System.DEFAULT_RINGTONE_URI.toString());
                fragment.getActivity().getContentResolver().update(mUri, values,
                        ContactsContract.Contacts._ID + "=?",
                        new String[] { fragment.shownContacts.get(fragment.selectedIndex).id });

                if (result) {
                    // The old ringtoneId is read as a string before it is reset. The loops below
                    // use it to find the media entries that carried it and mark them unassigned in
                    // both shared lists.
                    String mediaIdString = String.valueOf(
                            fragment.shownContacts.get(fragment.selectedIndex).ringtoneId);
                    fragment.shownContacts.get(fragment.selectedIndex).ringtoneId = 0;
                    fragment.shownContacts.get(fragment.selectedIndex).ringtoneTitle = "";
                    fragment.shownContacts.get(fragment.selectedIndex).ringtoneUri = "";
                    fragment.contactAdapter.notifyDataSetChanged();

                    // Every matching entry in each list is flagged, not only the first.
                    int length = MainActivity.updatedMediaList.size();

                    for (int i = 0; i < length; i++) {
                        if (MainActivity.updatedMediaList
                                .get(i).id.equals(mediaIdString)) {
                            MainActivity.updatedMediaList
                                    .get(i).isUnassigned = true;
                            MainActivity.updatedMediaList
                                    .get(i).isRingtone = false;
                        }
                    }

                    length = MainActivity.mediaList.size();

                    for (int i = 0; i < length; i++) {
                        if (MainActivity.mediaList
                                .get(i).id.equals(mediaIdString)) {
                            MainActivity.mediaList.get(i).isUnassigned = true;
                            MainActivity.mediaList.get(i).isRingtone = false;
                        }
                    }

                    // $contact in the removal message is replaced with the contact's name.
                    String toastText = fragment.getResources().getString(
                            R.string.message_removed);
                    toastText = toastText.replace("$contact", fragment.shownContacts
                            .get(fragment.selectedIndex).name);
                    Toast.makeText(fragment.getActivity(), toastText, Toast.LENGTH_SHORT)
                            .show();
                }
                else {
                    Toast.makeText(fragment.getActivity(), R.string.message_failed, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }


}
