/*
 * Assigns RegisterInputPhoneActivity's title, toolbar, labels, images, plain view, phone field and
 * get-code button from a source view by id, and routes clicks on the button to onViewClicked. Only
 * that button gets a listener, so its view is the one kept for unbind, which nulls every bound
 * field and may be called once.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.PhoneEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterInputPhoneActivity_ViewBinding implements Unbinder {
  public RegisterInputPhoneActivity target;

  public View viewGetVcode;

  @UiThread
  public RegisterInputPhoneActivity_ViewBinding(RegisterInputPhoneActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInputPhoneActivity_ViewBinding(final RegisterInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // The view field is a plain View, so it is looked up without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageView15 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imageView15'", ImageView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.imageView16 = Utils.findRequiredViewAsType(source, R.id.imageView16, "field 'imageView16'", ImageView.class);
    // etPhone is checked against PhoneEditText, so the layout must use that class for et_phone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btnGetVcode' and method 'onViewClicked'");
    target.btnGetVcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btnGetVcode'", Button.class);
    viewGetVcode = view;
    // Clicks pass through a debouncing listener, so quick repeats reach onViewClicked once, and it
    // receives the button itself, whose id it switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInputPhoneActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.textView7 = null;
    target.textView8 = null;
    target.imageView6 = null;
    target.view = null;
    target.imageView15 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.imageView16 = null;
    target.etPhone = null;
    target.btnGetVcode = null;

    // Removing the listener drops the inner class's hold on the activity.
    viewGetVcode.setOnClickListener(null);
    viewGetVcode = null;
  }
}
