/*
 * Maps drawable resource names to the integer IDs that Android lookups such as
 * Resources.getDrawable take, one public static int per entry and no methods. Each value follows
 * the Android resource ID layout 0xPPTTEEEE: 0x7f in the top byte for the application package,
 * 0x02 as the type byte shared by every field here, and a 16-bit entry index below. Because the
 * fields are not final, they are not compile-time constants, so javac does not inline them and
 * each read fetches the value the field holds at that moment.
 */
package tv.danmaku.ijk.media.player;

public final class R$drawable {
    /**
     * Worked split: 0x7f020000 gives package 0x7f, type 0x02 and entry 0x0000, the lowest index in
     * this type; the abc_ run then climbs by one up to 0x003a.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static int abc_btn_borderless_material = 0x7f020001;
    public static int abc_btn_check_material = 0x7f020002;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static int abc_btn_default_mtrl_shape = 0x7f020005;
    public static int abc_btn_radio_material = 0x7f020006;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    /**
     * Entry indices are hexadecimal, so the tenth abc_ entry is 0x000a rather than 0x0010; reading
     * them as decimal would point at the wrong drawable.
     */
    public static int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static int abc_cab_background_internal_bg = 0x7f02000d;
    public static int abc_cab_background_top_material = 0x7f02000e;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static int abc_dialog_material_background_dark = 0x7f020010;
    public static int abc_dialog_material_background_light = 0x7f020011;
    public static int abc_edit_text_material = 0x7f020012;
    public static int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static int abc_item_background_holo_dark = 0x7f02001f;
    public static int abc_item_background_holo_light = 0x7f020020;
    public static int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static int abc_list_focused_holo = 0x7f020022;
    public static int abc_list_longpressed_holo = 0x7f020023;
    public static int abc_list_pressed_holo_dark = 0x7f020024;
    public static int abc_list_pressed_holo_light = 0x7f020025;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static int abc_list_selector_holo_dark = 0x7f02002a;
    public static int abc_list_selector_holo_light = 0x7f02002b;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static int abc_ratingbar_full_material = 0x7f02002e;
    public static int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static int abc_spinner_textfield_background_material = 0x7f020030;
    public static int abc_switch_thumb_material = 0x7f020031;
    public static int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static int abc_tab_indicator_material = 0x7f020033;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static int abc_textfield_search_material = 0x7f02003a;
    /**
     * Indices jump here from 0x003a to 0x0088, and no field in this class fills the gap, so code
     * must not assume the indices are dense or compute one ID from another. The nine
     * mediacontroller_ entries that start here are consecutive, 0x0088 to 0x0090.
     */
    public static int mediacontroller_bg = 0x7f020088;
    public static int mediacontroller_pause01 = 0x7f020089;
    public static int mediacontroller_pause02 = 0x7f02008a;
    public static int mediacontroller_pause_button = 0x7f02008b;
    public static int mediacontroller_play01 = 0x7f02008c;
    public static int mediacontroller_play02 = 0x7f02008d;
    public static int mediacontroller_play_button = 0x7f02008e;
    public static int mediacontroller_seekbar01 = 0x7f02008f;
    public static int mediacontroller_seekbar02 = 0x7f020090;
    /**
     * At 0x7f020105 this entry breaks the ascending order around it, because fields are listed in
     * name order, not ID order; a lookup must use the field itself, never its position in the
     * list.
     */
    public static int notification_template_icon_bg = 0x7f020105;
    /**
     * The ten scrubber_ entries climb by one from 0x0097 to 0x00a0.
     */
    public static int scrubber_control = 0x7f020097;
    public static int scrubber_control_disabled_holo = 0x7f020098;
    public static int scrubber_control_focused_holo = 0x7f020099;
    public static int scrubber_control_normal_holo = 0x7f02009a;
    public static int scrubber_control_pressed_holo = 0x7f02009b;
    public static int scrubber_control_selector_holo = 0x7f02009c;
    public static int scrubber_primary_holo = 0x7f02009d;
    public static int scrubber_progress_horizontal_holo_dark = 0x7f02009e;
    public static int scrubber_secondary_holo = 0x7f02009f;
    /**
     * A changed value here must still match the compiled resource table loaded at run time, or the
     * lookup returns a different drawable or throws Resources.NotFoundException.
     */
    public static int scrubber_track_holo_dark = 0x7f0200a0;
}
