/*
 * Keeps the text in etPhone and the view model's observable phone string in step in both
 * directions. Setting a view model, or a change to its phone field, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits, re-registers on the current
 * phone field and writes its value into etPhone. Text typed into etPhone runs
 * etPhoneandroidTextAttrChanged, which stores it back into the field. The text watcher that feeds
 * that listener is attached only on a pass that follows invalidateAll, which the constructor calls
 * once.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenia.ih.doctorapp.R;

/**
 * Binds InputPhoneModel.phone two-way to etPhone.
 */
public class ActivityRegisterInputPhoneBindingImpl extends ActivityRegisterInputPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slot 0 (the root
        // LinearLayout) and slot 1 (etPhone) are absent here; the constructor reads them directly
        // and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_head, 2);
        sViewsWithIds.put(R.id.imageView6, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.imageView15, 6);
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.imageView16, 10);
        sViewsWithIds.put(R.id.btn_get_vcode, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of etPhone and stores it in viewModel.phone. With no view model,
        // or a model whose phone field is null, the typed text is dropped. Storing it notifies
        // onFieldChange, so the next pass sets the same text back into etPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            if ((viewModel) != (null)) {
                viewModelPhone = viewModel.getPhone();
                if ((viewModelPhone) != (null)) {
                    viewModelPhone.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    public ActivityRegisterInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must cover slots 0 through 11, the highest index used in sViewsWithIds and
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: viewModel.phone, registered under id 0 in executeBindings.
        // The casts must follow the base constructor's parameter order, so slot 11 (btn_get_vcode)
        // comes first and slot 1 (etPhone) second.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.allenia.ih.doctorapp.widght.PhoneEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // etPhone and the root are located through tags rather than ids, so their tags are reset
        // to null once found.
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass attaches the text watcher and copies any phone
        // value already present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone still passes the 0x7 test in
                // executeBindings, so the phone is re-read, and it is the only bit that reattaches
                // the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false and leaves the
        // binding untouched.
        if (com.allenia.ih.doctorapp.BR.viewModel == variableId) {
            setViewModel((com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel ViewModel) {
        // The model is stored before the dirty bit is set, so the rebind reads the new one. Null
        // is allowed: the next pass then observes nothing and sets etPhone's text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of the @Bindable viewModel property on this binding that it changed.
        notifyPropertyChanged(com.allenia.ih.doctorapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the one passed to updateRegistration for viewModel.phone; any other id is
            // not tracked and yields false.
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only a whole-object change, which ObservableField.set reports, marks the phone dirty.
        // Any other field id is ignored and returns false.
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        com.allenia.ih.doctorapp.ui.viewmodel.InputPhoneModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits: a changed phone, a swapped model or a full invalidate
        // all need the current phone value.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Moves the observation to the phone field just read, or to none when it is
                    // null. A replaced model's old field then stops driving etPhone.
                    updateRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is non-zero, so the
            // model's phone text is written. With a null model, the text written is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        // Runs only on passes that follow invalidateAll. Ordinary phone or model changes never
        // reattach the watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPhoneandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
