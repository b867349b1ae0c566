/*
 * Finds every view of the AuthActivity form below a root view, casts each to its type and stores
 * it in the activity's fields, then gives twenty of them the same debounced click listener that
 * calls onViewClicked. The constructor must run on the UI thread once the activity's layout is in
 * place, and each lookup fails fast with ButterKnife's IllegalStateException naming the missing or
 * mistyped field. unbind() undoes all of it in two passes: first it nulls the activity's fields,
 * then it clears listeners through the view* fields kept here. It may be called only once.
 */
package com.allenia.ih.doctorapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allenia.ih.doctorapp.R;

/**
 * Looks up the views of AuthActivity. The picture, example, picker and submit views get a click
 * listener, routed to onViewClicked.
 */
public class AuthActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; unbind() sets it to null, and that null is how a second unbind()
     * call is detected and rejected.
     */
    public AuthActivity target;

    /**
     * Kept so unbind() can clear the click listeners.
     */
    public View viewBtnAuth;
    /**
     * These hold the same view objects as the target's typed fields, but they stay set while
     * unbind() nulls the target's fields first, which is why the listener removal can still reach
     * them.
     */
    public View viewIvPhoto;
    public View viewIvCertificate;
    public View viewTvVocationalCertificateExample;
    public View viewIvVocationalCertificate;
    public View viewTvVocationalExample;
    public View viewIvVocational;
    public View viewTvVocationalBackExample;
    public View viewIvVocationalBack;
    public View viewTvJobTitleExample;
    public View viewIvJobTitle;
    public View viewTvCertificateExample;
    public View viewIvIdCard;
    public View viewIvIdCardBack;
    public View viewTvSex;
    public View viewTvDept;
    public View viewTvPhotoExample;
    public View viewTvPosition;
    public View viewTvIdCardExample;
    public View viewTvIdCardBackExample;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set; otherwise the first lookup (btn_auth) finds nothing and throws.
     */
    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Delegates so both constructors share one lookup path; the root only has to be some
        // ancestor of all the ids below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast into the target's field, saved in
        // its view* field, then given a listener.
        View view;
        // The description string only appears in the exception message when the id is missing;
        // castView throws in the same way if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onViewClicked'");
        target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
        viewBtnAuth = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread post, so a second tap that lands before then, on
        // this or any other bound view, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Every clickable view routes to this one method with itself as argument, so
                // onViewClicked has to tell them apart by the view's id.
                target.onViewClicked(clickView);
            }
        });
        // The photo picture is clickable and is also kept in viewIvPhoto so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        viewIvPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The job-title picture is bound before the photo example; a missing id anywhere stops
        // binding at that point, and the fields after it stay unset.
        view = Utils.findRequiredView(source, R.id.iv_job_title, "field 'ivJobTitle' and method 'onViewClicked'");
        target.ivJobTitle = Utils.castView(view, R.id.iv_job_title, "field 'ivJobTitle'", ImageView.class);
        viewIvJobTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The photo example text is a TextView but is still wired to onViewClicked, like the other
        // example labels.
        view = Utils.findRequiredView(source, R.id.tv_photo_example, "field 'tvPhotoExample' and method 'onViewClicked'");
        target.tvPhotoExample = Utils.castView(view, R.id.tv_photo_example, "field 'tvPhotoExample'", TextView.class);
        viewTvPhotoExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // findRequiredViewAsType does the find and the cast in one step; these hint texts get no
        // listener and so have no view* field.
        target.tvPhotoExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_photo_example_hit, "field 'tvPhotoExampleHit'", TextView.class);
        target.tvPhotoHit = Utils.findRequiredViewAsType(source, R.id.tv_photo_hit, "field 'tvPhotoHit'", TextView.class);
        // The pattern repeats for each picture group: a clickable example label, then two hint
        // TextViews without listeners.
        view = Utils.findRequiredView(source, R.id.tv_job_title_example, "field 'tvJobTitleExample' and method 'onViewClicked'");
        target.tvJobTitleExample = Utils.castView(view, R.id.tv_job_title_example, "field 'tvJobTitleExample'", TextView.class);
        viewTvJobTitleExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvJobTitleExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_job_title_example_hit, "field 'tvJobTitleExampleHit'", TextView.class);
        target.tvJobTitleHit = Utils.findRequiredViewAsType(source, R.id.tv_job_title_hit, "field 'tvJobTitleHit'", TextView.class);
        // The vocational front picture, its example label and its hints follow the same order as
        // the job-title group.
        view = Utils.findRequiredView(source, R.id.iv_vocational, "field 'ivVocational' and method 'onViewClicked'");
        target.ivVocational = Utils.castView(view, R.id.iv_vocational, "field 'ivVocational'", ImageView.class);
        viewIvVocational = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vocational_example, "field 'tvVocationalExample' and method 'onViewClicked'");
        target.tvVocationalExample = Utils.castView(view, R.id.tv_vocational_example, "field 'tvVocationalExample'", TextView.class);
        viewTvVocationalExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvVocationalExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_example_hit, "field 'tvVocationalExampleHit'", TextView.class);
        target.tvVocationalHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_hit, "field 'tvVocationalHit'", TextView.class);
        // This is the back-side group for the vocational pictures: a picture, an example label and
        // two hints.
        view = Utils.findRequiredView(source, R.id.iv_vocational_back, "field 'ivVocationalBack' and method 'onViewClicked'");
        target.ivVocationalBack = Utils.castView(view, R.id.iv_vocational_back, "field 'ivVocationalBack'", ImageView.class);
        viewIvVocationalBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vocational_back_example, "field 'tvVocationalBackExample' and method 'onViewClicked'");
        target.tvVocationalBackExample = Utils.castView(view, R.id.tv_vocational_back_example, "field 'tvVocationalBackExample'", TextView.class);
        viewTvVocationalBackExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvVocationalBackExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_back_example_hit, "field 'tvVocationalBackExampleHit'", TextView.class);
        target.tvVocationalBackHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_back_hit, "field 'tvVocationalBackHit'", TextView.class);
        // The certificate group: a clickable picture and example label, then its hints.
        view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onViewClicked'");
        target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
        viewIvCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificate_example, "field 'tvCertificateExample' and method 'onViewClicked'");
        target.tvCertificateExample = Utils.castView(view, R.id.tv_certificate_example, "field 'tvCertificateExample'", TextView.class);
        viewTvCertificateExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvCertificateExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_certificate_example_hit, "field 'tvCertificateExampleHit'", TextView.class);
        target.tvCertificateHit = Utils.findRequiredViewAsType(source, R.id.tv_certificate_hit, "field 'tvCertificateHit'", TextView.class);
        // The vocational-certificate group, bound the same way as the certificate group above.
        view = Utils.findRequiredView(source, R.id.iv_vocational_certificate, "field 'ivVocationalCertificate' and method 'onViewClicked'");
        target.ivVocationalCertificate = Utils.castView(view, R.id.iv_vocational_certificate, "field 'ivVocationalCertificate'", ImageView.class);
        viewIvVocationalCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vocational_certificate_example, "field 'tvVocationalCertificateExample' and method 'onViewClicked'");
        target.tvVocationalCertificateExample = Utils.castView(view, R.id.tv_vocational_certificate_example, "field 'tvVocationalCertificateExample'", TextView.class);
        viewTvVocationalCertificateExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvVocationalCertificateExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_certificate_example_hit, "field 'tvVocationalCertificateExampleHit'", TextView.class);
        target.tvVocationalCertificateHit = Utils.findRequiredViewAsType(source, R.id.tv_vocational_certificate_hit, "field 'tvVocationalCertificateHit'", TextView.class);
        // The id-card example labels each have a single hint field, unlike the picture groups
        // above, which have two.
        view = Utils.findRequiredView(source, R.id.tv_id_card_example, "field 'tvIdCardExample' and method 'onViewClicked'");
        target.tvIdCardExample = Utils.castView(view, R.id.tv_id_card_example, "field 'tvIdCardExample'", TextView.class);
        viewTvIdCardExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvIdCardExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_id_card_example_hit, "field 'tvIdCardExampleHit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_id_card_back_example, "field 'tvIdCardBackExample' and method 'onViewClicked'");
        target.tvIdCardBackExample = Utils.castView(view, R.id.tv_id_card_back_example, "field 'tvIdCardBackExample'", TextView.class);
        viewTvIdCardBackExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvIdCardBackExampleHit = Utils.findRequiredViewAsType(source, R.id.tv_id_card_back_example_hit, "field 'tvIdCardBackExampleHit'", TextView.class);
        // This text input has no listener; its content is read from the field.
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        // The department and position texts are clickable, so they use the found-then-cast path
        // and keep view* references.
        view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tvDept' and method 'onViewClicked'");
        target.tvDept = Utils.castView(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
        viewTvDept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        viewTvPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // These plain Views are found without a cast, so any view type in the layout is accepted.
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        // The description, specialty and id-card inputs are EditTexts without listeners; a
        // different widget type under these ids makes castView throw.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_specialty, "field 'etSpecialty'", EditText.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.tvIdCardName = Utils.findRequiredViewAsType(source, R.id.tv_id_card_name, "field 'tvIdCardName'", TextView.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvSexName = Utils.findRequiredViewAsType(source, R.id.tv_sex_name, "field 'tvSexName'", TextView.class);
        // The sex text is clickable; its label tvSexName just above is not.
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
        target.tvDescriptionName = Utils.findRequiredViewAsType(source, R.id.tv_description_name, "field 'tvDescriptionName'", TextView.class);
        target.tvSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tv_specialty_name, "field 'tvSpecialtyName'", TextView.class);
        // More untyped Views; line11 and line12 are bound separately from line to line5.
        target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
        target.line12 = Utils.findRequiredView(source, R.id.line12, "field 'line12'");
        // ImageViews with no listener; they do not take part in click handling.
        target.ivGreenPhoto = Utils.findRequiredViewAsType(source, R.id.iv_green_photo, "field 'ivGreenPhoto'", ImageView.class);
        target.ivGreenJobTitle = Utils.findRequiredViewAsType(source, R.id.iv_green_job_title, "field 'ivGreenJobTitle'", ImageView.class);
        target.ivGreenVocational = Utils.findRequiredViewAsType(source, R.id.iv_green_vocational, "field 'ivGreenVocational'", ImageView.class);
        target.ivGreenVocationalBack = Utils.findRequiredViewAsType(source, R.id.iv_green_vocational_back, "field 'ivGreenVocationalBack'", ImageView.class);
        target.ivGreenCertificate = Utils.findRequiredViewAsType(source, R.id.iv_green_certificate, "field 'ivGreenCertificate'", ImageView.class);
        target.ivGreenVocationalCertificate = Utils.findRequiredViewAsType(source, R.id.iv_green_vocational_certificate, "field 'ivGreenVocationalCertificate'", ImageView.class);
        // The id-card pictures are clickable, while their background images bound just after are
        // not.
        view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'onViewClicked'");
        target.ivIdCard = Utils.castView(view, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
        viewIvIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onViewClicked'");
        target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        viewIvIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.ivIdCardBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_bg, "field 'ivIdCardBg'", ImageView.class);
        target.ivIdCardBackBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back_bg, "field 'ivIdCardBackBg'", ImageView.class);
        // forwardIndustry and forwardIndustry1 are typed as ImageView; the v* fields in between
        // are untyped Views.
        target.forwardIndustry = Utils.findRequiredViewAsType(source, R.id.forwardIndustry, "field 'forwardIndustry'", ImageView.class);
        target.vIdCard = Utils.findRequiredView(source, R.id.v_id_card, "field 'vIdCard'");
        target.forwardIndustry1 = Utils.findRequiredViewAsType(source, R.id.forwardIndustry1, "field 'forwardIndustry1'", ImageView.class);
        target.vIdCardBack = Utils.findRequiredView(source, R.id.v_id_card_back, "field 'vIdCardBack'");
        // Each v* and vGreen* pair is bound untyped, so the layout may use any View subclass for
        // them.
        target.vPhoto = Utils.findRequiredView(source, R.id.v_photo, "field 'vPhoto'");
        target.vGreenPhoto = Utils.findRequiredView(source, R.id.v_green_photo, "field 'vGreenPhoto'");
        target.vVocational = Utils.findRequiredView(source, R.id.v_vocational, "field 'vVocational'");
        target.vGreenVocational = Utils.findRequiredView(source, R.id.v_green_vocational, "field 'vGreenVocational'");
        target.vVocationalBack = Utils.findRequiredView(source, R.id.v_vocational_back, "field 'vVocationalBack'");
        target.vGreenVocationalBack = Utils.findRequiredView(source, R.id.v_green_vocational_back, "field 'vGreenVocationalBack'");
        target.vJobTitle = Utils.findRequiredView(source, R.id.v_job_title, "field 'vJobTitle'");
        target.vGreenJobTitle = Utils.findRequiredView(source, R.id.v_green_job_title, "field 'vGreenJobTitle'");
        target.vCertificate = Utils.findRequiredView(source, R.id.v_certificate, "field 'vCertificate'");
        target.vGreenCertificate = Utils.findRequiredView(source, R.id.v_green_certificate, "field 'vGreenCertificate'");
        target.vVocationalCertificate = Utils.findRequiredView(source, R.id.v_vocational_certificate, "field 'vVocationalCertificate'");
        target.vGreenVocationalCertificate = Utils.findRequiredView(source, R.id.v_green_vocational_certificate, "field 'vGreenVocationalCertificate'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.ivDept = Utils.findRequiredViewAsType(source, R.id.iv_dept, "field 'ivDept'", ImageView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        // uselessName is still a required lookup, so it must exist in the layout or binding fails.
        target.uselessName = Utils.findRequiredViewAsType(source, R.id.uselessName, "field 'uselessName'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // Toolbar here is the AppCompat widget, so the layout must use that class or castView
        // throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because the field is cleared on the next line, before the target's
        // fields are reset through it.
        AuthActivity target = this.target;
        // Calling unbind() a second time throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means that if anything below throws, this binding still counts
        // as cleared.
        this.target = null;

        // After this pass the activity's view fields are null, so any activity code that uses them
        // after unbind() gets a NullPointerException.
        target.btnAuth = null;
        target.ivPhoto = null;
        target.ivJobTitle = null;
        target.tvPhotoExample = null;
        target.tvPhotoExampleHit = null;
        target.tvPhotoHit = null;
        target.tvJobTitleExample = null;
        target.tvJobTitleExampleHit = null;
        target.tvJobTitleHit = null;
        target.ivVocational = null;
        target.tvVocationalExample = null;
        target.tvVocationalExampleHit = null;
        target.tvVocationalHit = null;
        target.ivVocationalBack = null;
        target.tvVocationalBackExample = null;
        target.tvVocationalBackExampleHit = null;
        target.tvVocationalBackHit = null;
        target.ivCertificate = null;
        target.tvCertificateExample = null;
        target.tvCertificateExampleHit = null;
        target.tvCertificateHit = null;
        target.ivVocationalCertificate = null;
        target.tvVocationalCertificateExample = null;
        target.tvVocationalCertificateExampleHit = null;
        target.tvVocationalCertificateHit = null;
        target.tvIdCardExample = null;
        target.tvIdCardExampleHit = null;
        target.tvIdCardBackExample = null;
        target.tvIdCardBackExampleHit = null;
        target.editName = null;
        target.tvDept = null;
        target.tvPosition = null;
        target.tvHospital = null;
        target.line = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
        target.line5 = null;
        target.etDescription = null;
        target.etSpecialty = null;
        target.tvHospitalName = null;
        target.tvIdCardName = null;
        target.etIdCard = null;
        target.tvSexName = null;
        target.tvSex = null;
        target.tvDeptName = null;
        target.tvPositionName = null;
        target.tvDescriptionName = null;
        target.tvSpecialtyName = null;
        target.line11 = null;
        target.line12 = null;
        target.ivGreenPhoto = null;
        target.ivGreenJobTitle = null;
        target.ivGreenVocational = null;
        target.ivGreenVocationalBack = null;
        target.ivGreenCertificate = null;
        target.ivGreenVocationalCertificate = null;
        target.ivIdCard = null;
        target.ivIdCardBack = null;
        target.ivIdCardBg = null;
        target.ivIdCardBackBg = null;
        target.forwardIndustry = null;
        target.vIdCard = null;
        target.forwardIndustry1 = null;
        target.vIdCardBack = null;
        target.vPhoto = null;
        target.vGreenPhoto = null;
        target.vVocational = null;
        target.vGreenVocational = null;
        target.vVocationalBack = null;
        target.vGreenVocationalBack = null;
        target.vJobTitle = null;
        target.vGreenJobTitle = null;
        target.vCertificate = null;
        target.vGreenCertificate = null;
        target.vVocationalCertificate = null;
        target.vGreenVocationalCertificate = null;
        target.view6 = null;
        target.ivDept = null;
        target.ivPosition = null;
        target.uselessName = null;
        target.tvToolbarTitle = null;
        target.textView = null;
        target.toolbar = null;

        // Listeners go through the saved view* references because the target's fields are already
        // null; removing them releases the captured activity from the views.
        viewBtnAuth.setOnClickListener(null);
        viewBtnAuth = null;
        viewIvPhoto.setOnClickListener(null);
        viewIvPhoto = null;
        viewIvCertificate.setOnClickListener(null);
        viewIvCertificate = null;
        viewTvVocationalCertificateExample.setOnClickListener(null);
        viewTvVocationalCertificateExample = null;
        viewIvVocationalCertificate.setOnClickListener(null);
        viewIvVocationalCertificate = null;
        viewTvVocationalExample.setOnClickListener(null);
        viewTvVocationalExample = null;
        viewIvVocational.setOnClickListener(null);
        viewIvVocational = null;
        viewTvVocationalBackExample.setOnClickListener(null);
        viewTvVocationalBackExample = null;
        viewIvVocationalBack.setOnClickListener(null);
        viewIvVocationalBack = null;
        viewTvJobTitleExample.setOnClickListener(null);
        viewTvJobTitleExample = null;
        viewIvJobTitle.setOnClickListener(null);
        viewIvJobTitle = null;
        viewTvCertificateExample.setOnClickListener(null);
        viewTvCertificateExample = null;
        viewIvIdCard.setOnClickListener(null);
        viewIvIdCard = null;
        viewIvIdCardBack.setOnClickListener(null);
        viewIvIdCardBack = null;
        viewTvSex.setOnClickListener(null);
        viewTvSex = null;
        viewTvDept.setOnClickListener(null);
        viewTvDept = null;
        viewTvPhotoExample.setOnClickListener(null);
        viewTvPhotoExample = null;
        viewTvPosition.setOnClickListener(null);
        viewTvPosition = null;
        viewTvIdCardExample.setOnClickListener(null);
        viewTvIdCardExample = null;
        viewTvIdCardBackExample.setOnClickListener(null);
        viewTvIdCardBackExample = null;
    }
}
