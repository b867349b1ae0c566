/*
 * Lists department beans by name. A tap reports only the position, which the caller uses as an
 * index into the same list it passed in, since the adapter keeps that list itself.
 */
package common.app.base.module.adapter;

import android.content.Context;

import com.allenia.ih.doctorapp.bean.Dept;

import java.util.List;

public class DeptAdapter extends TextItemAdapter<Dept.DataBean> {
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public DeptAdapter(Context context, List<Dept.DataBean> items, OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String text(Dept.DataBean item) {
        return item.getName();
    }

    @Override
    protected void onClick(int position) {
        listener.onItemClick(position);
    }
}
