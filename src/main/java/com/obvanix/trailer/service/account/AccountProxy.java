/*
 * Wraps the backend's account endpoints. Each static method builds a JSON body and posts it
 * through HttpUtils as application/json. Most methods read the reply as a RespInfo envelope, where
 * status 0 means success, and report an int status to a callback. Login, register and logout also
 * write the outcome into UserDB, so those calls change the locally stored session for later code.
 * getBackPW and modifyPW skip the envelope handling and pass the caller's own response handler
 * straight to HttpUtils.
 */
package com.obvanix.trailer.service.account;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvanix.trailer.ServerConfig;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.RespInfo;
import com.obvanix.trailer.utils.EncodeUtils;
import com.obvanix.trailer.utils.HttpUtils;
import com.obvanix.trailer.utils.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every method is static and shares only the constant keys and URLs
 * below, while per-user data is read from and written to UserDB.
 */
public class AccountProxy {
    /**
     * Sent under the smsAppKey field in the register and modifyPW bodies, next to the verify code.
     */
    public static final String SMS_APP_KEY = "YOUR_SMS_APP_KEY";
    public static final String SMS_APP_SECRET = "YOUR_SMS_APP_SECRET";
    /**
     * JSON field names used in the request bodies; renaming one changes the wire format the server
     * receives.
     */
    private static final String KEY_SMS_APP_KEY = "smsAppKey";
    /**
     * Public key name; in this class the value sent under it is the fixed string 86 in both
     * register and modifyPW.
     */
    public static final String COUNTRY_CODE = "countryCode";
    private static final String KEY_ACCOUNT = "userName";
    private static final String KEY_PW = "pwdHash";
    private static final String KEY_VERIFY_CODE = "verifyCode";
    private static final String KEY_ACCOUNTTYPE = "accountType";
    private static final String KEY_OPENID = "openId";
    private static final String KEY_ACCESSTOKEN = "accessToken";
    public static final String USER_NICKNAME = "userNickname";

    public static final String KEY_ACCOUNT_ID = "userId";
    public static final String KEY_TOKEN = "token";

    /**
     * Values sent as accountType; login treats 1 to 3 (WECHAT, WEIBO, QQ) as third-party accounts
     * whose password comes from the open id, and every other type as a password account.
     */
    public static final int ACCOUNT_TYPE_EMAIL = 0;
    public static final int ACCOUNT_TYPE_WECHAT = 1;
    public static final int ACCOUNT_TYPE_WEIBO = 2;
    public static final int ACCOUNT_TYPE_QQ = 3;
    public static final int ACCOUNT_TYPE_PHONENUM = 4;
    public static final int ACCOUNT_TYPE_NICKNAME = 5;

    /**
     * Statuses handed to the callbacks. This class itself only produces 0 and 10; a nonzero server
     * status is passed through unchanged, so codes 1 to 4 reach callers only when the server
     * returns them.
     */
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_INVALID_USER = 1;
    public static final int ERROR_CODE_INVALID_PASSWORD = 2;
    public static final int ERROR_CODE_USER_EXIST = 3;
    public static final int ERROR_CODE_INVALID_EMAIL = 4;
    public static final int ERROR_CODE_FAILED = 10;

    /**
     * Register, login and password change go to the auth server base URL, while every other
     * endpoint here uses the main server base URL.
     */
    private static final String REG_URL = ServerConfig.AUTH_SERVER_URL + "/Register";
    private static final String LOGIN_URL = ServerConfig.AUTH_SERVER_URL + "/Login";
    private static final String LOGOUT_URL = ServerConfig.SERVER_URL + "/Logout";
    private static final String GET_BACK_PW_URL = ServerConfig.SERVER_URL + "/ForgetPassword";
    private static final String MODIFY_PW_URL = ServerConfig.AUTH_SERVER_URL + "/ModifyPassword";
    private static final String IS_ACCOUNT_EXIST_URL = ServerConfig.SERVER_URL + "/IsExist";
    /**
     * Public, unlike the other URLs, so code outside this class can post to the avatar endpoint
     * with the same constant.
     */
    public static final String UPDATE_AVATAR_URL = ServerConfig.SERVER_URL + "/UpdateAvatar";
    private static final String GET_USER_DETAIL_URL = ServerConfig.SERVER_URL + "/GetUserDetail";
    private static final String UPDATE_USER_INFO_URL = ServerConfig.SERVER_URL + "/UpdateUserInfo";
    private static final String CHECK_NICKNAME_URL = ServerConfig.SERVER_URL + "/CheckNickname";

    private static final String TAG = "AccountProxy";

    /**
     * Receives ERROR_CODE_SUCCESS, ERROR_CODE_FAILED, or a status read from the server reply.
     */
    public interface AccountProxyCallback {
        void onResult(int status);
    }

    /**
     * In every failure path below, userInfo is null; a parsed user object is passed only together
     * with ERROR_CODE_SUCCESS.
     */
    public interface GetUserInfoCallback {
        void onResult(int status, GetUserInfo userInfo);
    }

    /**
     * Posts the registration form with the fixed country code and SMS app key; the password comes
     * in already hashed and is sent as pwdHash. Only the JSON-object success path reads the
     * envelope. On status 0 the callback fires first and the account and hash are written to
     * UserDB afterwards, so a callback that reads UserDB synchronously does not yet see them.
     */
    public static void register(final Context context, final int accountType, final String account, String psdHash, final String verifyCode, final String nickname, final AccountProxyCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ACCOUNT, account);
            jsonObject.put(KEY_ACCOUNTTYPE, accountType);
            jsonObject.put(KEY_PW, psdHash);
            jsonObject.put(KEY_VERIFY_CODE, verifyCode);
            jsonObject.put(KEY_SMS_APP_KEY, SMS_APP_KEY);
            jsonObject.put(COUNTRY_CODE, "86");
            jsonObject.put(USER_NICKNAME, nickname);
            // Encoding the entity as UTF-8 keeps non-ASCII accounts and nicknames intact; without
            // the charset argument StringEntity would encode with ISO-8859-1.
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            Log.d(TAG, "postEntity:" + account);
            // JsonHttpResponseHandler parses the body and calls the overload that matches its
            // type: a JSON object, a JSON array, or a plain string when the body is not JSON.
            HttpUtils.postEntityWithToken(context, REG_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                    Log.d(TAG, "register failed0");
                    // Only this array-failure overload shows a toast; the other failure overloads
                    // report through the callback alone.
                    Toast.makeText(context, "register failed", Toast.LENGTH_SHORT).show();
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    Log.d(TAG, "register success0");
                    Toast.makeText(context, "register success", Toast.LENGTH_SHORT).show();
                    // A JSON array body counts as success without any status check, and nothing is
                    // stored in UserDB on this path.
                    callback.onResult(ERROR_CODE_SUCCESS);
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "register failed1 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.d(TAG, "register failed2");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // If this parse throws, the exception is only printed and the callback is
                        // not invoked for this reply.
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        Log.d(TAG, "register success11 statusCode:" + statusCode + "reason=" + resp.getReason() + "status=" + resp.getStatus());
                        if (resp.getStatus() == 0) {
                            callback.onResult(resp.getStatus());
                            // The account is stored in the email slot whatever the accountType
                            // was; for example, a phone-number registration (type 4) still goes
                            // through setEmail.
                            UserDB.setEmail(account);
                            UserDB.setPassword(psdHash);
                        } else {
                            callback.onResult(resp.getStatus());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    // A plain-string body is only logged; the callback is not invoked for it.
                    Log.d(TAG, "register success2");
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    // Delegates unchanged, so the library's normal body parsing decides which
                    // overload runs.
                    return super.parseResponse(responseBody);
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Serializes the whole UserLoginInfo as the body, so its field names define the login request.
     * On status 0 the session is written to UserDB before the callback fires, so a listener can
     * rely on the stored id, token and XMPP settings. A nonzero status is passed through and
     * leaves UserDB untouched.
     */
    public static void login(final Context context, final UserLoginInfo userLoginInfo, final AccountProxyCallback callback) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(userLoginInfo);
            Log.d(TAG, "login " + userLoginInfo.getUserName());
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, LOGIN_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // An array body is reported as success without writing any session fields, so
                    // UserDB keeps whatever it held before.
                    callback.onResult(ERROR_CODE_SUCCESS);
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "login failed1 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.d(TAG, "login failed2");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "login success1 statusCode:" + statusCode);
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        Log.d(TAG, "status:" + resp.getStatus());
                        if (resp.getStatus() == 0) {
                            // The envelope's result carries the user id, token and XMPP endpoint,
                            // while userName and accountType are copied from the request rather
                            // than the reply.
                            LoginResp loginResp = JsonUtils.fromJsonObject(resp.getResult(), LoginResp.class);
                            UserDB.setAccountId(loginResp.getUserId());
                            UserDB.setName(userLoginInfo.getUserName());
                            UserDB.setAccountType(userLoginInfo.getAccountType());
                            UserDB.setToken(loginResp.getToken());
                            // third-party accounts derive their password from the open id
                            if (userLoginInfo.getAccountType() == ACCOUNT_TYPE_WECHAT || userLoginInfo.getAccountType() == ACCOUNT_TYPE_WEIBO || userLoginInfo.getAccountType() == ACCOUNT_TYPE_QQ) {
                                // The same encoded value goes into both the app password and the
                                // XMPP password, so the two stay equal for these accounts, as they
                                // do for password accounts below.
                                String password = EncodeUtils.encode(userLoginInfo.getOpenId());
                                UserDB.setPassword(password);
                                UserDB.setXmppPassword(password);
                            } else {
                                // Password accounts store the pwdHash exactly as it was sent, in
                                // both slots.
                                UserDB.setXmppPassword(userLoginInfo.getPwdHash());
                                UserDB.setPassword(userLoginInfo.getPwdHash());
                            }
                            // The XMPP domain and server come from the reply and are stored for
                            // every account type, after the password branch.
                            UserDB.setXmppDomain(loginResp.getXmppDomain());
                            UserDB.setXmppService(loginResp.getXmppServer());
                            callback.onResult(ERROR_CODE_SUCCESS);
                            Log.d(TAG, "LoginResp jid:" + loginResp.jid + " uid:" + loginResp.userId + " server:" + loginResp.xmppDomain + " ip:" + loginResp.xmppServer + " username:" + userLoginInfo.getUserName());
                        } else {
                            callback.onResult(resp.getStatus());
                        }
                    } catch (JSONException e) {
                        // A parse failure here is printed, and the callback is not called, so the
                        // caller gets no result for this reply.
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Sends the account name that login stored, reading UserDB before anything is cleared. On
     * status 0 the callback runs before the token, password and id are reset, so a synchronous
     * callback still sees the logged-in values.
     */
    public static void logout(final Context context, final AccountProxyCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ACCOUNT, UserDB.getName());
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, LOGOUT_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "unlogin failed1 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.d(TAG, "unlogin failed2");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "unlogin success1 statusCode:" + statusCode);
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        if (resp.getStatus() == 0) {
                            callback.onResult(ERROR_CODE_SUCCESS);
                            // The token and password are blanked and the id set to -1 only when
                            // the server accepted the logout.
                            UserDB.setToken("");
                            UserDB.setPassword("");
                            UserDB.setAccountId(-1);
                        } else {
                            callback.onResult(resp.getStatus());
                        }
                        // clean runs for any parsed status, including a server refusal, so the
                        // local session is dropped even when the server reports failure; only an
                        // exception while parsing the envelope skips it.
                        UserDB.clean();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    Log.d(TAG, "unlogin parseResponse");
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The caller's handler receives the raw reply and has to read the envelope itself. If building
     * the body throws, the exception is printed and the handler is never called.
     */
    public static void getBackPW(final Context context, String account, int accountType, JsonHttpResponseHandler responseHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ACCOUNT, account);
            jsonObject.put(KEY_ACCOUNTTYPE, accountType);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            Log.d(TAG, "postEntity:" + jsonObject.toString());
            HttpUtils.postEntityWithToken(context, GET_BACK_PW_URL, se, "application/json", responseHandler);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Sends the same fields as register except the nickname, to the auth server. The caller's
     * handler gets the raw reply, and nothing is written to UserDB here.
     */
    public static void modifyPW(final Context context, int accountType, String account, String psdHash, String verifyCode, JsonHttpResponseHandler responseHandler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ACCOUNT, account);
            jsonObject.put(KEY_PW, psdHash);
            jsonObject.put(KEY_VERIFY_CODE, verifyCode);
            jsonObject.put(KEY_ACCOUNTTYPE, accountType);
            jsonObject.put(KEY_SMS_APP_KEY, SMS_APP_KEY);
            jsonObject.put(COUNTRY_CODE, "86");
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            Log.d(TAG, "postEntity:" + account);
            HttpUtils.postEntityWithToken(context, MODIFY_PW_URL, se, "application/json", responseHandler);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Unlike most callbacks here, the value passed on is the inner status field of result, whose
     * meaning the server defines. Any other envelope status, a missing field or a parse error
     * becomes ERROR_CODE_FAILED; for example, {status:0, result:{status:1}} yields 1, while
     * {status:2} yields 10.
     */
    public static void isAccountExist(final Context context, String account, final AccountProxyCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ACCOUNT, account);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            Log.d(TAG, "postEntity:" + jsonObject.toString());
            HttpUtils.postEntityWithToken(context, IS_ACCOUNT_EXIST_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "getBackPW failed1 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "getBackPW success11 statusCode:" + statusCode);
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        if (resp.getStatus() == 0) {
                            JSONObject object = resp.getResult();
                            // getInt throws JSONException when result has no status field, and the
                            // catch below turns that into ERROR_CODE_FAILED; a null result ends in
                            // the general Exception catch with the same outcome.
                            callback.onResult(object.getInt("status"));
                        } else {
                            callback.onResult(ERROR_CODE_FAILED);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onResult(ERROR_CODE_FAILED);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        callback.onResult(ERROR_CODE_FAILED);
                    }
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    Log.d(TAG, "isAccountExist parseResponse");
                    try {
                        // The body is decoded as GB2312 only for this log line; parsing below
                        // still works on the raw bytes, so the charset affects logging alone.
                        Log.d(TAG, "responseBody:" + new String(responseBody, "GB2312"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Posts the whole AvatarInfoReq as JSON. The callback gets SUCCESS for envelope status 0, the
     * server status otherwise, and nothing when parsing throws. No JSON-array overloads are
     * defined, so array bodies go to the library defaults and the callback is not called.
     */
    public static void modifyAvatar(final Context context, AvatarInfoReq avatarInfoReq, final AccountProxyCallback callback) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(avatarInfoReq);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, UPDATE_AVATAR_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.d(TAG, "modifyAvatar failed ");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "modifyAvatar failed2 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "modifyAvatar success1 statusCode:" + statusCode);
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        Log.d(TAG, "status:" + resp.getStatus());
                        if (resp.getStatus() == 0) {
                            callback.onResult(ERROR_CODE_SUCCESS);
                        } else {
                            callback.onResult(resp.getStatus());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    // Only the log text names login; this hook belongs to the avatar request.
                    Log.d(TAG, "login parseResponse");
                    try {
                        Log.d(TAG, "responseBody:" + new String(responseBody, "GB2312"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Handled like modifyAvatar, except that a failed request with a JSON array body is reported
     * as FAILED. The edited profile is not written to UserDB.
     */
    public static void modifyInfo(final Context context, UserInfoDetail userInfoDetail, final AccountProxyCallback callback) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(userInfoDetail);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, UPDATE_USER_INFO_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.d(TAG, "modifyInfo failed2");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        if (resp.getStatus() == 0) {
                            callback.onResult(ERROR_CODE_SUCCESS);
                        } else {
                            callback.onResult(resp.getStatus());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    try {
                        Log.d(TAG, "responseBody:" + new String(responseBody, "GB2312"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Uses the same envelope handling as getUserInfo, but posts through postEntitySync instead of
     * postEntityWithToken, and super.onSuccess runs on every path. Every outcome other than status
     * 0 reaches the callback with a null user, including an exception while building the body.
     */
    public static void getUserInfoSync(final Context context, final UserIdReq userIdReq, final GetUserInfoCallback callback) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(userIdReq);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntitySync(context, GET_USER_DETAIL_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.i(TAG, "getUserInfo failed2");
                    callback.onResult(ERROR_CODE_FAILED, null);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    callback.onResult(ERROR_CODE_FAILED, null);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // In the library an empty body reaches this overload as null, so it is
                        // reported as failure instead of being dereferenced.
                        if (response != null) {
                            RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);

                            if (resp.getStatus() == 0) {
                                // The user fields are parsed from the envelope's result object,
                                // not from the top level of the reply.
                                GetUserInfo getUserInfo = JsonUtils.fromJsonObject(resp.getResult(), GetUserInfo.class);
                                callback.onResult(ERROR_CODE_SUCCESS, getUserInfo);
                            } else {
                                callback.onResult(resp.getStatus(), null);
                            }
                        } else {
                            callback.onResult(ERROR_CODE_FAILED, null);
                        }
                    } catch (Exception e) {
                        callback.onResult(ERROR_CODE_FAILED, null);
                        e.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            callback.onResult(ERROR_CODE_FAILED, null);
            e1.printStackTrace();
        }
    }

    /**
     * Posts the field spelled nickName, which is separate from the userNickname key that register
     * sends. Result handling matches isAccountExist: the inner result status is passed on, except
     * that a JSON array reply counts as success with no status read.
     */
    public static void checkNicknameExist(final Context context, String nickname, final AccountProxyCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", nickname);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, CHECK_NICKNAME_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                    Log.e(TAG, "checkNicknameExistSync failed0");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    Log.e(TAG, "checkNicknameExistSync success0");
                    callback.onResult(ERROR_CODE_SUCCESS);
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e(TAG, "checkNicknameExistSync failed1 statusCode:" + statusCode);
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.e(TAG, "checkNicknameExistSync failed2");
                    callback.onResult(ERROR_CODE_FAILED);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);
                        if (resp.getStatus() == 0) {
                            JSONObject object = resp.getResult();
                            // The server's inner status is passed unchanged, so callers must read
                            // it by the server's meaning, not by the ERROR_CODE constants.
                            callback.onResult(object.getInt("status"));
                        } else {
                            callback.onResult(ERROR_CODE_FAILED);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onResult(ERROR_CODE_FAILED);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        callback.onResult(ERROR_CODE_FAILED);
                    }
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    // Only the log text names register; a plain-string reply here is logged
                    // without calling the callback.
                    Log.d(TAG, "register success2");
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    return super.parseResponse(responseBody);
                }
            });

        } catch (Exception e) {
            // Unlike register, an error while building the body still reaches the callback, as
            // ERROR_CODE_FAILED.
            callback.onResult(ERROR_CODE_FAILED);
            e.printStackTrace();
        }
    }

    /**
     * Fetches a user's details through postEntityWithToken and passes the parsed GetUserInfo to
     * the callback. For example, {status:0, result:{...}} gives SUCCESS with the parsed user, and
     * {status:5} gives 5 with null.
     */
    public static void getUserInfo(final Context context, final UserIdReq userIdReq, final GetUserInfoCallback callback) {
        try {
            JSONObject jsonObject = JsonUtils.toJsonObject(userIdReq);
            final StringEntity se = new StringEntity(jsonObject.toString(), HTTP.UTF_8);
            HttpUtils.postEntityWithToken(context, GET_USER_DETAIL_URL, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    Log.e(TAG, "getUserInfo failed");
                    callback.onResult(ERROR_CODE_FAILED, null);
                    super.onFailure(statusCode, headers, t, errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e(TAG, "getUserInfo failed");
                    callback.onResult(ERROR_CODE_FAILED, null);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    Log.e(TAG, "getUserInfo failed");
                    callback.onResult(ERROR_CODE_FAILED, null);
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.i(TAG, "getUserInfo success1 statusCode:" + statusCode);
                    try {
                        if (response != null) {
                            RespInfo resp = JsonUtils.fromJsonObject(response, RespInfo.class);

                            if (resp.getStatus() == 0) {
                                GetUserInfo getUserInfo = JsonUtils.fromJsonObject(resp.getResult(), GetUserInfo.class);
                                callback.onResult(ERROR_CODE_SUCCESS, getUserInfo);
                                // Returning here skips super.onSuccess after a successful
                                // callback, so the library default runs only on the failure paths.
                                return;
                            }
                            callback.onResult(resp.getStatus(), null);
                        } else {
                            callback.onResult(ERROR_CODE_FAILED, null);
                        }
                    } catch (Exception e) {
                        // Any exception from the envelope or user parsing is reported as FAILED
                        // with a null user.
                        callback.onResult(ERROR_CODE_FAILED, null);
                        e.printStackTrace();
                    }

                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                protected Object parseResponse(byte[] responseBody) throws JSONException {
                    Log.d(TAG, "getUserInfo parseResponse");
                    try {
                        Log.d(TAG, "responseBody:" + new String(responseBody, "GB2312"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return super.parseResponse(responseBody);
                }
            });
        } catch (Exception e1) {
            // Body-building errors also reach the callback, so every call to this method produces
            // at least one result.
            callback.onResult(ERROR_CODE_FAILED, null);
            e1.printStackTrace();
        }
    }
}
