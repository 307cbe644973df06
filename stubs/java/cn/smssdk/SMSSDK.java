/*
 * Stand-in for the SMS verification SDK (not served by any registry): only what this app calls.
 * No SMS is sent: the code is made here and kept; getCode(phone) tells it to tests, as the text
 * message would tell the user. The stand-in server does not see it (it takes any 4 characters).
 */
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Random random = new Random();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** Makes a new 4-digit code for the phone and reports event 2. */
    public static void getVerificationCode(String country, String phone, OnSendMessageHandler onSend) {
        synchronized (SMSSDK.class) {
            codes.put(phone, String.format("%04d", random.nextInt(10000)));
        }
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /** Reports event 3: done when the code is the one made last for the phone, else a Throwable. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = getCode(phone);
        if (expected != null && expected.equals(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("wrong verification code for " + phone));
        }
    }

    /** The code made last for this phone, or null when none was asked for. */
    public static synchronized String getCode(String phone) {
        return codes.get(phone);
    }

    private static void report(final int event, final int result, final Object data) {
        final List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<EventHandler>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
