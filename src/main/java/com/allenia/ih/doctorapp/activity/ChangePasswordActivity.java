/*
 * Runs the second step of a password change for the phone number passed in the "phone" extra.
 * Opening the screen requests a verification code at once. The reset button checks the entered
 * code through the server, and only the reply to that check sends the new password. Every request
 * goes through HttpUtils with mRequestCallback as its reply handler, and the request code it was
 * sent with (CODE, VALIDATECODE, CHANGEPASSWORD) picks the branch that handles the reply. The
 * separate handler field runs the resend countdown on tvGetVcode, and the text of that label
 * decides whether a tap on it sends a new code.
 */
package com.allenia.ih.doctorapp.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;

import java.util.HashMap;
import java.util.Map;

import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import common.lib.core.base.util.AppConfig;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;
import common.app.base.module.util.ToastUtils;

/**
 * Keeps the phone number, the countdown and the last request type in fields shared by the click
 * handler, both handlers and the request methods.
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * 请求码：发送验证码
     */
    public static final int CODE = 0x700001;
    /**
     * 请求码：验证验证码
     */
    public static final int VALIDATECODE = 0x700002;
    /**
     * 请求码：修改密码
     */
    public static final int CHANGEPASSWORD = 0x700003;

    /**
     * Seconds on the resend label, plus one, because each tick decrements before it displays.
     * Starting from 61, the label shows 60s down to 1s, then the resend text. onViewClicked sets
     * it back to 61 before each resend.
     */
    public int countdown = 61;

    /**
     * Read from the "phone" intent extra in initView, then shown in textView21 and sent with all
     * three requests; it is null if the extra is missing.
     */
    public String phoneNumber;

    /**
     * Set to "1", "2" or "3" by the send, validate and change methods. Only the error branch reads
     * it, to tell whether the failed call was a code send.
     */
    public String requestType = "";

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textView13)
    public TextView textView13;
    @BindView(R.id.textView21)
    public TextView textView21;
    @BindView(R.id.tv_get_vcode)
    public TextView tvGetVcode;
    @BindView(R.id.imageView5)
    public ImageView imageView5;
    @BindView(R.id.textView18)
    public TextView textView18;
    @BindView(R.id.et_vcode)
    public EditText etVcode;
    @BindView(R.id.imageView12)
    public ImageView imageView12;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_re_password)
    public EditText etRePassword;
    @BindView(R.id.btn_reset_password)
    public Button btnResetPassword;
    @BindView(R.id.iv_show_re_password)
    public ImageView ivShowRePassword;
    @BindView(R.id.iv_show_password)
    public ImageView ivShowPassword;
    @BindView(R.id.imageView3)
    public ImageView imageView3;


    /**
     * Countdown ticker that handles only what == 1. Each tick reposts itself 1000 ms later while
     * countdown > 1, so one chain of messages drives the whole count.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown > 1) {
                    countdown--;
                    // While counting, the label shows the remaining seconds. Its text no longer
                    // equals the resend text, so taps on it do nothing until the count ends.
                    tvGetVcode.setTextColor(Color.parseColor("#969696"));
                    tvGetVcode.setText(countdown + "s");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // When countdown reaches 1, the resend text is restored, which is the only
                    // state in which onViewClicked will send a new code.
                    tvGetVcode.setTextColor(Color.parseColor("#3ECEB6"));
                    tvGetVcode.setText("重新发送");
                }


            }
        }
    };

    /**
     * 请求返回结果处理
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler mRequestCallback = new ActivityHandler(this) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Success branches treat any reply that parses into CommentJsonBean as success. A
            // parse exception is only printed, which stops that branch's next step.
            switch (msg.what) {
                case HttpUtils.ERROR:
                    // Error replies carry the server's JSON text. Its msg field is shown in a
                    // snackbar anchored on the toolbar. When the failed call was a code send
                    // ("1"), the label is reset to the resend text, so the user can retry at once.
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        showSnackBar(toolbar, commentJsonBean.getMsg());
                        if (requestType.equals("1")) {
                            tvGetVcode.setTextColor(Color.parseColor("#3ECEB6"));
                            tvGetVcode.setText("重新发送");
                        }
                    }
                    break;
                case CODE: {
                    String result = msg.obj.toString();
                    try {
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(result, CommentJsonBean.class);
                        // Starts the countdown 100 ms after a send reply. If parsing throws, no
                        // countdown starts.
                        handler.sendEmptyMessageDelayed(1, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case CHANGEPASSWORD: {
                    String result = msg.obj.toString();
                    try {
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(result, CommentJsonBean.class);
                        // A successful change closes the screen; a parse failure leaves it open.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case VALIDATECODE: {
                    String result = msg.obj.toString();
                    try {
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(result, CommentJsonBean.class);
                        // The new password is submitted only from here, after the validatecode
                        // reply, so the change always follows a code check in that order.
                        changePassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Requests a code as soon as the screen opens, with no tap needed, using the number from the
     * launching intent.
     */
    private void initView() {
        phoneNumber = getIntent().getStringExtra("phone");
        setTitle(tvToolbarTitle, "修改密码");
        setbackView(toolbar, true, R.color.background);
        textView21.setText(phoneNumber);
        sendValidateCode();

    }

    /**
     * Called only from the VALIDATECODE branch. It sends the typed code again with the new
     * password, which onViewClicked has already checked against the confirmation field.
     */
    private void changePassword() {



                    requestType = "3";
                    Map config = new HashMap();
                    // All three requests send the same fixed hisId, platformId and platformSource
                    // values.
                    config.put("hisId", "11113");
                    config.put("platformId", "11113");
                    config.put("platformSource", "10");
                    config.put("newPassword", etPassword.getText().toString());
                    config.put("phone", phoneNumber);
                    config.put("enterCode", etVcode.getText().toString());
                    HttpUtils.request(config, AppConfig.BASE_URL + "/api/doctor/changepassword", HttpUtils.POST, mRequestCallback, CHANGEPASSWORD);


    }

    /**
     * 发送验证码
     */
    private void sendValidateCode() {
        // Marks this as a code send, so a failed reply restores the resend label.
        requestType = "1";
        Map config = new HashMap();
        config.put("hisId", "11113");
        config.put("platformId", "11113");
        config.put("platformSource", "10");
        config.put("phone", phoneNumber);
        config.put("type", "1");
        HttpUtils.request(config, AppConfig.BASE_URL + "/api/doctor/hcsdoctor/sendvalidatecode", HttpUtils.POST, mRequestCallback, CODE);

    }

    /**
     * 验证验证码
     */
    private void validateCode() {
        // Sends the same type and phone as sendValidateCode, plus the typed code. The reply
        // reaches the VALIDATECODE branch, which goes on to changePassword.
        requestType = "2";
        Map config = new HashMap();
        config.put("hisId", "11113");
        config.put("platformId", "11113");
        config.put("platformSource", "10");
        config.put("type", "1");
        config.put("phone", phoneNumber);
        config.put("enterCode", etVcode.getText().toString());
        HttpUtils.request(config, AppConfig.BASE_URL + "/api/doctor/hcsdoctor/validatecode", HttpUtils.POST, mRequestCallback, VALIDATECODE);
    }

    @OnClick({R.id.btn_reset_password, R.id.tv_get_vcode})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_password:
                if (NetworkUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(etVcode.getText().toString())) {
                    if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                        if (!TextUtils.isEmpty(etRePassword.getText().toString())) {
                            if (etRePassword.getText().toString().equals(etPassword.getText().toString())) {
                                validateCode();

                            } else {
                                ToastUtils.show(this, "两次密码不一致", Toast.LENGTH_LONG);
                            }
                        } else {
                            ToastUtils.show(this, "确认密码不能为空", Toast.LENGTH_LONG);
                        }
                    } else {
                        ToastUtils.show(this, "密码不能为空", Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtils.show(this, "验证码不能为空", Toast.LENGTH_LONG);
                }
                break;
            case R.id.tv_get_vcode:
                if (NetworkUtils.isFastClick()) return;
                // Resending works only when the label shows the resend text, which happens after
                // the countdown ends or after a failed send. Taps during a countdown are ignored.
                if (tvGetVcode.getText().toString().equals("重新发送")) {
                    countdown = 61;
                    sendValidateCode();

                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Removes any queued ticks so that no tick writes to the label after the activity is gone,
        // then drops the handler.
        super.onDestroy();
        //释放倒计时
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;

        }
    }
}
