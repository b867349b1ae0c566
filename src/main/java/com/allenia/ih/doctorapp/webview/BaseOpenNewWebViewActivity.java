/*
 * Shows one web page in a bridged web view. The address comes from the "url" intent extra, and a
 * bridge controller named "IH" is attached. Each page title reported by the chrome client is
 * written into the header. The top navigation bar stays hidden unless HIDE_NAV_BAR is passed as
 * false. The back key and the back icon both step back through the web view's history first, and
 * close the activity only when no history remains; the icon also ignores taps that
 * NetworkUtils.isFastClick flags.
 */
package com.allenia.ih.doctorapp.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;

import common.app.module.base.util.ActivityHelper;
import common.app.base.module.util.NetworkUtils;
import com.allenia.ih.doctorapp.webview.bridge.BridgeController;
import com.allenia.ih.doctorapp.webview.bridge.BridgeAdapter;

 public class
 BaseOpenNewWebViewActivity extends BaseActivity {
    /** 隐藏导航栏 */
    public static String HIDE_NAV_BAR = "HIDE_NAV_BAR";
     @BindView(R.id.back)
     public ImageView back;
     @BindView(R.id.cancel)
     public TextView cancel;
     @BindView(R.id.title)
     public TextView titleView;
     @BindView(R.id.save)
     public TextView save;
     @BindView(R.id.add_text)
     public TextView addText;
     @BindView(R.id.add_layout)
     public LinearLayout addLayout;
     @BindView(R.id.bianji)
     public TextView bianji;
     @BindView(R.id.line)
     public View line;
     @BindView(R.id.head_normal_layout)
     public LinearLayout headNormalLayout;
     @BindView(R.id.web_view)
     public WebBrigeView webView;
     /** 顶部导航栏 */
     @BindView(R.id.ic_top)
     public LinearLayout topNavBar;
     /**
      * Read from the "url" extra in initWebView; null when the extra is absent.
      */
     public String currentUrl;

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_webview_layout);
        // Must follow setContentView and come before initWebView, which uses back,
        // titleView and webView; these fields are null until bound.
        ButterKnife.bind(this);
        initWebView();
        //是否隐藏顶部导航
        boolean hideNavBar = getIntent().getBooleanExtra(HIDE_NAV_BAR, true);
        topNavBar.setVisibility(hideNavBar ? View.GONE : View.VISIBLE);

    }

    /**
     * Shows the back icon, attaches the "IH" bridge and loads currentUrl.
     */
    private void initWebView() {
        back.setVisibility(View.VISIBLE);
        currentUrl = getIntent().getStringExtra("url");
        ActivityHelper.init(this);
        // The controller instance is not stored; its onInit callback is empty and the last
        // argument is null.
        new BridgeController(this, webView, "IH", currentUrl, new BridgeAdapter() {
            @Override
            public void onInit() {
            }
        },null);
        //标题栏显示网页标题
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        };
        // The chrome client is set before loadUrl, so the first page's title reaches titleView
        // too.
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(currentUrl);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key and keeps the activity open while history remains;
        // otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // A tap that follows the previous one too quickly is ignored.
                if (NetworkUtils.isFastClick()) {
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();

                } else {
                    finish();
                }

                break;
        }
    }


}
