package com.allenia.ih.doctorapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allenia.ih.doctorapp.R;
import com.renvovik.android.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import stubserver.DoctorServer;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private static final int[] PICTURES = {R.id.iv_photo, R.id.iv_job_title, R.id.iv_certificate, R.id.iv_vocational_certificate,
            R.id.iv_vocational, R.id.iv_vocational_back, R.id.iv_id_card, R.id.iv_id_card_back};
    private AuthActivity activity;

    /** A doctor who registered and logged in, with no audit yet (LoginActivity stores the 19404 answer as "user"). */
    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.register(Server.PHONE, Server.PASSWORD);
        String answer = Server.post("/api/doctor/login", "username", Server.PHONE, "password", Server.PASSWORD).toString();
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "user", answer);
        activity = Robolectric.setupActivity(AuthActivity.class);
    }

    /** Taps the picture and hands the picker's answer (a chosen file) back. */
    private void pick(int id) throws Exception {
        Server.click(activity.findViewById(id));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = File.createTempFile("pic", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks the first row of the picker dialog that the tap opens. */
    private void choose(int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        Server.click(activity.findViewById(id));
        Server.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 800);
        list.getChildAt(0).performClick();
    }

    private void fillForm() throws Exception {
        for (int id : PICTURES) pick(id);
        Server.waitFor(() -> activity.idCardBackUrl != null && activity.photoUrl != null && activity.jobTitleUrl != null);
        choose(R.id.tv_sex);
        choose(R.id.tv_dept);
        choose(R.id.tv_position);
        activity.editName.setText("张三");
        activity.etIdCard.setText("11010519491231002X");
        activity.etDescription.setText("从事内科临床工作二十余年");
        activity.etSpecialty.setText("高血压、糖尿病的诊断与治疗");
    }

    @Test
    public void aCompleteFormIsUploadedAndSubmitted() throws Exception {
        fillForm();
        assertTrue(activity.vocationalBackUrl.startsWith(System.getProperty("app.server") + "/files/"));
        Server.waitFor(() -> activity.ivIdCardBack.getDrawable() != null);
        assertEquals("男", activity.tvSex.getText().toString());
        assertEquals("内科", activity.tvDept.getText().toString());
        assertEquals("主任医师", activity.tvPosition.getText().toString());

        Server.click(activity.btnAuth);
        Server.waitFor(() -> activity.isFinishing());

        assertEquals(SubSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> audit = DoctorServer.audit(Server.PHONE);
        assertEquals("张三", audit.get("name"));
        assertEquals("云溪诊疗中心", audit.get("hisName"));
        assertEquals("1", audit.get("deptId"));
        assertEquals(activity.idCardUrl, audit.get("idCardImage"));
    }

    @Test
    public void aServerErrorOnSubmitIsShown() throws Exception {
        fillForm();
        SPUtils.put(activity, "user", "{\"data\":{\"accessToken\":\"not-a-token\"}}");
        Server.click(activity.btnAuth);
        Server.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void eachCheckRefusesWithItsMessage() {
        String[] fields = {"photoUrl", "jobTitleUrl", "certificateUrl", "vocationalCertificateUrl", "vocationalUrl",
                "vocationalBackUrl", "idCardUrl", "idCardBackUrl"};
        String[] messages = {"请上传头像", "请上传医师职称证", "请上传资格证头像页", "请上传资格证信息页", "请上执业证头像页",
                "请上执业证信息页", "请上传身份证正面", "请上传身份证反面", "姓名不能为空", "身份证号不能为空", "身份证号有误",
                "请选择性别", "请选择科室", "请选择医院", "请选择职位", "简介不能为空至少十个字", "擅长不能为空至少十个字"};
        Runnable[] fill = {
                () -> activity.editName.setText("张三"), () -> activity.etIdCard.setText("110105194912310021"),
                () -> activity.etIdCard.setText("11010519491231002X"), () -> activity.tvSex.setText("女"),
                () -> activity.tvDept.setText("内科"), () -> activity.tvHospital.setText("云溪诊疗中心"),
                () -> activity.tvPosition.setText("主治医师"), () -> activity.etDescription.setText("十个字以上的个人简介内容"),
                () -> activity.etSpecialty.setText("不足十字")};
        activity.tvHospital.setText("");
        for (int i = 0; i < messages.length; i++) {
            Server.click(activity.btnAuth);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                try {
                    AuthActivity.class.getField(fields[i]).set(activity, "http://x/" + i);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            } else {
                fill[i - fields.length].run();
            }
        }
    }

    @Test
    public void eachExampleOpens() {
        int[] examples = {R.id.tv_photo_example, R.id.tv_job_title_example, R.id.tv_certificate_example,
                R.id.tv_vocational_certificate_example, R.id.tv_vocational_example, R.id.tv_vocational_back_example,
                R.id.tv_id_card_example, R.id.tv_id_card_back_example};
        for (int id : examples) {
            Dialog before = ShadowDialog.getLatestDialog();
            Server.click(activity.findViewById(id));
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertNotNull(activity.tvToolbarTitle);
        assertEquals("医生认证", activity.tvToolbarTitle.getText().toString());
    }
}
