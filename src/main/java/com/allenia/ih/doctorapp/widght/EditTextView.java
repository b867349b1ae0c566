/*
 * Edit text that shows an input-state icon and background. While empty and unfocused it shows a
 * left icon. Once validity is reported it shows a right valid or invalid icon, with a normal or
 * error background. setIcons loads the three drawables at a fixed size, setValidate records and
 * applies a tri-state result, and the focus listener reapplies the matching look whenever focus
 * changes.
 */
package com.allenia.ih.doctorapp.widght;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.allenia.ih.doctorapp.R;

import common.lib.module.util.ValueUtils;

public class EditTextView extends AppCompatEditText {
  /**
   * All three stay null until setIcons loads them; a null drawable leaves that side without an
   * icon.
   */
  public Drawable emptyIcon = null;
  public Drawable validIcon = null;
  public Drawable invalidIcon = null;
  /**
   * null means not yet judged; true or false picks the valid or invalid look.
   */
  public Boolean validState = null;

  public EditTextView(Context context) {
    super(context);
    init();
  }

  public EditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setBackgroundResource(R.drawable.shape_edit_bg);
    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean focused) {
        // Empty text shows no icons while focused and emptyIcon when not. Non-empty text is
        // restyled only if validIcon and validState are both set; otherwise the current look
        // stays.
        if (TextUtils.isEmpty(getText())) {
          if (focused) {
            setCompoundDrawables(null, null, null, null);
          } else {
            setCompoundDrawables(emptyIcon, null, null, null);
          }
        } else if (validIcon != null && validState != null) {
          if (validState) {
            setCompoundDrawables(null, null, validIcon, null);
            setBackgroundResource(R.drawable.shape_edit_bg);
          } else {
            setCompoundDrawables(null, null, invalidIcon, null);
            setBackgroundResource(R.drawable.shape_edit_error);
          }
        }
      }
    });
  }

  public void setValidate(Boolean valid) {
    this.validState = valid;
    //true or false
    if (valid!=null) {
      if (valid) {
        setCompoundDrawables(null, null, validIcon, null);
        setBackgroundResource(R.drawable.shape_edit_bg);
      } else {
        setCompoundDrawables(null, null, invalidIcon, null);
        setBackgroundResource(R.drawable.shape_edit_error);
      }
    } else {//空
      // With no verdict, the icons follow focus and emptiness, and the background returns to
      // normal.
      if (hasFocus()) {
        setCompoundDrawables(null, null, null, null);
      } else if (TextUtils.isEmpty(getText())) {
        setCompoundDrawables(emptyIcon, null, null, null);
      } else {
        setCompoundDrawables(null, null, null, null);
      }
      setBackgroundResource(R.drawable.shape_edit_bg);
    }
  }

  /**
   * Only arguments that ValueUtils.isNotEmpty accepts are loaded; the rest keep their current
   * drawable. Bounds are set by hand because setCompoundDrawables uses them as given, and each
   * icon gets dp_20 in pixels for width and height. Nothing is redrawn here: new icons appear on
   * the next focus change or setValidate call.
   */
  public void setIcons(
      Integer emptyIcon, Integer validIcon, Integer invalidIcon) {
    if (ValueUtils.isNotEmpty(emptyIcon)) {
      this.emptyIcon = ContextCompat.getDrawable(getContext(), emptyIcon);
      this.emptyIcon.setBounds(0, 0,
          getResources().getDimensionPixelOffset(R.dimen.dp_20),
          getResources().getDimensionPixelOffset(R.dimen.dp_20));
    }
    if (ValueUtils.isNotEmpty(validIcon)) {
      this.validIcon = ContextCompat.getDrawable(getContext(), validIcon);
      this.validIcon.setBounds(0, 0,
          getResources().getDimensionPixelOffset(R.dimen.dp_20),
          getResources().getDimensionPixelOffset(R.dimen.dp_20));
    }
    if (ValueUtils.isNotEmpty(invalidIcon)) {
      this.invalidIcon = ContextCompat.getDrawable(getContext(), invalidIcon);
      this.invalidIcon.setBounds(0, 0,
          getResources().getDimensionPixelOffset(R.dimen.dp_20),
          getResources().getDimensionPixelOffset(R.dimen.dp_20));
    }
  }
}
