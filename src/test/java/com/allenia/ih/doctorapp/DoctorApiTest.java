/*
 * Runs the Kotlin data layer under Robolectric against the test server, with setUp calling
 * Server.start before every test. View models post ViewState values into LiveData. await waits
 * until a value is Success or Error, and success and error unwrap that value or fail the test.
 * register and login are the building blocks each test starts from, and all of them share one
 * phone number.
 */
package com.allenia.ih.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.MutableLiveData;

import com.allenia.ih.doctorapp.activity.Server;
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

import stubserver.DoctorServer;

/** The Kotlin data layer (view models, Repository, AXINetworkApi and its interceptors) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoctorApiTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "abc123!@#";

    @Before
    public void setUp() {
        Server.start();
    }

    /**
     * The lambda yields the state only once it is Success or Error, and null while it is anything
     * else. Clearing the value afterwards lets the same LiveData be awaited again without
     * returning the old result.
     */
    private static <T> ViewState<T> await(MutableLiveData<ViewState<T>> state) {
        ViewState<T> value = Server.waitFor(() -> state.getValue() instanceof ViewState.Success
                || state.getValue() instanceof ViewState.Error ? state.getValue() : null);
        state.setValue(null);
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T> T success(ViewState<T> state) {
        // An Error fails the test with the server's message instead of surfacing as a
        // ClassCastException on the cast below.
        if (state instanceof ViewState.Error) fail("error " + ((ViewState.Error) state).getError().errorMsg);
        return ((ViewState.Success<T>) state).getData();
    }

    private static AppException error(ViewState<?> state) {
        // When the state is not an Error, the failure message shows the actual state.
        assertTrue("expected an error: " + state, state instanceof ViewState.Error);
        return ((ViewState.Error) state).getError();
    }

    /**
     * Drives a login through LoginViewModel and returns what it reports as an Error. With the
     * right password that Error still carries the User in its data, which the stale-token test
     * casts and stores.
     */
    private static AppException login(String password) {
        LoginViewModel login = new LoginViewModel();
        login.getUsername().set(PHONE);
        login.getPassword().set(password);
        login.login();
        return error(await(login.getLoginStatue()));
    }

    private static void register() {
        // The phone is passed both as the account and as the third argument. Code 0 is the success
        // answer, and blockingFirst waits for the first emission.
        assertEquals(0, new Repository().register(PHONE, PASSWORD, PHONE).blockingFirst().getCode());
    }

    @Test
    public void aPasswordChangeCodeValidates() {
        register();
        Repository repository = new Repository();
        assertEquals(0, repository.sendChangePasswordValidateCode(PHONE).blockingFirst().getCode());
        // DoctorServer.code reads back the code the server issued for this phone under key "1", so
        // no message has to be received.
        assertEquals(0, repository.validateChangePasswordCode(PHONE, DoctorServer.code(PHONE, "1")).blockingFirst().getCode());
    }

    @Test
    public void staleTokenIsRefreshedAndTheRequestRetriedOnce() throws Exception {
        // The test stores a valid login, then expires every server token, so the level request is
        // first sent with a stale one. It passes only if the layer fetches a new token, repeats
        // the request, and stores the new token for the same account.
        register();
        User user = (User) login(PASSWORD).data;
        new LoginViewModel().saveUser(user);
        DoctorServer.expireTokens();

        AuthViewModel auth = new AuthViewModel();
        auth.getLevelList();
        LevelList levels = success(await(auth.getLevelListState()));
        // The first level in the answer shows that the repeated request's data reached the view
        // model.
        assertEquals("主任医师", levels.getDoctorLevelList().get(0).getLevel());
        // A fresh LoginViewModel reads the user back from storage, so this checks that the
        // refreshed token was saved there and not only held in memory.
        User stored = new LoginViewModel().getUser();
        assertNotEquals(user.getAccessToken(), stored.getAccessToken());
        assertEquals(PHONE, stored.getAccount());
    }
}
