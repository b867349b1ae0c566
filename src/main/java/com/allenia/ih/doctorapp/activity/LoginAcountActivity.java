/*
 * Phone-number login screen. Typing in tellphone enables next_step only at eleven digits. A click
 * that passes the mobile-number check requests an SMS code, signed with the phone and a timestamp,
 * from the server address in the stored SelectDevlopBean; the reply reaches responseHandler and
 * opens LoginCodeActivity with the phone. The screen closes itself when a "Finish_Login" string
 * arrives on EventBus. initView also stores default server settings on first run and turns the
 * agreement and privacy labels in text into links, while two dialogs let the server address and
 * platform source be edited and saved back into SelectDevlopBean.
 */
package com.allenia.ih.doctorapp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;
import com.allenia.ih.doctorapp.bean.SelectDevlopBean;
import com.allenia.ih.doctorapp.widght.PhoneEditText;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.app.module.base.adapter.SelectDevelopAdapter;
import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import common.app.base.module.util.DialogUtils;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import com.allenia.ih.doctorapp.utils.LoadingUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import com.renvovik.android.utils.SPUtils;
import common.app.base.module.util.ToastUtils;
import common.app.lib.core.util.UrlUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页
 */
public class LoginAcountActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tellphone)
    public PhoneEditText tellphone;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.add_text)
    public TextView addText;
    @BindView(R.id.add_layout)
    public LinearLayout addLayout;
    @BindView(R.id.xia_line)
    public TextView xiaLine;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.next_step)
    public TextView nextStep;
    @BindView(R.id.head_normal_layout)
    public LinearLayout headNormalLayout;
    @BindView(R.id.bianji)
    public TextView bianji;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.save)
    public TextView save;
    /**
     * Request id given to HttpUtils.request and matched in responseHandler.
     */
    public static final int CODE = 0x700001;//获取验证码
    public Dialog envDialog, configDialog;

    //处理子线程返回得消息
    public ActivityHandler responseHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both branches dismiss the loading view shown by requestLoginCode; an error shows
                // the server's msg only when the body is non-empty.
                case HttpUtils.ERROR:
                    LoadingUtils.dismiss();
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        CommentJsonBean decResultBean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        ToastUtils.show(LoginAcountActivity.this, decResultBean.getMsg(), Toast.LENGTH_LONG);
                    }
                    break;
                case CODE:
                    LoadingUtils.dismiss();
                    openLoginCode(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * The phone passed on is read from tellphone when the reply arrives, not taken from the
     * request that was sent. If parsing throws, the exception is printed and LoginCodeActivity
     * does not open.
     */
    private void openLoginCode(String jsonStr) {
        try {
            CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(jsonStr, CommentJsonBean.class);

            Bundle bundle = new Bundle();
            bundle.putString("phone", tellphone.getPhoneText());
            openActivity(LoginCodeActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives every String posted on the default EventBus, on the main thread; only
     * "Finish_Login" closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        if (event.equals("Finish_Login")) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_account_layout);
        ButterKnife.bind(this);
        // Registered after binding and unregistered in onDestroy, so events stop reaching the
        // screen once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        title.setText("登录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                if (!NetworkUtils.isFastClick()) {
                    // Empty text and numbers failing RegexUtil.validateMobileNo get a toast, and
                    // only a valid number reaches requestLoginCode. The fast-click guard drops
                    // repeated taps.
                    if (TextUtils.isEmpty(tellphone.getPhoneText()) || !RegexUtil.validateMobileNo(tellphone.getPhoneText())) {
                        ToastUtils.show(this, "请输入正确电话号码", Toast.LENGTH_LONG);
                    } else {
                        requestLoginCode(tellphone.getPhoneText());
                    }

                }
                break;
        }

    }

    private void showConfigDialog() {

        // The dialog is built once and reused, so later calls only show it again, still holding
        // the text typed before.
        if (configDialog == null) {
            configDialog = new Dialog(this, R.style.CustomDialog);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.h5_peizhi_dialog, null);
            TextView queren = dialogView.findViewById(R.id.queren);
            TextView quxiao = dialogView.findViewById(R.id.quxiao);
            EditText ip = dialogView.findViewById(R.id.ip);
            EditText url = dialogView.findViewById(R.id.url);
            EditText project = dialogView.findViewById(R.id.project);
            EditText platformSource = dialogView.findViewById(R.id.platform_source);

            configDialog.setContentView(dialogView);
            configDialog.setCanceledOnTouchOutside(false);

            DialogUtils.showBottom(configDialog, this, 0.8, 0.0, Gravity.CENTER);

            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A field that is blank after trimming leaves its stored value unchanged; only
                    // filled fields overwrite ip, H5 url or platform source before the bean is
                    // saved.
                    SelectDevlopBean baseUrl = NetworkUtils.getSelectDevlopBean();
                    if (!TextUtils.isEmpty(ip.getText().toString().trim())) {
                        baseUrl.setHttpIp(ip.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(url.getText().toString().trim())) {
                        baseUrl.setH5Url(url.getText().toString().trim());
                    }
                    if (!TextUtils.isEmpty(platformSource.getText().toString().trim())) {
                        baseUrl.setPlatformSource(platformSource.getText().toString().trim());
                    }

                    NetworkUtils.saveSelectDevlopBean(baseUrl);
                    // Confirm and cancel both write "2" under "selectDevolp" before dismissing.
                    SPUtils.putString(BaseApplication.getAppContext(), "selectDevolp", "2");
                    configDialog.dismiss();
                }
            });
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.putString(BaseApplication.getAppContext(), "selectDevolp", "2");
                    configDialog.dismiss();
                }
            });
            configDialog.show();
        } else {
            configDialog.show();
        }


    }

    private void requestLoginCode(String phone) {
        LoadingUtils.show(this, "...");
        // One millisecond timestamp string goes both into the sign and in as its own parameter, so
        // the two always match.
        String timeStamp = System.currentTimeMillis() + "";
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("sign", NetworkUtils.getSign(phone, timeStamp));
        params.put("timeStamp", timeStamp);//是当前时间戳
        // A request is made only when SelectDevlopBean is stored. initView saves a
        // default at startup.
        boolean selectDevlopBean = SPUtils.contains(this, "SelectDevlopBean");
        if (selectDevlopBean) {
            // Both platformSource and the host come from the stored bean, so changes saved by the
            // config dialog apply to the next request.
            params.put("platformSource", NetworkUtils.getSelectDevlopBean().getPlatformSource());

            HttpUtils.request(params, NetworkUtils.getSelectDevlopBean().getHttpIp() + "/api/op/dcapp/account/getMessageCode", HttpUtils.GET, responseHandler, CODE);
        }
    }


    private void initView() {
        String baoxianDcapp = "https://www.vendor.example/app/doctorapp/download.html?jumpUrl=aHR0cHM6Ly9kYy5oYWljaS5jb20vbmVuZ3lpL2RvY3Rvci9oeWJyaWQvIy9ob21l";
        Map<?, ?> urlParams = UrlUtils.parseParams(baoxianDcapp);
        String jumpUrl = (String) urlParams.get("jumpUrl");
        byte[] decodedBytes = Base64.decode(jumpUrl, Base64.DEFAULT);
        try {
            String decodedUrl = new String(decodedBytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Defaults are written only when no bean is stored, so settings saved earlier, for example
        // by the config dialog, survive the next start.
        boolean selectDevlop = SPUtils.contains(BaseApplication.getAppContext(), "SelectDevlopBean");
        if (!selectDevlop) {
            SelectDevlopBean selectDevlopBean = new SelectDevlopBean();
            selectDevlopBean.setHttpIp("https://dc.vendor.example");
            selectDevlopBean.setH5Url("/hospital/doctor/hybrid/#/home?");
            selectDevlopBean.setPlatformSource("10");
            NetworkUtils.saveSelectDevlopBean(selectDevlopBean);
        }

        tellphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The trimmed raw text decides the underline color, while getPhoneText must be
                // exactly 11 characters long to enable next_step. For example, 10 digits leave the
                // line colored but the button disabled.
                if (!TextUtils.isEmpty(editable.toString().trim())) {

                    if (tellphone.getPhoneText().length() == 11) {
                        nextStep.setBackgroundResource(R.drawable.next_step_right_shape);
                        nextStep.setEnabled(true);
                    } else {
                        nextStep.setBackgroundResource(R.drawable.next_step_dark_shape);
                        nextStep.setEnabled(false);
                    }
                    xiaLine.setBackgroundColor(Color.parseColor("#3eceb6"));
                } else {
                    nextStep.setBackgroundResource(R.drawable.next_step_dark_shape);
                    nextStep.setEnabled(false);
                    xiaLine.setBackgroundColor(Color.parseColor("#E2E9E8"));
                }

            }
        });


        // Both labels must occur in text, because indexOf returns -1 otherwise and setSpan would
        // throw. Each span runs from start to start + 4 because each label is four characters.
        String text_str = text.getText().toString().trim();
        int agreementStart = text_str.indexOf("用户协议");
        int privacyStart = text_str.indexOf("隐私政策");

        SpannableString spannableString = new SpannableString(text_str);
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(getResources().getColor(R.color.blue_57));
        spannableString.setSpan(agreementColor, agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan privacyColor = new ForegroundColorSpan(getResources().getColor(R.color.blue_57));
        spannableString.setSpan(privacyColor, privacyStart, privacyStart + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Tapping the agreement label opens ShiYongActivity, guarded against fast repeats; the
        // highlight color is cleared so the tapped text does not change color.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setHighlightColor(Color.TRANSPARENT);//防点中颜色改变
                }
                if (!NetworkUtils.isFastClick()) {
                    openActivity(ShiYongActivity.class);
                }

            }

            // Overriding without calling super skips ClickableSpan's link color and underline, so
            // the label keeps the ForegroundColorSpan color and shows no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }


        }, agreementStart, agreementStart + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same as the agreement link, for the privacy label and YingSiActivity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setHighlightColor(Color.TRANSPARENT);//防点中颜色改变
                }
                if (!NetworkUtils.isFastClick()) {
                    openActivity(YingSiActivity.class);
                }


            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);

            }
        }, privacyStart, privacyStart + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on text to the ClickableSpans; without it the labels do
        // not respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spannableString);
    }

    /**
     * Labels shown by the environment dialog; the list position picks the server host in
     * onItemSelect.
     */
    public List<String> environment = new ArrayList<>();

    private void showEnvDialog() {

        environment.add("开发");
        environment.add("测试");
        environment.add("线上");

        if (envDialog == null) {
            envDialog = new Dialog(this, R.style.CustomDialog);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.select_devolp_dialog, null);
            RecyclerView recycler = dialogView.findViewById(R.id.recycler);
            TextView quxiao = dialogView.findViewById(R.id.quxiao);

            recycler.setHasFixedSize(true);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The cast requires the RecyclerView's item animator to be a SimpleItemAnimator, or it
            // throws ClassCastException.
            recycler.setLayoutManager(mLinearLayoutManager);
            ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

            SelectDevelopAdapter envAdapter = new SelectDevelopAdapter(this, environment, new SelectDevelopAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelect(int position, String name) {
                    SelectDevlopBean baseUrl = NetworkUtils.getSelectDevlopBean();
                    // Positions 0, 1 and 2 each set a different host, and any other position
                    // leaves the stored host. The bean is saved and the config dialog opens next,
                    // so the other fields can be edited.
                    if (position == 0) {
                        baseUrl.setHttpIp("https://sop.med.platform.example");
                    } else if (position == 1) {
                        baseUrl.setHttpIp("https://uop.med.platform.example");
                    } else if (position == 2) {
                        baseUrl.setHttpIp("https://dc.vendor.example");
                    }

                    NetworkUtils.saveSelectDevlopBean(baseUrl);
                    envDialog.dismiss();
                    showConfigDialog();
                }
            });
            // Cancel changes no host but still leads on to the config dialog.
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfigDialog();
                    envDialog.dismiss();
                }
            });

            recycler.setAdapter(envAdapter);


            envDialog.setContentView(dialogView);
            envDialog.setCanceledOnTouchOutside(false);


            // DialogUtils.showBottom runs only when the dialog is first created, before its first
            // show; later calls just show the existing dialog.
            DialogUtils.showBottom(envDialog, this, 1, 0.0, Gravity.BOTTOM);
            envDialog.show();
        } else {
            envDialog.show();
        }


    }


}
