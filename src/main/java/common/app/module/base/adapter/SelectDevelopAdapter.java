/*
 * Lists environment names exactly as given.
 */
package common.app.module.base.adapter;

import android.content.Context;

import common.app.base.module.adapter.TextItemAdapter;

import java.util.List;

/**
 * The list of server environments; a tap hands on the row and its name.
 */
public class SelectDevelopAdapter extends TextItemAdapter<String> {
    private final OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelect(int position, String name);
    }

    public SelectDevelopAdapter(Context context, List<String> names, OnItemSelectListener listener) {
        super(context, names);
        this.listener = listener;
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected void onClick(int position) {
        // Unlike the other text adapters, the tap also hands on the name, read from the adapter's
        // own list at the tapped position, so the caller needs no copy of the list.
        listener.onItemSelect(position, items.get(position));
    }
}
