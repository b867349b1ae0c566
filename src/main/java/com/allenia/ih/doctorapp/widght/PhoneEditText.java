/*
 * Phone number field that limits input length with a filter. On every change it regroups the
 * digits as 3, 4 and 4, separated by spaces. onTextChanged overrides TextView's own hook, rebuilds
 * the string, and rewrites the text with a corrected cursor only when the result differs.
 * getPhoneText returns the number without whitespace.
 */
package com.allenia.ih.doctorapp.widght;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 手机号码 */
public class PhoneEditText extends AppCompatEditText implements TextWatcher {
  public PhoneEditText(Context context) {
    super(context);
    init();
  }

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Space positions in the formatted text, and the builder lengths at which a space goes in before
   * the last character.
   */
  public int groupOneEnd = 3;
  public int groupTwoEnd = 8;
  public int groupOneLength = 4;
  public int groupTwoLength = 9;

  private void init() {
    setFilters(new InputFilter[] { new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
          int dstart, int dend) {
        int destLength = TextUtils.isEmpty(dest) ? 0 : dest.length();
        // 13 = 11 digits + 2 spaces. An input that would pass 13 (the replaced range of dest
        // not counted), a typed single space or a newline is dropped whole.
        boolean isFirstLegal = source.length() + destLength - (dend - dstart) <= 13;
        if (!" ".equals(source.toString()) && !source.toString().contentEquals("\n")
            && isFirstLegal) {
          // Returning null keeps the input as typed.
          return null;
        }
        //过滤掉
        return "";
      }
    }
    });
    setInputType(InputType.TYPE_CLASS_PHONE);
  }

  public String getPhoneText() {
    return  stripSpaces(getText().toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence str, int start, int before, int count) {
    if (str == null || str.length() == 0) {
      return;
    }
    // Worked example: pasted 12345678901 becomes 123 4 at length 4, then 123 4567 8 at length 9,
    // and ends as 123 4567 8901. A space already at index 3 or 8 is kept instead of doubled.
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < str.length(); i++) {
      if (i == groupOneEnd || i == groupTwoEnd) {
        sb.append(str.charAt(i));
      } else if (str.charAt(i) != ' ') {
        sb.append(str.charAt(i));
      }
      if (sb.length() == groupOneLength || sb.length() == groupTwoLength) {
        if (sb.charAt(sb.length() - 1) != ' ') {
          sb.insert(sb.length() - 1, ' ');
        }
      }
    }
    // setText calls back into this method; that pass finds the text already formatted and stops.
    if (!sb.toString().equals(str.toString())) {
      // Typing the 4th digit gives str 1234 with start 3 and before 0. sb is 123 4 with a space at
      // start, so the cursor moves to 5, after the new digit.
      int index = start + 1;
      if (sb.charAt(start) == ' ') {
        if (before == 0) {
          index++;
        } else {
          index--;
        }
      } else {
        if (before == 1) {
          index--;
        }
      }

      setText(sb.toString());
      setSelection(index);
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  /**
   * The \s* branch matches the empty string, so find always succeeds and replaceAll drops every
   * whitespace run; null gives an empty string.
   */
  private String stripSpaces(String str) {
    String result = "";
    if (str != null) {
      Pattern p = Pattern.compile("\\s*|\t|\r|\n");
      Matcher m = p.matcher(str);
      if (m.find()) {
        result = m.replaceAll("");
      }
    }

    return result;
  }
}
