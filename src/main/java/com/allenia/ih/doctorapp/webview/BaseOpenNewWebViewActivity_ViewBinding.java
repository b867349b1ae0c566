/*
 * ButterKnife binding for BaseOpenNewWebViewActivity. The constructor finds each view by id under
 * the given root, checks its type and stores it in the activity's fields. It routes back-icon
 * clicks to onViewClicked through a debouncing listener. unbind undoes this by nulling every field
 * and removing that listener, and it can run only once.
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

public class BaseOpenNewWebViewActivity_ViewBinding implements Unbinder {
  public BaseOpenNewWebViewActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  public View backView;

  @UiThread
  public BaseOpenNewWebViewActivity_ViewBinding(BaseOpenNewWebViewActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOpenNewWebViewActivity_ViewBinding(final BaseOpenNewWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its re-enable task has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.headNormalLayout = Utils.findRequiredViewAsType(source, R.id.head_normal_layout, "field 'headNormalLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebBrigeView.class);
    target.topNavBar = Utils.findRequiredViewAsType(source, R.id.ic_top, "field 'topNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOpenNewWebViewActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cancel = null;
    target.titleView = null;
    target.save = null;
    target.addText = null;
    target.addLayout = null;
    target.bianji = null;
    target.line = null;
    target.headNormalLayout = null;
    target.webView = null;
    target.topNavBar = null;

    // The constructor always sets backView, so it is non-null here on the first unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
