/*
 * Connects OcrActivity's views and click handlers to the layout: each field is looked up by id in
 * a source view, and the parse, done, edit, copy and back views get listeners that call the
 * matching activity method. The view references are kept here so unbind can remove those
 * listeners; unbind also clears the activity's view fields and can run only once.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.allenia.ih.doctorapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OcrActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OcrActivity target;

  public View viewBack;

  public View viewDone;

  public View viewCopy;

  public View viewEdit;

  public View viewParse;

  @UiThread
  public OcrActivity_ViewBinding(OcrActivity target) {
    // Without a given source, the window's decor view is searched, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcrActivity_ViewBinding(final OcrActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing, and castView throws when the view has
    // another type, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.parse, "field 'parseBtn' and method 'parseClicked'");
    target.parseBtn = Utils.castView(view, R.id.parse, "field 'parseBtn'", Button.class);
    viewParse = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a double tap calls
    // parseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'doneBtn' and method 'doneClicked'");
    target.doneBtn = Utils.castView(view, R.id.done, "field 'doneBtn'", Button.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editBtn' and method 'editClicked'");
    target.editBtn = Utils.castView(view, R.id.edit, "field 'editBtn'", Button.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'copyBtn' and method 'copyClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy, "field 'copyBtn'", Button.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // Back has no field on the activity; only its click is wired, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcrActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.parseBtn = null;
    target.doneBtn = null;
    target.editBtn = null;
    target.copyBtn = null;
    target.frameLayout = null;

    // Listeners are removed so the views no longer hold the activity through the inner classes.
    viewParse.setOnClickListener(null);
    viewParse = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
