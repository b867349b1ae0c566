/*
 * Abstract data-binding base for the change-password layout. It holds public references to the
 * layout's views and the protected mViewModel. Its static inflate and bind factories all end in
 * ViewDataBinding, passing R.layout.activity_change_password and a binding component. The
 * overloads without a component pass DataBindingUtil's default one. A concrete subclass must
 * implement setViewModel; getViewModel returns whatever that subclass has stored in mViewModel.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel;

public abstract class ActivityChangePasswordBinding
    extends ViewDataBinding {

    // variables
    @Bindable
    protected ChangePasswordViewModel mViewModel;



    // views
    @NonNull
    public final Button btnResetPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etRePassword;

    @NonNull
    public final EditText etVcode;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final View includeHead;

    @NonNull
    public final ImageView ivShowPassword;

    @NonNull
    public final ImageView ivShowRePassword;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView tvGetVcode;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its observer slots. A subclass must
     * pass the views in exactly this parameter order, since each argument is stored by position.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnResetPassword, EditText etPassword, EditText etRePassword, EditText etVcode, ImageView imageView12, ImageView imageView5, View includeHead, ImageView ivShowPassword, ImageView ivShowRePassword, TextView textView13, TextView textView18, TextView textView2, TextView textView21, TextView tvGetVcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.etVcode = etVcode;
        this.imageView12 = imageView12;
        this.imageView5 = imageView5;
        this.includeHead = includeHead;
        this.ivShowPassword = ivShowPassword;
        this.ivShowRePassword = ivShowRePassword;
        this.textView13 = textView13;
        this.textView18 = textView18;
        this.textView2 = textView2;
        this.textView21 = textView21;
        this.tvGetVcode = tvGetVcode;
    }
    /**
     * Implementations decide how the view model is stored and rebound; getViewModel reads the
     * mViewModel field they set.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated overload with the default component. attachToRoot follows the
     * usual LayoutInflater rule: when true, the inflated root is added to root.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }
    /**
     * view must be the root of an inflated activity_change_password layout; the layout id is
     * passed so a binding for that layout is created.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view,
                                                     @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
    }
}
