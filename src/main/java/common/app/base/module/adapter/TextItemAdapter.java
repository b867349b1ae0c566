/*
 * Subclasses supply the text of an item and what a tap does; this base builds every row in code as
 * a full-width centered TextView, so no layout file is needed. A tap is resolved to the holder's
 * current position at the moment of the click.
 */
package common.app.base.module.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of one-line choices; a tap hands the row's position on.
 */
public abstract class TextItemAdapter<T> extends RecyclerView.Adapter<TextItemAdapter.Holder> {
    private final Context context;
    protected final List<T> items;

    protected TextItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String text(T item);

    protected abstract void onClick(int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 14 dp converted to pixels for the screen density: at density 3.0 that is 42 px, cast
        // down to an int.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(text(items.get(position)));
        // getAdapterPosition is read at click time, so rows shifted by later inserts report their
        // new index; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.text.setOnClickListener(v -> onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
