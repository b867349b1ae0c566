package com.allenia.ih.doctorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.allenia.ih.doctorapp.bean.AppException;
import com.allenia.ih.doctorapp.entity.LevelList;
import com.allenia.ih.doctorapp.entity.User;
import com.allenia.ih.doctorapp.repository.Repository;
import com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel;
import com.allenia.ih.doctorapp.ui.viewmodel.LoginViewModel;
import com.renvovik.network.ViewState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubserver.DoctorServer;

/** The Kotlin data layer (view models, Repository, AXINetworkApi and its interceptors) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoctorApiTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "abc123!@#";

    @Before
    public void setUp() {
        DoctorServer.start();
        DoctorServer.reset();
    }

    private static <T> ViewState<T> await(MutableLiveData<ViewState<T>> state) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ViewState<T> value = state.getValue();
            if (value instanceof ViewState.Success || value instanceof ViewState.Error) {
                state.setValue(null);
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }

    @SuppressWarnings("unchecked")
    private static <T> T success(ViewState<T> state) {
        if (state instanceof ViewState.Error) fail("error " + ((ViewState.Error) state).getError().errorMsg);
        return ((ViewState.Success<T>) state).getData();
    }

    private static AppException error(ViewState<?> state) {
        assertTrue("expected an error: " + state, state instanceof ViewState.Error);
        return ((ViewState.Error) state).getError();
    }

    private static AppException login(String password) throws InterruptedException {
        LoginViewModel login = new LoginViewModel();
        login.getUsername().set(PHONE);
        login.getPassword().set(password);
        login.login();
        return error(await(login.getLoginStatue()));
    }

    private static void register() {
        assertEquals(0, new Repository().register(PHONE, PASSWORD, PHONE).blockingFirst().getCode());
    }

    @Test
    public void auditIsSubmittedWithTheStoredTokenAndApproved() throws Exception {
        register();
        LoginViewModel login = new LoginViewModel();
        login.saveUser((User) login(PASSWORD).data);

        AuthViewModel auth = new AuthViewModel();
        assertEquals("内科", success(await(auth.getDeptsState())).get(0).getName());
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        auth.getImageLocal().setValue(picture.getPath());
        auth.uploadImageUrl();
        String url = success(await(auth.getImageUploadState())).getUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        auth.getImageUrl().set(url);
        auth.getJobTitleImageUrl().set(url);
        auth.getCertificateImageUrl().set(url);
        auth.getVocationalCertificateImageBackUrl().set(url);
        auth.getVocationalImageUrl().set(url);
        auth.getVocationalImageBackUrl().set(url);
        auth.getIdCardImageUrl().set(url);
        auth.getIdCardImageBackUrl().set(url);
        auth.getName().set("张三");
        auth.getDepName().set("内科");
        auth.getDepId().set("1001");
        auth.getLevel().set("主治医师");
        auth.getIntroduction().set("从事内科临床工作十年");
        auth.getIdNo().set("11010519491231002X");
        auth.getSex().set("男");
        auth.getGoodAtField().set("常见病多发病的诊治");
        auth.auth();
        success(await(auth.getAuthState()));
        assertEquals("1001", DoctorServer.audit(PHONE).get("deptId"));
        assertEquals(url, DoctorServer.audit(PHONE).get("idCardImage"));

        assertEquals(19405, login(PASSWORD).errCode);
        assertTrue(DoctorServer.approve(PHONE));
        LoginViewModel approved = new LoginViewModel();
        approved.getUsername().set(PHONE);
        approved.getPassword().set(PASSWORD);
        approved.login();
        assertEquals(2, ((User) success(await(approved.getLoginStatue()))).getAuditStatus());
    }

    @Test
    public void staleTokenIsRefreshedAndTheRequestRetriedOnce() throws Exception {
        register();
        User user = (User) login(PASSWORD).data;
        new LoginViewModel().saveUser(user);
        DoctorServer.expireTokens();

        AuthViewModel auth = new AuthViewModel();
        auth.getLevelList();
        LevelList levels = success(await(auth.getLevelListState()));
        assertEquals("主任医师", levels.getDoctorLevelList().get(0).getLevel());
        User stored = new LoginViewModel().getUser();
        assertNotEquals(user.getAccessToken(), stored.getAccessToken());
        assertEquals(PHONE, stored.getAccount());
    }
}
