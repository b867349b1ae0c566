/*
 * Compound view that inflates the agreement layout into itself and opens ProtocalActivity when
 * tapped. All three constructors go through initView, which does not read the attributes it
 * receives.
 */
package com.allenia.ih.doctorapp.widght;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.activity.ProtocalActivity;

public class AgreementView extends ConstraintLayout {


    public AgreementView(Context context) {
        super(context);
        initView(null);
    }


    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so the click listener covers
        // the whole AgreementView rather than one child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_agreement, this, true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = AgreementView.this.getContext();
                context.startActivity(new Intent(context, ProtocalActivity.class));
            }
        });
    }
}
