/*
 * Runs the first step of a password change: it reads a phone number, checks its format and opens
 * ChangePasswordActivity with it. This screen then closes, so going back from the next screen does
 * not return here. A rejected number only shows a toast.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.AgreementView;
import com.allenia.ih.doctorapp.widght.PhoneEditText;

import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import common.app.base.module.util.ToastUtils;

public class ChangePwdInputPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textView9)
    public ImageView textView9;
    @BindView(R.id.textView4)
    public TextView textView4;
    @BindView(R.id.textView10)
    public TextView textView10;
    @BindView(R.id.btn_get_vcode)
    public Button btnGetVcode;
    @BindView(R.id.agreementView)
    public AgreementView agreementView;
    @BindView(R.id.et_phone)
    public PhoneEditText etPhone;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_input_phone);
        ButterKnife.bind(this);
        setTitle(tvToolbarTitle, "修改密码");
        setbackView(toolbar, true, R.color.background);
        initView();


    }


    @OnClick({R.id.btn_get_vcode})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_get_vcode:
                // Drops rapid repeat taps, so two quick taps cannot open the next screen twice.
                if (NetworkUtils.isFastClick()) return;

                goToChangePassword();
                break;
            default:
                break;
        }
    }

    private void goToChangePassword() {
        // Emptiness is checked on getText, while the format check and the value passed on both use
        // getPhoneText. Both tests must pass before the next screen opens.
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && RegexUtil.validateMobileNo(etPhone.getPhoneText())) {
            Bundle bundle = new Bundle();
            // The key "phone" must match the one ChangePasswordActivity.initView reads. Otherwise
            // the next screen shows and sends a null number.
            bundle.putString("phone", etPhone.getPhoneText());
            openActivity(ChangePasswordActivity.class,bundle);
            // Finishing here removes this step from the back stack once the next screen is opened.
            finish();
        } else {
            ToastUtils.show(this, "请输入正确电话号码", Toast.LENGTH_LONG);
        }


    }

    private void initView() {
    }


}
