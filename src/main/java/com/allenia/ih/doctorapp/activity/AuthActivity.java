/*
 * Collects a doctor's verification data on one screen and posts it as a single form. Each of eight
 * image slots is started through NetworkUtils with a type tag from "1" to "8" and given
 * messageHandler. The upload reply comes back on that handler, and setUploadResult uses the tag to
 * store the URL and show a preview. Department and level lists are fetched on the first tap,
 * cached, and offered in reusable bottom dialogs that write the chosen values into the form. The
 * submit button runs an ordered chain of checks, then submitAuth posts everything; a parsed reply
 * opens SubSuccessActivity and closes this screen.
 */
package com.allenia.ih.doctorapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.CommentJsonBean;
import com.allenia.ih.doctorapp.bean.Dept;
import com.allenia.ih.doctorapp.bean.LevelList;
import com.allenia.ih.doctorapp.bean.UploadResult;

import common.lang.base.collection.ListUtils;
import common.app.base.module.adapter.DeptAdapter;
import common.app.base.module.adapter.LevelAdapter;
import common.app.base.module.adapter.SexAdapter;
import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import common.lib.core.base.util.AppConfig;
import common.app.base.module.util.DialogUtils;
import lib.app.base.common.util.ImageUtils;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.RegexUtil;
import common.app.base.module.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of permission request
 * 1000 to the two callbacks near the end of the class.
 */
public class AuthActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn_auth)
    public Button btnAuth;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.iv_job_title)
    public ImageView ivJobTitle;
    @BindView(R.id.tv_photo_example)
    public TextView tvPhotoExample;
    @BindView(R.id.tv_photo_example_hit)
    public TextView tvPhotoExampleHit;
    @BindView(R.id.tv_photo_hit)
    public TextView tvPhotoHit;
    @BindView(R.id.tv_job_title_example)
    public TextView tvJobTitleExample;
    @BindView(R.id.tv_job_title_example_hit)
    public TextView tvJobTitleExampleHit;
    @BindView(R.id.tv_job_title_hit)
    public TextView tvJobTitleHit;
    @BindView(R.id.iv_vocational)
    public ImageView ivVocational;
    @BindView(R.id.tv_vocational_example)
    public TextView tvVocationalExample;
    @BindView(R.id.tv_vocational_example_hit)
    public TextView tvVocationalExampleHit;
    @BindView(R.id.tv_vocational_hit)
    public TextView tvVocationalHit;
    @BindView(R.id.iv_vocational_back)
    public ImageView ivVocationalBack;
    @BindView(R.id.tv_vocational_back_example)
    public TextView tvVocationalBackExample;
    @BindView(R.id.tv_vocational_back_example_hit)
    public TextView tvVocationalBackExampleHit;
    @BindView(R.id.tv_vocational_back_hit)
    public TextView tvVocationalBackHit;
    @BindView(R.id.iv_certificate)
    public ImageView ivCertificate;
    @BindView(R.id.tv_certificate_example)
    public TextView tvCertificateExample;
    @BindView(R.id.tv_certificate_example_hit)
    public TextView tvCertificateExampleHit;
    @BindView(R.id.tv_certificate_hit)
    public TextView tvCertificateHit;
    @BindView(R.id.iv_vocational_certificate)
    public ImageView ivVocationalCertificate;
    @BindView(R.id.tv_vocational_certificate_example)
    public TextView tvVocationalCertificateExample;
    @BindView(R.id.tv_vocational_certificate_example_hit)
    public TextView tvVocationalCertificateExampleHit;
    @BindView(R.id.tv_vocational_certificate_hit)
    public TextView tvVocationalCertificateHit;
    @BindView(R.id.tv_id_card_example)
    public TextView tvIdCardExample;
    @BindView(R.id.tv_id_card_example_hit)
    public TextView tvIdCardExampleHit;
    @BindView(R.id.tv_id_card_back_example)
    public TextView tvIdCardBackExample;
    @BindView(R.id.tv_id_card_back_example_hit)
    public TextView tvIdCardBackExampleHit;
    @BindView(R.id.editName)
    public EditText editName;
    @BindView(R.id.tv_dept)
    public TextView tvDept;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    @BindView(R.id.tv_hospital)
    public TextView tvHospital;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.line3)
    public View line3;
    @BindView(R.id.line4)
    public View line4;
    @BindView(R.id.line5)
    public View line5;
    @BindView(R.id.et_description)
    public EditText etDescription;
    @BindView(R.id.et_specialty)
    public EditText etSpecialty;
    @BindView(R.id.tv_hospital_name)
    public TextView tvHospitalName;
    @BindView(R.id.tv_id_card_name)
    public TextView tvIdCardName;
    @BindView(R.id.et_id_card)
    public EditText etIdCard;
    @BindView(R.id.tv_sex_name)
    public TextView tvSexName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_dept_name)
    public TextView tvDeptName;
    @BindView(R.id.tv_position_name)
    public TextView tvPositionName;
    @BindView(R.id.tv_description_name)
    public TextView tvDescriptionName;
    @BindView(R.id.tv_specialty_name)
    public TextView tvSpecialtyName;
    @BindView(R.id.line11)
    public View line11;
    @BindView(R.id.line12)
    public View line12;
    @BindView(R.id.iv_green_photo)
    public ImageView ivGreenPhoto;
    @BindView(R.id.iv_green_job_title)
    public ImageView ivGreenJobTitle;
    @BindView(R.id.iv_green_vocational)
    public ImageView ivGreenVocational;
    @BindView(R.id.iv_green_vocational_back)
    public ImageView ivGreenVocationalBack;
    @BindView(R.id.iv_green_certificate)
    public ImageView ivGreenCertificate;
    @BindView(R.id.iv_green_vocational_certificate)
    public ImageView ivGreenVocationalCertificate;
    @BindView(R.id.iv_id_card)
    public ImageView ivIdCard;
    @BindView(R.id.iv_id_card_back)
    public ImageView ivIdCardBack;
    @BindView(R.id.iv_id_card_bg)
    public ImageView ivIdCardBg;
    @BindView(R.id.iv_id_card_back_bg)
    public ImageView ivIdCardBackBg;
    @BindView(R.id.forwardIndustry)
    public ImageView forwardIndustry;
    @BindView(R.id.v_id_card)
    public View vIdCard;
    @BindView(R.id.forwardIndustry1)
    public ImageView forwardIndustry1;
    @BindView(R.id.v_id_card_back)
    public View vIdCardBack;
    @BindView(R.id.v_photo)
    public View vPhoto;
    @BindView(R.id.v_green_photo)
    public View vGreenPhoto;
    @BindView(R.id.v_vocational)
    public View vVocational;
    @BindView(R.id.v_green_vocational)
    public View vGreenVocational;
    @BindView(R.id.v_vocational_back)
    public View vVocationalBack;
    @BindView(R.id.v_green_vocational_back)
    public View vGreenVocationalBack;
    @BindView(R.id.v_job_title)
    public View vJobTitle;
    @BindView(R.id.v_green_job_title)
    public View vGreenJobTitle;
    @BindView(R.id.v_certificate)
    public View vCertificate;
    @BindView(R.id.v_green_certificate)
    public View vGreenCertificate;
    @BindView(R.id.v_vocational_certificate)
    public View vVocationalCertificate;
    @BindView(R.id.v_green_vocational_certificate)
    public View vGreenVocationalCertificate;
    @BindView(R.id.view6)
    public View view6;
    @BindView(R.id.iv_dept)
    public ImageView ivDept;
    @BindView(R.id.iv_position)
    public ImageView ivPosition;
    @BindView(R.id.uselessName)
    public TextView uselessName;
    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * One uploaded URL per image slot, set only by setUploadResult. Each stays null until its
     * slot's upload reply arrives, and the submit checks require all eight to be non-empty. A
     * later upload for the same slot overwrites the earlier URL.
     */
    public String photoUrl;
    public String jobTitleUrl;
    public String certificateUrl;
    public String vocationalCertificateUrl;
    public String vocationalUrl;
    public String vocationalBackUrl;
    public String idCardUrl;
    public String idCardBackUrl;

    /**
     * Rebuilt with the two options on every tap of tv_sex, but only the list from the first tap
     * reaches the dialog, because sexDialog is built once and then reused.
     */
    public List<String> sexList;
    public Dialog sexDialog;

    /**
     * Null until a getdoctorlevel reply has a non-empty list. Whether it is empty decides if a tap
     * on tv_position shows the dialog or sends the request.
     */
    public List<LevelList.DataBean.DoctorLevelListBean> levelList;
    /**
     * Built on the first showPositionDialog call and reused; its adapter keeps the levelList that
     * existed at that moment.
     */
    public Dialog positionDialog;

    /**
     * Null until a depts reply has a non-empty list; it plays the same role for tv_dept that
     * levelList plays for tv_position.
     */
    public List<Dept.DataBean> deptList;
    public Dialog deptDialog;
    /**
     * Set only in the dept dialog, together with tvDept's text. Since tvDept gets text nowhere
     * else in this class, passing the "请选择科室" check implies deptId is set.
     */
    public String deptId;

    /**
     * Request codes passed to HttpUtils.request and read back as msg.what. They must differ from
     * each other and from the other codes the handler matches, or a reply would reach the wrong
     * parser.
     */
    public static final int RUZHU_KESHI_LIST = 7340033;
    public static final int ZHI_WEI = 7340034;
    public static final int DOCTOR_AUTH = 7340035;

    /**
     * All network and upload replies come back through this handler, keyed by msg.what. Every
     * request code used with it must stay distinct: -1, 201, and the three constants below.
     * Each case casts msg.obj to String, so senders must put the raw response text there.
     */
    public ActivityHandler messageHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Codes with no case here fall through, and their messages are dropped without any
            // effect.
            switch (msg.what) {
                // -1 carries an error reply (as in the other screens); its message shows as a toast.
                case HttpUtils.ERROR:
                    // An empty error body shows nothing. A non-empty body is parsed, and its msg
                    // text is shown.
                    if (NetworkUtils.isNotEmpty((String) msg.obj)) {
                        CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson((String) msg.obj, CommentJsonBean.class);
                        ToastUtils.show(AuthActivity.this, commentJsonBean.getMsg(), Toast.LENGTH_LONG);
                    }
                    break;
                // 201 carries an upload reply, unlike the request codes, and its JSON is not
                // checked with isNotEmpty before being parsed into UploadResult.
                case NetworkUtils.UPLOAD_RESULT://异步结果后的操作 //上传图片
                    UploadResult uploadResult = JsonUtils.getInstance().fromJson((String) msg.obj, UploadResult.class);
                    // The parsed result goes to setUploadResult, which picks the slot by its type
                    // tag.
                    setUploadResult(uploadResult);
                    break;
                case RUZHU_KESHI_LIST:
                    // Parses the reply; a non-empty list is cached and its dialog opened, so one
                    // tap that triggered the request is enough to reach the dialog.
                    parseDeptResponse((String) msg.obj);
                    break;
                case ZHI_WEI:
                    parseLevelResponse((String) msg.obj);
                    break;
                case DOCTOR_AUTH:
                    // Reached only for the submit request; the error reply for a failed submit
                    // arrives under the error code instead.
                    handleSubmitResponse((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autth);
        // Binding must come before initToolbar, which writes to tvToolbarTitle and tvHospital; in
        // the other order those fields would still be null.
        ButterKnife.bind(this);

        initToolbar();
    }

    /**
     * 提交医生认证资料
     */
    private void submitAuth() {
        // The token is added only when non-empty; otherwise the key is left out of the form rather
        // than sent blank.
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(NetworkUtils.getToken())) {
            map.put("login_access_token", NetworkUtils.getToken());
        }

        // Fixed platform values, identical on every submission from this screen.
        map.put("hisId", "11113");
        map.put("platformId", "11113");
        map.put("platformSource", "10");
        // Each slot URL goes under its own key. The type "4" URL (vocationalCertificateUrl) is
        // sent under vocationalCertificateImageBack, so keep these pairs in step when changing
        // either side.
        map.put("imageUpload", photoUrl);
        map.put("jobTitileImage", jobTitleUrl);
        map.put("certificateImage", certificateUrl);
        map.put("vocationalCertificateImageBack", vocationalCertificateUrl);
        map.put("vocationalImage", vocationalUrl);
        map.put("vocationalImageBack", vocationalBackUrl);
        map.put("idCardImage", idCardUrl);
        map.put("idCardImageBack", idCardBackUrl);
        // Text fields are trimmed the same way the checks trim them. Sex is sent without trimming.
        map.put("name", editName.getText().toString().trim());
        map.put("hisName", tvHospital.getText().toString().trim());
        map.put("deptName", tvDept.getText().toString().trim());
        map.put("deptId", deptId);
        map.put("level", tvPosition.getText().toString().trim());
        map.put("introduction", etDescription.getText().toString().trim());
        map.put("idNo", etIdCard.getText().toString().trim());
        map.put("sex", tvSex.getText().toString());
        map.put("goodAtField", etSpecialty.getText().toString().trim());
        // Only starts the request. The result comes back later on messageHandler as DOCTOR_AUTH,
        // so no code after this call may assume the submission succeeded.
        HttpUtils.request(map, AppConfig.BASE_URL + "/api/doctor/hcsdoctor/submitaudit", HttpUtils.POST, messageHandler, DOCTOR_AUTH);
    }

    /**
     * ButterKnife routes each id in this annotation to the method at bind time; a case whose id is
     * missing from the list would never run. Every branch first asks NetworkUtils.isFastClick()
     * and ignores the tap when it returns true.
     */
    @OnClick({R.id.btn_auth, R.id.iv_photo, R.id.iv_certificate, R.id.tv_vocational_certificate_example, R.id.iv_vocational_certificate,
            R.id.tv_vocational_example, R.id.iv_vocational, R.id.tv_vocational_back_example, R.id.iv_vocational_back,
            R.id.tv_job_title_example, R.id.iv_job_title, R.id.tv_certificate_example, R.id.iv_id_card, R.id.iv_id_card_back,
            R.id.tv_sex, R.id.tv_dept, R.id.tv_photo_example, R.id.tv_position, R.id.tv_id_card_example, R.id.tv_id_card_back_example})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_example:
                if (!NetworkUtils.isFastClick()) {
                    // Example dialogs reuse layouts: both ID card buttons open
                    // dialog_id_card_example, and the job title and certificate buttons both open
                    // dialog_certificate_example.
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_image_example);
                }
                break;
            case R.id.tv_id_card_back_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_id_card_example);
                }
                break;
            case R.id.tv_id_card_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_id_card_example);
                }
                break;
            case R.id.tv_certificate_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_certificate_example);
                }
                break;
            case R.id.tv_vocational_certificate_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_vocational_certificate_example);
                }
                break;
            case R.id.tv_job_title_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_certificate_example);
                }
                break;
            case R.id.tv_vocational_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_vocational_example);
                }
                break;
            case R.id.tv_vocational_back_example:
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.showExample(AuthActivity.this, R.layout.dialog_vocational_certificate_back_example);
                }
                break;
            case R.id.tv_sex:
                if (!NetworkUtils.isFastClick()) {
                    // A fresh two-item list on each tap; only the first one is kept by the dialog
                    // (see showSexDialog).
                    sexList = new ArrayList<>();
                    sexList.add("男");
                    sexList.add("女");

                    showSexDialog(sexList);
                }
                break;
            case R.id.tv_dept:
                if (!NetworkUtils.isFastClick()) {
                    // With a cached list the dialog opens at once. Otherwise the request is sent,
                    // and parseDeptResponse opens the dialog when data arrives. An empty or
                    // unparsable reply shows nothing, and the next tap requests again.
                    if (ListUtils.isNotEmpty(deptList)) {
                        showDeptDialog();
                    } else {
                        requestDepts();
                    }
                }
                break;
            case R.id.tv_position:
                if (!NetworkUtils.isFastClick()) {
                    // Same lazy pattern as departments, using levelList, requestLevels and
                    // parseLevelResponse.
                    if (ListUtils.isNotEmpty(levelList)) {
                        showPositionDialog();
                    } else {
                        requestLevels();
                    }
                }
                break;
            case R.id.btn_auth:
                // The checks run in a fixed order and stop at the first failure, so one tap shows
                // a single toast for the earliest problem: images in slot order, then name, ID
                // number, sex, department, hospital, level, description and specialty.
                if (NetworkUtils.isFastClick()) break;
                if (TextUtils.isEmpty(photoUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传头像", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(jobTitleUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传医师职称证", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(certificateUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传资格证头像页", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(vocationalCertificateUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传资格证信息页", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(vocationalUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上执业证头像页", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(vocationalBackUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上执业证信息页", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(idCardUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传身份证正面", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(idCardBackUrl)) {
                    ToastUtils.show(AuthActivity.this, "请上传身份证反面", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "姓名不能为空", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "身份证号不能为空", Toast.LENGTH_LONG);
                } else if (!RegexUtil.validateIdCard(etIdCard.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "身份证号有误", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(tvSex.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "请选择性别", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(tvDept.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "请选择科室", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(tvHospital.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "请选择医院", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(tvPosition.getText().toString().trim())) {
                    ToastUtils.show(AuthActivity.this, "请选择职位", Toast.LENGTH_LONG);
                } else if (etDescription.getText().toString().trim().length() < 10) {
                    ToastUtils.show(AuthActivity.this, "简介不能为空至少十个字", Toast.LENGTH_LONG);
                } else if (etSpecialty.getText().toString().trim().length() < 10) {
                    ToastUtils.show(AuthActivity.this, "擅长不能为空至少十个字", Toast.LENGTH_LONG);
                } else {
                    submitAuth();
                }
                break;
            case R.id.iv_photo: //上传头像
                if (!NetworkUtils.isFastClick()) {
                    // The avatar uses pickPhoto, while the other seven slots use pickImage. The
                    // tag string passed here is the same one setUploadResult matches, so a new
                    // slot needs a new tag on both sides.
                    NetworkUtils.pickPhoto(AuthActivity.this, "1", messageHandler);
                }
                break;
            case R.id.iv_job_title://上传医师职称证照片
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "2", messageHandler);
                }
                break;
            case R.id.iv_vocational: //上传执业证头像页
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "5", messageHandler);
                }
                break;
            case R.id.iv_vocational_back: //上传执业证信息页
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "6", messageHandler);
                }
                break;
            case R.id.iv_certificate: //上传资格证的头像页
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "3", messageHandler);
                }
                break;
            case R.id.iv_vocational_certificate: //上传资格证信息页
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "4", messageHandler);
                }
                break;
            case R.id.iv_id_card: //身份证正面
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "7", messageHandler);
                }
                break;
            case R.id.iv_id_card_back: //身份证背面
                if (!NetworkUtils.isFastClick()) {
                    NetworkUtils.pickImage(AuthActivity.this, "8", messageHandler);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // On grant of request 1000, the avatar pick is started again with tag "1". Grants for any
        // other code are ignored.
        if (1000 == requestCode) {
            NetworkUtils.pickPhoto(AuthActivity.this, "1", messageHandler);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a denial of request 1000 shows the toast; the pick is not retried.
        if (1000 == requestCode) {
            ToastUtils.show(AuthActivity.this, "写入sd卡和相机权限已禁止，请允许", Toast.LENGTH_LONG);
        }
    }

    private void initToolbar() {
        // setTitle and setbackView come from BaseActivity and work on the views bound in onCreate.
        setTitle(tvToolbarTitle, "医生认证");
        setbackView(toolbar, true, R.color.background);
        // The one hospital of this app (hisId 11113); it is sent as hisName.
        tvHospital.setText("云溪诊疗中心");
    }

    /**
     * 异步结果后的操作
     */
    private void setUploadResult(UploadResult result) {
        // Each branch sets one URL field and previews the image in that slot's view. For example,
        // tag "5" sets vocationalUrl and shows the image in ivVocational. A tag outside "1" to "8"
        // matches nothing, and the reply changes no field.
        if (result.getType().equals("1")) {//头像
            photoUrl = result.getUrl();
            loadImage(result.getUrl(), ivPhoto);
        } else if (result.getType().equals("2")) {//医师职称证照片
            jobTitleUrl = result.getUrl();
            loadImage(result.getUrl(), ivJobTitle);
        } else if (result.getType().equals("3")) {//资格证的头像页
            certificateUrl = result.getUrl();
            loadImage(result.getUrl(), ivCertificate);
        } else if (result.getType().equals("4")) {//资格证信息页
            vocationalCertificateUrl = result.getUrl();
            loadImage(result.getUrl(), ivVocationalCertificate);
        } else if (result.getType().equals("5")) {//执业证头像页
            vocationalUrl = result.getUrl();
            loadImage(result.getUrl(), ivVocational);
        } else if (result.getType().equals("6")) {//执业证信息页
            vocationalBackUrl = result.getUrl();
            loadImage(result.getUrl(), ivVocationalBack);
        } else if (result.getType().equals("7")) {//身份证正面
            idCardUrl = result.getUrl();
            loadImage(result.getUrl(), ivIdCard);
        } else if (result.getType().equals("8")) {//身份证反面
            idCardBackUrl = result.getUrl();
            loadImage(result.getUrl(), ivIdCardBack);
        }
    }

    private void parseDeptResponse(String response) {
        try {
            // Any exception from parsing or reading the data is caught and only printed. deptList
            // keeps its earlier value, so the next tap requests again.
            Dept mDept = JsonUtils.getInstance().fromJson(response, Dept.class);
            // Only a non-empty list is cached and shown; empty data leaves deptList unchanged.
            if (ListUtils.isNotEmpty(mDept.getData())) {
                deptList = mDept.getData();
                showDeptDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSubmitResponse(String response) {
        try {
            // If fromJson throws, the catch skips navigation and the user stays on the form.
            // Otherwise the success screen opens, and finish() removes this form from the back
            // stack.
            CommentJsonBean commentJsonBean = JsonUtils.getInstance().fromJson(response, CommentJsonBean.class);
            openActivity(SubSuccessActivity.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseLevelResponse(String response) {
        try {
            LevelList mLevelList = JsonUtils.getInstance().fromJson(response, LevelList.class);
            // getData() is read before the list check, so a reply without data throws here and the
            // catch below handles it, leaving levelList unchanged.
            if (ListUtils.isNotEmpty(mLevelList.getData().getDoctorLevelList())) {
                levelList = mLevelList.getData().getDoctorLevelList();
                showPositionDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(String url, ImageView imgView) {
        // Shows the image at url in imgView through ImageUtils; used for each upload preview.
        ImageUtils.displayImage(AuthActivity.this, imgView, 12, url);
    }

    /**
     * 显性别的弹窗
     */
    private void showSexDialog(final List<String> sexList) {
        // The dialog and adapter are built only on the first call; later calls just show it again.
        // So the sexList argument of later calls is ignored, and clicks read the list captured on
        // the first call.
        if (sexDialog == null) {
            sexDialog = new Dialog(AuthActivity.this, R.style.CustomDialog);
            View dialogView = LayoutInflater.from(AuthActivity.this).inflate(R.layout.select_kind_dialog, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AuthActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            SexAdapter sexAdapter = new SexAdapter(AuthActivity.this, sexList, new SexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Writes the chosen option into tvSex, which is what the sex check and
                    // submitAuth read. Dismissing keeps the dialog object for reuse.
                    tvSex.setText(sexList.get(pos));

                    sexDialog.dismiss();
                }
            });
            recyclerView.setAdapter(sexAdapter);
            sexDialog.setContentView(dialogView);
            // A tap outside closes the dialog and keeps the previous selection.
            sexDialog.setCanceledOnTouchOutside(true);
            // Placement is set through DialogUtils.showBottom before the first show(); the sex and
            // level dialogs pass the same arguments.
            DialogUtils.showBottom(sexDialog, AuthActivity.this, 1.0, 0, Gravity.BOTTOM);
            sexDialog.show();
        } else {
            sexDialog.show();
        }
    }

    /**
     * Asks for the department list. The reply comes back as RUZHU_KESHI_LIST, and the token is
     * added only when present, as in submitAuth.
     */
    private void requestDepts() {
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(NetworkUtils.getToken())) {
            map.put("login_access_token", NetworkUtils.getToken());
        }

        HttpUtils.request(map, AppConfig.BASE_URL + "/api/doctor/health/api/dept/depts", HttpUtils.POST, messageHandler, RUZHU_KESHI_LIST);
    }

    /**
     * 职位  http
     */
    private void requestLevels() {
        // Asks for the doctor levels, which come back as ZHI_WEI, with the same token rule.
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(NetworkUtils.getToken())) {
            map.put("login_access_token", NetworkUtils.getToken());
        }

        HttpUtils.request(map, AppConfig.BASE_URL + "/api/doctor/health/api/doctor/getdoctorlevel", HttpUtils.POST, messageHandler, ZHI_WEI);
    }

    private void showDeptDialog() {
        if (deptDialog == null) {
            deptDialog = new Dialog(AuthActivity.this, R.style.CustomDialog);
            View dialogView = LayoutInflater.from(AuthActivity.this).inflate(R.layout.select_kind_dialog, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AuthActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The adapter holds deptList as it is now. This method runs only after the list is
            // non-empty, so the dialog never starts with an empty or null list.
            DeptAdapter deptAdapter = new DeptAdapter(AuthActivity.this, deptList, new DeptAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    tvDept.setText(deptList.get(pos).getName());

                    // The id becomes a string by concatenation, so an id of 12 is stored as "12"
                    // and sent as deptId in submitAuth.
                    deptId = deptList.get(pos).getId() + "";

                    deptDialog.dismiss();
                }
            });
            recyclerView.setAdapter(deptAdapter);
            deptDialog.setContentView(dialogView);
            deptDialog.setCanceledOnTouchOutside(true);
            // The department dialog passes 0.45 to showBottom, where the sex and level dialogs
            // pass 0.
            DialogUtils.showBottom(deptDialog, AuthActivity.this, 1.0, 0.45, Gravity.BOTTOM);
            deptDialog.show();
        } else {
            deptDialog.show();
        }
    }

    private void showPositionDialog() {
        if (positionDialog == null) {
            positionDialog = new Dialog(AuthActivity.this, R.style.CustomDialog);
            View dialogView = LayoutInflater.from(AuthActivity.this).inflate(R.layout.select_kind_dialog, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AuthActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            LevelAdapter levelAdapter = new LevelAdapter(AuthActivity.this, levelList, new LevelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Only the level text is kept; it is sent as "level" in submitAuth, and no
                    // separate id is stored, unlike departments.
                    tvPosition.setText(levelList.get(pos).getLevel());

                    positionDialog.dismiss();
                }
            });
            recyclerView.setAdapter(levelAdapter);
            positionDialog.setContentView(dialogView);
            positionDialog.setCanceledOnTouchOutside(true);
            DialogUtils.showBottom(positionDialog, AuthActivity.this, 1.0, 0, Gravity.BOTTOM);
            positionDialog.show();
        } else {
            positionDialog.show();
        }
    }

}
