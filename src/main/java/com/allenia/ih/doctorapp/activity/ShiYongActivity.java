/*
 * Shows a web page from a fixed URL in a WebBrigeView wired to a BridgeController; onCreate sets
 * activity_protocol, binds the views and then calls initWebView.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.webview.WebBrigeView;

import com.renvovik.android.utils.StatusBarUtil;
import com.allenia.ih.doctorapp.webview.bridge.BridgeController;
import com.allenia.ih.doctorapp.webview.bridge.BridgeAdapter;

/**
 * Shows a web page full screen, with the toolbar hidden and the status bar set by StatusBarUtil.
 */
public class ShiYongActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.web_view)
    public WebBrigeView webView;

    /**
     * The views must already be bound, since toolbar and webView are used here.
     */
    private void initWebView() {
        toolbar.setVisibility(View.GONE);
        StatusBarUtil.setStatusColor(this, true, true, android.R.color.transparent);
        String url = "https://app.example/doctor/hybrid/#/terms/agree";
        // The controller is created before loadUrl and is given the same url; its adapter's onInit
        // does nothing.
        new BridgeController(this, webView, "IH", url, new BridgeAdapter() {
            @Override
            public void onInit() {

            }
        }, null);
        webView.loadUrl(url);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initWebView();
    }
}
