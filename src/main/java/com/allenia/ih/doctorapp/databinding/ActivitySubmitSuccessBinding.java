/*
 * Holds the views of activity_submit_success: a back button, two images, the included header and a
 * text view. It offers static inflate and bind methods that all go through ViewDataBinding with
 * R.layout.activity_submit_success. The shorter forms pass DataBindingUtil's default component. No
 * variable is declared, so a subclass only has to supply the views through the protected
 * constructor.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.R;

/**
 * Views of activity_submit_success.
 */
public abstract class ActivitySubmitSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView imageView3;
    /**
     * The included header is typed as a plain View, so its inner views are not exposed as fields
     * here.
     */
    @NonNull
    public final View includeHead;
    @NonNull
    public final android.widget.TextView textView15;

    /**
     * The views are stored in this parameter order; a subclass must pass them in the same order.
     */
    protected ActivitySubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, android.widget.ImageView imageView, android.widget.ImageView imageView3, View includeHead, android.widget.TextView textView15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.includeHead = includeHead;
        this.textView15 = textView15;
    }

    @NonNull
    public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_submit_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.activity_submit_success, null, false, component);
    }
    /**
     * The view must come from activity_submit_success, since that layout id is used for the
     * lookup.
     */
    public static ActivitySubmitSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubmitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubmitSuccessBinding)bind(component, view, R.layout.activity_submit_success);
    }
}
