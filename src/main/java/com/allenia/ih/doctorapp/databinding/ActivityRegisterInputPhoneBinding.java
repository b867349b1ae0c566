/*
 * Exposes the activity_register_input_phone views as final fields, among them a PhoneEditText and
 * a button, plus an InputPhoneModel variable that a subclass binds through setViewModel. The
 * inflate and bind factories all end in ViewDataBinding with
 * R.layout.activity_register_input_phone. When no component is passed, they fall back to
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds first, then supplies the
 * model.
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
import com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel;

/**
 * Views of activity_register_input_phone and its InputPhoneModel variable.
 */
public abstract class ActivityRegisterInputPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnGetVcode;
    @NonNull
    public final com.allenia.ih.doctorapp.widght.PhoneEditText etPhone;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.ImageView imageView16;
    @NonNull
    public final android.widget.ImageView imageView6;
    /**
     * Root of the included layout, typed as a plain View.
     */
    @NonNull
    public final View includeHead;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView9;
    /**
     * A plain View field whose name is view; no specific widget type is kept.
     */
    @NonNull
    public final View view;
    @Bindable
    protected InputPhoneModel mViewModel;

    /**
     * Stores views the subclass has already resolved. _localFieldCount tells ViewDataBinding how
     * many observable sources the subclass may register on.
     */
    protected ActivityRegisterInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnGetVcode, com.allenia.ih.doctorapp.widght.PhoneEditText etPhone, android.widget.ImageView imageView15, android.widget.ImageView imageView16, android.widget.ImageView imageView6, View includeHead, android.widget.TextView textView10, android.widget.TextView textView7, android.widget.TextView textView8, android.widget.TextView textView9, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetVcode = btnGetVcode;
        this.etPhone = etPhone;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView6 = imageView6;
        this.includeHead = includeHead;
        this.textView10 = textView10;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view = view;
    }

    /**
     * The subclass must store the model in mViewModel and schedule a rebind so the bound views
     * pick up its values.
     */
    public abstract void setViewModel(@Nullable InputPhoneModel viewModel);
    @Nullable
    public InputPhoneModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityRegisterInputPhoneBinding>inflateInternal(inflater, R.layout.activity_register_input_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return ViewDataBinding.<ActivityRegisterInputPhoneBinding>inflateInternal(inflater, R.layout.activity_register_input_phone, null, false, component);
    }
    public static ActivityRegisterInputPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterInputPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from activity_register_input_phone instead of
        // inflating a new one.
        return (ActivityRegisterInputPhoneBinding)bind(component, view, R.layout.activity_register_input_phone);
    }
}
