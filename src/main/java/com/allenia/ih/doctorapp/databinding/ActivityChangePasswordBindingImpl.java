/*
 * Keeps the change-password screen's views and a ChangePasswordViewModel in step in both
 * directions. executeBindings registers six fields of the model as observable slots 0 to 5: Vcode,
 * enabledSend, phone (a LiveData), btnMessage, rePassword and password. When one of them changes,
 * onFieldChange sets that field's bit in mDirtyFlags and a rebind follows. The next
 * executeBindings takes a snapshot of the flags, re-reads only the flagged groups and writes their
 * values into the views. In the other direction, four text watchers attached on the first full
 * pass copy typed text back into the password, rePassword, Vcode and phone fields. mDirtyFlags is
 * the state these paths share, and every method here touches it inside synchronized(this).
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenia.ih.doctorapp.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, slots 1 to 5 are the
        // views this class binds, and these nine views with ids take slots 6 to 14, which is why
        // mapBindings is asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_head, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.imageView12, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.btn_reset_password, 12);
        sViewsWithIds.put(R.id.iv_show_re_password, 13);
        sViewsWithIds.put(R.id.iv_show_password, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes, once executeBindings has attached the watcher, and
        // copies the current text into viewModel.password. If there is no view model, or its
        // password field is null, the typed text is dropped without notice.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field raises a change on local field 5, so flag 0x20 is set and
                    // a rebind writes the same text back into etPassword.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, which stops this round trip from looping.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the password watcher, but for etRePassword and viewModel.rePassword. A change it
     * makes sets flag 0x10 through local field 4.
     */
    private androidx.databinding.InverseBindingListener etRePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassword.get()
            //         is viewModel.rePassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRePassword);
            // viewModel.rePassword
            androidx.databinding.ObservableField<java.lang.String> viewModelRePassword = null;
            // viewModel.rePassword != null
            boolean viewModelRePasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRePassword = viewModel.getRePassword();

                viewModelRePasswordJavaLangObjectNull = (viewModelRePassword) != (null);
                if (viewModelRePasswordJavaLangObjectNull) {




                    viewModelRePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etVcode's text into viewModel.Vcode, and does nothing when the view model or the
     * field is null. The resulting change sets flag 0x1 through local field 0.
     */
    private androidx.databinding.InverseBindingListener etVcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Vcode.get()
            //         is viewModel.Vcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVcode);
            // viewModel.Vcode != null
            boolean viewModelVcodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.Vcode
            androidx.databinding.ObservableField<java.lang.String> viewModelVcode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVcode = viewModel.getVcode();

                viewModelVcodeJavaLangObjectNull = (viewModelVcode) != (null);
                if (viewModelVcodeJavaLangObjectNull) {




                    viewModelVcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textView21's text into the phone LiveData. Unlike the other three watchers, this one
     * goes through MutableLiveData.setValue, which must run on the main thread; text watcher
     * callbacks run there.
     */
    private androidx.databinding.InverseBindingListener textView21androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView21);
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 15-slot array using sViewsWithIds and the
     * layout's tags. The private constructor then casts each slot to its view type.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, ids 0 to 5, matching the cases in onFieldChange
        // and the registration slots in executeBindings. The order of the casts here must match
        // the parameter order of ActivityChangePasswordBinding's constructor.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags on the bound views and the root layout once mapBindings has
        // located them.
        this.etPassword.setTag(null);
        this.etRePassword.setTag(null);
        this.etVcode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView21.setTag(null);
        this.tvGetVcode.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // starting flags with 0x80 alone, so the first executeBindings reads every field and
        // attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning exactly 0x80, instead of OR-ing it in, is enough because 0x80 is part of every
     * mask in executeBindings. All groups are therefore re-read and all four watchers are attached
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a change or invalidateAll until the
     * executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.allenia.ih.doctorapp.BR.viewModel == variableId) {
            setViewModel((com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting flag 0x40, so the next executeBindings reads the new model.
     * Because 0x40 is in every mask, all six fields are re-read and re-registered against it. A
     * null model unregisters every field, gives the views null text, and leaves tvGetVcode gray
     * and not clickable.
     */
    public void setViewModel(@Nullable com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.allenia.ih.doctorapp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration or updateLiveDataRegistration in executeBindings, so cases 0 to 5 must
     * stay in step with those calls. Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledSend((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these six handlers reacts only to BR._all, the id carried by a whole ObservableField
     * or LiveData change, and sets that field's bit. Returning true tells the base class a rebind
     * is needed; any other property id returns false.
     */
    private boolean onChangeViewModelVcode(androidx.databinding.ObservableField<java.lang.String> ViewModelVcode, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabledSend(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabledSend, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBtnMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnMessage, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRePassword(androidx.databinding.ObservableField<java.lang.String> ViewModelRePassword, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case com.allenia.ih.doctorapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads each flagged field from the view model
     * and refreshes its registration; then it writes the values into the views. A group runs when
     * its own bit, the viewModel bit 0x40 or the full-refresh bit 0x80 is set. For example, a
     * password change alone leaves flags at 0x20, so only the 0xe0 group matches and only
     * etPassword is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVcodeGet = null;
        boolean viewModelEnabledSendGet = false;
        java.lang.String btnMessageGetViewMode = null;
        java.lang.String viewModelRePasswordGet = null;
        java.lang.String viewModelPasswordGet = null;
        int viewModelEnabledSendViewColorAccentViewGray96 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRePassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVcode = null;
        com.allenia.ih.doctorapp.ui.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabledSend = null;

        // 0xff covers all eight flags. With none set, nothing is read, and since every write below
        // also needs a set bit, nothing is written.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Vcode
                        viewModelVcode = viewModel.getVcode();
                    }
                    // Registers slot 0 with the current field, or with null when the model or
                    // field is missing. This moves the change listener to the field in use, so
                    // later Vcode changes reach case 0 of onFieldChange.
                    updateRegistration(0, viewModelVcode);


                    if (viewModelVcode != null) {
                        // read viewModel.Vcode.get()
                        viewModelVcodeGet = viewModelVcode.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledSend
                        viewModelEnabledSend = viewModel.getEnabledSend();
                    }
                    updateRegistration(1, viewModelEnabledSend);


                    // safeUnbox turns a null Boolean into false. The color is then chosen from it:
                    // true gives colorAccent and false gives gray_96, both resolved through
                    // tvGetVcode's resources.
                    if (viewModelEnabledSend != null) {
                        // read viewModel.enabledSend.get()
                        viewModelEnabledSendGet = safeUnbox(viewModelEnabledSend.get());
                    }


                    // read ViewModelEnabledSendGet ? @color/colorAccent : @color/gray_96
                    viewModelEnabledSendViewColorAccentViewGray96 = ((viewModelEnabledSendGet) ? (getColorFromResource(tvGetVcode, R.color.colorAccent)) : (getColorFromResource(tvGetVcode, R.color.gray_96)));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // phone is a LiveData, so it is registered through updateLiveDataRegistration.
                    // That call observes it only while the binding has a lifecycle owner; without
                    // one, later phone changes never set flag 0x4.
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnMessage
                        viewModelBtnMessage = viewModel.getBtnMessage();
                    }
                    updateRegistration(3, viewModelBtnMessage);


                    if (viewModelBtnMessage != null) {
                        // read viewModel.btnMessage.get()
                        btnMessageGetViewMode = viewModelBtnMessage.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rePassword
                        viewModelRePassword = viewModel.getRePassword();
                    }
                    updateRegistration(4, viewModelRePassword);


                    if (viewModelRePassword != null) {
                        // read viewModel.rePassword.get()
                        viewModelRePasswordGet = viewModelRePassword.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Only a full refresh attaches the four text watchers; setViewModel does not reattach
        // them. That is enough because each watcher reads mViewModel at the moment the text
        // changes, so it follows a model swap on its own.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etRePasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etVcodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView21, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textView21androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRePassword, viewModelRePasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVcode, viewModelVcodeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, viewModelPhoneGet);
        }
        // Clickability and text color both come from enabledSend, so they are updated together
        // whenever bit 0x2, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvGetVcode.setClickable(viewModelEnabledSendGet);
            this.tvGetVcode.setTextColor(viewModelEnabledSendViewColorAccentViewGray96);
        }
        // btnMessage supplies tvGetVcode's text, separately from the enabledSend styling above.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVcode, btnMessageGetViewMode);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80
     * before any binding pass. Every later read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Vcode
        flag 1 (0x2L): viewModel.enabledSend
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.btnMessage
        flag 4 (0x10L): viewModel.rePassword
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
