/*
 * Shows a fixed "医生认证" confirmation screen whose back button opens LoginActivity; onCreate sets
 * the layout, binds the views and then sets the toolbar title and back view.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;

import common.app.base.module.util.NetworkUtils;

public class SubSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.textView15)
    public TextView textView15;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.imageView3)
    public ImageView imageView3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        // Binding must follow setContentView and come before setTitle and setbackView, which use
        // the bound toolbar views.
        ButterKnife.bind(this);
        setTitle(tvToolbarTitle, "医生认证");
        setbackView(toolbar, true, R.color.background);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Clicks that NetworkUtils.isFastClick flags are ignored, so a double tap opens
                // LoginActivity once; this screen is not finished, so back returns to it.
                if (NetworkUtils.isFastClick()) {
                    return;
                }
                openActivity(LoginActivity.class);
                break;
        }
    }
}
