/*
 * Binds the LoginCodeActivity layout's views into its fields and forwards clicks on the seconds
 * label to onViewClicked through a debouncing listener. That view is kept here so unbind can
 * detach its listener. All lookups are required, so construction fails if an ID is missing or
 * belongs to the wrong view type, and unbind throws when called again after clearing.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    public LoginCodeActivity target;

    public View viewSeconds;

    @UiThread
    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // The decor view root covers the whole window, so build this only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
        target.VCodeView = Utils.findRequiredViewAsType(source, R.id.VCodeView, "field 'VCodeView'", PasswordInputView.class);
        // The countdown label also works as the resend button, so it is bound both as a field and
        // as a click source.
        view = Utils.findRequiredView(source, R.id.seconds, "field 'seconds' and method 'onViewClicked'");
        target.seconds = Utils.castView(view, R.id.seconds, "field 'seconds'", TextView.class);
        viewSeconds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.textView11 = null;
        target.textView12 = null;
        target.VCodeView = null;
        target.seconds = null;

        // The saved view is used here because target.seconds was already set to null above.
        viewSeconds.setOnClickListener(null);
        viewSeconds = null;
    }
}
