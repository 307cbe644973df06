/*
 * Maps numeric error codes to localized message strings from the app resources, with one fixed
 * resource for each known code. Codes 1 to 16 and 21 to 24 each have their own message. Every
 * other value, including 0, 17 to 20 and negatives, gets the generic message with the code
 * appended so the number stays visible. The text follows the device locale because it is read
 * through Resources on each call.
 */
package com.obvanix.trailer.utils;

import android.content.Context;

import com.obvanix.trailer.R;

public class ErrorMessages {
    /**
     * context must be non-null, since every branch, the default included, reads its resources.
     */
    public static  String getErrorMessage(Context context, int ecode){
        String msg;
        switch (ecode){
            case 1:
                msg = context.getResources().getString(R.string.error_invalid_text);
                break;
            case 2:
                msg = context.getResources().getString(R.string.error_invalid_comments);
                break;
            case 3:
                msg = context.getResources().getString(R.string.error_invalid_param);
                break;
            case 4:
                msg = context.getResources().getString(R.string.error_repeat_posting);
                break;
            case 5:
                msg = context.getResources().getString(R.string.error_no_login);
                break;
            case 6:
                msg = context.getResources().getString(R.string.error_invalid_user);
                break;
            case 7:
                msg = context.getResources().getString(R.string.error_validate_phone_code_failed);
                break;
            case 8:
                msg = context.getResources().getString(R.string.error_frequency_of_sending_phone_validate_code);
                break;
            case 9:
                msg = context.getResources().getString(R.string.error_sending_phone_validate_code_failed);
                break;
            case 10:
                msg = context.getResources().getString(R.string.error_data_not_exist);
                break;
            case 11:
                msg = context.getResources().getString(R.string.error_config_not_exist);
                break;
            case 12:
                msg = context.getResources().getString(R.string.error_wechat_parameter_not_correct);
                break;
            case 13:
                msg = context.getResources().getString(R.string.error_qq_parameter_not_correct);
                break;
            case 14:
                msg = context.getResources().getString(R.string.error_this_machine_already_login);
                break;
            case 15:
                msg = context.getResources().getString(R.string.error_api_not_exist);
                break;
            case 16:
                msg = context.getResources().getString(R.string.error_user_not_exist);
                break;
            case 21:
                msg = context.getResources().getString(R.string.error_phone_validate_code_not_send);
                break;
            case 22:
                msg = context.getResources().getString(R.string.error_phone_validate_code_send_failed);
                break;
            case 23:
                msg = context.getResources().getString(R.string.error_redis_connection_failed);
                break;
            case 24:
                msg = context.getResources().getString(R.string.error_create_role_name_nil);
                break;
            default:
                // For code 17 this yields the error_default text followed by "(17)".
                msg = context.getResources().getString(R.string.error_default) + "(" + ecode + ")";
                break;
        }
        return msg;
    }
}
