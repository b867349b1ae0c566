/*
 * Draws nothing itself: onDraw and onMeasure come from View, so what shows is only the background
 * and size given by layout attributes, and the four-argument constructor needs API 21, where View
 * gained it.
 */
package com.allenia.ih.doctorapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Forwards all four View constructors unchanged and adds no behaviour, so it can be inflated from
 * XML with any style arguments.
 */
public class PlainView  extends View {



    public PlainView(Context context) {

        super(context);



    }



    public PlainView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

    }



    public PlainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }



    /**
     * Style resolution follows View's order: explicit attrs first, then defStyleAttr from the
     * theme, then defStyleRes if defStyleAttr is 0 or not found.
     */
    public PlainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

    }

}
