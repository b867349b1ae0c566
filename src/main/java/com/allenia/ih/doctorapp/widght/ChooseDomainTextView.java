/*
 * Text view that switches the server address the app uses. It holds a fixed, ordered table of
 * three environment names and URLs, and it starts hidden. On creation it reapplies the name last
 * saved with SPUtils by writing its URL into the SelectDevlopBean kept by NetworkUtils. A tap
 * opens a bottom dialog listing the names. Picking one stores its URL in that bean, saves the
 * name, shows it as the text and notifies chooseListener; the cancel button only dismisses the
 * dialog and notifies. The dialog is built on the first tap and reused afterwards.
 */
package com.allenia.ih.doctorapp.widght;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.SelectDevlopBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import common.app.module.base.adapter.SelectDevelopAdapter;
import common.app.base.module.util.DialogUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.SPUtils;

/**
 * 切换地址
 */
public class ChooseDomainTextView extends AppCompatTextView implements View.OnClickListener {
    //map 保存域名 和对应的url
    public LinkedHashMap<String, String> domainMap = new LinkedHashMap<>();
    /**
     * Keys of domainMap in insertion order; adapter positions index into this list.
     */
    public ArrayList<String> domainNames = new ArrayList<>();
    public Context context;
    /**
     * Preference key for the last chosen environment name; the URL itself is not saved.
     */
    public String saveKey = "SAVE_DOMAIN_KEY";
    public Dialog dialog;
    /**
     * Optional; when it is null, both callbacks are skipped.
     */
    public DomainChooseListener chooseListener;

    public void setChooseListener(DomainChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * onDomainChosen runs after the choice has been saved and shown; cancel runs only from the
     * dialog's cancel button.
     */
    public interface DomainChooseListener {
        void onDomainChosen(String domainName, String domainUrl);

        void cancel();
    }


    public ChooseDomainTextView(Context context) {
        super(context);
        // The context is stored before initDomains, which reads the saved name through it.
        this.context = context;
        initDomains();
        setOnClickListener(this);
    }

    public ChooseDomainTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDomains();
        setOnClickListener(this);
    }

    public ChooseDomainTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDomains();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
         showDomainDialog();
    }

    private void showDomainDialog() {
        // Only the first tap builds the dialog; later taps show the same instance with the same
        // adapter.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CustomDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.select_devolp_dialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            TextView quxiao = view.findViewById(R.id.quxiao);
            recyclerView.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            SelectDevelopAdapter adapter = new SelectDevelopAdapter(context, domainNames,
                    new SelectDevelopAdapter.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(int position, String name) {
                            SelectDevlopBean devlopBean = NetworkUtils.getSelectDevlopBean();
                            // The name is taken by position from domainNames; for position 1 that
                            // is 测试, whose test-server URL replaces the bean's address.
                            String domainName = domainNames.get(position);
                            String domainUrl = domainMap.get(domainName);
                            devlopBean.setHttpIp(domainUrl);
                            NetworkUtils.saveSelectDevlopBean(devlopBean);
                            // Only the name is saved; initDomains maps it back to a URL when the
                            // view is next created.
                            SPUtils.put(context, saveKey, domainName);
                            dialog.dismiss();
                            setText(domainName);
                            if (chooseListener != null) {
                                chooseListener.onDomainChosen(domainName, domainUrl);
                            }
                        }
                    });
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (chooseListener != null) {
                        chooseListener.cancel();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            dialog.setContentView(view);
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false);

            //底部对齐
            DialogUtils.showBottom(dialog, context, 1.0, 0, Gravity.BOTTOM);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    private void initDomains() {
        // Hidden from the start; no code in this class makes it visible.
        setVisibility(GONE);
        setText("切换环境");
        setTextColor(getResources().getColor(R.color.text_blue));
        // LinkedHashMap keeps insertion order, so the dialog lists 开发, 测试, 线上 in this order.
        domainMap.put("开发", "https://dev-server.example");
        domainMap.put("测试", "https://test-server.example");
        domainMap.put("线上", "https://prod-server.example");
        Set<Map.Entry<String, String>> entries = domainMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            domainNames.add(entry.getKey());
        }
        String saveString = SPUtils.getString(context, saveKey, "");
        // An empty saved name keeps the default label and leaves the bean as it is; a saved 线上
        // sets the label to 线上 and the bean's address to the production URL.
        if (saveString.length() > 0) {
            setText(saveString);
            String ip = domainMap.get(saveString);
            SelectDevlopBean devlopBean = NetworkUtils.getSelectDevlopBean();
            devlopBean.setHttpIp(ip);
            NetworkUtils.saveSelectDevlopBean(devlopBean);

        }

    }
}
