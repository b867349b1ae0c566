/*
 * Verifies a phone number by SMS code. On start it reads the phone from the intent, shows it
 * grouped, and asks the server to send a code. responseHandler receives both request replies on
 * the UI thread: a successful send starts timerHandler's once-a-second countdown in seconds, and a
 * validation reply opens SettingPasswordActivity. codeSource records which request went out last,
 * so an error reply can tell whether to offer a resend. Tapping seconds sends again only once its
 * text reads the resend label, which is set when the countdown ends or a send fails.
 */
package com.allenia.ih.doctorapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;
import com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import common.lib.core.base.util.AppConfig;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;

/**
 * 获取验证码
 */
public class GetVCodeActivity extends BaseActivity {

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
     * Set to "1" by requestMessageCode and "2" by requestValidateCode; the error branch reads it
     * to decide whether a failure belongs to the code send.
     */
    public String codeSource = "";

    /**
     * Message what values passed to HttpUtils.request and matched in responseHandler to route each
     * reply; CODE has the same value as LoginAcountActivity.CODE.
     */
    public static final int CODE = 0x700001;//获取验证码
    public static final int VALIDATECODE = 0x700002;//校验验证码
    public String phone;

    //处理子线程返回得消息
    public ActivityHandler responseHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Error bodies are parsed for their msg, and an empty body shows nothing. After a
                // failed send, the seconds text becomes the resend label, which is the text
                // onViewClicked checks before sending again.
                case HttpUtils.ERROR:
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        CommentJsonBean decResultBean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        showSnackBar(toolbar, decResultBean.getMsg());
                        if (codeSource.equals("1")) {
                            seconds.setTextColor(Color.parseColor("#3ECEB6"));
                            seconds.setText("重新获取验证码");
                        }
                    }
                    break;
                case CODE:
//                    当请求获取验证码成功以后，倒计时开始
                    onSendCodeResult(msg.obj.toString());
                    break;
                case VALIDATECODE:
                    openSettingPassword(msg.obj.toString());

                    break;
            }
        }
    };


    /**
     * Opens SettingPasswordActivity with the phone taken from the intent; if parsing the reply
     * throws, the exception is printed and nothing opens.
     */
    private void openSettingPassword(String jsonStr) {
        try {
            CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(jsonStr, CommentJsonBean.class);
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            openActivity(SettingPasswordActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the countdown loop, which otherwise reposts itself every
        // second.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }

    }

    /**
     * 用于计时的Handler
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Counts down from 61. The first tick shows 60s and each later tick shows one
                // second less. The tick that finds countdown at 1 stops reposting and shows the
                // resend label, giving 60 visible seconds.
                if (countdown > 1) {
                    countdown--;
                    seconds.setTextColor(Color.parseColor("#969696"));
                    seconds.setText(countdown + "s后重新获取");
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    seconds.setTextColor(Color.parseColor("#576B95"));
                    seconds.setText("重新获取验证码");
                }

            }
        }
    };

    private void onSendCodeResult(String jsonStr) {
        try {
            CommentJsonBean result = JsonUtils.getInstance().fromJson(jsonStr, CommentJsonBean.class);
            // Only a reply code of 0 starts the countdown; the first tick comes after 100 ms, so
            // the 60s text appears almost at once.
            if (result.getCode() == 0) {
                timerHandler.sendEmptyMessageDelayed(1, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int countdown = 61;

    @OnClick({R.id.seconds})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.seconds:
                // A resend needs a non-fast click and the exact resend label, so taps during the
                // countdown are ignored. countdown is reset before the request so the next
                // successful send starts again at 60.
                if (!NetworkUtils.isFastClick()) {
                    if (seconds.getText().toString().equals("重新获取验证码")) {
                        countdown = 61;
                        requestMessageCode();
                    }
                }
                break;
        }
    }


    /**
     * Positions used by formatPhoneNumber: an input space is kept only at index 3 or 8, and a
     * space is inserted when the output reaches 4 or 9 characters.
     */
    public int firstSpaceIndex = 3, firstGroupLength = 4, secondSpaceIndex = 8, secondGroupLength = 9;

    private void initView() {
        phone = getIntent().getStringExtra("phone");
        setTitle(tvToolbarTitle, "验证码");
        setbackView(toolbar, true, R.color.background);
        formatPhoneNumber();
        // The code is requested on entry; its answer starts the countdown.
        requestMessageCode();
        // Each code that VCodeView reports is sent for validation.
        VCodeView.setInputListener(code -> {
            requestValidateCode(code);
        });


    }

    /**
     * Validation is posted to AppConfig.BASE_URL, while the send request goes by GET to the
     * address held in the stored SelectDevlopBean.
     */
    private void requestValidateCode(String code) {
        codeSource = "2";
        Map<String, String> params = new HashMap<>();
        params.put("hisId", "11113");//医院
        params.put("platformId", "11113");
        params.put("platformSource", "10");
        params.put("type", "0");
        params.put("phone", phone);//手机号
        params.put("enterCode", code);//验证码
        String validateCode = "/api/doctor/hcsdoctor/validatecode";//匹配验证码
        HttpUtils.request(params, AppConfig.BASE_URL + validateCode, HttpUtils.POST, responseHandler, VALIDATECODE);
    }


    private void requestMessageCode() {
        codeSource = "1";
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        String messageCode = "/api/op/dcapp/account/getMessageCode";//验证码
        HttpUtils.request(params, NetworkUtils.getSelectDevlopBean().getHttpIp() + messageCode, HttpUtils.GET, responseHandler, CODE);
    }


    private void formatPhoneNumber() {

        // Build the formatted phone number string
        StringBuilder formattedNumber = new StringBuilder();
        // Drops spaces except at input indexes 3 and 8. For 13812345678: after index 3 the output
        // is 1381 (length 4), so a space goes before its last char, giving 138 1. At length 9 the
        // same step gives 138 1234 5, and the result is 138 1234 5678. Input already spaced that
        // way keeps its spaces and gets none added.
        for (int i = 0; i < phone.length(); i++) {
            if (i == firstSpaceIndex || i == secondSpaceIndex || phone.charAt(i) != ' ') {
                formattedNumber.append(phone.charAt(i));
                if (formattedNumber.length() == firstGroupLength || formattedNumber.length() == secondGroupLength) {
                    if (formattedNumber.charAt(formattedNumber.length() - 1) != ' ') {
                        formattedNumber.insert(formattedNumber.length() - 1, ' ');
                    }
                }
            }
        }

        // Set the formatted phone number in the TextView
        textView12.setText(formattedNumber.toString());
    }


}
