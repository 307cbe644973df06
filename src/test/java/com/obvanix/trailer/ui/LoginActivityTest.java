/*
 * Runs the account flows of LoginActivity: phone log-in, its error messages, WeChat and Weibo
 * log-in, registration with an SMS code, and password reset. Each test gets a fresh screen with
 * UserDB cleared. Replies come back asynchronously, and the tests poll them with Host.waitUntil. A
 * successful flow finishes the screen and starts UserInfoActivity. Registration and reset read
 * their codes from SMSSDK.getCode. Their countdown counters are static on the panel classes, so
 * the teardown zeroes them and drains the last posted tick.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.GetUserInfo;
import com.obvanix.trailer.service.account.UserIdReq;
import com.obvanix.trailer.utils.HttpUtils;

import cn.smssdk.SMSSDK;

import java.net.SocketTimeoutException;
import java.time.Duration;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.AbstractHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Accounts (A1-A4) from LoginActivity against the stand-in server and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Rebuilt before every test by openLoginScreen.
	 */
	private LoginActivity activity;

	@Before
	public void openLoginScreen() {
		// Cleared before the screen is built so it starts logged out.
		UserDB.clean();
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** A screen the test leaves open keeps its panels' SMS handlers registered: empty panels ignore later codes. */
	@After
	public void emptyThePanelsAndEndTheCountdowns() throws InterruptedException {
		activity.registerView.phoneEdit.setText("");
		activity.resetAccountView.phoneEdit.setText("");
		// The static countdown counters stay above zero while a code countdown runs.
		if (RegisterView.registerCount > 0 || ResetAccountView.resetCount > 0) {
			// their threads post once more after a second: let that arrive in this test, not in the next one's start
			RegisterView.registerCount = 0;
			ResetAccountView.resetCount = 0;
			// Just over one second, so the countdown thread's last post is queued; idling the main
			// looper then runs it here.
			Thread.sleep(1100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void phoneAndPasswordLogInAndTheLoginIsStored() {
		// The logo keeps a height-to-width ratio of about 0.53, e.g. width 300 gives height near
		// 159.
		assertEquals(0.53F, (float) activity.logoImage.getHeight() / activity.logoImage.getWidth(), 0.01F);
		logIn("13800000002", "trailer2");
		// Finishing the screen is the sign of a successful log-in.
		Host.waitUntil("login screen closes", activity::isFinishing);

		assertEquals(2, UserDB.getAccountId());
		assertFalse(UserDB.getToken().isEmpty());
		assertEquals("13800000002", UserDB.getName());
		assertEquals("爆米花", UserDB.getNickName());
		assertTrue(UserDB.getAvatar().startsWith("http"));
		assertStartedUserInfo();
	}

	@Test
	public void unknownPhoneWrongPasswordAndForbiddenAccountShowTheirMessages() {
		String[][] cases = { { "13911112222", "whatever1", "该帐号不存在" },
				{ "13800000001", "wrong-one", "密码错误" }, { "13800000003", "trailer3", "该帐号已被禁用" } };
		for (String[] c : cases) {
			logIn(c[0], c[1]);
			// The same screen takes all three cases; each wait matches its own message in
			// errorText.
			Host.waitUntil(c[2], () -> activity.loginView.errorText.getVisibility() == View.VISIBLE);
			assertEquals(c[2], activity.loginView.errorText.getText().toString());
		}
		// -1 means no account is stored after the three failures.
		assertEquals(-1, UserDB.getAccountId());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void weChatAndWeiboLogInAndCreateTheFirstTimeUser() {
		activity.loginView.weixinButton.performClick();
		int weChatUser = awaitThirdPartyLogin();
		// The first third-party log-in creates a user whose nickname and avatar path come from the
		// platform used.
		awaitNewUser(weChatUser, "WeChat user", "/img/avatar/weixin_user.png");

		// The first screen has finished, so a new one is built; this also clears UserDB again.
		openLoginScreen();
		activity.loginView.sinaButton.performClick();
		int weiboUser = awaitThirdPartyLogin();
		awaitNewUser(weiboUser, "Sina user", "/img/avatar/sina_user.png");
		assertTrue(weiboUser != weChatUser);
	}

	/** A2: when the account check times out, the WeChat log-in still goes on. */
	@Test
	public void weChatLogInGoesOnWhenTheAccountCheckTimesOut() {
		AbstractHttpClient client = (AbstractHttpClient) HttpUtils.getAsyncClient().getHttpClient();
		// The interceptor throws a socket timeout only for requests to /IsExist and lets every
		// other request through.
		HttpRequestInterceptor timeout = (request, context) -> {
			if (request.getRequestLine().getUri().endsWith("/IsExist")) {
				throw new SocketTimeoutException("account check timed out");
			}
		};
		client.addRequestInterceptor(timeout);
		try {
			activity.loginView.weixinButton.performClick();
			awaitThirdPartyLogin();
		} finally {
			// Removed in finally so the shared HTTP client does not keep timing out the account
			// check in later tests.
			client.removeRequestInterceptorByClass(timeout.getClass());
		}
	}

	@Test
	public void registerWithTheSmsCodeAndAFreeNicknameLogsIn() {
		// A second screen is built and destroyed; its panels' error texts, checked at the end,
		// must stay GONE during this registration.
		LoginActivity closed = Robolectric.buildActivity(LoginActivity.class).setup().destroy().get();
		RegisterView panel = openRegisterPanel();
		String phone = newPhone();
		String code = requestCode(panel, panel.verifyCodeButton, phone);
		panel.codeEdit.setText(code);
		panel.passwordEdit.setText("secret1");
		// The suffix is the phone's last six digits, e.g. "15012345678" gives "345678", so each
		// run's nickname differs.
		panel.nicknameEdit.setText("新人" + phone.substring(5));
		panel.findViewById(R.id.register_button).performClick();
		Host.waitUntil("registered and logged in", activity::isFinishing);

		assertEquals(phone, UserDB.getName());
		// New registrations get ids of 1000 or more.
		assertTrue(UserDB.getAccountId() >= 1000);
		assertEquals("新人" + phone.substring(5), serverNickname(UserDB.getAccountId()));
		assertStartedUserInfo();
		assertEquals(View.GONE, closed.registerView.errorText.getVisibility());
		assertEquals(View.GONE, closed.resetAccountView.errorText.getVisibility());
	}

	@Test
	public void registerShowsATakenPhoneAWrongCodeAndATakenNickname() {
		RegisterView panel = openRegisterPanel();
		panel.phoneEdit.setText("13800000001");
		panel.verifyCodeButton.performClick();
		// A registered phone is refused when the code is requested, before any code is sent.
		awaitError(panel.errorText, "该手机号已注册");

		String phone = newPhone();
		requestCode(panel, panel.verifyCodeButton, phone);
		// A wrong code is typed while a real one has been sent.
		panel.codeEdit.setText("abcd");
		panel.passwordEdit.setText("secret1");
		panel.findViewById(R.id.register_button).performClick();
		awaitError(panel.errorText, "验证码错误");

		panel.nicknameEdit.setText("爆米花");
		// No tap follows: the nickname check runs on text change.
		awaitError(panel.errorText, "该昵称已被使用");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resetThePasswordWithTheCodeThenTheNewPasswordLogsIn() {
		String phone = newPhone();
		int[] registered = { -1 };
		// Registers directly through AccountProxy with password "before1"; status 0 is success.
		AccountProxy.register(activity, 4, phone, "before1", "1234", "", status -> registered[0] = status);
		Host.waitUntil("registered", () -> registered[0] == 0);

		activity.findViewById(R.id.login_view_reset_button).performClick();
		ResetAccountView panel = activity.resetAccountView;
		String code = requestCode(panel, panel.sendCodeButton, phone);
		panel.codeEdit.setText("abcd");
		panel.passwordEdit.setText("after12");
		panel.confirmEdit.setText("after12");
		panel.findViewById(R.id.reset_register_button).performClick();
		// The wrong code is tried first; the same panel then accepts the right one.
		awaitError(panel.errorText, "验证码错误");
		panel.codeEdit.setText(code);
		panel.findViewById(R.id.reset_register_button).performClick();
		Host.waitUntil("reset and logged in", activity::isFinishing);

		assertEquals(phone, UserDB.getName());
		assertStartedUserInfo();
		assertEquals(0, Host.login(phone, "after12"));
		// The old password is now refused with the same code 2 that a wrong password gets.
		assertEquals(2, Host.login(phone, "before1"));
	}

	@Test
	public void resetShowsABadPhoneAnUnknownPhoneAndAMismatch() {
		activity.findViewById(R.id.login_view_reset_button).performClick();
		ResetAccountView panel = activity.resetAccountView;
		panel.phoneEdit.setText("1380000");
		panel.sendCodeButton.performClick();
		// The short number is caught at once, since the toast is read without waiting.
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

		panel.phoneEdit.setText("13911113333");
		panel.sendCodeButton.performClick();
		awaitError(panel.errorText, "该手机号未注册");

		panel.codeEdit.setText(requestCode(panel, panel.sendCodeButton, "13800000001"));
		panel.passwordEdit.setText("after12");
		panel.confirmEdit.setText("after13");
		panel.findViewById(R.id.register_password_visibility).performClick();
		// 144 is InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, so the confirm field now shows
		// its text.
		assertEquals(144, panel.confirmEdit.getInputType());
		panel.findViewById(R.id.reset_register_button).performClick();
		awaitError(panel.errorText, "两次输入的密码不一致");
	}

	private void logIn(String phone, String password) {
		activity.loginView.accountEdit.setText(phone);
		activity.loginView.passwordEdit.setText(password);
		activity.loginView.loginButton.performClick();
	}

	/** Waits for the third-party login to finish the screen, one second of clock after the profile upload. */
	private int awaitThirdPartyLogin() {
		Host.waitUntil("third-party login", () -> {
			// Each poll advances the main clock 100 ms, so the delayed finish is reached after
			// about ten polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return activity.isFinishing();
		});
		assertFalse(UserDB.getToken().isEmpty());
		assertStartedUserInfo();
		return UserDB.getAccountId();
	}

	private RegisterView openRegisterPanel() {
		activity.findViewById(R.id.login_view_register_button).performClick();
		assertEquals(View.VISIBLE, activity.registerView.getVisibility());
		return activity.registerView;
	}

	/** Asks for an SMS code as the user does; the SMS stand-in tells it as the text message would. */
	private static String requestCode(View panel, TextView button, String phone) {
		((TextView) panel.findViewById(R.id.register_phone_edit)).setText(phone);
		button.performClick();
		// Polls until SMSSDK records a code for this phone.
		Host.waitUntil("SMS code", () -> SMSSDK.getCode(phone) != null);
		return SMSSDK.getCode(phone);
	}

	private static void awaitError(TextView error, String text) {
		// Both the visibility and the exact text are checked, since errorText may still show an
		// earlier message.
		Host.waitUntil(text, () -> error.getVisibility() == View.VISIBLE && text.equals(error.getText().toString()));
	}

	private void assertStartedUserInfo() {
		assertEquals(UserInfoActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The new user's nickname and avatar are sent without waiting for them: wait for the server to hold them. */
	private void awaitNewUser(int userId, String nickname, String picture) {
		Host.waitUntil(nickname + " created", () -> {
			GetUserInfo user = serverUser(userId);
			return nickname.equals(user.nickName) && user.avatarUrl.endsWith(picture);
		});
	}

	private String serverNickname(int userId) {
		return serverUser(userId).nickName;
	}

	private GetUserInfo serverUser(int userId) {
		UserIdReq request = new UserIdReq();
		request.setUserId(userId);
		// Integer.MIN_VALUE marks "no answer yet", since 0 is success and other codes are
		// failures.
		int[] status = { Integer.MIN_VALUE };
		GetUserInfo[] info = { null };
		AccountProxy.getUserInfo(activity, request, (code, result) -> {
			status[0] = code;
			info[0] = result;
		});
		Host.waitUntil("user detail", () -> status[0] != Integer.MIN_VALUE);
		assertEquals(0, status[0]);
		return info[0];
	}

	private static String newPhone() {
		// "15" and nine digits taken from the microsecond clock, zero-padded, e.g. 123456 µs gives
		// "15000123456".
		return "15" + String.format("%09d", System.nanoTime() / 1000 % 1_000_000_000L);
	}
}
