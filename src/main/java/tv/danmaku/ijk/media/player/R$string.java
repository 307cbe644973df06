/*
 * Lists string resource IDs under type byte 0x0a, each passed to Context.getString or
 * Resources.getString to obtain the text for the current locale; the int itself is never the text.
 */
package tv.danmaku.ijk.media.player;

public final class R$string {
    public static int abc_action_bar_home_description = 0x7f0a0001;
    public static int abc_action_bar_home_description_format = 0x7f0a0005;
    public static int abc_action_bar_home_subtitle_description_format = 0x7f0a0006;
    public static int abc_action_bar_up_description = 0x7f0a0002;
    public static int abc_action_menu_overflow_description = 0x7f0a0003;
    /**
     * Entry 0x0000, the lowest in this type, though it is declared sixth because fields follow
     * name order.
     */
    public static int abc_action_mode_done = 0x7f0a0000;
    public static int abc_activity_chooser_view_see_all = 0x7f0a000e;
    public static int abc_activitychooserview_choose_application = 0x7f0a000d;
    public static int abc_search_hint = 0x7f0a0008;
    public static int abc_searchview_description_clear = 0x7f0a000a;
    public static int abc_searchview_description_query = 0x7f0a0009;
    public static int abc_searchview_description_search = 0x7f0a0007;
    public static int abc_searchview_description_submit = 0x7f0a000b;
    public static int abc_searchview_description_voice = 0x7f0a000c;
    public static int abc_shareactionprovider_share_with = 0x7f0a0010;
    public static int abc_shareactionprovider_share_with_application = 0x7f0a000f;
    public static int abc_toolbar_collapse_description = 0x7f0a0004;
    public static int app_name = 0x7f0a0012;
    public static int buffering = 0x7f0a0016;
    public static int dummy_button = 0x7f0a0014;
    public static int dummy_content = 0x7f0a0015;
    public static int ijkplayer_dummy = 0x7f0a0013;
    public static int mediacontroller_play_pause = 0x7f0a001e;
    public static int sort = 0x7f0a0017;
    public static int status_bar_notification_info_overflow = 0x7f0a0011;
    /**
     * The six vitamio_ strings take entries 0x0018 to 0x001d, and mediacontroller_play_pause at
     * 0x001e holds the highest entry in this class.
     */
    public static int vitamio_init_decoders = 0x7f0a0019;
    public static int vitamio_name = 0x7f0a0018;
    public static int vitamio_videoview_error_button = 0x7f0a001d;
    public static int vitamio_videoview_error_text_invalid_progressive_playback = 0x7f0a001b;
    public static int vitamio_videoview_error_text_unknown = 0x7f0a001c;
    public static int vitamio_videoview_error_title = 0x7f0a001a;
}
