/*
 * Restricts the field to number input capped at CODE_LENGTH characters. It watches every change
 * and fires the listener whenever the text reaches that length.
 */
package com.allenia.ih.doctorapp.widght.passwordinput;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a verification code of a fixed number of digits. When the last digit is typed, the
 * listener gets the whole code.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public interface InputListener {
        void onInputComplete(String code);
    }

    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts typed, pasted or set text at six characters, so the length check below
        // is met only by a full code.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        // Letter spacing is measured in ems, so one em separates the digits.
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters: deleting the last digit and
                // typing it again fires a second time. A listener set while the text is already
                // full waits for the next change.
                if (s.length() == CODE_LENGTH && inputListener != null) {
                    inputListener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
