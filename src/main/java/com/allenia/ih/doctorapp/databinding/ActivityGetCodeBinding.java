/*
 * Declares the typed views and the model slot for the screen built from activity_get_code, on top
 * of ViewDataBinding. The constructor stores views supplied by an implementing class, which must
 * also implement setViewModel. Static inflate and bind methods create an instance from that
 * layout. The shorter overloads pass DataBindingUtil's default component on to the deprecated
 * ones.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.ui.viewmodel.GetVCodeViewModel;

public abstract class ActivityGetCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView VCodeView;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final View includeHead;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView tvGetVcode;
    /**
     * Holds the model last passed to setViewModel; getViewModel returns it, and it is null until
     * then.
     */
    @Bindable
    protected GetVCodeViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable slots the
     * implementing class will register.
     */
    protected ActivityGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView VCodeView, android.widget.ImageView imageView4, View includeHead, TextView textView11, TextView textView12, TextView textView14, TextView tvGetVcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.VCodeView = VCodeView;
        this.imageView4 = imageView4;
        this.includeHead = includeHead;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.tvGetVcode = tvGetVcode;
    }
    public abstract void setViewModel(@Nullable GetVCodeViewModel viewModel);
    @Nullable
    public GetVCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_get_code into root, attaching it only when
        // attachToRoot is true, and returns the binding for the result.
        return ViewDataBinding.<ActivityGetCodeBinding>inflateInternal(inflater, R.layout.activity_get_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGetCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated tree is left detached, and the caller must add the root
        // view itself.
        return ViewDataBinding.<ActivityGetCodeBinding>inflateInternal(inflater, R.layout.activity_get_code, null, false, component);
    }
    public static ActivityGetCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGetCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_get_code.
        return (ActivityGetCodeBinding)bind(component, view, R.layout.activity_get_code);
    }
}
