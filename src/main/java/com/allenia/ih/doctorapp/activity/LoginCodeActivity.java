/*
 * Handles the SMS-code login step. It shows the phone number from the intent in grouped form,
 * opens the keyboard on the code input, runs a resend countdown, and sends the code to the login
 * endpoint once the input reports completion. Two handlers share the activity's state:
 * requestHandler receives HTTP results for the send-code and login requests, and timerHandler
 * ticks the countdown kept in countdown and drawn in seconds. A successful login saves the user,
 * posts "Finish_Login" on the default EventBus, registers push with the account and opens the web
 * container. Both requests need the "SelectDevlopBean" preference, which supplies the host and
 * platformSource.
 */
package com.allenia.ih.doctorapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;
import com.allenia.ih.doctorapp.bean.LoginUserBean;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import com.allenia.ih.doctorapp.utils.LoadingUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.SPUtils;

public class LoginCodeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textView11)
    public TextView textView11;
    @BindView(R.id.textView12)
    public TextView textView12;
    @BindView(R.id.VCodeView)
    public PasswordInputView VCodeView;
    @BindView(R.id.seconds)
    public TextView seconds;
    /**
     * Success message codes given to HttpUtils.request for the send-code and login requests;
     * requestHandler's switch keys on them.
     */
    public static final int CODE = 7340033;
    public static final int VALIDATECODE = 7340034;
    public String phone;
    public String resendFlag = "";
    public ActivityHandler requestHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE:
                    // Each branch dismisses the loading indicator that requestMessageCode and
                    // requestCodeLogin show before they send.
                    LoadingUtils.dismiss();
                    forwardSendCodeResult(LoginCodeActivity.this, msg.obj.toString());
                    break;
                case VALIDATECODE:
                    LoadingUtils.dismiss();
                    forwardLoginResult(LoginCodeActivity.this, msg.obj.toString());
                    break;
                case HttpUtils.ERROR:
                    LoadingUtils.dismiss();
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        // Only the msg of the error body is used, shown in a snackbar anchored on
                        // the toolbar.
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        showSnackBar(toolbar, commentJsonBean.getMsg());
                        if (getResendFlag(LoginCodeActivity.this).equals("1")) {
                            seconds.setTextColor(Color.parseColor("#3ECEB6"));
                            seconds.setText("重新获取验证码");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Starts one above the highest number shown. The first tick lowers it to 60 before drawing, so
     * the label counts from 60s down to 1s. The next tick sees 1 and switches to the resend text,
     * about 60 s after the 100 ms start delay.
     */
    public int countdown = 61;
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // While the count is above 1, the tick decrements it, redraws in grey and
                // schedules itself again in 1000 ms. At 1 it stops scheduling and draws the resend
                // text, which onViewClicked matches by string.
                if (getCountdown(LoginCodeActivity.this) > 1) {
                    decrementCountdown(LoginCodeActivity.this);
                    seconds.setTextColor(Color.parseColor("#969696"));
                    seconds.setText(getCountdown(LoginCodeActivity.this) + "s后重新获取");
                    getTimerHandler(LoginCodeActivity.this).sendEmptyMessageDelayed(1, 1000);
                } else {
                    seconds.setTextColor(Color.parseColor("#576B95"));
                    seconds.setText("重新获取验证码");
                }
            }
        }
    };
    // 根据输入，控制手机号展示的格式
    public int firstSplitIndex = 3;
    /**
     * Indexes 3 and 8 are where a space in the input is kept. Lengths 4 and 9 are where
     * formatPhoneNumber inserts a space before the newest character.
     */
    public int firstGroupLength = 4;
    public int secondSplitIndex = 8;
    public int secondGroupLength = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Dropping pending messages stops the self-rescheduling tick once the activity is
            // gone, so it no longer touches destroyed views.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    private void initViews() {
        // phone must be non-null, because formatPhoneNumber reads its length right away.
        phone = getIntent().getStringExtra("phone");
        setTitle(tvToolbarTitle, "验证码");
        setbackView(toolbar, true, R.color.background);
        formatPhoneNumber();
        showSoftInput();
        // 开始倒计时，60 秒后允许重新获取验证码
        timerHandler.sendEmptyMessageDelayed(1, 100);

        // The code is submitted as soon as the input view reports completion; there is no separate
        // confirm step.
        VCodeView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputComplete(String code) {
                forwardVerifyLogin(LoginCodeActivity.this, code);
            }
        });
    }

    // 格式化手机号文本为三段显示
    private void formatPhoneNumber() {
        // Keeps every character except spaces at positions other than 3 and 8, and inserts a space
        // before the character that makes the buffer 4 or 9 long. For example, "12345678901"
        // reaches "1234" and becomes "123 4", then reaches "123 45678" and becomes "123 4567 8",
        // and ends as "123 4567 8901". The trailing-space check keeps an input that already has a
        // space at index 3 or 8 from getting a second one.
        StringBuilder phoneNow = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (!(i != firstSplitIndex && i != secondSplitIndex && phone.charAt(i) == ' ')) {
                phoneNow.append(phone.charAt(i));
                if ((phoneNow.length() == firstGroupLength || phoneNow.length() == secondGroupLength) && phoneNow.charAt(phoneNow.length() - 1) != ' ')
                    phoneNow.insert(phoneNow.length() - 1, ' ');
            }
        }
        textView12.setText(phoneNow.toString());
    }

    // 自动聚焦并弹出软键盘输入验证码
    public void showSoftInput() {
        VCodeView.requestFocus();
        // The keyboard is requested 100 ms after focus, on the main thread through the view.
        VCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(VCodeView, 0);
            }
        }, 100);
    }

    // 重新获取验证码点击事件，倒计时结束后可点击
    @OnClick(R.id.seconds)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seconds:
                // A click counts only while the label shows the resend text, so taps during the
                // countdown do nothing. countdown is reset to 61 before the request, so the timer
                // restarted by a successful reply again counts a full 60 s.
                if (!NetworkUtils.isFastClick() && seconds.getText().toString().equals("重新获取验证码")) {
                    // 重置倒计时
                    countdown = 61;
                    requestMessageCode();
                }
                break;
        }
    }

    private void requestMessageCode() {
        LoadingUtils.show(LoginCodeActivity.this, "...");
        Map<String, Object> params = new HashMap<>();
        // The same millisecond timestamp string goes into both the sign and the timeStamp field,
        // so both are built from this one value.
        String timeStamp = System.currentTimeMillis() + "";
        params.put("phoneNumber", phone);
        params.put("sign", NetworkUtils.getSign(phone, timeStamp));
        params.put("timeStamp", timeStamp);
        // The request is sent only when this preference exists; the host and platformSource both
        // come from that saved selection.
        if (SPUtils.contains(LoginCodeActivity.this, "SelectDevlopBean")) {
            params.put("platformSource", NetworkUtils.getSelectDevlopBean().getPlatformSource());
            HttpUtils.request(params, NetworkUtils.getSelectDevlopBean().getHttpIp() + "/api/op/dcapp/account/getMessageCode", HttpUtils.GET, requestHandler, CODE);
        }
    }

    // 获取验证码后的响应处理，根据验证码返回结果控制倒计时
    private void handleSendCodeResponse(String json) {
        try {
            CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(json, CommentJsonBean.class);
            // Only code 0 restarts the timer; any other code leaves the resend text in place, so
            // the user can try again.
            if (commentJsonBean.getCode() == 0) {
                timerHandler.sendEmptyMessageDelayed(1, 100);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static int getCountdown(LoginCodeActivity loginCodeActivity) {
        return loginCodeActivity.countdown;
    }

    /**
     * Post-decrement: it returns the value before lowering it, and the timer ignores the return
     * value.
     */
    public static int decrementCountdown(LoginCodeActivity loginCodeActivity) {
        int i = loginCodeActivity.countdown;
        loginCodeActivity.countdown = i - 1;
        return i;
    }


    public static Handler getTimerHandler(LoginCodeActivity loginCodeActivity) {
        return loginCodeActivity.timerHandler;
    }

    public static void forwardSendCodeResult(LoginCodeActivity ctx, String json) {
        ctx.handleSendCodeResponse(json);
    }

    public static String getResendFlag(LoginCodeActivity loginCodeActivity) {
        return loginCodeActivity.resendFlag;
    }

    public static void forwardVerifyLogin(LoginCodeActivity ctx, String code) {
        ctx.requestCodeLogin(code);
    }

    private void requestCodeLogin(String code) {
        LoadingUtils.show(LoginCodeActivity.this, "...");
        Map<String, Object> params = new HashMap<>();
        params.put("messageCode", code);
        params.put("phoneNumber", phone);
        // As in requestMessageCode, the request goes out only when the saved selection exists. It
        // is a POST to the account login path, and the reply comes back as VALIDATECODE.
        if (SPUtils.contains(LoginCodeActivity.this, "SelectDevlopBean")) {
            params.put("platformSource", NetworkUtils.getSelectDevlopBean().getPlatformSource());
            HttpUtils.request(params, NetworkUtils.getSelectDevlopBean().getHttpIp() + "/api/op/dcapp/account/login", HttpUtils.POST, requestHandler, VALIDATECODE);
        }
    }

    public static void forwardLoginResult(LoginCodeActivity ctx, String json) {
        ctx.handleLoginUser(json);
    }

    // 登录成功后保存用户信息并注册推送，进入主界面
    private void handleLoginUser(String json) {
        try {
            LoginUserBean loginUserBean = JsonUtils.getInstance().fromJson(json, LoginUserBean.class);
            // Stored under "login_user", a different key from the "user" entry that the password
            // login screen writes.
            SPUtils.put(LoginCodeActivity.this, "login_user", NetworkUtils.toJsonString(loginUserBean));
            // Posted before push registration and navigation, so subscribers receive it even if a
            // later step throws.
            EventBus.getDefault().post("Finish_Login");
            BaseApplication.getInstance().registerPush(loginUserBean.getData().getAccount());
            openActivity(NormalWebViewActivity.class);
            finish();

        } catch (Exception e) {

            // Any failure, from parsing to a missing data object, is only printed; the screen
            // stays open, and its loading indicator was already dismissed by the handler.
            e.printStackTrace();
        }
    }

}
