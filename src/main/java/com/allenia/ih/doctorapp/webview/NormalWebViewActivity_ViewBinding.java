/*
 * ButterKnife binding for NormalWebViewActivity. The constructor finds each view by id under the
 * given root, casts it and stores it in the activity's fields. Clicks on back, cancel, save, the
 * add layout and bianji all go to the single onViewClicked method, each through its own debouncing
 * listener. The five clickable views are kept in fields so unbind can detach their listeners;
 * unbind also nulls every bound field and can run only once.
 */
package com.allenia.ih.doctorapp.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public NormalWebViewActivity target;

  /**
   * This field and the next four hold the clickable views whose listeners unbind clears.
   */
  public View backView;

  public View cancelView;

  public View saveView;

  public View addLayoutView;

  public View bianjiView;

  @UiThread
  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
    // Looks ids up under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalWebViewActivity_ViewBinding(final NormalWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast, stored in both the activity and this binding,
    // then given a listener; the local view variable is reused for the next one.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass the clicked view to this same method.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one findRequiredViewAsType call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onViewClicked'");
    target.bianji = Utils.castView(view, R.id.bianji, "field 'bianji'", TextView.class);
    bianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.headNormalLayout = Utils.findRequiredViewAsType(source, R.id.head_normal_layout, "field 'headNormalLayout'", LinearLayout.class);
    // The web_view id is bound to the webBrigeView field and checked as a WebBrigeView.
    target.webBrigeView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webBrigeView'", WebBrigeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cancel = null;
    target.title = null;
    target.save = null;
    target.addText = null;
    target.addLayout = null;
    target.bianji = null;
    target.line = null;
    target.headNormalLayout = null;
    target.webBrigeView = null;

    // Listeners are removed in the same order they were set; each of the five fields is non-null
    // here because the constructor sets them all.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    bianjiView.setOnClickListener(null);
    bianjiView = null;
  }
}
