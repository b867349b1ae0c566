/*
 * Binds views from a LoginAcountActivity layout into that activity's fields, and sends clicks on
 * next_step to the activity's onViewClicked; unbind undoes both. Every lookup is required, so the
 * constructor must run after the layout is set, or it fails on the first ID it cannot find. unbind
 * may run only once, because it throws after target has been cleared.
 */
package com.allenia.ih.doctorapp.activity;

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
import com.allenia.ih.doctorapp.widght.PhoneEditText;

public class LoginAcountActivity_ViewBinding implements Unbinder {
    public LoginAcountActivity target;

    /**
     * Kept so that unbind can still reach the clicked view and detach its listener after
     * target.nextStep has been set to null.
     */
    public View viewNextStep;

    @UiThread
    public LoginAcountActivity_ViewBinding(LoginAcountActivity target) {
        // Searches from the window's decor view, so any view in the activity window can be found;
        // the window must already hold the content, so call this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAcountActivity_ViewBinding(final LoginAcountActivity target, View source) {
        this.target = target;

        View view;
        target.tellphone = Utils.findRequiredViewAsType(source, R.id.tellphone, "field 'tellphone'", PhoneEditText.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing-ID error points at every user of the view.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
        viewNextStep = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so onViewClicked
        // gets one call per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
        target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
        target.headNormalLayout = Utils.findRequiredViewAsType(source, R.id.head_normal_layout, "field 'headNormalLayout'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.xiaLine = Utils.findRequiredViewAsType(source, R.id.xia_line, "field 'xiaLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginAcountActivity target = this.target;
        // The field is read into a local and nulled before anything else, so a second unbind fails
        // at once instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tellphone = null;
        target.nextStep = null;
        target.back = null;
        target.cancel = null;
        target.title = null;
        target.save = null;
        target.addText = null;
        target.addLayout = null;
        target.bianji = null;
        target.headNormalLayout = null;
        target.text = null;
        target.xiaLine = null;

        // Removing the listener breaks the path from the view to the anonymous listener, which
        // captures target.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }
}
