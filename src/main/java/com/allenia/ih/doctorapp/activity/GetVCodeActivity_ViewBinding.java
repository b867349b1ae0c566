/*
 * Binds GetVCodeActivity's view fields to views found by id under a source view. It routes clicks
 * on the seconds view to onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind clears all of this and may run only once.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.passwordinput.PasswordInputView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetVCodeActivity_ViewBinding implements Unbinder {
  public GetVCodeActivity target;

  public View secondsView;

  @UiThread
  public GetVCodeActivity_ViewBinding(GetVCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVCodeActivity_ViewBinding(final GetVCodeActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.VCodeView = Utils.findRequiredViewAsType(source, R.id.VCodeView, "field 'VCodeView'", PasswordInputView.class);
    // seconds is both a bound field and a click target, so the view is kept in secondsView for
    // unbind to detach its listener.
    View view = Utils.findRequiredView(source, R.id.seconds, "field 'seconds' and method 'onViewClicked'");
    target.seconds = Utils.castView(view, R.id.seconds, "field 'seconds'", TextView.class);
    secondsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVCodeActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.textView11 = null;
    target.textView12 = null;
    target.VCodeView = null;
    target.seconds = null;

    secondsView.setOnClickListener(null);
    secondsView = null;
  }
}
