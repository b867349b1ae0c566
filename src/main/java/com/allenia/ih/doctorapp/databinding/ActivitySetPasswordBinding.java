/*
 * Holds the views of activity_set_password, used to enter a password and repeat it, together with
 * its SettingPasswordViewModel variable. The subclass supplies the views through the protected
 * constructor and decides in setViewModel how a model reaches them. The static inflate and bind
 * methods all go through ViewDataBinding with R.layout.activity_set_password; the shorter forms
 * pass DataBindingUtil's default component.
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
import com.allenia.ih.doctorapp.ui.viewmodel.SettingPasswordViewModel;

/**
 * Views of activity_set_password and its SettingPasswordViewModel variable.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etRePassword;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final View includeHead;
    @NonNull
    public final android.widget.ImageView ivShowPassword;
    @NonNull
    public final android.widget.ImageView ivShowRePassword;
    @NonNull
    public final android.widget.TextView textView2;
    @Bindable
    protected SettingPasswordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The views are stored as
     * passed, in this order, and cannot be replaced afterwards.
     */
    protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNext, android.widget.EditText etPassword, android.widget.EditText etRePassword, android.widget.ImageView imageView17, View includeHead, android.widget.ImageView ivShowPassword, android.widget.ImageView ivShowRePassword, android.widget.TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etPassword = etPassword;
        this.etRePassword = etRePassword;
        this.imageView17 = imageView17;
        this.includeHead = includeHead;
        this.ivShowPassword = ivShowPassword;
        this.ivShowRePassword = ivShowRePassword;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable SettingPasswordViewModel viewModel);
    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public SettingPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout; with attachToRoot true, the new root is added to root.
     */
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
    }
    /**
     * The view must come from activity_set_password, since that layout id is passed along for the
     * lookup.
     */
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
    }
}
