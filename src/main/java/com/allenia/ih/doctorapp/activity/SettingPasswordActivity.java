/*
 * Lets a user set and confirm a password for the phone number passed in the "phone" intent extra,
 * then registers it with the server. onCreate binds the views and calls initView, which reads the
 * phone number and at once shows a two-button dialog. A click on btn_next runs checkInput, which
 * calls register only when every check passes. The HTTP reply comes back through handler: its
 * LOGIN_REGISTER case goes through dispatchResponse into handleRegisterResponse, and its
 * HttpUtils.ERROR case shows the server's msg in a toast.
 */
package com.allenia.ih.doctorapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import common.app.base.module.util.DialogUtils;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import common.app.base.module.util.ToastUtils;

public class SettingPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imageView17)
    public ImageView imageView17;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_re_password)
    public EditText etRePassword;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.iv_show_re_password)
    public ImageView ivShowRePassword;
    @BindView(R.id.iv_show_password)
    public ImageView ivShowPassword;
    /**
     * Dialog built by showDialog; its buttons reach it through getDialog.
     */
    public Dialog dialog;
    /**
     * Null when the launching intent has no "phone" extra, and then null is put for both phone and
     * account in register.
     */
    public String phoneNumber;
    /**
     * Message what under which register asks for its reply and under which handleMessage routes
     * that reply to dispatchResponse.
     */
    public static final int LOGIN_REGISTER = 7340033;
    /**
     * Messages with any other what fall through the switch and are ignored.
     */
    public ActivityHandler handler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A what of -1 carries a JSON string, and its msg is toasted only when
                // NetworkUtils.isNotEmpty accepts it.
                case HttpUtils.ERROR:
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        CommentJsonBean bean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        ToastUtils.show(SettingPasswordActivity.this, bean.getMsg(), Toast.LENGTH_LONG);
                    }
                    break;
                // msg.obj must be non-null here, since toString is called on it.
                case LOGIN_REGISTER:
                    dispatchResponse(SettingPasswordActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Static accessor the dialog's click listeners use to reach the current dialog.
     */
    public static Dialog getDialog(SettingPasswordActivity settingPasswordActivity) {
        return settingPasswordActivity.dialog;
    }

    /*
    显示弹窗
     */
    private void showDialog() {
        // Each call builds a new dialog and replaces the field, so getDialog returns the latest
        // one.
        dialog = new Dialog(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        dialog.setContentView(view);
        TextView cancel = view.findViewById(R.id.tv_dialog_no);
        TextView confirm = view.findViewById(R.id.tv_dialog_yes);
        // Cancel dismisses, opens AuthActivity and finishes this screen, so no password is set on
        // that path.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingPasswordActivity.getDialog(SettingPasswordActivity.this).dismiss();
                openActivity(AuthActivity.class);
                finish();
            }
        });
        // Confirm only dismisses, which leaves the user on the password form.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingPasswordActivity.getDialog(SettingPasswordActivity.this).dismiss();
            }
        });
        // Only outside touches are blocked; setCancelable is not called, so the back key can still
        // close the dialog without either button.
        dialog.setCanceledOnTouchOutside(false);
        DialogUtils.showBottom(dialog, this, 0.8, 0.0,
                Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound fields in it,
        // and binding must come before initView, which uses toolbar and tvToolbarTitle.
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        phoneNumber = getIntent().getStringExtra("phone");
        showDialog();
        setTitle(tvToolbarTitle, "设置密码");
        setbackView(toolbar, true, R.color.background);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A click that NetworkUtils.isFastClick flags is dropped, so a double tap does not
                // send two register requests.
                if (NetworkUtils.isFastClick()) {
                    return;
                }
                checkInput();
                break;
        }
    }

    /*
    检查信息，并请求接口
     */
    private void checkInput() {
        // Checks run in order and stop at the first failure, each showing one snackbar on the
        // toolbar; for example, a valid password with an empty confirmation shows "确认密码不能为空" and
        // register is not called. Both fields are trimmed first, so a confirmation that differs
        // only by leading or trailing spaces still matches.
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            showSnackBar(toolbar, "密码不能为空");
        } else if (!RegexUtil.validatePassword(etPassword.getText().toString().trim())) {
            showSnackBar(toolbar, "密码8-18位含字母、数字和特殊字符");
        } else if (TextUtils.isEmpty(etRePassword.getText().toString().trim())) {
            showSnackBar(toolbar, "确认密码不能为空");
        } else if (!etRePassword.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            showSnackBar(toolbar, "两次密码不一致");
        } else {
            register();
        }
    }

    /**
     * Static entry point the handler uses to reach the private handleRegisterResponse.
     */
    public static void dispatchResponse(SettingPasswordActivity settingPasswordActivity, String json) {
        settingPasswordActivity.handleRegisterResponse(json);
    }

    /*
    注册
     */
    private void register() {
        // phoneNumber is sent as both phone and account; the password is sent trimmed, the same
        // text checkInput validated.
        Map<String, String> params = new HashMap<>();
        params.put("hisId", "11113");
        params.put("platformId", "11113");
        params.put("platformSource", "10");
        params.put("phone", phoneNumber);
        params.put("account", phoneNumber);
        params.put("password", etPassword.getText().toString().trim());
        // Passing handler with LOGIN_REGISTER ties the reply to the LOGIN_REGISTER case in
        // handleMessage.
        HttpUtils.request(
                params,
                AppConfig.BASE_URL + "/api/doctor/hcsdoctor/register",
                HttpUtils.POST,
                handler,
                LOGIN_REGISTER);
    }

    /*
    验证接口返回
     */
    private void handleRegisterResponse(String json) {
        try {
            CommentJsonBean bean = JsonUtils.getInstance().fromJson(json, CommentJsonBean.class);
            // Only code 0 leads on; any other code does nothing here, and LoginActivity opens
            // without finishing this screen, so back returns to it.
            if (bean.getCode() == 0) {   //注册成功，跳转到登录页面
                openActivity(LoginActivity.class);
            }
        } catch (Exception e) {
            // A reply that fails to parse, or parses to null so getCode throws, is only logged and
            // the user stays on this screen.
            e.printStackTrace();
        }
    }
}
