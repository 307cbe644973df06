/*
 * Holds the identifiers of the Android id resource type, each a public static int of the form
 * 0x7f09EEEE with 0x09 as the type byte shared by every field. Callers pass them to lookups such
 * as View.findViewById to reach a view whose android:id in an inflated layout carries the same ID,
 * which returns null when no such view exists. Fields are listed in name order, so their values
 * are out of numeric order and none is derived from another.
 */
package tv.danmaku.ijk.media.player;

public final class R$id {
    /**
     * action0 holds entry 0x0117 while the next field holds 0x0046, a clear case of name order
     * differing from ID order; never locate a neighbouring ID by arithmetic.
     */
    public static int action0 = 0x7f090117;
    public static int action_bar = 0x7f090046;
    public static int action_bar_activity_content = 0x7f090003;
    public static int action_bar_container = 0x7f090045;
    public static int action_bar_root = 0x7f090041;
    public static int action_bar_spinner = 0x7f090002;
    public static int action_bar_subtitle = 0x7f09002a;
    public static int action_bar_title = 0x7f090029;
    public static int action_context_bar = 0x7f090047;
    public static int action_divider = 0x7f09011b;
    public static int action_menu_divider = 0x7f090005;
    public static int action_menu_presenter = 0x7f090006;
    public static int action_mode_bar = 0x7f090043;
    public static int action_mode_bar_stub = 0x7f090042;
    public static int action_mode_close_button = 0x7f09002b;
    public static int activity_chooser_view_content = 0x7f09002c;
    public static int alertTitle = 0x7f090036;
    public static int always = 0x7f09001f;
    public static int beginning = 0x7f090026;
    public static int buttonPanel = 0x7f09003c;
    public static int cancel_action = 0x7f090118;
    public static int checkbox = 0x7f09003e;
    public static int chronometer = 0x7f09011e;
    public static int collapseActionView = 0x7f090020;
    public static int contentPanel = 0x7f090037;
    public static int custom = 0x7f09003b;
    public static int customPanel = 0x7f09003a;
    public static int decor_content_parent = 0x7f090044;
    public static int default_activity_button = 0x7f09002f;
    public static int dialog = 0x7f090024;
    public static int disableHome = 0x7f090013;
    public static int dropdown = 0x7f090025;
    public static int edit_query = 0x7f090048;
    public static int end = 0x7f090027;
    public static int end_padder = 0x7f090123;
    public static int expand_activities_button = 0x7f09002d;
    public static int expanded_menu = 0x7f09003d;
    public static int fileListView = 0x7f09006d;
    /**
     * Entry 0x0000 of this type, giving 0x7f090000, the lowest value possible under the 0x7f09
     * prefix.
     */
    public static int home = 0x7f090000;
    public static int homeAsUp = 0x7f090014;
    public static int icon = 0x7f090031;
    public static int ifRoom = 0x7f090021;
    public static int image = 0x7f09002e;
    public static int info = 0x7f090122;
    public static int line1 = 0x7f09011c;
    public static int line3 = 0x7f090120;
    public static int listMode = 0x7f090010;
    public static int list_item = 0x7f090030;
    public static int media_actions = 0x7f09011a;
    /**
     * The five mediacontroller_ fields take the consecutive entries 0x000a to 0x000e but are
     * declared alphabetically: progress is 0x000a, pause 0x000b, time_current 0x000c, time_total
     * 0x000d and fullscreen 0x000e.
     */
    public static int mediacontroller_fullscreen = 0x7f09000e;
    public static int mediacontroller_pause = 0x7f09000b;
    public static int mediacontroller_progress = 0x7f09000a;
    public static int mediacontroller_time_current = 0x7f09000c;
    public static int mediacontroller_time_total = 0x7f09000d;
    public static int middle = 0x7f090028;
    public static int multiply = 0x7f09001a;
    public static int never = 0x7f090022;
    public static int none = 0x7f090015;
    public static int normal = 0x7f090011;
    public static int parentPanel = 0x7f090033;
    public static int progress_circular = 0x7f090007;
    public static int progress_horizontal = 0x7f090008;
    public static int radio = 0x7f090040;
    public static int screen = 0x7f09001b;
    public static int scrollView = 0x7f090038;
    /**
     * The search_ fields use entries 0x0049 to 0x0053, except that 0x0051 belongs to submit_area
     * and search_bar at 0x0049 is declared after search_badge at 0x004a, so related names share a
     * narrow band without owning it alone.
     */
    public static int search_badge = 0x7f09004a;
    public static int search_bar = 0x7f090049;
    public static int search_button = 0x7f09004b;
    public static int search_close_btn = 0x7f090050;
    public static int search_edit_frame = 0x7f09004c;
    public static int search_go_btn = 0x7f090052;
    public static int search_mag_icon = 0x7f09004d;
    public static int search_plate = 0x7f09004e;
    public static int search_src_text = 0x7f09004f;
    public static int search_voice_btn = 0x7f090053;
    public static int select_dialog_listview = 0x7f090054;
    public static int shortcut = 0x7f09003f;
    public static int showCustom = 0x7f090016;
    public static int showHome = 0x7f090017;
    public static int showTitle = 0x7f090018;
    public static int split_action_bar = 0x7f090004;
    public static int src_atop = 0x7f09001c;
    public static int src_in = 0x7f09001d;
    public static int src_over = 0x7f09001e;
    /**
     * Thirteen fields, this one included, hold the consecutive entries 0x0117 to 0x0123, the only
     * entries above 0x0100 in this class.
     */
    public static int status_bar_latest_event_content = 0x7f090119;
    public static int submit_area = 0x7f090051;
    public static int tabMode = 0x7f090012;
    public static int text = 0x7f090121;
    public static int text2 = 0x7f09011f;
    public static int textSpacerNoButtons = 0x7f090039;
    public static int time = 0x7f09011d;
    public static int title = 0x7f090032;
    public static int title_template = 0x7f090035;
    public static int topPanel = 0x7f090034;
    public static int up = 0x7f090001;
    public static int useLogo = 0x7f090019;
    public static int withText = 0x7f090023;
    /**
     * Like every field here this one can be reassigned at run time, and a later findViewById call
     * would then search for the new value.
     */
    public static int wrap_content = 0x7f09000f;
}
