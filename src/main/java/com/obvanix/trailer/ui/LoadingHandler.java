/*
 * Runs the splash screen's steps as messages sent to this handler, which holds the
 * LoadingActivity. Message 0 asks the account service for the stored user's info when both a token
 * and an account id are saved. Message 1 starts MainActivity and finishes the splash activity. Any
 * other message code does nothing.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.UserIdReq;

public class LoadingHandler extends Handler {

    final LoadingActivity activity;

    public LoadingHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // refresh the stored user's info when logged in
                int userId = UserDB.getAccountId();
                // The request is skipped when the token is empty or the account id is -1; isEmpty
                // is called directly, so getToken must not return null here.
                if (!UserDB.getToken().isEmpty() && userId != -1) {
                    UserIdReq userIdReq = new UserIdReq();
                    userIdReq.setUserId(userId);
                    AccountProxy.getUserInfo(activity, userIdReq, new InvalidTokenCallback(this));
                }
                break;
            case 1:
                // leave the splash screen for the main screen
                Intent i = new Intent(activity,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                // Finishing removes the splash activity, so Back from the main screen does not
                // return to it.
                activity.finish();
                break;
            default:
                break;
        }
    }
};
