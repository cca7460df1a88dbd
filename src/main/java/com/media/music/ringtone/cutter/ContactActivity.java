/*
 * Shows a contact screen with a vertical RecyclerView and a back button that behaves like the
 * system Back action. onCreate builds the views. Each onResume asks PermissionHelper for contact
 * access and passes a ContactPickerLoadTask that holds this activity. onDestroy drops the contact
 * list and empties the adapter's two bitmap caches so their images can be freed.
 */
package com.media.music.ringtone.cutter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ContactPickerLoadTask;
import app.ui.adapter.ContactPickerAdapter;
import app.permission.PermissionHelper;
import app.util.DurationFormatter;

import com.media.music.ringtone.cutter.entity.Contact;

import java.util.List;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public ViewStub emptyStub;
    public RecyclerView recyclerView;
    /**
     * Not assigned in this class, so onDestroy checks it for null before touching its caches.
     */
    public ContactPickerAdapter adapter;

    public List<Contact> contacts;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);
        DurationFormatter.applyInsets(this);
        emptyStub = findViewById(R.id.emptyViewStub);
        recyclerView = findViewById(R.id.contact_list);
        // Rows never change the RecyclerView's own size, so it can skip re-measuring itself when
        // items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TextView tv_back = findViewById(R.id.back);
        tv_back.setText(getResources().getString(R.string.contacts));
        tv_back.setOnClickListener(this);

        PermissionHelper.makeStatusBarTransparent(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        contacts = null;
        // Each cache is cleared and then nulled. The null checks let this run when no adapter was
        // set or the caches are already gone.
        if (adapter != null) {
            if (adapter.bitmapCache != null) {
                adapter.bitmapCache.clear();
                adapter.bitmapCache = null;
            }

            if (adapter.bitmapLoaded != null) {
                adapter.bitmapLoaded.clear();
                adapter.bitmapLoaded = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only in onCreate, so the permission request and the
        // contact load repeat each time the activity returns to the foreground.
        PermissionHelper.requestContacts(this, new ContactPickerLoadTask(this));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
