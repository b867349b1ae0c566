/*
 * Collects a mobile number and, once it passes validation, opens the verification-code screen with
 * it and closes. The only click handled is the get-code button, which first checks the network and
 * then runs goToGetVCode.
 */
package com.allenia.ih.doctorapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.PhoneEditText;

import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import common.app.base.module.util.ToastUtils;

/**
 * 注册页面
 */
public class RegisterInputPhoneActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textView7)
    public TextView textView7;
    @BindView(R.id.textView8)
    public TextView textView8;
    @BindView(R.id.imageView6)
    public ImageView imageView6;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.imageView15)
    public ImageView imageView15;
    @BindView(R.id.textView9)
    public TextView textView9;
    @BindView(R.id.textView10)
    public TextView textView10;
    @BindView(R.id.imageView16)
    public ImageView imageView16;
    @BindView(R.id.et_phone)
    public PhoneEditText etPhone;
    @BindView(R.id.btn_get_vcode)
    public Button btnGetVcode;

    private void initToolbar(){
        setbackView(toolbar,false,R.color.background);
    }

    /**
     * Requires non-empty raw text and a valid phone per RegexUtil. Only getPhoneText() is passed
     * on as "phone". This screen finishes, so back from the code screen does not return here.
     */
    private void goToGetVCode() {
        if (!TextUtils.isEmpty(etPhone.getText().toString()) &&
                RegexUtil.validateMobileNo(etPhone.getPhoneText())) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", etPhone.getPhoneText());

            openActivity(GetVCodeActivity.class, bundle);
            finish();
        } else {
            // Empty or invalid input keeps the user on this screen with a long toast.
            ToastUtils.show(this, "请输入正确电话号码", Toast.LENGTH_LONG);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_input_phone);
        // Binding precedes initToolbar, which needs the bound toolbar.
        ButterKnife.bind(this);

        initToolbar();
    }


    @OnClick({R.id.btn_get_vcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_vcode:
                // Without a network, the click is ignored before any validation runs.
                if (!NetworkUtils.isNetworkAvailable()){
                   return;
                }
                goToGetVCode();
                break;
            default:
                break;
        }
    }


}
