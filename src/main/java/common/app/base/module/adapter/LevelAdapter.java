/*
 * Lists doctor level entries by their level text. A tap reports only the row position, which
 * indexes the same list the caller handed in, because the adapter keeps a reference to that list
 * rather than a copy.
 */
package common.app.base.module.adapter;

import android.content.Context;

import com.allenia.ih.doctorapp.bean.LevelList;

import java.util.List;

public class LevelAdapter extends TextItemAdapter<LevelList.DataBean.DoctorLevelListBean> {
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public LevelAdapter(Context context, List<LevelList.DataBean.DoctorLevelListBean> items, OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected String text(LevelList.DataBean.DoctorLevelListBean item) {
        return item.getLevel();
    }

    @Override
    protected void onClick(int position) {
        listener.onItemClick(position);
    }
}
