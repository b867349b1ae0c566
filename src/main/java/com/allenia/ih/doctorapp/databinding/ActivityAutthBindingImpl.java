/*
 * Keeps an authentication form and an AuthViewModel in two-way sync through eight
 * ObservableField<String> values. The constructor locates the views, and invalidateAll schedules a
 * first full pass. setViewModel and each observed field change set bits in mDirtyFlags and request
 * a rebind. executeBindings then re-reads only the flagged fields, moves its observers onto them
 * and pushes their text into the views. The first full pass also attaches text watchers whose
 * inverse listeners write user edits back into the same fields. mDirtyFlags is the one piece of
 * shared state; every read or write of it holds the lock on this.
 */
package com.allenia.ih.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allenia.ih.doctorapp.BR;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel;

/**
 * Concrete binding: fills the view references declared by ActivityAutthBinding and supplies the
 * bit-flag logic that decides which views to refresh.
 */
public class ActivityAutthBindingImpl extends ActivityAutthBinding  {

    /**
     * No included layouts are bound as child bindings; the include_* views appear only in
     * sViewsWithIds and are handed to the base constructor as plain Views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–41 of the array mapBindings fills. Slots 0–9 are the root, the
        // inner layout and the eight text views that carry binding tags, and are found through
        // those tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_head, 10);
        sViewsWithIds.put(R.id.include_photo_image, 11);
        sViewsWithIds.put(R.id.include_job_title_image, 12);
        sViewsWithIds.put(R.id.include_certificate_image, 13);
        sViewsWithIds.put(R.id.include_vocational_certificate_image, 14);
        sViewsWithIds.put(R.id.include_vocational_image, 15);
        sViewsWithIds.put(R.id.include_vocational_back_image, 16);
        sViewsWithIds.put(R.id.include_id_card_image, 17);
        sViewsWithIds.put(R.id.include_id_card_back_image, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.uselessName, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.tv_id_card_name, 23);
        sViewsWithIds.put(R.id.line12, 24);
        sViewsWithIds.put(R.id.tv_sex_name, 25);
        sViewsWithIds.put(R.id.forwardIndustry1, 26);
        sViewsWithIds.put(R.id.line11, 27);
        sViewsWithIds.put(R.id.tv_hospital_name, 28);
        sViewsWithIds.put(R.id.forwardIndustry, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.tv_dept_name, 31);
        sViewsWithIds.put(R.id.iv_dept, 32);
        sViewsWithIds.put(R.id.line3, 33);
        sViewsWithIds.put(R.id.tv_position_name, 34);
        sViewsWithIds.put(R.id.iv_position, 35);
        sViewsWithIds.put(R.id.line4, 36);
        sViewsWithIds.put(R.id.tv_description_name, 37);
        sViewsWithIds.put(R.id.line5, 38);
        sViewsWithIds.put(R.id.tv_specialty_name, 39);
        sViewsWithIds.put(R.id.view6, 40);
        sViewsWithIds.put(R.id.btn_auth, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 0 (the root) and slot 1 of the bindings array; they are kept only so their tags can be
     * cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of editName, including programmatic ones, and copies the text
        // into viewModel.name. If no view model is set yet, or its field is null, the edit is
        // dropped and nothing is stored. Setting the field fires the observer registered in
        // executeBindings, which sets flag 0x80 and pushes the value back into editName. The
        // adapter's setText leaves the view alone when the text is equal, so the round trip ends
        // there.
        @Override
        public void onChange() {
            // editName text -> viewModel.name
            java.lang.String text = TextViewBindingAdapter.getTextString(editName);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.set(text);
                }
            }
        }
    };
    /**
     * Same pattern as the name listener; a missing view model or field silently discards the typed
     * text.
     */
    private InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etDescription text -> viewModel.introduction
            java.lang.String text = TextViewBindingAdapter.getTextString(etDescription);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelIntroduction = viewModel.getIntroduction();
                if (viewModelIntroduction != null) {
                    viewModelIntroduction.set(text);
                }
            }
        }
    };
    private InverseBindingListener etIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etIdCard text -> viewModel.idNo
            java.lang.String text = TextViewBindingAdapter.getTextString(etIdCard);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelIdNo = viewModel.getIdNo();
                if (viewModelIdNo != null) {
                    viewModelIdNo.set(text);
                }
            }
        }
    };
    private InverseBindingListener etSpecialtyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etSpecialty text -> viewModel.goodAtField
            java.lang.String text = TextViewBindingAdapter.getTextString(etSpecialty);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelGoodAtField = viewModel.getGoodAtField();
                if (viewModelGoodAtField != null) {
                    viewModelGoodAtField.set(text);
                }
            }
        }
    };
    /**
     * tvDept, tvHospital, tvPosition and tvSex are plain TextViews, so this listener and the next
     * three fire only when their text is set from code, for example by executeBindings or by other
     * code that writes into them.
     */
    private InverseBindingListener tvDeptandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvDept text -> viewModel.depName
            java.lang.String text = TextViewBindingAdapter.getTextString(tvDept);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelDepName = viewModel.getDepName();
                if (viewModelDepName != null) {
                    viewModelDepName.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvHospitalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvHospital text -> viewModel.hospital
            java.lang.String text = TextViewBindingAdapter.getTextString(tvHospital);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelHospital = viewModel.getHospital();
                if (viewModelHospital != null) {
                    viewModelHospital.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvPositionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvPosition text -> viewModel.level
            java.lang.String text = TextViewBindingAdapter.getTextString(tvPosition);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelLevel = viewModel.getLevel();
                if (viewModelLevel != null) {
                    viewModelLevel.set(text);
                }
            }
        }
    };
    private InverseBindingListener tvSexandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvSex text -> viewModel.sex
            java.lang.String text = TextViewBindingAdapter.getTextString(tvSex);
            AuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelSex = viewModel.getSex();
                if (viewModelSex != null) {
                    viewModelSex.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 42-slot array (highest slot 41, plus
     * one) from binding tags and sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityAutthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityAutthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields; ids 0–7 are the ones used by
        // updateRegistration and onFieldChange. The casts must follow the base constructor's
        // parameter order exactly, or views land in the wrong fields or fail the cast.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[41]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[40]
            );
        // mapBindings found these views through their tags; clearing the tags leaves them free for
        // other use once the views are held in fields.
        this.editName.setTag(null);
        this.etDescription.setTag(null);
        this.etIdCard.setTag(null);
        this.etSpecialty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDept.setTag(null);
        this.tvHospital.setTag(null);
        this.tvPosition.setTag(null);
        this.tvSex.setTag(null);
        // Links root to this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Schedules the first full bind, which fills every view and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits instead of ORing them, which also overwrites the all-ones initial
     * value of mDirtyFlags. Flag 9 (0x200) is part of every mask in executeBindings. For example,
     * 0x200 & 0x301 = 0x200 is non-zero, so this single bit makes every field re-read and every
     * watcher re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any flag awaits executeBindings. There are no child bindings, so only this
     * binding's own bits need checking.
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
     * Returns false for any id other than BR.viewModel, so generic callers can tell that the
     * variable does not belong to this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before flag 0x100 is raised, so the rebind reads the new object.
     * 0x100 is in every field mask (0x301 to 0x380), so all eight fields are re-read and their
     * observers move to the new model's fields. The watchers are not re-attached because 0x200
     * stays clear. They do not need to be: each listener reads mViewModel when it fires.
     */
    @Override
    public void setViewModel(@Nullable com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration, and each handler sets bit 1 << id. A
     * true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHospital((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIntroduction((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodAtField((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSex((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIdNo((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0–7 are not registered here; returning false means no rebind.
        return false;
    }
    /**
     * Only BR._all, the id ObservableField notifies with on set, marks the field dirty. Example:
     * setting level sets 0x1; in executeBindings 0x1 & 0x301 is non-zero, so only level is re-read
     * and only tvPosition gets new text.
     */
    private boolean onChangeViewModelLevel(ObservableField<java.lang.String> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same shape for the remaining fields: each bit here (0x2 to 0x80) pairs with one mask in
     * executeBindings, built as that bit plus 0x300.
     */
    private boolean onChangeViewModelDepName(ObservableField<java.lang.String> ViewModelDepName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHospital(ObservableField<java.lang.String> ViewModelHospital, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroduction(ObservableField<java.lang.String> ViewModelIntroduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodAtField(ObservableField<java.lang.String> ViewModelGoodAtField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdNo(ObservableField<java.lang.String> ViewModelIdNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes flagged view-model values into the views. The flags are copied and zeroed under the
     * lock before any work, so a change that arrives mid-pass sets fresh bits and triggers another
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLevelGet = null;
        java.lang.String viewModelDepNameGet = null;
        java.lang.String viewModelHospitalGet = null;
        java.lang.String viewModelIntroductionGet = null;
        java.lang.String viewModelGoodAtFieldGet = null;
        java.lang.String viewModelSexGet = null;
        java.lang.String viewModelIdNoGet = null;
        com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;

        // 0x3ff covers all ten flags; with none set, every read below is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is the field's own bit plus 0x100 (new view model) plus 0x200 (full
            // invalidate), so the field is re-read in any of those three cases.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel != null ? viewModel.level : null
                    ObservableField<java.lang.String> viewModelLevel = null;
                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                }
                // Moves the change observer for slot 0 to the current field. It runs even when
                // viewModel is null, so the observer on an old model's field is dropped instead of
                // left in place.
                updateRegistration(0, viewModelLevel);


                // With no view model or no field, viewModelLevelGet stays null and the later
                // setText empties tvPosition.
                if (viewModelLevel != null) {
                    // read viewModel.level.get()
                    viewModelLevelGet = viewModelLevel.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel != null ? viewModel.depName : null
                    ObservableField<java.lang.String> viewModelDepName = null;
                if (viewModel != null) {
                    // read viewModel.depName
                    viewModelDepName = viewModel.getDepName();
                }
                updateRegistration(1, viewModelDepName);


                if (viewModelDepName != null) {
                    // read viewModel.depName.get()
                    viewModelDepNameGet = viewModelDepName.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel != null ? viewModel.hospital : null
                    ObservableField<java.lang.String> viewModelHospital = null;
                if (viewModel != null) {
                    // read viewModel.hospital
                    viewModelHospital = viewModel.getHospital();
                }
                updateRegistration(2, viewModelHospital);


                if (viewModelHospital != null) {
                    // read viewModel.hospital.get()
                    viewModelHospitalGet = viewModelHospital.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel != null ? viewModel.introduction : null
                    ObservableField<java.lang.String> viewModelIntroduction = null;
                if (viewModel != null) {
                    // read viewModel.introduction
                    viewModelIntroduction = viewModel.getIntroduction();
                }
                updateRegistration(3, viewModelIntroduction);


                if (viewModelIntroduction != null) {
                    // read viewModel.introduction.get()
                    viewModelIntroductionGet = viewModelIntroduction.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel != null ? viewModel.goodAtField : null
                    ObservableField<java.lang.String> viewModelGoodAtField = null;
                if (viewModel != null) {
                    // read viewModel.goodAtField
                    viewModelGoodAtField = viewModel.getGoodAtField();
                }
                updateRegistration(4, viewModelGoodAtField);


                if (viewModelGoodAtField != null) {
                    // read viewModel.goodAtField.get()
                    viewModelGoodAtFieldGet = viewModelGoodAtField.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel != null ? viewModel.sex : null
                    ObservableField<java.lang.String> viewModelSex = null;
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSex = viewModel.getSex();
                }
                updateRegistration(5, viewModelSex);


                if (viewModelSex != null) {
                    // read viewModel.sex.get()
                    viewModelSexGet = viewModelSex.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel != null ? viewModel.idNo : null
                    ObservableField<java.lang.String> viewModelIdNo = null;
                if (viewModel != null) {
                    // read viewModel.idNo
                    viewModelIdNo = viewModel.getIdNo();
                }
                updateRegistration(6, viewModelIdNo);


                if (viewModelIdNo != null) {
                    // read viewModel.idNo.get()
                    viewModelIdNoGet = viewModelIdNo.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel != null ? viewModel.name : null
                    ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(7, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Each setText is guarded by the same mask as its read, so a view is written only when its
        // value was just recomputed. Otherwise its local would still be null and would wipe the
        // view.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGet);
        }
        // Watchers are attached only on a full pass (flag 0x200), that is, after invalidateAll.
        // Because the listeners look up mViewModel at event time, they keep working across later
        // setViewModel calls without being re-attached.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSpecialty, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSpecialtyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDept, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDeptandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHospital, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHospitalandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPositionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexandroidTextAttrChanged);
        }
        // On a full pass these setText calls run after the watchers are attached, unlike
        // editName's. The initial fill of the remaining fields therefore passes back through their
        // inverse listeners into the same view-model fields.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelIntroductionGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCard, viewModelIdNoGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSpecialty, viewModelGoodAtFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDept, viewModelDepNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, viewModelHospitalGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelLevelGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, viewModelSexGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.depName
        flag 2 (0x4L): viewModel.hospital
        flag 3 (0x8L): viewModel.introduction
        flag 4 (0x10L): viewModel.goodAtField
        flag 5 (0x20L): viewModel.sex
        flag 6 (0x40L): viewModel.idNo
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
