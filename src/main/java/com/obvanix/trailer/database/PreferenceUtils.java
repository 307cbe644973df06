/*
 * Holds the names of the two SharedPreferences files and the keys stored in them. MovieDB reads
 * and writes "movie_pref" under PLAY_HISTORY and SEARCH_KEYS, and UserDB uses "user_pref" for the
 * other keys. The key strings are what is written to storage, so changing a value leaves data
 * saved under the old string unread.
 */
package com.obvanix.trailer.database;

public class PreferenceUtils {

	// 保存电影预告片相关的内容.
	public static final String PREFERENCES_MOVIE = "movie_pref";

	// 保存用户相关的信息.
	public static final String PREFERENCES_USER = "user_pref";

	/**
	 * UserDB writes this key, KEY_TOKEN and KEY_XMPP_PASSWORD through XorCipher.encode and reads
	 * them back through XorCipher.decode.
	 */
	public static final String KEY_PASSWORD = "PASSWORD";// 密码

	public static final String KEY_AVATAR = "AVATAR";// 头像

	public static final String KEY_EMAIL = "EMAIL";// 邮箱

	public static final String KEY_PHONE = "PHONE";// 电话

	public static final String KEY_REAL_NAME = "REAL_NAME";// 真实姓名

	public static final String KEY_GENDER = "GENDER";// 性别

	public static final String KEY_BIRTHDAY = "BIRTHDAY";// 出生年月

	public static final String KEY_CONSTELLATION = "CONSTELLATION";// 星座

	public static final String KEY_XMPP_SERVICE = "SERVICE";// XMPP SERVICE

	public static final String KEY_SCHOOL_TYPE = "SCHOOL_TYPE";// 学校类别

	public static final String KEY_SCHOOL_CODE = "SCHOOL_CODE";// 学校ID

	public static final String KEY_SCHOOL_NAME = "SCHOOL_NAME";// 学校名称

	public static final String KEY_SCHOOL_CITY = "SCHOOL_CITY";// 学校所在城市

	public static final String KEY_ALIAS = "ALIAS";// 用户昵称

	public static final String KEY_NICKNAME = "NICKNAME";// 用户别称

	public static final String KEY_ACOUNT_TYPE = "ACOUNT_TYPE";// 用户类型

	public static final String KEY_ACOUNT_ID = "ACOUNT_ID";// 用户ID

	public static final String KEY_TOKEN = "TOKEN";// TOKEN

	/**
	 * Read as true when absent; UserDB.clean() stores false rather than removing it.
	 */
	public static final String KEY_IS_FIRST_IN = "is_first_in";// 是否首次进入

	public static final String KEY_CHECK_VERSION = "checkingVersion";// 版本

	public static final String KEY_SIGNATURE = "SIGNATURE";// 签名

	public static final String KEY_DEPARTMENT = "DEPARTMENT";// 院系

	public static final String KEY_ENTER_YEAR = "ENTER_YEAR";// 入学年份

	public static final String KEY_XMPP_USER_NAME = "XMPP_USER_NAME";// XMPP_USER_NAME

	public static final String KEY_XMPP_PASSWORD = "XMPP_PASSWORD";// XMPP_PASSWORD

	public static final String KEY_XMPP_DOMAIN = "XMPP_DOMAIN";// XMPP_DOMAIN

    // movie相关的一些东西的存储.
	public static final String KEY_PLAY_HISTORY = "PLAY_HISTORY";
	/**
	 * Holds a whole JSON-serialized SearchKeys string, like KEY_PLAY_HISTORY holds a UserMovies,
	 * not a single search term.
	 */
	public static final String KEY_SEARCH_KEYS = "SEARCH_KEYS";
	
}
