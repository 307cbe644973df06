/*
 * Lists layout resource IDs under type byte 0x03, each a public static int that
 * LayoutInflater.inflate or Activity.setContentView take to build a view hierarchy from the
 * matching layout XML. The value is only a key into the compiled resources; views inside the
 * inflated layout are then reached through the identifiers of the id type.
 */
package tv.danmaku.ijk.media.player;

public final class R$layout {
    /**
     * The abc_ entries run consecutively from 0x0000 to 0x0018; the remaining fields start at
     * 0x0021 and skip further ranges, so indices are not dense.
     */
    public static int abc_action_bar_title_item = 0x7f030000;
    public static int abc_action_bar_up_container = 0x7f030001;
    public static int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static int abc_action_menu_item_layout = 0x7f030003;
    public static int abc_action_menu_layout = 0x7f030004;
    public static int abc_action_mode_bar = 0x7f030005;
    public static int abc_action_mode_close_item_material = 0x7f030006;
    public static int abc_activity_chooser_view = 0x7f030007;
    public static int abc_activity_chooser_view_list_item = 0x7f030008;
    public static int abc_alert_dialog_material = 0x7f030009;
    public static int abc_dialog_title_material = 0x7f03000a;
    public static int abc_expanded_menu_layout = 0x7f03000b;
    public static int abc_list_menu_item_checkbox = 0x7f03000c;
    public static int abc_list_menu_item_icon = 0x7f03000d;
    public static int abc_list_menu_item_layout = 0x7f03000e;
    public static int abc_list_menu_item_radio = 0x7f03000f;
    public static int abc_popup_menu_item_layout = 0x7f030010;
    public static int abc_screen_content_include = 0x7f030011;
    public static int abc_screen_simple = 0x7f030012;
    public static int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static int abc_screen_toolbar = 0x7f030014;
    public static int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static int abc_search_view = 0x7f030016;
    public static int abc_select_dialog_material = 0x7f030017;
    public static int abc_simple_dropdown_hint = 0x7f030018;
    public static int activity_file_list = 0x7f030021;
    /**
     * The eight notification_ layouts take consecutive entries 0x004c to 0x0053, in the same order
     * as their names.
     */
    public static int notification_media_action = 0x7f03004c;
    public static int notification_media_cancel_action = 0x7f03004d;
    public static int notification_template_big_media = 0x7f03004e;
    public static int notification_template_big_media_narrow = 0x7f03004f;
    public static int notification_template_lines = 0x7f030050;
    public static int notification_template_media = 0x7f030051;
    public static int notification_template_part_chronometer = 0x7f030052;
    public static int notification_template_part_time = 0x7f030053;
    public static int select_dialog_item_material = 0x7f030063;
    public static int select_dialog_multichoice_material = 0x7f030064;
    public static int select_dialog_singlechoice_material = 0x7f030065;
    /**
     * Entry 0x0069 is the highest here; an ID that does not match the resource table loaded at run
     * time makes inflation throw Resources.NotFoundException.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f030069;
}
