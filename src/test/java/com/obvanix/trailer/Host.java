package com.obvanix.trailer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.UserLoginInfo;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: wait for the app's asynchronous work on the paused main looper; log in. */
public final class Host {

	private Host() {
	}

	/** Runs the main looper until done holds, or fails after ten seconds. */
	public static void waitUntil(String what, BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in with a phone number and password through the app's AccountProxy; returns its status. */
	public static int login(String phone, String password) {
		UserDB.clean();
		UserLoginInfo info = new UserLoginInfo();
		info.setAccountType(AccountProxy.ACCOUNT_TYPE_PHONENUM);
		info.setUserName(phone);
		info.setPwdHash(password);
		int[] status = { Integer.MIN_VALUE };
		AccountProxy.login(RuntimeEnvironment.getApplication(), info, result -> status[0] = result);
		waitUntil("login", () -> status[0] != Integer.MIN_VALUE);
		return status[0];
	}
}
