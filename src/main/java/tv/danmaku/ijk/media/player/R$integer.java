/*
 * Gives IDs of five integer resources (type 0x08); Resources.getInteger(id) yields the configured
 * number, not this ID.
 */
package tv.danmaku.ijk.media.player;

public final class R$integer {
    public static int abc_config_activityDefaultDur = 0x7f080001;
    public static int abc_config_activityShortDur = 0x7f080000;
    public static int abc_max_action_buttons = 0x7f080004;
    public static int cancel_button_image_alpha = 0x7f080003;
    public static int status_bar_notification_info_maxnum = 0x7f080002;
}
