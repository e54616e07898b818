/*
 * Drives the login screen under Robolectric against the test server. It covers the first-launch
 * agreement page and its result, the rule that enables the login button, a successful login, and a
 * rejected password. Each test builds a fresh LoginActivity through openLogin, which also caches
 * the views the tests touch, so openLogin must run before type or any view field is read. The
 * first test leaves the first-launch flag alone and expects the agreement page to be started; the
 * other tests set the flag to false before opening the screen.
 */
package tech.lanmevio.meetingsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import tech.lanmevio.meetingsys.activity.LoginActivity;
import tech.lanmevio.meetingsys.activity.WebViewActivity;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.entity.User;

public class LoginTest extends AppTestBase {

    /**
     * Null until openLogin runs; each test rebinds this and the view fields below to its own
     * activity.
     */
    private LoginActivity login;
    private EditText userName;
    private EditText pwd;
    private CheckBox agree;
    private View loginBtn;

    private void openLogin() {
        // setup() takes the activity through create, start and resume, so its listeners and any
        // start request made on launch exist before the views are looked up.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        userName = login.findViewById(R.id.user_name);
        pwd = login.findViewById(R.id.pwd);
        agree = login.findViewById(R.id.agree);
        loginBtn = login.findViewById(R.id.login_btn);
    }

    /**
     * Sets both fields and then calls idle, so work queued by the text changes has run before the
     * caller checks the button.
     */
    private void type(String username, String password) {
        userName.setText(username);
        pwd.setText(password);
        idle();
    }

    @Test
    public void agreementOpensOnFirstLaunchAndAgreeingTicksTheBox() {
        openLogin();
        // No click starts this page: on a first launch the login activity must have started it by
        // itself.
        WebViewActivity agreement = startedActivity(login, WebViewActivity.class);
        WebView page = agreement.findViewById(R.id.webview);
        assertEquals(InterfaceConfig.USER_PROTOCOL, shadowOf(page).getLastLoadedUrl());
        // The server must also serve the page itself, fetched here with an empty POST body.
        assertTrue(post("/static/agreement.html", "").contains("<html"));

        clickText(agreement, "同意");
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        // Hands RESULT_OK back to the login activity as the finished agreement would; the checkbox
        // and the first-launch flag are checked only after this.
        answer(login, Activity.RESULT_OK, null);
        assertTrue(agree.isChecked());
        assertFalse(preferences().isFistLogin());

        // The agreement text opens it again.
        login.findViewById(R.id.text).performClick();
        // The reopened page is checked through its intent only, including the flag extra.
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.hasExtra("flag"));
    }

    @Test
    public void loginStoresTheUserAndOpensTheHomeTab() {
        preferences().setFistLogin(false);
        openLogin();
        type("alice", "123456");
        agree.setChecked(true);
        idle();
        loginBtn.performClick();
        MainActivity main = startedActivity(login, MainActivity.class);

        User stored = preferences().getUser();
        // The nickname must come from the server's record for alice, and the stored token must be
        // one the server holds.
        assertEquals("李嘉欣", stored.getNickName());
        assertEquals(server.getStore().userByName("alice").id, stored.getId());
        assertTrue(server.getStore().getTokens().containsKey(stored.getToken()));
        assertTrue(login.isFinishing());
        assertTrue(visibleTexts(main).contains(main.getString(R.string.index)));
    }

    @Test
    public void loginIsEnabledOnlyWithNamePasswordAndAgreement() {
        preferences().setFistLogin(false);
        openLogin();
        // Each step below changes one of the three conditions and checks the button again,
        // including emptying the password and unticking the box after the button was enabled.
        assertFalse(loginBtn.isEnabled());
        type("alice", "123456");
        assertFalse(loginBtn.isEnabled());
        // No idle follows the tick: the button must change as soon as the box does.
        agree.setChecked(true);
        assertTrue(loginBtn.isEnabled());
        type("alice", "");
        assertFalse(loginBtn.isEnabled());
        type("alice", "123456");
        assertTrue(loginBtn.isEnabled());
        agree.setChecked(false);
        assertFalse(loginBtn.isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        preferences().setFistLogin(false);
        openLogin();
        type("alice", "wrong");
        agree.setChecked(true);
        idle();
        loginBtn.performClick();
        String toast = waitForToast();
        assertTrue(toast, toast.startsWith("登录失败"));
        // The server's reason must follow the fixed prefix, so the prefix alone does not pass.
        assertTrue(toast.length() > "登录失败".length());
        assertFalse(login.isFinishing());
        // A failed login starts nothing and leaves no user stored.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(null, preferences().getUser());
    }
}
