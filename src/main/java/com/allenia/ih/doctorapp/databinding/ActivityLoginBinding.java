/*
 * Exposes the activity_login views as final fields and holds the LoginViewModel variable, while a
 * subclass does the actual expression updates by implementing setViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding with the layout id R.layout.activity_login. When the
 * caller gives no binding component, DataBindingUtil.getDefaultComponent() is filled in. Callers
 * first get an instance from one of these factories, then call setViewModel so the subclass can
 * push model values into the views.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel;

/**
 * Views of activity_login and its LoginViewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final com.allenia.ih.doctorapp.widght.EditTextView etPassword;
    @NonNull
    public final com.allenia.ih.doctorapp.widght.EditTextView etUsername;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final View includeHead;
    @NonNull
    public final android.widget.ImageView ivShowRePassword;
    @NonNull
    public final android.widget.Switch switch1;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView tvForget;
    @NonNull
    public final android.widget.TextView tvRegister;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Stores views that the subclass has already resolved from the inflated hierarchy.
     * _localFieldCount tells ViewDataBinding how many observable sources the subclass may register
     * listeners on.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, com.allenia.ih.doctorapp.widght.EditTextView etPassword, com.allenia.ih.doctorapp.widght.EditTextView etUsername, android.widget.ImageView imageView3, View includeHead, android.widget.ImageView ivShowRePassword, android.widget.Switch switch1, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView5, android.widget.TextView tvForget, android.widget.TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.imageView3 = imageView3;
        this.includeHead = includeHead;
        this.ivShowRePassword = ivShowRePassword;
        this.switch1 = switch1;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.tvForget = tvForget;
        this.tvRegister = tvRegister;
    }

    /**
     * The subclass must store the model in mViewModel and schedule a rebind. In the shown
     * implementation, a null model makes the text fields show empty text and leaves the switch
     * unchecked.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component delegate to the component-taking ones, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on with the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from activity_login instead of inflating a new one.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
