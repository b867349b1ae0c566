/*
 * Connects ChangePasswordActivity's view fields to views in its layout and sends clicks on the
 * code label and the reset button to onViewClicked. The constructor looks up each id under the
 * source view and checks it against the field's type. unbind clears the fields and the two click
 * listeners. The two clickable views are kept in their own fields so unbind can still reach them
 * after the activity's fields are nulled.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    public ChangePasswordActivity target;

    /**
     * Holds the reset button (btn_reset_password) so unbind can remove its listener.
     */
    public View view2131296355;

    /**
     * Holds the code label (tv_get_vcode) so unbind can remove its listener.
     */
    public View view2131296827;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
        // Kept as a plain View, because the same object becomes the typed field, the stored field
        // and the listener's owner. The error text names both the field and the method that need
        // it.
        view = Utils.findRequiredView(source, R.id.tv_get_vcode, "field 'tvGetVcode' and method 'onViewClicked'");
        target.tvGetVcode = Utils.castView(view, R.id.tv_get_vcode, "field 'tvGetVcode'", TextView.class);
        view2131296827 = view;
        // Clicks pass through ButterKnife's debouncing listener before onViewClicked runs its own
        // isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
        target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
        target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
        // Same steps as for the code label: look up, cast into the field, store for unbind, attach
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onViewClicked'");
        target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.ivShowRePassword = Utils.findRequiredViewAsType(source, R.id.iv_show_re_password, "field 'ivShowRePassword'", ImageView.class);
        target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Guards against unbinding twice, and clearing target first makes any later call fail the
        // same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.textView13 = null;
        target.textView21 = null;
        target.tvGetVcode = null;
        target.imageView5 = null;
        target.textView18 = null;
        target.etVcode = null;
        target.imageView12 = null;
        target.textView2 = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.btnResetPassword = null;
        target.ivShowRePassword = null;
        target.ivShowPassword = null;
        target.imageView3 = null;

        // Each listener holds the activity through its captured target, so removing the listeners
        // drops that reference from the views.
        view2131296827.setOnClickListener(null);
        view2131296827 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;
    }
}
