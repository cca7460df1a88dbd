package app.ui.adapter.callback;

/**
 * Interface specifies to be called when an item is selected.
 *
 * @see app.ui.adapter.ContactSelectAdapter
 */
public interface ContactSelectListener {

    /**
     * Called after each toggle with the contact's position and its new state.
     */
    void onSelectChanged(int position, boolean selected);

}
