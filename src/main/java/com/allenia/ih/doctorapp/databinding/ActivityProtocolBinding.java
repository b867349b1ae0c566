/*
 * Exposes the two activity_protocol views as final fields: the included header root and a
 * CustomWebView. The layout has no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_protocol, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
 * Views of activity_protocol: the toolbar and the page view.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, because no binding object is kept for the included layout.
     */
    @NonNull
    public final View includeHead;
    @NonNull
    public final com.allenia.ih.doctorapp.widght.CustomWebView webView;

    /**
     * Receives views the subclass has already looked up by id; nothing here checks them for null.
     */
    protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeHead, com.allenia.ih.doctorapp.widght.CustomWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHead = includeHead;
        this.webView = webView;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, null, false, component);
    }
    public static ActivityProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from activity_protocol.
        return (ActivityProtocolBinding)bind(component, view, R.layout.activity_protocol);
    }
}
