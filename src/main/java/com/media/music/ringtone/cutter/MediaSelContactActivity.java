/*
 * Contact picker shown as a bottom sheet over 70% of the screen, listing MainActivity.contactList
 * through ContactSelectAdapter. Each selection change adds or removes the contact's name in a line
 * of text separated by "、", the title comes from the "title" extra, and the back button closes the
 * screen.
 */
package com.media.music.ringtone.cutter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.ui.adapter.ContactSelectAdapter;
import app.ui.adapter.callback.ContactSelectListener;

public class MediaSelContactActivity extends Activity {
    public TextView titleView;
    public TextView selectedNamesView;
    public RecyclerView contactRecycler;
    public ContactSelectAdapter contactSelectAdapter;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        View view = this.getWindow().getDecorView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();

        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        params.width = this.getResources().getDisplayMetrics().widthPixels;
        params.height = (int)(this.getResources().getDisplayMetrics().heightPixels * 0.7);
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        this.getWindowManager().updateViewLayout(view, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_ui_fragment);
        String title = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.empty_txt);
        titleView.setText(title);
        selectedNamesView = findViewById(R.id.selected_names);
        contactRecycler = findViewById(R.id.recycler);
        contactRecycler.setHasFixedSize(true);
        contactRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the shared static list itself, so positions from the listener index the
        // same list.
        contactSelectAdapter = new ContactSelectAdapter(MainActivity.contactList);
        contactSelectAdapter.setOnSelectListener(new ContactSelectListener() {
            @Override
            public void onSelectChanged(int position, boolean select) {
                String name = MainActivity.contactList.get(position).name;
                String selectedNames = selectedNamesView.getText().toString();
                String newNames;
                if (select){
                    // Appending is done by AppUtils with "、" as the separator.
                    newNames = AppUtils.appendWithSeparator(selectedNames, name, "、");
                } else {
                    // Deselecting removes one whole entry, the name followed by "、", from the
                    // displayed text.
                    int at = ("、" + selectedNames).indexOf("、" + name + "、");
                    // The leading "、" lets the first name match like the others, and the index
                    // found equals the name's start in the original text. Example: "A、B、" without
                    // B: "、A、B、" finds "、B、" at 2, giving "A、". No match leaves the text
                    // unchanged.
                    newNames = at < 0 ? selectedNames : selectedNames.substring(0, at)
                            + selectedNames.substring(at + (name + "、").length());
                }
                selectedNamesView.setText(newNames);
            }
        });
        contactRecycler.setAdapter(contactSelectAdapter);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
