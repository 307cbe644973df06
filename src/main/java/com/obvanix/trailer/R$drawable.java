package com.obvanix.trailer;

/**
 * Holds resource IDs for drawables, in the form 0x7F02xxxx, with the entry index in the low 16
 * bits. For example, 2130837504 = 0x7F020000 is index 0 and 2130837764 = 0x7F020104 is index 260.
 * Together with notification_template_icon_bg, that makes 262 dense entries. The fields are
 * compile-time constants, so other classes compile the literal in. Changing a value here only
 * takes effect in code recompiled against it.
 */
public final class R$drawable {
    /**
     * Apart from notification_template_icon_bg, indices follow the string order of the names. Each
     * field is therefore exactly one above the field before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;

    public static final int abc_btn_borderless_material = 2130837505;

    public static final int abc_btn_check_material = 2130837506;

    /**
     * The _000 and _015 frames are adjacent IDs, 2130837507 and 2130837508. The numeric suffix is
     * part of the name and bears no relation to the distance between IDs.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;

    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;

    public static final int abc_btn_default_mtrl_shape = 2130837509;

    public static final int abc_btn_radio_material = 2130837510;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;

    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;

    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;

    /**
     * Same rule: _00001 is 2130837515 and _00012 is 2130837516, one apart even though the suffixes
     * differ by 11.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;

    public static final int abc_cab_background_internal_bg = 2130837517;

    public static final int abc_cab_background_top_material = 2130837518;

    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;

    public static final int abc_dialog_material_background_dark = 2130837520;

    public static final int abc_dialog_material_background_light = 2130837521;

    public static final int abc_edit_text_material = 2130837522;

    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;

    public static final int abc_ic_clear_mtrl_alpha = 2130837524;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;

    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;

    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;

    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;

    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;

    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;

    public static final int abc_item_background_holo_dark = 2130837535;

    public static final int abc_item_background_holo_light = 2130837536;

    public static final int abc_list_divider_mtrl_alpha = 2130837537;

    public static final int abc_list_focused_holo = 2130837538;

    public static final int abc_list_longpressed_holo = 2130837539;

    public static final int abc_list_pressed_holo_dark = 2130837540;

    public static final int abc_list_pressed_holo_light = 2130837541;

    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;

    public static final int abc_list_selector_background_transition_holo_light = 2130837543;

    public static final int abc_list_selector_disabled_holo_dark = 2130837544;

    public static final int abc_list_selector_disabled_holo_light = 2130837545;

    public static final int abc_list_selector_holo_dark = 2130837546;

    public static final int abc_list_selector_holo_light = 2130837547;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;

    public static final int abc_popup_background_mtrl_mult = 2130837549;

    public static final int abc_ratingbar_full_material = 2130837550;

    public static final int abc_spinner_mtrl_am_alpha = 2130837551;

    public static final int abc_spinner_textfield_background_material = 2130837552;

    public static final int abc_switch_thumb_material = 2130837553;

    public static final int abc_switch_track_mtrl_alpha = 2130837554;

    public static final int abc_tab_indicator_material = 2130837555;

    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;

    public static final int abc_text_cursor_mtrl_alpha = 2130837557;

    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;

    public static final int abc_textfield_default_mtrl_alpha = 2130837559;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;

    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;

    public static final int abc_textfield_search_material = 2130837562;

    public static final int about_logo = 2130837563;

    public static final int actor_icon_inner_delete = 2130837564;

    public static final int actor_icon_searchinner = 2130837565;

    public static final int bg_button = 2130837566;

    public static final int bg_button3 = 2130837567;

    public static final int bg_label = 2130837568;

    public static final int bg_label_textview = 2130837569;

    public static final int bg_loading1 = 2130837570;

    public static final int bg_loading2 = 2130837571;

    public static final int bg_login1 = 2130837572;

    public static final int bg_login2 = 2130837573;

    public static final int bg_progress_dialog = 2130837574;

    public static final int bg_red_point = 2130837575;

    public static final int bg_setting_item = 2130837576;

    public static final int bg_stroke_2 = 2130837577;

    public static final int bg_stroke_2_pressed = 2130837578;

    public static final int bg_stroke_3 = 2130837579;

    public static final int bg_stroke_3_pressed = 2130837580;

    public static final int bg_user_info = 2130837581;

    public static final int bg_white_cir = 2130837582;

    public static final int bg_yellow_cir = 2130837583;

    public static final int bt_blue_cir = 2130837584;

    public static final int btn_arrow_back = 2130837585;

    public static final int btn_arrow_back_normal = 2130837586;

    public static final int btn_arrow_right = 2130837587;

    public static final int btn_gray_background = 2130837588;

    public static final int btn_hide_pw = 2130837589;

    public static final int btn_modify_user = 2130837590;

    public static final int btn_next = 2130837591;

    public static final int btn_setting = 2130837592;

    public static final int btn_share = 2130837593;

    public static final int btn_show_pw = 2130837594;

    public static final int common_listview_headview_red_arrow = 2130837595;

    public static final int custom_progressbar = 2130837596;

    public static final int custom_umeng_cancel = 2130837597;

    public static final int custom_umeng_wecaht = 2130837598;

    public static final int custom_umeng_wechat_zoo = 2130837599;

    public static final int custom_umeng_weibo = 2130837600;

    public static final int home_icon_arrowright = 2130837601;

    public static final int home_icon_member = 2130837602;

    public static final int home_icon_search = 2130837603;

    public static final int home_recommendbg = 2130837604;

    public static final int hot_good = 2130837605;

    public static final int ic_about_qq = 2130837606;

    public static final int ic_about_wechat = 2130837607;

    public static final int ic_about_weibo = 2130837608;

    public static final int ic_back_white = 2130837609;

    public static final int ic_close = 2130837610;

    public static final int ic_default = 2130837611;

    public static final int ic_get_pw = 2130837612;

    public static final int ic_home_logo = 2130837613;

    public static final int ic_launcher = 2130837614;

    public static final int ic_line = 2130837615;

    public static final int ic_loading = 2130837616;

    public static final int ic_loading_animation = 2130837617;

    public static final int ic_setting = 2130837618;

    public static final int ic_user = 2130837619;

    public static final int ic_user_unlogin = 2130837620;

    public static final int ic_wechat = 2130837621;

    public static final int icn_register_weibo = 2130837622;

    public static final int icon_arrowback_white = 2130837623;

    public static final int icon_comment = 2130837624;

    public static final int icon_star_bg = 2130837625;

    public static final int icon_star_full = 2130837626;

    public static final int icon_star_half = 2130837627;

    public static final int input_frame_cir = 2130837628;

    /**
     * Names sort as strings, so loading_10 (2130837630) sits between loading_1 (2130837629) and
     * loading_2 (2130837631). Taking frame n as loading_1 + n - 1 yields loading_10 for n = 2 and
     * runs past loading_9 for n = 10. Name the ten frames one by one to get numeric order.
     */
    public static final int loading_1 = 2130837629;

    public static final int loading_10 = 2130837630;

    public static final int loading_2 = 2130837631;

    public static final int loading_3 = 2130837632;

    public static final int loading_4 = 2130837633;

    public static final int loading_5 = 2130837634;

    public static final int loading_6 = 2130837635;

    public static final int loading_7 = 2130837636;

    public static final int loading_8 = 2130837637;

    public static final int loading_9 = 2130837638;

    public static final int login_overlay = 2130837639;

    public static final int mediacontroller_bg = 2130837640;

    /**
     * pause01 (2130837641) and pause02 (2130837642) come before pause_button (2130837643) because
     * '_' sorts after the digits. The play01, play02 and play_button IDs follow the same pattern
     * from 2130837644.
     */
    public static final int mediacontroller_pause01 = 2130837641;

    public static final int mediacontroller_pause02 = 2130837642;

    public static final int mediacontroller_pause_button = 2130837643;

    public static final int mediacontroller_play01 = 2130837644;

    public static final int mediacontroller_play02 = 2130837645;

    public static final int mediacontroller_play_button = 2130837646;

    /**
     * seekbar01 and seekbar02 are the last mediacontroller_ IDs, 2130837647 and 2130837648. The
     * next index, 2130837649, goes to personal_icon_emptycollection, not to
     * notification_template_icon_bg.
     */
    public static final int mediacontroller_seekbar01 = 2130837647;

    public static final int mediacontroller_seekbar02 = 2130837648;

    /**
     * This entry breaks the name order. Its value is 2130837765 = 0x7F020105, one past
     * white_frame_cir, the last name in sort order. Sorting the fields by value puts it last, not
     * between mediacontroller_seekbar02 and personal_icon_emptycollection.
     */
    public static final int notification_template_icon_bg = 2130837765;

    public static final int personal_icon_emptycollection = 2130837649;

    public static final int ratingbar_drawable = 2130837650;

    public static final int register_certain_line = 2130837651;

    public static final int review_icon_usefule = 2130837652;

    public static final int review_icon_usefuled = 2130837653;

    public static final int revolute = 2130837654;

    public static final int scrubber_control = 2130837655;

    public static final int scrubber_control_disabled_holo = 2130837656;

    public static final int scrubber_control_focused_holo = 2130837657;

    public static final int scrubber_control_normal_holo = 2130837658;

    public static final int scrubber_control_pressed_holo = 2130837659;

    public static final int scrubber_control_selector_holo = 2130837660;

    public static final int scrubber_primary_holo = 2130837661;

    public static final int scrubber_progress_horizontal_holo_dark = 2130837662;

    public static final int scrubber_secondary_holo = 2130837663;

    public static final int scrubber_track_holo_dark = 2130837664;

    public static final int tips = 2130837665;

    public static final int tips_hover = 2130837666;

    public static final int umeng_fb_action_replay = 2130837667;

    public static final int umeng_fb_arrow_right = 2130837668;

    public static final int umeng_fb_audio_dialog_cancel = 2130837669;

    public static final int umeng_fb_audio_dialog_content = 2130837670;

    public static final int umeng_fb_audio_play_01 = 2130837671;

    public static final int umeng_fb_audio_play_02 = 2130837672;

    public static final int umeng_fb_audio_play_03 = 2130837673;

    public static final int umeng_fb_audio_play_bg = 2130837674;

    public static final int umeng_fb_help_tab_bg = 2130837675;

    public static final int umeng_fb_keyboard = 2130837676;

    public static final int umeng_fb_plus = 2130837677;

    public static final int umeng_fb_record = 2130837678;

    public static final int umeng_fb_round_white_bg = 2130837679;

    public static final int umeng_socialize_action_back = 2130837680;

    public static final int umeng_socialize_action_back_normal = 2130837681;

    public static final int umeng_socialize_action_back_selected = 2130837682;

    public static final int umeng_socialize_at_button = 2130837683;

    public static final int umeng_socialize_at_normal = 2130837684;

    public static final int umeng_socialize_at_selected = 2130837685;

    public static final int umeng_socialize_bind_bg = 2130837686;

    public static final int umeng_socialize_button_blue = 2130837687;

    public static final int umeng_socialize_button_grey = 2130837688;

    public static final int umeng_socialize_button_grey_blue = 2130837689;

    public static final int umeng_socialize_button_login = 2130837690;

    public static final int umeng_socialize_button_login_normal = 2130837691;

    public static final int umeng_socialize_button_login_pressed = 2130837692;

    public static final int umeng_socialize_button_red = 2130837693;

    public static final int umeng_socialize_button_red_blue = 2130837694;

    public static final int umeng_socialize_button_white = 2130837695;

    public static final int umeng_socialize_button_white_blue = 2130837696;

    public static final int umeng_socialize_default_avatar = 2130837697;

    public static final int umeng_socialize_douban_off = 2130837698;

    public static final int umeng_socialize_douban_on = 2130837699;

    public static final int umeng_socialize_facebook = 2130837700;

    public static final int umeng_socialize_fetch_image = 2130837701;

    public static final int umeng_socialize_follow_check = 2130837702;

    public static final int umeng_socialize_follow_off = 2130837703;

    public static final int umeng_socialize_follow_on = 2130837704;

    public static final int umeng_socialize_google = 2130837705;

    public static final int umeng_socialize_light_bar_bg = 2130837706;

    public static final int umeng_socialize_light_bar_bg_pad = 2130837707;

    public static final int umeng_socialize_location_ic = 2130837708;

    public static final int umeng_socialize_location_off = 2130837709;

    public static final int umeng_socialize_location_on = 2130837710;

    public static final int umeng_socialize_nav_bar_bg = 2130837711;

    public static final int umeng_socialize_nav_bar_bg_pad = 2130837712;

    public static final int umeng_socialize_oauth_check = 2130837713;

    public static final int umeng_socialize_oauth_check_off = 2130837714;

    public static final int umeng_socialize_oauth_check_on = 2130837715;

    public static final int umeng_socialize_qq_off = 2130837716;

    public static final int umeng_socialize_qq_on = 2130837717;

    public static final int umeng_socialize_qzone_off = 2130837718;

    public static final int umeng_socialize_qzone_on = 2130837719;

    public static final int umeng_socialize_refersh = 2130837720;

    public static final int umeng_socialize_renren_off = 2130837721;

    public static final int umeng_socialize_renren_on = 2130837722;

    public static final int umeng_socialize_search_icon = 2130837723;

    public static final int umeng_socialize_shape_solid_black = 2130837724;

    public static final int umeng_socialize_shape_solid_grey = 2130837725;

    public static final int umeng_socialize_share_music = 2130837726;

    public static final int umeng_socialize_share_pic = 2130837727;

    public static final int umeng_socialize_share_to_button = 2130837728;

    public static final int umeng_socialize_share_transparent_corner = 2130837729;

    public static final int umeng_socialize_share_video = 2130837730;

    public static final int umeng_socialize_shareboard_item_background = 2130837731;

    public static final int umeng_socialize_sidebar_normal = 2130837732;

    public static final int umeng_socialize_sidebar_selected = 2130837733;

    public static final int umeng_socialize_sidebar_selector = 2130837734;

    public static final int umeng_socialize_sina_off = 2130837735;

    public static final int umeng_socialize_sina_on = 2130837736;

    public static final int umeng_socialize_title_back_bt = 2130837737;

    public static final int umeng_socialize_title_back_bt_normal = 2130837738;

    public static final int umeng_socialize_title_back_bt_selected = 2130837739;

    public static final int umeng_socialize_title_right_bt = 2130837740;

    public static final int umeng_socialize_title_right_bt_normal = 2130837741;

    public static final int umeng_socialize_title_right_bt_selected = 2130837742;

    public static final int umeng_socialize_title_tab_button_left = 2130837743;

    public static final int umeng_socialize_title_tab_button_right = 2130837744;

    public static final int umeng_socialize_title_tab_left_normal = 2130837745;

    public static final int umeng_socialize_title_tab_left_pressed = 2130837746;

    public static final int umeng_socialize_title_tab_right_normal = 2130837747;

    public static final int umeng_socialize_title_tab_right_pressed = 2130837748;

    public static final int umeng_socialize_twitter = 2130837749;

    public static final int umeng_socialize_tx_off = 2130837750;

    public static final int umeng_socialize_tx_on = 2130837751;

    public static final int umeng_socialize_wechat = 2130837752;

    public static final int umeng_socialize_wechat_gray = 2130837753;

    public static final int umeng_socialize_window_shadow_pad = 2130837754;

    public static final int umeng_socialize_wxcircle = 2130837755;

    public static final int umeng_socialize_wxcircle_gray = 2130837756;

    public static final int umeng_socialize_x_button = 2130837757;

    public static final int video_icon_fullscreen = 2130837758;

    public static final int video_icon_like = 2130837759;

    public static final int video_icon_liked = 2130837760;

    public static final int video_icon_play = 2130837761;

    public static final int video_icon_stop = 2130837762;

    public static final int viewnum_bg = 2130837763;

    public static final int white_frame_cir = 2130837764;

    /**
     * An instance carries no state; every member is static.
     */
    public R$drawable() {
    }
}
