/*
 * Connects ChangePwdInputPhoneActivity's fields to views in its layout, including the custom
 * AgreementView and PhoneEditText, and routes clicks on btn_get_vcode to onViewClicked. Each
 * lookup checks the found view against the field's type. unbind clears every field and detaches
 * the one click listener. The clickable button is also kept in its own field, so unbind can reach
 * it after the activity's field is nulled.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.widght.AgreementView;
import com.allenia.ih.doctorapp.widght.PhoneEditText;

public class ChangePwdInputPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the guard in unbind uses to reject a second call.
     */
    public ChangePwdInputPhoneActivity target;

    /**
     * Holds the btn_get_vcode view so unbind can remove the listener attached in the constructor.
     */
    public View view2131296353;

    @UiThread
    public ChangePwdInputPhoneActivity_ViewBinding(ChangePwdInputPhoneActivity target) {
        // Searches from the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdInputPhoneActivity_ViewBinding(final ChangePwdInputPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", ImageView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
        // The lookup must succeed and the view must be a Button. Otherwise binding throws with the
        // field and method named in the message.
        view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btnGetVcode' and method 'onViewClicked'");
        target.btnGetVcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btnGetVcode'", Button.class);
        view2131296353 = view;
        // Only this button gets a listener; it forwards the clicked view so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", AgreementView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdInputPhoneActivity target = this.target;
        // Reading target once and nulling it before the field clears makes unbind run at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.textView9 = null;
        target.textView4 = null;
        target.textView10 = null;
        target.btnGetVcode = null;
        target.agreementView = null;
        target.etPhone = null;

        // Removing the listener drops its captured reference to the activity before the stored
        // view is cleared.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
