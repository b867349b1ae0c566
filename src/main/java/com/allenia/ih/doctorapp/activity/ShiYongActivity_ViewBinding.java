/*
 * Binds ShiYongActivity's toolbar title, toolbar and web view from a root view, and unbind sets
 * those fields back to null.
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

public class ShiYongActivity_ViewBinding implements Unbinder {
  public ShiYongActivity target;

  @UiThread
  public ShiYongActivity_ViewBinding(ShiYongActivity target) {
    // The window's decor view is used as the root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiYongActivity_ViewBinding(ShiYongActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, naming the field in
    // the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebBrigeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiYongActivity target = this.target;
    // Binding can be undone only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
