/*
 * Holds the activity that shows the contact picker, so that a click handler can return the chosen
 * contact to it.
 */
package app.ui;

import android.app.Activity;

import app.ui.adapter.ContactPickerAdapter;

/**
 * Click listener of the contact picker's list; ContactSelectListener returns the picked contact
 * to this activity.
 */
public class ContactPickerCallback implements ContactPickerAdapter.ContactClickListener {
    public final Activity activity;

    public ContactPickerCallback(Activity activity) {
        this.activity = activity;
    }
}
