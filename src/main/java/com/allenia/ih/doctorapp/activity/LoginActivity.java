/*
 * Handles password login for this screen: both input boxes show live validity, and clicks on three
 * views lead to registration, password reset or the login request. requestLogin posts the form
 * with LOGIN_SUCCESS as the success message code. loginHandler passes that case through
 * forwardLoginResult to onLoginSuccess, which caches the user, registers push with the union ID,
 * opens the web container and finishes. Error replies are parsed for a code and a message, and two
 * codes open follow-up screens. ButterKnife.bind in onCreate must come before initInputWatchers,
 * because the watchers use the bound fields.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;
import com.allenia.ih.doctorapp.bean.User;
import com.allenia.ih.doctorapp.webview.NormalWebViewActivity;
import com.allenia.ih.doctorapp.widght.EditTextView;

import java.util.HashMap;
import java.util.Map;

import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import common.lib.core.base.util.AppConfig;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import com.renvovik.android.utils.SPUtils;
import common.app.base.module.util.ToastUtils;

/**
 * <p>名称：com.allenia.ih.doctorapp.activity-LoginActivity</p>
 * <p>描述：登录页面</p>
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.textView3)
    public TextView textView3;
    @BindView(R.id.tv_forget)
    public TextView tvForget;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.textView5)
    public TextView textView5;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.iv_show_re_password)
    public ImageView ivShowRePassword;
    @BindView(R.id.imageView3)
    public ImageView imageView3;
    @BindView(R.id.switch1)
    public Switch switch1;
    @BindView(R.id.et_username)
    public EditTextView etUsername;
    @BindView(R.id.et_password)
    public EditTextView etPassword;

    /**
     * Message code for a successful login reply. It is passed to HttpUtils.request as the success
     * code and matched in loginHandler's switch next to HttpUtils.ERROR.
     */
    public static final int LOGIN_SUCCESS = 7340033;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind fills the @BindView fields and attaches onViewClicked to the three clickable views;
        // until then those fields are null.
        ButterKnife.bind(this);

        initInputWatchers();
    }

    private void initInputWatchers() {
        // 用户名输入框：设置图标并监听输入实时校验
        etUsername.setIcons(R.mipmap.ic_user, R.mipmap.ic_ok, R.mipmap.ic_error);
        // The username is marked valid only while its text passes RegexUtil.validateMobileNo. It is
        // checked during each edit and again after it.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etUsername.setValidate(RegexUtil.validateMobileNo(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                etUsername.setValidate(RegexUtil.validateMobileNo(s.toString()));
            }
        });

        // 密码输入框：设置图标并监听输入
        etPassword.setIcons(R.mipmap.ic_password, null, null);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 密码不为空即视为有效
                etPassword.setValidate(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                if (!NetworkUtils.isFastClick()) {
                    openActivity(RegisterInputPhoneActivity.class);
                }
                break;
            case R.id.tv_forget:
                if (!NetworkUtils.isFastClick()) {
                    openActivity(ChangePwdInputPhoneActivity.class);
                }
                break;
            case R.id.btn_back:
                if (!NetworkUtils.isFastClick()) {
                    // 校验用户名与密码均不为空
                    if (!TextUtils.isEmpty(etUsername.getText().toString())) {
                        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                            requestLogin();
                        } else {
                            ToastUtils.show(LoginActivity.this, "密码不能为空", Toast.LENGTH_LONG);
                        }
                    } else {
                        ToastUtils.show(LoginActivity.this, "手机号不能为空", Toast.LENGTH_LONG);
                    }
                }
                break;
        }
    }

    /**
     * Receives the outcome of requestLogin as a Message whose obj holds the reply body as text;
     * msg.what tells success from HttpUtils.ERROR.
     */
    public ActivityHandler loginHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_SUCCESS:
                    forwardLoginResult(LoginActivity.this, msg.obj.toString());
                    break;
                case HttpUtils.ERROR:
                    // Only a non-empty error body is parsed; an empty one ends the branch with no
                    // toast and no screen change.
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        // 解析登录返回的用户信息
                        CommentJsonBean user = JsonUtils.getInstance().fromJson((String) msg.obj, User.class);
                        // 错误码不为 10010001 时缓存用户信息
                        if (user.getCode() != 10010001) {
                            SPUtils.put(LoginActivity.this, "user", NetworkUtils.toJsonString(user));
                        }
                        // The server message is shown for every parsed error, before any screen
                        // switch, so the user sees it even when AuthActivity or SubSuccessActivity
                        // opens.
                        ToastUtils.show(LoginActivity.this, user.getMsg(), Toast.LENGTH_LONG);
                        // 19404：跳到认证页面
                        if (user.getCode() == 19404) {
                            openActivity(AuthActivity.class);
                            // 19405：跳到提交成功页面
                        } else if (user.getCode() == 19405) {
                            openActivity(SubSuccessActivity.class);
                        }
                    }
                    break;
            }
        }
    };

    private void requestLogin() {
        Map<String, Object> params = new HashMap<>();
        // The three platform fields are fixed strings sent with every login; only username and
        // password come from the inputs, sent exactly as typed.
        params.put("hisId", "11113");
        params.put("platformId", "11113");
        params.put("platformSource", "10");
        params.put("password", etPassword.getText().toString());
        params.put("username", etUsername.getText().toString());
        // 发起登录请求
        HttpUtils.request(params, AppConfig.BASE_URL + "/api/doctor/login", HttpUtils.POST, loginHandler, LOGIN_SUCCESS);
    }

    /**
     * If anything throws, such as unparsable JSON or a reply without a data object, the stack
     * trace is printed and the activity stays open with no message.
     */
    private void onLoginSuccess(String json) {
        try {
            // 解析登录成功的数据
            User user = JsonUtils.getInstance().fromJson(json, User.class);
            // 缓存用户信息并注册推送
            SPUtils.put(LoginActivity.this, "user", NetworkUtils.toJsonString(user));
            // Push registration uses the union ID inside data, so it needs that object in the
            // reply.
            BaseApplication.getInstance().registerPush(user.getData().getUnionId());
            // 跳转到网页容器页
            openActivity(NormalWebViewActivity.class);
            // finish follows openActivity, so going back from the web container does not return to
            // this login screen.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发登录结果给当前 Activity 处理
     */
    public static void forwardLoginResult(LoginActivity ctx, String json) {
        ctx.onLoginSuccess(json);
    }
}
