/*
 * Shows and edits the signed-in user's profile: avatar, account name and nickname are read from
 * UserDB on every onResume. openPopWindow dims the window and shows a bottom popup with camera,
 * gallery and cancel options. A camera photo or a picked image goes to the system crop action, and
 * the cropped bitmap is uploaded through ImageUploader. Results arrive in onActivityResult keyed
 * by the REQUEST_ constants, and nickname changes coming back under REQUEST_EDIT_NICKNAME are sent
 * with AccountProxy.modifyInfo. Server requests need a stored account id other than -1, and
 * finishing always opens UserInfoActivity.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.ImageUploader;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.AvatarInfoReq;
import com.obvanix.trailer.service.account.UserIdReq;
import com.obvanix.trailer.service.account.UserInfoDetail;
import com.obvanix.trailer.utils.DynamicHeightImageView;
import com.obvanix.trailer.widget.SettingItem;
import com.obvanix.trailer.widget.TitleLayout;

import java.io.File;

public class ModifyUserInfoActivity extends Activity {
	private static final String AVATAR_FILE_NAME = "faceImage.jpg";
	private static final int REQUEST_UNUSED = 2;
	private static final int REQUEST_CAPTURE_IMAGE = 5;
	private static final int REQUEST_EDIT_NICKNAME = 1;
	private static final int REQUEST_PICK_IMAGE = 3;
	private static final int REQUEST_CROP_IMAGE = 4;
	Context mContext;
	private TitleLayout titleLayout;
	SettingItem nicknameItem;
	private SettingItem accountItem;
	DynamicHeightImageView avatarImage;
	View passwordItem;
	private PopupWindow popupWindow;
	private View anchorView;
	private View.OnClickListener clickListener = new UserInfoClickListener(this);
	/**
	 * Sent as the avatar URL in uploadAvatar; nothing in this class assigns it.
	 */
	String avatarPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_user_info);
		mContext = this;
		titleLayout = (TitleLayout) findViewById(R.id.modify_user_info_title);
		titleLayout.setBackClickListener(new UserInfoBackClickListener(this));
		avatarImage = (DynamicHeightImageView) findViewById(R.id.modify_user_info_avatar);
		avatarImage.setOnClickListener(clickListener);
		accountItem = (SettingItem) findViewById(R.id.modify_user_info_account);
		nicknameItem = (SettingItem) findViewById(R.id.modify_user_info_nickname);
		nicknameItem.setOnClickListener(clickListener);
		passwordItem = findViewById(R.id.modify_user_info_password);
		passwordItem.setOnClickListener(clickListener);
		initPopWindow();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	private void initPopWindow() {
		View view = getLayoutInflater().inflate(R.layout.view_option_picker, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AVATAR_POP_ANIM);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		anchorView = findViewById(R.id.modify_user_info_root);
		View cameraOption = view.findViewById(R.id.option_picker_camera);
		View galleryOption = view.findViewById(R.id.option_picker_gallery);
		View cancelOption = view.findViewById(R.id.option_picker_cancel);
		// The three options share one listener, which is handed each option view.
		PickerOptionClickListener listener = new PickerOptionClickListener(this, cancelOption, cameraOption, galleryOption);
		cameraOption.setOnClickListener(listener);
		galleryOption.setOnClickListener(listener);
		cancelOption.setOnClickListener(listener);
	}

	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	public void openPopWindow(View view) {
		// Dims the activity to half opacity while the picker is open; the dismiss listener
		// receives this activity, which offers setWindowAlpha.
		setWindowAlpha(0.5f);
		popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	public void dismissPopWindow() {
		popupWindow.dismiss();
	}
	
	final void refreshUserInfo() {
		String token = UserDB.getToken();
		// Expects UserDB.getToken to return non-null, since equals is called on it; an empty token
		// leaves every field as it is.
		if (!token.equals("")) {
			if (UserDB.getAvatar() != null) {
				avatarImage.setImageURI(Uri.parse(UserDB.getAvatar()));
			}
			
			// Only account type 4 shows the account name; other types hide the row.
			if (UserDB.getAccountType() == 4) {
				accountItem.setValue(UserDB.getName());
			} else {
				accountItem.setVisibility(View.GONE);
			}
			nicknameItem.setValue(UserDB.getNickName());
		}
	}
	
	@Override
	public void finish() {
		// Every finish, back included, first starts UserInfoActivity.
		Intent intent = new Intent(this, UserInfoActivity.class);
		startActivity(intent);
		super.finish();
	}
	
	final void fetchUserInfo() {
		int accountId = UserDB.getAccountId();
		// -1 means no stored account and skips the request.
		if (accountId != -1) {
			UserIdReq request = new UserIdReq();
			request.setUserId(accountId);
			AccountProxy.getUserInfo(mContext, request, new UserInfoLoadCallback(this));
		}
	}
	
	final void uploadAvatar() {
		int accountId = UserDB.getAccountId();
		if (accountId != -1) {
			AvatarInfoReq avatarRequest = new AvatarInfoReq();
			avatarRequest.setUserId(accountId);
			avatarRequest.setAvatarUrl(avatarPath);
			avatarRequest.setAvatarType("image/jpeg");
			
			AccountProxy.modifyAvatar(mContext, avatarRequest, new AvatarUpdateCallback(this));
		}
	}
	
	private void saveNickname() {
		int accountId = UserDB.getAccountId();
		if (accountId != -1) {
			UserInfoDetail userInfoRequest = new UserInfoDetail();
			userInfoRequest.setUserId(accountId);
			// Sends the nickname currently shown in nicknameItem, with UserDB's name as the phone
			// field.
			userInfoRequest.setNickName(nicknameItem.getValue());
			userInfoRequest.setPhone(UserDB.getName());
			
			AccountProxy.modifyInfo(mContext, userInfoRequest, new UserInfoUpdateCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled picker, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_EDIT_NICKNAME:
				String nickname = data.getStringExtra("value");
				// An empty or missing nickname shows a toast and returns before saveNickname, so
				// nothing is sent.
				if (nickname == null || nickname.isEmpty()) {
					Toast.makeText(mContext, R.string.nickname_empty_alert, Toast.LENGTH_LONG).show();
					return;
				} else {
					// The new nickname is only shown here; saveNickname after the switch sends it.
					nicknameItem.setValue(nickname);
				}
				break;
			case REQUEST_PICK_IMAGE:
				// The picked image goes straight to cropping; the upload waits for the crop
				// result.
				Uri uri = data.getData();
				cropImage(uri);
				break;
			case REQUEST_CROP_IMAGE:
				Bundle extras;
				if (data != null) {
					extras = data.getExtras();
					if (extras != null) {
						// The crop intent asked for return-data, so the 320 by 320 bitmap arrives
						// in the "data" extra.
						Bitmap bmap = extras.getParcelable("data");
						if (bmap != null) {
							ImageUploader.getInstance().uploadImage(mContext, bmap, 0, "head.jpg", new ImageUploadResultCallback(this));
						}
						// Returns whether or not a bitmap came back, so saveNickname does not run
						// on this path once extras exist.
						return;
					}
				}
				break;
			case REQUEST_CAPTURE_IMAGE:
				if (isSdCardAvailable()) {
					// Reads the same external-storage file that openCamera told the camera to
					// write.
					cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), AVATAR_FILE_NAME)));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
				}
			default:
				break;
			}
			saveNickname();
		}
	}

	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (isSdCardAvailable()) {
			// EXTRA_OUTPUT makes the camera save its photo to faceImage.jpg, the file the capture
			// result later crops.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), AVATAR_FILE_NAME)));
		}
		startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
	}
	
	private boolean isSdCardAvailable() {
		return true;
	}

	final void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	private void cropImage(Uri uri) {
		if (uri == null) {
			Log.i("tag", "The uri is not exist.");
		}
		// Uses the camera app's crop action with a 1:1 aspect and 320 by 320 output; return-data
		// true puts the bitmap in the result extras read under REQUEST_CROP_IMAGE.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP_IMAGE);
	}

}
