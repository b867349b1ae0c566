/*
 * Runs at launch: it shows an agreement dialog until the user accepts, then routes to
 * NormalWebViewActivity if a "login_user" preference exists, or to LoginAcountActivity otherwise.
 * The "agree" preference holds the state: it is created as "1", which means show the dialog, and
 * the agree button sets it to "2", after which later launches skip the dialog. Both paths post the
 * routing through iv with a 1500 ms delay and then finish the splash. Links in the dialog text
 * open ShiYongActivity and YingSiActivity.
 */
package com.allenia.ih.doctorapp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.LoginUserBean;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;

import common.app.base.module.util.DialogUtils;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import com.renvovik.android.utils.SPUtils;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * Dialog built by showAgreementDialog, reached by its buttons through getDialog.
     */
    public Dialog dialog;

    public static Dialog getDialog(SplashActivity splashActivity) {
        return splashActivity.dialog;
    }

    private void checkAgreement() {
        // A first launch has no "agree" key, so it is created as "1" and the dialog shows; any
        // other stored value skips to the delayed routing.
        if (!SPUtils.contains(BaseApplication.getAppContext(),"agree")) {
            SPUtils.putString(BaseApplication.getAppContext(),"agree","1");
        }
        if (SPUtils.getString(BaseApplication.getAppContext(),"agree","1").equals("1")) {
            showAgreementDialog();
        } else {
            // Posting on iv runs the routing on the main thread after 1500 ms.
            iv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A splash left with back during the wait routes nowhere.
                    if (isFinishing()) return;
                    // Only the presence of a "login_user" entry decides the target screen.
                    if (SPUtils.contains(BaseApplication.getAppContext(),"login_user")) {
                        String loginUserStr = SPUtils.getString(BaseApplication.getAppContext(),"login_user", "");
                        LoginUserBean loginUserBean = JsonUtils.getInstance().fromJson(loginUserStr, LoginUserBean.class);
                        openActivity(NormalWebViewActivity.class);
                    } else {
                        openActivity(LoginAcountActivity.class);
                    }
                    finish();
                }
            }, 1500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Launched again while the app runs, it closes and leaves the running screens in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        checkAgreement();
    }

    private void showAgreementDialog() {
        dialog = new Dialog(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.user_privacy_agreement, null);
        dialog.setContentView(view);
        //设置超链接文字
        TextView tv=view.findViewById(R.id.tag);
        String text=tv.getText().toString().trim();
        // Both titles must appear in the text of R.id.tag; if one is missing, indexOf gives -1 and
        // setSpan rejects the negative start.
        int agreementStart = text.indexOf("《用户使用协议》");
        int privacyStart = text.indexOf("《隐私保护政策》");
        SpannableString spannableString = new SpannableString(text);
        // The colour spans make the titles blue, since the clickable spans below override
        // updateDrawState without calling super and so add no link colour.
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
        // 8 is the length of each title including its brackets, so 《用户使用协议》 spans agreementStart to
        // agreementStart + 8.
        spannableString.setSpan(agreementColor, agreementStart, agreementStart + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
        spannableString.setSpan(privacyColor, privacyStart, privacyStart + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the agreement title opens ShiYongActivity over the splash, which stays open with
        // its dialog.
        ClickableSpan first=new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                // A transparent highlight hides the tap highlight on the link.
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
                openActivity(ShiYongActivity.class);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only underlining is turned off here.
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(first, agreementStart, agreementStart+8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan second=new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
                openActivity(YingSiActivity.class);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(second, privacyStart, privacyStart+8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the TextView pass taps to the clickable spans; without it the
        // titles would not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString);
        TextView agree = view.findViewById(R.id.agree);
        TextView noAgree = view.findViewById(R.id.no_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once while routing waits 1500 ms; "agree" becomes "2" only
                // if the runnable gets past its isFinishing check, so leaving during the wait
                // keeps it at "1" and the dialog shows on the next launch.
                iv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        if (SPUtils.contains(BaseApplication.getAppContext(),"login_user")) {
                            String loginUserStr = SPUtils.getString(BaseApplication.getAppContext(),"login_user", "");
                            LoginUserBean loginUserBean = JsonUtils.getInstance().fromJson(loginUserStr, LoginUserBean.class);
                            openActivity(NormalWebViewActivity.class);
                        } else {
                            openActivity(LoginAcountActivity.class);
                        }
                        // Storing "2" makes checkAgreement skip the dialog from then on.
                        SPUtils.putString(BaseApplication.getAppContext(),"agree","2");
                        finish();
                    }
                }, 1500);
                SplashActivity.getDialog(SplashActivity.this).dismiss();
            }
        });
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the splash; "agree" stays "1", so the dialog returns on
                // the next launch.
                finish();
                SplashActivity.getDialog(SplashActivity.this).dismiss();
            }
        });
        // Neither outside touches nor back close it, so one of the buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DialogUtils.showBottom(dialog, this, 0.8, 0.0,
                Gravity.CENTER);
        dialog.show();
    }
}
