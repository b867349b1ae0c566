/*
 * Looks up the title, toolbar and web view by id in a source view and assigns them to
 * ProtocalActivity. unbind nulls them again and may run only once, since a second call finds
 * target cleared and throws.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.CustomWebView;

import butterknife.internal.Utils;

public class ProtocalActivity_ViewBinding implements Unbinder {
  public ProtocalActivity target;

  @UiThread
  public ProtocalActivity_ViewBinding(ProtocalActivity target) {
    // The decor view is the search root when no source is given, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocalActivity_ViewBinding(ProtocalActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, with the field name
    // in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind is rejected by the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}
