/*
 * Declares the typed view handles and the model slot for the screen built from
 * activity_change_pwd_input_phone, on top of ViewDataBinding. The constructor only stores views
 * handed in by the implementing class. setViewModel is left abstract so that class can flag a
 * rebind when the model changes. The static inflate and bind methods build an instance from the
 * layout, and each shorter overload fills in the default binding component.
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
import com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel;

public abstract class ActivityChangePwdInputPhoneBinding extends ViewDataBinding {
    @NonNull
    public final com.allenia.ih.doctorapp.widght.AgreementView agreementView;
    @NonNull
    public final android.widget.Button btnGetVcode;
    @NonNull
    public final com.allenia.ih.doctorapp.widght.PhoneEditText etPhone;
    @NonNull
    public final View includeHead;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final android.widget.ImageView textView9;
    /**
     * Holds the model last passed to setViewModel in the implementing class; getViewModel returns
     * it as is, and it is null until one is set.
     */
    @Bindable
    protected InputPhoneModel mViewModel;

    /**
     * _localFieldCount is passed up unchanged; the implementing class gives 1, for its single
     * observed phone field.
     */
    protected ActivityChangePwdInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.allenia.ih.doctorapp.widght.AgreementView agreementView, android.widget.Button btnGetVcode, com.allenia.ih.doctorapp.widght.PhoneEditText etPhone, View includeHead, TextView textView10, TextView textView4, android.widget.ImageView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementView = agreementView;
        this.btnGetVcode = btnGetVcode;
        this.etPhone = etPhone;
        this.includeHead = includeHead;
        this.textView10 = textView10;
        this.textView4 = textView4;
        this.textView9 = textView9;
    }
    public abstract void setViewModel(@Nullable InputPhoneModel viewModel);
    @Nullable
    public InputPhoneModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangePwdInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shorter inflate overloads and the one-argument bind all pass DataBindingUtil's
        // default component on to the deprecated overloads, which take an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePwdInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePwdInputPhoneBinding>inflateInternal(inflater, R.layout.activity_change_pwd_input_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangePwdInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePwdInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated layout is not added to any view
        // group, so the caller must attach the root itself.
        return ViewDataBinding.<ActivityChangePwdInputPhoneBinding>inflateInternal(inflater, R.layout.activity_change_pwd_input_phone, null, false, component);
    }
    public static ActivityChangePwdInputPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePwdInputPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated; the cast assumes it came from
        // activity_change_pwd_input_phone.
        return (ActivityChangePwdInputPhoneBinding)bind(component, view, R.layout.activity_change_pwd_input_phone);
    }
}
