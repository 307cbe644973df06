/*
 * Drives the profile's edit screen through Robolectric against a live account server, polling with
 * Host.waitUntil until each asynchronous answer arrives. Each test first registers and logs in a
 * new account through UserInfoActivityTest.registerAndLogin, then open() reaches the edit screen
 * the way a user does, from the profile's edit entry. detail() reads the server's copy of the user
 * back, so each change is checked in three places: UserDB, the shown views and the server. The
 * tests cover picking, cropping and uploading an avatar, renaming to a free or a taken nickname,
 * and logging out.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.GetUserInfo;
import com.obvanix.trailer.service.account.UserIdReq;
import com.obvanix.trailer.widget.SettingItem;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U3, U4, A5: the profile's edit screen, opened from the profile's header, on an account of its own. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

	/**
	 * The click waits until the profile shows a nickname, that is, until its load has answered.
	 * The intent it starts is then replayed into a built ModifyUserInfoActivity, so the edit
	 * screen gets exactly the extras the profile sends.
	 */
	static ModifyUserInfoActivity open() {
		UserInfoActivity profile = UserInfoActivityTest.open();
		Host.waitUntil("the profile", () -> !profile.nicknameView.getText().toString().isEmpty());
		profile.editProfileEntry.performClick();
		return Robolectric.buildActivity(ModifyUserInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
	}

	/**
	 * Blocks until the callback runs and returns the info only for status 0, otherwise null.
	 * One-element arrays let the lambda write its results, and Integer.MIN_VALUE marks "no answer
	 * yet", since any real status replaces it.
	 */
	static GetUserInfo detail(int userId) {
		UserIdReq req = new UserIdReq();
		req.setUserId(userId);
		GetUserInfo[] info = { null };
		int[] status = { Integer.MIN_VALUE };
		AccountProxy.getUserInfo(RuntimeEnvironment.getApplication(), req, (code, got) -> {
			status[0] = code;
			info[0] = got;
		});
		Host.waitUntil("the user's detail", () -> status[0] != Integer.MIN_VALUE);
		return status[0] == 0 ? info[0] : null;
	}

	/**
	 * The application's shadow reports the latest popup, which is the one the avatar click just
	 * showed. The assertion makes sure later clicks act on a visible picker.
	 */
	static PopupWindow openPicker(ModifyUserInfoActivity activity) {
		activity.avatarImage.performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		return picker;
	}

	@Test
	public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
		// A random suffix makes it unlikely that the registered nickname is already taken.
		UserInfoActivityTest.registerAndLogin("头像" + new Random().nextInt(100000));
		ModifyUserInfoActivity activity = open();

		PopupWindow picker = openPicker(activity);
		// Cancel must close the picker and start no activity. Each further option is tried on a
		// picker opened afresh.
		picker.getContentView().findViewById(R.id.option_picker_cancel).performClick();
		assertFalse(picker.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		openPicker(activity).getContentView().findViewById(R.id.option_picker_gallery).performClick();
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
		openPicker(activity).getContentView().findViewById(R.id.option_picker_camera).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

		// Answering the camera request with RESULT_OK and an empty intent makes the screen go on
		// to a crop request with a 320 output width.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(320, crop.getIntExtra("outputX", 0));
		// The capture also re-sends the shown nickname, whose reply reloads the profile: let it settle.
		Host.waitUntil("the profile reloaded", () -> UserDB.getAvatar() != null);

		// A 320x320 bitmap matches the requested crop size and comes back under "data", as a crop
		// result does.
		Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The stored avatar turns into an "/uploads/" URL only once the upload's reply is stored.
		// The server's detail and the image controller must then both carry that same URL.
		Host.waitUntil("the uploaded avatar", () -> UserDB.getAvatar().contains("/uploads/"));
		assertEquals(UserDB.getAvatar(), detail(UserDB.getAccountId()).avatarUrl);
		assertTrue(activity.avatarImage.getController().toString(),
				activity.avatarImage.getController().toString().contains(UserDB.getAvatar()));
	}

	@Test
	public void aNewNicknameIsSavedAndShownATakenOneIsRefused() {
		String old = "旧名" + new Random().nextInt(100000);
		// registerAndLogin returns the phone number, which the account row must show.
		String phone = UserInfoActivityTest.registerAndLogin(old);
		ModifyUserInfoActivity activity = open();
		// The nickname row fills in asynchronously, so assertions wait until it shows the
		// registered name.
		Host.waitUntil("the nickname", () -> old.equals(activity.nicknameItem.getValue()));
		SettingItem account = activity.findViewById(R.id.modify_user_info_account);
		assertEquals(phone, account.getValue());
		// with its arrow hidden, the value still stands at the right, clear of its name
		assertTrue(account.findViewById(R.id.setting_content).getLeft() > account.findViewById(R.id.setting_text).getRight());

		// Zero-padding keeps the length fixed: two CJK characters at two bytes each plus five
		// digits use 9 of the 40 bytes for any random value, so the expected count "15" always
		// holds.
		String fresh = String.format("新名%05d", new Random().nextInt(100000));
		rename(activity, fresh, "15");
		Host.waitUntil("the new nickname", () -> fresh.equals(UserDB.getNickName()));
		assertEquals(fresh, activity.nicknameItem.getValue());
		assertEquals(fresh, detail(UserDB.getAccountId()).nickName);

		rename(activity, "影迷阿木", "16"); // the seed user's: status 23
		// After the refusal toast the row must still show the last accepted name.
		Host.waitUntil("the refusal", () -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(fresh, activity.nicknameItem.getValue());
	}

	/** Opens the nickname editor from its row, types (a CJK character counts two of the 40 bytes), saves, and hands the result back. */
	private static void rename(ModifyUserInfoActivity activity, String nickname, String left) {
		// The click must start the editor with a "length" of 20. The editor is built from that
		// same intent.
		activity.nicknameItem.performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(20, edit.getIntExtra("length", 0));
		ModifyNicknameActivity editor = Robolectric.buildActivity(ModifyNicknameActivity.class, edit).setup().get();
		EditText input = (EditText) editor.findViewById(R.id.modify_nickname_edit);
		input.setText(nickname);
		assertEquals(left, ((TextView) editor.findViewById(R.id.modify_nickname_count)).getText().toString());
		// A click on this view is what finishes the editor with RESULT_OK, which the next
		// assertion checks.
		editor.findViewById(R.id.modify_nickname_clear).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// The editor's result intent goes back as the answer to the original request, as
		// startActivityForResult would deliver it.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
	}

	@Test
	public void logOutClearsTheLoginAndTheNextRequestGoesWithoutAToken() {
		UserInfoActivityTest.registerAndLogin("退出" + new Random().nextInt(100000));
		// Read before logging out, because logging out resets the id to -1.
		int userId = UserDB.getAccountId();
		ModifyUserInfoActivity activity = open();

		// Going by the code, this row's click performs the log-out and finishes the screen.
		activity.passwordItem.performClick();
		Host.waitUntil("log out", activity::isFinishing);
		assertEquals(-1, UserDB.getAccountId());
		assertEquals("", UserDB.getToken());
		// The screen then starts UserInfoActivity, which must show the guest's login entry once
		// built.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
		UserInfoActivity guest = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
		assertTrue(guest.findViewById(R.id.user_info_guest_login_entry) != null);

		// The server forgot the token; a request that still carried it would be answered 28, not 27.
		UserIdReq req = new UserIdReq();
		req.setUserId(userId);
		int[] status = { Integer.MIN_VALUE };
		AccountProxy.getUserInfo(RuntimeEnvironment.getApplication(), req, (code, info) -> status[0] = code);
		Host.waitUntil("the next request", () -> status[0] != Integer.MIN_VALUE);
		assertEquals(27, status[0]);
	}
}
