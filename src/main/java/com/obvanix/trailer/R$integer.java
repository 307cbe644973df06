/*
 * Holds constant identifiers for integer resources, meant to be passed to resource lookups rather
 * than used as the integer values themselves.
 */
package com.obvanix.trailer;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131230721;

    public static final int abc_config_activityShortDur = 2131230720;

    public static final int abc_max_action_buttons = 2131230724;

    public static final int cancel_button_image_alpha = 2131230723;

    public static final int status_bar_notification_info_maxnum = 2131230722;

    /**
     * Instances carry no state; every member is a static constant.
     */
    public R$integer() {
    }
}
