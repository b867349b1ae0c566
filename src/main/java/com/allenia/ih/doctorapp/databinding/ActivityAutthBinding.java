/*
 * Abstract data binding class for the activity_autth layout. It holds non-null references to the
 * layout's views and a bindable AuthViewModel, while a generated subclass supplies setViewModel.
 * The static inflate overloads inflate R.layout.activity_autth through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both paths fall back to DataBindingUtil's default component when none is passed. The view fields
 * are set at construction, but the view model stays null until setViewModel is called.
 */
package com.allenia.ih.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel;

/**
 * Subclassed by ActivityAutthBindingImpl, which DataBinderMapperImpl constructs only once the root
 * view carries the tag layout/activity_autth_0.
 */
public abstract class ActivityAutthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAuth;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etSpecialty;

  @NonNull
  public final ImageView forwardIndustry;

  @NonNull
  public final ImageView forwardIndustry1;

  /**
   * The include* fields are typed as plain View, so reaching views inside those included layouts
   * needs findViewById or a cast.
   */
  @NonNull
  public final View includeCertificateImage;

  @NonNull
  public final View includeHead;

  @NonNull
  public final View includeIdCardBackImage;

  @NonNull
  public final View includeIdCardImage;

  @NonNull
  public final View includeJobTitleImage;

  @NonNull
  public final View includePhotoImage;

  @NonNull
  public final View includeVocationalBackImage;

  @NonNull
  public final View includeVocationalCertificateImage;

  @NonNull
  public final View includeVocationalImage;

  @NonNull
  public final ImageView ivDept;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvDescriptionName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvIdCardName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexName;

  @NonNull
  public final TextView tvSpecialtyName;

  @NonNull
  public final TextView uselessName;

  @NonNull
  public final View view6;

  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Called by the generated subclass with views already found in the inflated layout.
   * _localFieldCount is passed on to ViewDataBinding for its tracking of observed fields, and each
   * view argument is stored unchanged in the final field of the same name.
   */
  protected ActivityAutthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAuth, EditText editName, EditText etDescription, EditText etIdCard,
      EditText etSpecialty, ImageView forwardIndustry, ImageView forwardIndustry1,
      View includeCertificateImage, View includeHead, View includeIdCardBackImage,
      View includeIdCardImage, View includeJobTitleImage, View includePhotoImage,
      View includeVocationalBackImage, View includeVocationalCertificateImage,
      View includeVocationalImage, ImageView ivDept, ImageView ivPosition, View line, View line1,
      View line11, View line12, View line2, View line3, View line4, View line5, TextView textView,
      TextView tvDept, TextView tvDeptName, TextView tvDescriptionName, TextView tvHospital,
      TextView tvHospitalName, TextView tvIdCardName, TextView tvPosition, TextView tvPositionName,
      TextView tvSex, TextView tvSexName, TextView tvSpecialtyName, TextView uselessName,
      View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.editName = editName;
    this.etDescription = etDescription;
    this.etIdCard = etIdCard;
    this.etSpecialty = etSpecialty;
    this.forwardIndustry = forwardIndustry;
    this.forwardIndustry1 = forwardIndustry1;
    this.includeCertificateImage = includeCertificateImage;
    this.includeHead = includeHead;
    this.includeIdCardBackImage = includeIdCardBackImage;
    this.includeIdCardImage = includeIdCardImage;
    this.includeJobTitleImage = includeJobTitleImage;
    this.includePhotoImage = includePhotoImage;
    this.includeVocationalBackImage = includeVocationalBackImage;
    this.includeVocationalCertificateImage = includeVocationalCertificateImage;
    this.includeVocationalImage = includeVocationalImage;
    this.ivDept = ivDept;
    this.ivPosition = ivPosition;
    this.line = line;
    this.line1 = line1;
    this.line11 = line11;
    this.line12 = line12;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.textView = textView;
    this.tvDept = tvDept;
    this.tvDeptName = tvDeptName;
    this.tvDescriptionName = tvDescriptionName;
    this.tvHospital = tvHospital;
    this.tvHospitalName = tvHospitalName;
    this.tvIdCardName = tvIdCardName;
    this.tvPosition = tvPosition;
    this.tvPositionName = tvPositionName;
    this.tvSex = tvSex;
    this.tvSexName = tvSexName;
    this.tvSpecialtyName = tvSpecialtyName;
    this.uselessName = uselessName;
    this.view6 = view6;
  }

  /**
   * Implemented by the generated subclass; the annotation allows null, and getViewModel reads back
   * whatever mViewModel holds.
   */
  public abstract void setViewModel(@Nullable AuthViewModel vm);

  /**
   * Returns the stored mViewModel, which is null until a view model has been set.
   */
  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component from DataBindingUtil. Under LayoutInflater's rules, a
   * non-null root only supplies layout params when attachToRoot is false.
   */
  @NonNull
  public static ActivityAutthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component as a plain Object; the explicit type argument on
   * inflateInternal types the returned binding.
   */
  @NonNull
  @Deprecated
  public static ActivityAutthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutthBinding>inflateInternal(inflater, R.layout.activity_autth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params; it
   * delegates to the overload below with the default component.
   */
  @NonNull
  public static ActivityAutthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutthBinding>inflateInternal(inflater, R.layout.activity_autth, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_autth, using the default component.
   */
  public static ActivityAutthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the mapper, which for this layout either returns an
   * ActivityAutthBindingImpl or throws. It throws IllegalArgumentException when the tag differs
   * from layout/activity_autth_0, and RuntimeException when the tag is missing.
   */
  @Deprecated
  public static ActivityAutthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutthBinding)bind(component, view, R.layout.activity_autth);
  }
}
