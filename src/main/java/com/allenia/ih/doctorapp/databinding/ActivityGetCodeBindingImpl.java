/*
 * Keeps three view-model values on screen through dirty bits. Setting the view model, or a
 * whole-object change reported by one of its observed fields, sets a bit and asks for a rebind.
 * executeBindings then reads and clears the bits under the lock and refreshes only the views whose
 * bits were set. Observers are registered again on each pass through slots 0 to 2, so a replaced
 * view model or field object gets the listener and the old one loses it.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenia.ih.doctorapp.R;

/**
 * Binds GetVCodeViewModel one-way: the resend label shows btnMessage and is clickable and coloured by enabledSend; textView12 shows the phone.
 */
public class ActivityGetCodeBindingImpl extends ActivityGetCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their index in the bindings array for views that have an id but no
        // bound expression; indexes 1 and 2 are missing because those views are found by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_head, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.textView14, 6);
        sViewsWithIds.put(R.id.VCodeView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers

    public ActivityGetCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indexes 0 to 7, which matches the highest index, 7,
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGetCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, matching localFieldId 0 to 2 in onFieldChange and the
        // registration calls in executeBindings.
        super(bindingComponent, root, 3
            , (com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags mapBindings used to find these bound views.
        this.textView12.setTag(null);
        this.tvGetVcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass so the views show the view model's values as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the view-model bit; by the masks 0x9, 0xa and 0xc,
                // that one bit refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the variable was not
        // accepted.
        if (com.allenia.ih.doctorapp.BR.viewModel == variableId) {
            setViewModel((com.allenia.ih.doctorapp.ui.viewmodel.GetVCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allenia.ih.doctorapp.ui.viewmodel.GetVCodeViewModel ViewModel) {
        // The reference is stored outside the lock, and only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.allenia.ih.doctorapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the first argument of updateRegistration and
            // updateLiveDataRegistration in executeBindings.
            case 0 :
                return onChangeViewModelBtnMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledSend((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnMessage, int fieldId) {
        // Only a change reported for the whole object (BR._all) sets the bit; returning true makes
        // the caller request a rebind.
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledSend(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabledSend, int fieldId) {
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass sets its bit
        // again and is bound next time, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnMessage = null;
        java.lang.String viewModelBtnMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabledSend = null;
        java.lang.Boolean viewModelEnabledSendGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelEnabledSendUnboxed = false;
        int viewModelEnabledSendColor = 0;
        com.allenia.ih.doctorapp.ui.viewmodel.GetVCodeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // For example, if only enabledSend changed, the flags are 0x2: 0x2 & 0x9 is 0 and 0x2
            // & 0xa is 2, so only the clickable state and colour are refreshed.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnMessage
                        viewModelBtnMessage = viewModel.getBtnMessage();
                    }
                    // Called even when the field is null, so the listener moves off the previous
                    // ObservableField.
                    updateRegistration(0, viewModelBtnMessage);


                    if (viewModelBtnMessage != null) {
                        // read viewModel.btnMessage.get()
                        viewModelBtnMessageGet = viewModelBtnMessage.get();
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledSend
                        viewModelEnabledSend = viewModel.getEnabledSend();
                    }
                    updateRegistration(1, viewModelEnabledSend);


                    if (viewModelEnabledSend != null) {
                        // read viewModel.enabledSend.get()
                        viewModelEnabledSendGet = viewModelEnabledSend.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value leaves the
                    // label unclickable and grey.
                    viewModelEnabledSendUnboxed = safeUnbox(viewModelEnabledSendGet);
                    // read viewModelEnabledSendUnboxed ? @color/colorAccent : @color/gray_96
                    viewModelEnabledSendColor = ((viewModelEnabledSendUnboxed) ? (getColorFromResource(tvGetVcode, R.color.colorAccent)) : (getColorFromResource(tvGetVcode, R.color.gray_96)));
            }

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // LiveData is registered through its own call; slot 2 is the one onFieldChange
                    // sends to onChangeViewModelPhone.
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null message from a missing view model or field is passed on as is, so the label's
            // text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVcode, viewModelBtnMessageGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvGetVcode.setClickable(viewModelEnabledSendUnboxed);
            this.tvGetVcode.setTextColor(viewModelEnabledSendColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, viewModelPhoneGet);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnMessage
        flag 1 (0x2L): viewModel.enabledSend
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
