/*
 * Binds a YingSiActivity's toolbar title, toolbar and web view fields to views found by id under a
 * root view, and clears them again on unbind. Each binding object can be unbound only once.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.webview.WebBrigeView;

import butterknife.internal.Utils;

public class YingSiActivity_ViewBinding implements Unbinder {
  public YingSiActivity target;

  @UiThread
  public YingSiActivity_ViewBinding(YingSiActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingSiActivity_ViewBinding(YingSiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebBrigeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingSiActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
