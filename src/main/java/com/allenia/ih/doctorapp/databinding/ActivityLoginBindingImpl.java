/*
 * Keeps a LoginViewModel and the login views in sync in both directions. Model changes reach the
 * views through listeners that set bits in mDirtyFlags; executeBindings then copies username and
 * password into the two EditTextViews and the test flag into switch1. User edits flow back through
 * three InverseBindingListeners, which write into the model's ObservableFields and
 * MutableLiveData. Each bit stands for one source, so a change to one field rewrites only its own
 * view, while bit 4 marks a full pass that also installs the text and checked-state watchers. The
 * flag field is read and written only while synchronized on the binding.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allenia.ih.doctorapp.R;

/**
 * Binds LoginViewModel two-way: username to etUsername, password to etPassword and the test flag to switch1.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that bind no expressions to their slots in the bindings array. Slots 0
        // to 3 hold the root and the three bound views, which mapBindings finds by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_head, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.iv_show_re_password, 9);
        sViewsWithIds.put(R.id.tv_forget, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etUsername's text changes and copies the current text into viewModel.username.
        // It does nothing when the model or its username field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // Reads mViewModel once into a local, so the null check and the write use the same
            // instance even if setViewModel runs in between.
            com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            if ((viewModel) != (null)) {
                viewModelUsername = viewModel.getUsername();
                if ((viewModelUsername) != (null)) {
                    viewModelUsername.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the username listener, writing etPassword's text into
        // viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener switch1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.test.getValue()
            //         is viewModel.test.setValue(callbackArg_0)
            boolean callbackArg_0 = switch1.isChecked();
            com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTest = null;
            if ((viewModel) != (null)) {
                viewModelTest = viewModel.getTest();
                if ((viewModelTest) != (null)) {
                    viewModelTest.setValue((java.lang.Boolean) (callbackArg_0));
                }
            }
        }
    };

    /**
     * Builds the 14-slot bindings array from the inflated root: the root, three tagged views and
     * ten id-mapped views, indices 0 to 13.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable sources tracked: username, password and test. These
        // match local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[11]
            , (com.allenia.ih.doctorapp.widght.EditTextView) bindings[2]
            , (com.allenia.ih.doctorapp.widght.EditTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.switch1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings pass, so the watchers are installed even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10). Every mask in executeBindings includes 0x10, so this one
                // bit refreshes all three views and reinstalls the watchers; for example, 0x10 &
                // 0x19 is non-zero, so username is reread.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (com.allenia.ih.doctorapp.BR.viewModel == variableId) {
            setViewModel((com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in all three masks 0x19, 0x1a and 0x1c. A new model therefore rereads
            // all three fields and moves the listeners onto the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.allenia.ih.doctorapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is username, 1 is password and 2 is test.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTest((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // ObservableField.set reports its change as BR._all, so a set dirties bit 0. Returning
        // true tells the base class that a rebind is needed.
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule for the password field, on bit 1.
        if (fieldId == com.allenia.ih.doctorapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTest(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTest, int fieldId) {
        // The LiveData observer also reports with BR._all, so any new test value dirties bit 2.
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Changes that arrive while the views are being
        // updated then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTest = null;
        java.lang.Boolean viewModelTestGet = null;
        com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0x1f covers all five bits. Each inner mask combines one field bit with the model bit 0x8
        // and the full-pass bit 0x10: after only the password changes, the flags are 0x2, so 0x1a
        // matches and 0x19 and 0x1c do not.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    // Moves slot 0's listener to the current username field and drops it from any
                    // earlier one. With a null model it passes null and only unregisters.
                    updateRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Same re-registration for the password field on slot 1.
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.test
                        viewModelTest = viewModel.getTest();
                    }
                    // Observation through this registration depends on a lifecycle owner having
                    // been set on the binding with setLifecycleOwner.
                    updateLiveDataRegistration(2, viewModelTest);


                    if (viewModelTest != null) {
                        // read viewModel.test.getValue()
                        viewModelTestGet = viewModelTest.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips text that is unchanged. This stops a value
            // written back by the inverse listener from being set again and firing the watcher in
            // a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox turns null into false, so the switch is unchecked when the model, the
            // LiveData or its value is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, safeUnbox(viewModelTestGet));
        }
        // Only the initial pass or an invalidateAll pass installs the watchers; passes triggered
        // by the model or its fields leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
            // The plain checked-change listener is null, so a toggle runs only the inverse
            // listener that writes back into test.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch1, (android.widget.CompoundButton.OnCheckedChangeListener) null, switch1androidCheckedAttrChanged);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.test
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
