/*
 * Toggles one contact row's selection when it is tapped, keeping the row view, its check mark and
 * the adapter's selection array in step.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.adapter.ContactSelectAdapter.ContactSelectViewHolder;

public class SelectClickListener implements View.OnClickListener {

    public final ContactSelectAdapter adapter;
    public final ContactSelectViewHolder holder;
    public final int position;

    public SelectClickListener(ContactSelectAdapter adapter, ContactSelectViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The new state is the opposite of the row's current selected flag; a listener must be set
        // on the adapter before any tap.
        boolean selected = !holder.itemLayout.isSelected();
        holder.itemLayout.setSelected(selected);
        holder.checkBox.setSelected(selected);
        adapter.selected[position] = selected;
        adapter.selectListener.onSelectChanged(position, selected);
    }
}
