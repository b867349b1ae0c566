/*
 * Lists plain strings exactly as given, each row's text being the string itself. A tap reports
 * only the row position, which indexes the caller's list.
 */
package common.app.base.module.adapter;

import android.content.Context;

import java.util.List;

public class SexAdapter extends TextItemAdapter<String> {
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public SexAdapter(Context context, List<String> items, OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected void onClick(int position) {
        listener.onItemClick(position);
    }
}
