/*
 * Persists the user's profile fields, credentials, XMPP settings and app flags in the "user_pref"
 * SharedPreferences file, with one static setter and getter per key. Each setter writes through
 * the single shared Editor and commits at once. Each getter reads with a per-key default: -1, 0,
 * "", "0", null or true. Password, token and XMPP password pass through XorCipher.encode on write
 * and XorCipher.decode on read, so they must be written only through these setters to read back
 * correctly. clean() resets most keys in one commit.
 */
package com.obvanix.trailer.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.obvanix.trailer.TrailerApp;
import com.obvanix.trailer.utils.XorCipher;

/**
 * App中持久化数据库访问工具类.
 * 
 */
public class UserDB {

	/**
	 * Opened once when the class is loaded, so TrailerApp.getInstance() must already be usable by
	 * the first call into UserDB.
	 */
	private static SharedPreferences sSharedPrefs = TrailerApp.getInstance()
			.getSharedPreferences(PreferenceUtils.PREFERENCES_USER,
					Context.MODE_PRIVATE);
	/**
	 * One editor shared by every setter and by clean(); each call commits immediately, writing the
	 * file before returning.
	 */
	private static Editor sEditor = sSharedPrefs.edit();
	/**
	 * Default returned by the signature, real name, school type, school name and department
	 * getters when their key is absent.
	 */
	private static String defaultString = "";
	
	// ACOUNT_ID
	public static void setAccountId(int accountId) {
		sEditor.putInt(PreferenceUtils.KEY_ACOUNT_ID, accountId).commit();
	}

	public static int getAccountId() {
		// -1 is returned when no id is stored, and clean() writes the same -1, so callers cannot
		// tell a reset from a never-set value.
		return sSharedPrefs.getInt(PreferenceUtils.KEY_ACOUNT_ID, -1);
	}

	// ACOUNT_TYPE
	public static void setAccountType(int accountType) {
		sEditor.putInt(PreferenceUtils.KEY_ACOUNT_TYPE, accountType).commit();
	}

	public static int getAccountType() {
		return sSharedPrefs.getInt(PreferenceUtils.KEY_ACOUNT_TYPE, -1);
	}

	// AVATAR
	public static void setAvatar(String avatar) {
		sEditor.putString(PreferenceUtils.KEY_AVATAR, avatar).commit();
	}

	public static String getAvatar() {
		// Returns null when never set but "" after clean(), so callers may see either.
		return sSharedPrefs.getString(PreferenceUtils.KEY_AVATAR, null);
	}

	// NICKNAME
	public static void setNickName(String nickName) {
		sEditor.putString(PreferenceUtils.KEY_NICKNAME, nickName).commit();
	}

	public static String getNickName() {
		String nickName = sSharedPrefs.getString(PreferenceUtils.KEY_NICKNAME,
				"");
		// An empty or missing nickname falls back to the alias, which itself defaults to "", so
		// after clean() this returns "".
		if (nickName.equals("")) {
			return getUserAlias();
		}
		return nickName;
	}
	
	// SIGNATURE
		public static void setSignature(String signature) {
			sEditor.putString(PreferenceUtils.KEY_SIGNATURE, signature).commit();
		}

		public static String getSignature() {
			return sSharedPrefs.getString(PreferenceUtils.KEY_SIGNATURE, defaultString);
		}

	// REAL_NAME
	public static void setName(String name) {
		sEditor.putString(PreferenceUtils.KEY_REAL_NAME, name).commit();
	}

	public static String getName() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_REAL_NAME, defaultString);
	}

	// GENDER
	public static void setSex(int sex) {
		sEditor.putInt(PreferenceUtils.KEY_GENDER, sex).commit();
	}

	public static int getSex() {
		int sex = -1;
		try {
			// getInt throws ClassCastException if a non-int was stored under GENDER; that is
			// caught and -1 is returned, the same as for a missing key.
			sex = sSharedPrefs.getInt(PreferenceUtils.KEY_GENDER, -1);
		} catch (Exception e) {
		}
		return sex;
	}

	// SCHOOL_CODE
	public static void setSchoolCode(int schoolCode) {
		sEditor.putInt(PreferenceUtils.KEY_SCHOOL_CODE, schoolCode).commit();
	}

	public static int getSchoolCode() {
		// A missing code reads as 0, while clean() stores -1, so the two states give different
		// values here.
		return sSharedPrefs.getInt(PreferenceUtils.KEY_SCHOOL_CODE, 0);
	}

	// SCHOOL_TYPE
	public static void setSchoolType(String schoolType) {
		sEditor.putString(PreferenceUtils.KEY_SCHOOL_TYPE, schoolType).commit();
	}

	public static String getSchoolType() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_SCHOOL_TYPE, defaultString);
	}

	// SCHOOL_NAME
	public static void setSchoolName(String schoolName) {
		sEditor.putString(PreferenceUtils.KEY_SCHOOL_NAME, schoolName).commit();
	}

	public static String getSchoolName() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_SCHOOL_NAME, defaultString);
	}

	// DEPARTMENT
	public static void setDepartment(String department) {
		sEditor.putString(PreferenceUtils.KEY_DEPARTMENT, department).commit();
	}

	public static String getDepartment() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_DEPARTMENT, defaultString);
	}

	// ENTER_YEAR
	public static void setEnterYear(String enterYear) {
		sEditor.putString(PreferenceUtils.KEY_ENTER_YEAR, enterYear).commit();
	}

	public static String getEnterYear() {
		// Defaults to the string "0", not "", when no year is stored.
		return sSharedPrefs.getString(PreferenceUtils.KEY_ENTER_YEAR, "0");
	}

	// EMAIL
	public static void setEmail(String email) {
		sEditor.putString(PreferenceUtils.KEY_EMAIL, email).commit();
	}

	public static String getEmail() {
		// Email, phone, avatar and constellation default to null rather than "".
		return sSharedPrefs.getString(PreferenceUtils.KEY_EMAIL, null);
	}

	// PHONE
	public static void setPhone(String phone) {
		sEditor.putString(PreferenceUtils.KEY_PHONE, phone).commit();
	}

	public static String getPhone() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_PHONE, null);
	}

	// PASSWORD
	public static void setPassword(String password) {
		// A null password is stored as null, which SharedPreferences treats as removing the key,
		// so getPassword then returns ""; any other value, including "", is encoded first.
		if (password != null) {
			sEditor.putString(PreferenceUtils.KEY_PASSWORD, XorCipher.encode(password)).commit();
		} else {
			sEditor.putString(PreferenceUtils.KEY_PASSWORD, password).commit();
		}
	}

	public static String getPassword() {
		// Only non-empty stored strings are decoded; an absent key or the "" written by clean()
		// comes back unchanged as "".
		String str = sSharedPrefs.getString(PreferenceUtils.KEY_PASSWORD, "");
		if (str != null && !str.isEmpty()) {
			return XorCipher.decode(str);
		} else {
			return str;
		}
	}

	// BIRTHDAY
	public static void setBirthday(String birthday) {
		sEditor.putString(PreferenceUtils.KEY_BIRTHDAY, birthday).commit();
	}

	public static String getBirthday() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_BIRTHDAY, "");
	}

	// CONSTELLATION
	public static void setConstellation(String constellation) {
		sEditor.putString(PreferenceUtils.KEY_CONSTELLATION, constellation).commit();
	}

	public static String getConstellation() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_CONSTELLATION, null);
	}

	// TOKEN
	public static void setToken(String token) {
		// Unlike setPassword, an empty token is also stored without encoding, so both "" and null
		// read back as "" from getToken.
		if (token != null && !token.isEmpty()) {
			sEditor.putString(PreferenceUtils.KEY_TOKEN, XorCipher.encode(token)).commit();
		} else {
			sEditor.putString(PreferenceUtils.KEY_TOKEN, token).commit();
		}
	}

	public static String getToken() {
		// The "" default keeps the token non-null here, so checking isEmpty() is enough before
		// decoding.
		String token = sSharedPrefs.getString(PreferenceUtils.KEY_TOKEN, "");
		if (!token.isEmpty()) {
			return XorCipher.decode(token);
		} else {
			return token;
		}
	}

	public static void setXmppUserName(String userName) {
		sEditor.putString(PreferenceUtils.KEY_XMPP_USER_NAME, userName).commit();
	}

	public static String getXmppUserName() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_XMPP_USER_NAME, "");
	}

	public static void setXmppPassword(String password) {
		// Same encode-or-remove rule as setPassword.
		if(password!=null){
			sEditor.putString(PreferenceUtils.KEY_XMPP_PASSWORD, XorCipher.encode(password)).commit();
        }else{
        	sEditor.putString(PreferenceUtils.KEY_XMPP_PASSWORD, password).commit();
        }
	}

	public static String getXmppPassword() {
		String str = sSharedPrefs.getString(PreferenceUtils.KEY_XMPP_PASSWORD, "");
		if (str != null && !str.isEmpty()) {
			return XorCipher.decode(str);
		} else {
			return str;
		}
	}

	public static void setXmppDomain(String domain) {
		sEditor.putString(PreferenceUtils.KEY_XMPP_DOMAIN, domain).commit();
	}

	public static String getXmppDomain() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_XMPP_DOMAIN, "");
	}

	public static void setXmppService(String service) {
		sEditor.putString(PreferenceUtils.KEY_XMPP_SERVICE, service).commit();
	}

	public static String getXmppService() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_XMPP_SERVICE, "");
	}

	public static void setUserAlias(String userAlias) {
		sEditor.putString(PreferenceUtils.KEY_ALIAS, userAlias).commit();
	}

	public static String getUserAlias() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_ALIAS, "");
	}

	public static void setUserSchoolCity(String userSchoolCity) {
		sEditor.putString(PreferenceUtils.KEY_SCHOOL_CITY, userSchoolCity)
				.commit();
	}

	public static String getUserSchoolCity() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_SCHOOL_CITY, "");
	}
	
	public static boolean isFirstIn() {
		// Stays true until setFirstIn(false) or clean() stores false.
		return sSharedPrefs.getBoolean(PreferenceUtils.KEY_IS_FIRST_IN, true);
	}
	public static void setFirstIn( boolean mValue) {
		sEditor.putBoolean(PreferenceUtils.KEY_IS_FIRST_IN,mValue).commit();
	}
	
	public static String getVersion() {
		return sSharedPrefs.getString(PreferenceUtils.KEY_CHECK_VERSION, "");
	}
	
	public static void setVersion(String version) {
		sEditor.putString(PreferenceUtils.KEY_CHECK_VERSION,version).commit();
	}
	
	/**
	 * 清空偏好项
	 */
	public static void clean() {
		// Resets most keys in one commit: ids to -1, strings to "", and first-in to false.
		// ACOUNT_TYPE, SIGNATURE, DEPARTMENT, ENTER_YEAR, XMPP_DOMAIN and XMPP_SERVICE keep their
		// values. Because "" is stored instead of the key being removed, some getters change what
		// they return; for example, getAvatar gives "" instead of null.
		sEditor.putInt(PreferenceUtils.KEY_ACOUNT_ID, -1)
				.putString(PreferenceUtils.KEY_AVATAR, "")
				.putString(PreferenceUtils.KEY_NICKNAME, "")
				.putString(PreferenceUtils.KEY_EMAIL, "")
				.putString(PreferenceUtils.KEY_PHONE, "")
				.putString(PreferenceUtils.KEY_REAL_NAME, "")
				.putInt(PreferenceUtils.KEY_GENDER, -1)
				.putString(PreferenceUtils.KEY_BIRTHDAY, "")
				.putString(PreferenceUtils.KEY_CONSTELLATION, "")
				.putString(PreferenceUtils.KEY_SCHOOL_TYPE, "")
				.putInt(PreferenceUtils.KEY_SCHOOL_CODE, -1)
				.putString(PreferenceUtils.KEY_SCHOOL_NAME, "")
				.putString(PreferenceUtils.KEY_SCHOOL_CITY, "")
				.putString(PreferenceUtils.KEY_PASSWORD, "")
				.putString(PreferenceUtils.KEY_ALIAS, "")
				.putString(PreferenceUtils.KEY_SCHOOL_CITY, "")
				.putString(PreferenceUtils.KEY_TOKEN, "")
				.putBoolean(PreferenceUtils.KEY_IS_FIRST_IN, false)
				.putString(PreferenceUtils.KEY_CHECK_VERSION, "")
				.putString(PreferenceUtils.KEY_XMPP_USER_NAME, "")
				.putString(PreferenceUtils.KEY_XMPP_PASSWORD, "").commit();
	}

}
