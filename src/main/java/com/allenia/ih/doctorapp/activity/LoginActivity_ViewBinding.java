/*
 * Binds the LoginActivity layout's views into the activity's @BindView fields and gives three
 * views one shared click path: tv_forget, btn_back and tv_register each forward to onViewClicked
 * through a debouncing listener. Those three views are also held in fields of this class, so
 * unbind can detach their listeners after it clears the activity's fields. Every lookup is
 * required, so a layout missing any of these IDs fails during construction, and unbind throws if
 * it is called a second time.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.EditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View viewTvForget;

    public View viewBtnBack;

    public View viewTvRegister;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window from the decor view, which works only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        // The description names both the field and the handler, and it appears in the failure
        // message when the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        viewTvForget = view;
        // Each clickable view gets its own listener instance, but all of them end in
        // target.onViewClicked, which tells them apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivShowRePassword = Utils.findRequiredViewAsType(source, R.id.iv_show_re_password, "field 'ivShowRePassword'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        // The two input fields are cast to EditTextView; if the layout puts these IDs on other
        // view types, the cast check fails with an error that names the field.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditTextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is captured and cleared before anything else, so a repeat call throws instead of
        // acting on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.textView = null;
        target.textView2 = null;
        target.textView3 = null;
        target.tvForget = null;
        target.btnBack = null;
        target.textView5 = null;
        target.tvRegister = null;
        target.ivShowRePassword = null;
        target.imageView3 = null;
        target.switch1 = null;
        target.etUsername = null;
        target.etPassword = null;

        // Listeners are removed through the saved views, because the matching target fields were
        // set to null above.
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
    }
}
