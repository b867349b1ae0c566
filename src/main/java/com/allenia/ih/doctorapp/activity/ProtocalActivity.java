/*
 * Shows a bundled HTML page from the app's assets in a web view, with a fixed toolbar title and
 * back handling.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.CustomWebView;

public class ProtocalActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.web_view)
    public CustomWebView webView;

    /**
     * Single-column layout, overview mode, zoom support and a wide viewport let the page fit the
     * screen width and be zoomed.
     */
    private void setupWebView() {
        webView.loadUrl("file:////android_asset/article1.html");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        setTitle(tvToolbarTitle, "互联网诊疗风险告知及知情同意书");

        setbackView(toolbar, true,R.color.background);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protocol);
        // Binding must come before setupWebView, which reads the bound web view, title and
        // toolbar.
        ButterKnife.bind(this);

        setupWebView();

    }
}
