/*
 * Holds a fixed table of named int identifiers: one public static final int per name, with no
 * behavior of its own. The values start at 0x7f090000 and go up by exactly one per declaration
 * through 0x7f090253, so the 596 names map to 596 distinct values. The declarations are sorted by
 * name in character-code order. Because each field is a compile-time constant, the Java compiler
 * copies its value into every class that reads it, and code may use these names as switch case
 * labels; a changed value reaches those classes only when they are recompiled.
 */
package fenvaro.tools.music.ringtonemaker;

/**
 * The class is declared final and has only static members, so it acts purely as a namespace for
 * the constants below and nothing can extend it.
 */
public final class R$id {

    /**
     * The private constructor means no instance can be created from ordinary code outside the
     * class, so every value is read through the class name, as in R$id.ALT.
     */
    private R$id() {
    }

    /**
     * Names that begin with an uppercase letter come first, from ALT through TextBuilder, because
     * uppercase letters have lower character codes than lowercase ones. Java names are
     * case-sensitive, so ALT at 0x7f090000 and all at 0x7f090060 are separate constants even
     * though they differ only by case. Every value lies between 0x7f090000 and 0x7f090253, which
     * is below 0x80000000, so each one is a positive int.
     */
    public static final int ALT = 0x7f090000;

    public static final int BOTTOM_END = 0x7f090001;

    public static final int BOTTOM_START = 0x7f090002;

    public static final int CTRL = 0x7f090003;

    /**
     * Mixed-case names sort by raw character code, not case-insensitively. CTRL (0x7f090003) comes
     * before CircleBuilder (0x7f090004) because T (0x54) is below i (0x69), although a case-blind
     * dictionary would put Circle first.
     */
    public static final int CircleBuilder = 0x7f090004;

    public static final int ClockBuilder = 0x7f090005;

    public static final int DoubleCircleBuilder = 0x7f090006;

    public static final int ElasticBallBuilder = 0x7f090007;

    public static final int FUNCTION = 0x7f090008;

    public static final int InfectionBallBuilder = 0x7f090009;

    public static final int IntertwineBuilder = 0x7f09000a;

    public static final int LeafBuilder = 0x7f09000b;

    public static final int META = 0x7f09000c;

    public static final int PacManBuilder = 0x7f09000d;

    public static final int RotateCircleBuilder = 0x7f09000e;

    public static final int SHIFT = 0x7f09000f;

    public static final int SYM = 0x7f090010;

    public static final int SearchPathBuilder = 0x7f090011;

    public static final int SingleCircleBuilder = 0x7f090012;

    public static final int StarBuilder = 0x7f090013;

    public static final int TOP_END = 0x7f090014;

    public static final int TOP_START = 0x7f090015;

    public static final int TextBuilder = 0x7f090016;

    /**
     * The first lowercase name takes 0x7f090017, the slot right after TextBuilder at 0x7f090016.
     * Every name from here to the end starts with a lowercase letter.
     */
    public static final int accessibility_action_clickable_span = 0x7f090017;

    public static final int accessibility_custom_action_0 = 0x7f090018;

    public static final int accessibility_custom_action_1 = 0x7f090019;

    /**
     * Numeric suffixes sort as text, not as numbers, so _10 through _19 sit between _1 and _2.
     * Here _1 is 0x7f090019, _10 is 0x7f09001a, and _2 only arrives at 0x7f090024. The id for
     * suffix n therefore cannot be computed as a base plus n; each one must be read from its own
     * field.
     */
    public static final int accessibility_custom_action_10 = 0x7f09001a;

    public static final int accessibility_custom_action_11 = 0x7f09001b;

    public static final int accessibility_custom_action_12 = 0x7f09001c;

    public static final int accessibility_custom_action_13 = 0x7f09001d;

    public static final int accessibility_custom_action_14 = 0x7f09001e;

    public static final int accessibility_custom_action_15 = 0x7f09001f;

    public static final int accessibility_custom_action_16 = 0x7f090020;

    public static final int accessibility_custom_action_17 = 0x7f090021;

    public static final int accessibility_custom_action_18 = 0x7f090022;

    public static final int accessibility_custom_action_19 = 0x7f090023;

    public static final int accessibility_custom_action_2 = 0x7f090024;

    /**
     * The same text ordering repeats for the twenties and thirties. _2 (0x7f090024) is followed by
     * _20 through _29, then _3 comes at 0x7f09002f, and _30 and _31 take 0x7f090030 and 0x7f090031
     * before _4 at 0x7f090032.
     */
    public static final int accessibility_custom_action_20 = 0x7f090025;

    public static final int accessibility_custom_action_21 = 0x7f090026;

    public static final int accessibility_custom_action_22 = 0x7f090027;

    public static final int accessibility_custom_action_23 = 0x7f090028;

    public static final int accessibility_custom_action_24 = 0x7f090029;

    public static final int accessibility_custom_action_25 = 0x7f09002a;

    public static final int accessibility_custom_action_26 = 0x7f09002b;

    public static final int accessibility_custom_action_27 = 0x7f09002c;

    public static final int accessibility_custom_action_28 = 0x7f09002d;

    public static final int accessibility_custom_action_29 = 0x7f09002e;

    public static final int accessibility_custom_action_3 = 0x7f09002f;

    public static final int accessibility_custom_action_30 = 0x7f090030;

    public static final int accessibility_custom_action_31 = 0x7f090031;

    public static final int accessibility_custom_action_4 = 0x7f090032;

    public static final int accessibility_custom_action_5 = 0x7f090033;

    public static final int accessibility_custom_action_6 = 0x7f090034;

    public static final int accessibility_custom_action_7 = 0x7f090035;

    public static final int accessibility_custom_action_8 = 0x7f090036;

    /**
     * Suffix 9 closes the run at 0x7f090037. That gives 32 accessibility_custom_action constants,
     * _0 through _31, covering 0x7f090018 to 0x7f090037 with no gap.
     */
    public static final int accessibility_custom_action_9 = 0x7f090037;

    /**
     * A name that is a prefix of another sorts first. So action_bar (0x7f090038) precedes
     * action_bar_activity_content (0x7f090039) and the other action_bar_ names, which end with
     * action_bar_title at 0x7f09003e.
     */
    public static final int action_bar = 0x7f090038;

    public static final int action_bar_activity_content = 0x7f090039;

    public static final int action_bar_container = 0x7f09003a;

    public static final int action_bar_root = 0x7f09003b;

    public static final int action_bar_spinner = 0x7f09003c;

    public static final int action_bar_subtitle = 0x7f09003d;

    public static final int action_bar_title = 0x7f09003e;

    public static final int action_container = 0x7f09003f;

    public static final int action_context_bar = 0x7f090040;

    public static final int action_divider = 0x7f090041;

    public static final int action_image = 0x7f090042;

    public static final int action_menu_divider = 0x7f090043;

    public static final int action_menu_presenter = 0x7f090044;

    public static final int action_mode_bar = 0x7f090045;

    public static final int action_mode_bar_stub = 0x7f090046;

    public static final int action_mode_close_button = 0x7f090047;

    public static final int action_settings = 0x7f090048;

    public static final int action_text = 0x7f090049;

    public static final int actions = 0x7f09004a;

    public static final int activity_chooser_view_content = 0x7f09004b;

    /**
     * Underscore (code 0x5F) sorts above every uppercase letter but below every lowercase one.
     * That is why all the ad_ names, ending with ad_tv_headline at 0x7f090056, come before add at
     * 0x7f090057. Then add precedes ads_main at 0x7f090058 because d is below s.
     */
    public static final int ad_btn_call_to_action = 0x7f09004c;

    public static final int ad_close = 0x7f09004d;

    public static final int ad_frag = 0x7f09004e;

    public static final int ad_img = 0x7f09004f;

    public static final int ad_iv_app_icon = 0x7f090050;

    public static final int ad_media_view = 0x7f090051;

    public static final int ad_panel = 0x7f090052;

    public static final int ad_stars = 0x7f090053;

    public static final int ad_tv_advertiser = 0x7f090054;

    public static final int ad_tv_body = 0x7f090055;

    public static final int ad_tv_headline = 0x7f090056;

    public static final int add = 0x7f090057;

    public static final int ads_main = 0x7f090058;

    public static final int ads_second = 0x7f090059;

    public static final int ads_three = 0x7f09005a;

    public static final int adview_img = 0x7f09005b;

    public static final int alarmBtn = 0x7f09005c;

    public static final int alarmIcon = 0x7f09005d;

    public static final int alarmLayout = 0x7f09005e;

    public static final int alertTitle = 0x7f09005f;

    public static final int all = 0x7f090060;

    public static final int always = 0x7f090061;

    public static final int app_info = 0x7f090062;

    public static final int app_name = 0x7f090063;

    public static final int async = 0x7f090064;

    public static final int auto = 0x7f090065;

    public static final int barrier = 0x7f090066;

    public static final int beginning = 0x7f090067;

    public static final int bg = 0x7f090068;

    public static final int blocking = 0x7f090069;

    public static final int bottom = 0x7f09006a;

    public static final int browser_actions_header_text = 0x7f09006b;

    public static final int browser_actions_menu_item_icon = 0x7f09006c;

    public static final int browser_actions_menu_item_text = 0x7f09006d;

    public static final int browser_actions_menu_items = 0x7f09006e;

    public static final int browser_actions_menu_view = 0x7f09006f;

    public static final int btn_cancel = 0x7f090070;

    public static final int btn_exit = 0x7f090071;

    public static final int btn_install = 0x7f090072;

    public static final int btn_keep_playing = 0x7f090073;

    public static final int btn_ok = 0x7f090074;

    public static final int btn_start = 0x7f090075;

    public static final int buttonPanel = 0x7f090076;

    /**
     * cancelBtn (0x7f090077) and cancel_button (0x7f090078) are separate constants with separate
     * values; B sorts below underscore, so cancelBtn comes first. Using one in place of the other
     * still compiles but yields a different id.
     */
    public static final int cancelBtn = 0x7f090077;

    public static final int cancel_button = 0x7f090078;

    public static final int cancel_rate = 0x7f090079;

    public static final int cb_privacy = 0x7f09007a;

    public static final int center = 0x7f09007b;

    public static final int center_horizontal = 0x7f09007c;

    public static final int center_vertical = 0x7f09007d;

    public static final int chains = 0x7f09007e;

    public static final int checkbox = 0x7f09007f;

    public static final int checked = 0x7f090080;

    public static final int chip = 0x7f090081;

    /**
     * chip (0x7f090081) precedes chip1, chip2 and chip3 because a shorter prefix sorts first.
     * chip_group follows them at 0x7f090085 because digits have lower codes than underscore.
     */
    public static final int chip1 = 0x7f090082;

    public static final int chip2 = 0x7f090083;

    public static final int chip3 = 0x7f090084;

    public static final int chip_group = 0x7f090085;

    public static final int chronometer = 0x7f090086;

    public static final int circleView = 0x7f090087;

    public static final int clear_text = 0x7f090088;

    public static final int clip_horizontal = 0x7f090089;

    public static final int clip_vertical = 0x7f09008a;

    public static final int close = 0x7f09008b;

    public static final int collapseActionView = 0x7f09008c;

    /**
     * conSelIcon (0x7f09008d) sorts before confirm_button (0x7f09008e) because uppercase S (0x53)
     * is below lowercase f (0x66).
     */
    public static final int conSelIcon = 0x7f09008d;

    public static final int confirm_button = 0x7f09008e;

    public static final int contact = 0x7f09008f;

    public static final int contactBtn = 0x7f090090;

    public static final int contactIcon = 0x7f090091;

    public static final int contactIcon_back = 0x7f090092;

    public static final int contactLayout = 0x7f090093;

    public static final int contactList = 0x7f090094;

    public static final int contactName = 0x7f090095;

    public static final int contact_flt = 0x7f090096;

    public static final int container = 0x7f090097;

    public static final int content = 0x7f090098;

    public static final int contentPanel = 0x7f090099;

    public static final int contentad_advertiser = 0x7f09009a;

    public static final int contentad_body = 0x7f09009b;

    public static final int contentad_call_to_action = 0x7f09009c;

    public static final int contentad_headline = 0x7f09009d;

    public static final int contentad_image = 0x7f09009e;

    public static final int contentad_logo = 0x7f09009f;

    public static final int coordinator = 0x7f0900a0;

    public static final int cropBtn = 0x7f0900a1;

    public static final int cropNext = 0x7f0900a2;

    public static final int cropPlay = 0x7f0900a3;

    public static final int cropPrevious = 0x7f0900a4;

    public static final int cropZoomIn = 0x7f0900a5;

    public static final int cropZoomOut = 0x7f0900a6;

    public static final int cropped = 0x7f0900a7;

    public static final int curSel = 0x7f0900a8;

    public static final int custom = 0x7f0900a9;

    public static final int customPanel = 0x7f0900aa;

    public static final int cut = 0x7f0900ab;

    public static final int cv_gift_icon = 0x7f0900ac;

    public static final int date_picker_actions = 0x7f0900ad;

    public static final int decor_content_parent = 0x7f0900ae;

    public static final int default_activity_button = 0x7f0900af;

    public static final int default_ring = 0x7f0900b0;

    public static final int deleteBtn = 0x7f0900b1;

    public static final int design_bottom_sheet = 0x7f0900b2;

    public static final int design_menu_item_action_area = 0x7f0900b3;

    public static final int design_menu_item_action_area_stub = 0x7f0900b4;

    public static final int design_menu_item_text = 0x7f0900b5;

    public static final int design_navigation_view = 0x7f0900b6;

    public static final int detail = 0x7f0900b7;

    public static final int dialog_button = 0x7f0900b8;

    public static final int dialog_view = 0x7f0900b9;

    public static final int dimensions = 0x7f0900ba;

    public static final int direct = 0x7f0900bb;

    public static final int disableHome = 0x7f0900bc;

    public static final int dividing_line = 0x7f0900bd;

    public static final int dropdown_menu = 0x7f0900be;

    public static final int edit = 0x7f0900bf;

    public static final int edit_query = 0x7f0900c0;

    public static final int emptyTitle = 0x7f0900c1;

    public static final int emptyViewStub = 0x7f0900c2;

    public static final int end = 0x7f0900c3;

    public static final int end_tv = 0x7f0900c4;

    /**
     * end (0x7f0900c3) precedes end_tv (0x7f0900c4) as its prefix. end_tv in turn precedes
     * endmarker (0x7f0900c5) because underscore is below m. The start, start_tv and startmarker
     * trio at 0x7f0901eb to 0x7f0901ed follows the same rule.
     */
    public static final int endmarker = 0x7f0900c5;

    public static final int enterAlways = 0x7f0900c6;

    public static final int enterAlwaysCollapsed = 0x7f0900c7;

    public static final int exitUntilCollapsed = 0x7f0900c8;

    public static final int expand_activities_button = 0x7f0900c9;

    public static final int expanded_menu = 0x7f0900ca;

    public static final int fade = 0x7f0900cb;

    public static final int fastFindView = 0x7f0900cc;

    public static final int fill = 0x7f0900cd;

    public static final int fill_horizontal = 0x7f0900ce;

    public static final int fill_vertical = 0x7f0900cf;

    public static final int filled = 0x7f0900d0;

    public static final int fitToContents = 0x7f0900d1;

    public static final int fixed = 0x7f0900d2;

    public static final int fl_ads = 0x7f0900d3;

    public static final int fl_hot_app = 0x7f0900d4;

    public static final int floating = 0x7f0900d5;

    public static final int footLayout = 0x7f0900d6;

    public static final int forever = 0x7f0900d7;

    public static final int fragment_container_view_tag = 0x7f0900d8;

    public static final int ghost_view = 0x7f0900d9;

    public static final int ghost_view_holder = 0x7f0900da;

    public static final int gift = 0x7f0900db;

    public static final int glide_custom_view_target_tag = 0x7f0900dc;

    public static final int go = 0x7f0900dd;

    public static final int gone = 0x7f0900de;

    public static final int group_divider = 0x7f0900df;

    public static final int group_rate = 0x7f0900e0;

    public static final int groups = 0x7f0900e1;

    public static final int headLayout = 0x7f0900e2;

    public static final int hideable = 0x7f0900e3;

    public static final int home = 0x7f0900e4;

    public static final int homeAsUp = 0x7f0900e5;

    public static final int icon = 0x7f0900e6;

    public static final int iconLayout = 0x7f0900e7;

    public static final int icon_group = 0x7f0900e8;

    public static final int ifRoom = 0x7f0900e9;

    /**
     * ima, image and img are three distinct constants at 0x7f0900ea, 0x7f0900eb and 0x7f0900ec.
     * ima precedes image because it is a prefix of it, and image precedes img because a is below
     * g.
     */
    public static final int ima = 0x7f0900ea;

    public static final int image = 0x7f0900eb;

    public static final int img = 0x7f0900ec;

    public static final int info = 0x7f0900ed;

    public static final int invisible = 0x7f0900ee;

    public static final int isSwipe = 0x7f0900ef;

    public static final int italic = 0x7f0900f0;

    public static final int itemLayout = 0x7f0900f1;

    public static final int item_touch_helper_previous_elevation = 0x7f0900f2;

    /**
     * The iv_ block runs from iv_ads (0x7f0900f3) to iv_watch_video (0x7f090108), 22 consecutive
     * ids. iv_ads precedes iv_ads_game because it is a prefix of it.
     */
    public static final int iv_ads = 0x7f0900f3;

    public static final int iv_ads_game = 0x7f0900f4;

    public static final int iv_back = 0x7f0900f5;

    public static final int iv_bg_game_center = 0x7f0900f6;

    public static final int iv_close = 0x7f0900f7;

    public static final int iv_coins_enough = 0x7f0900f8;

    public static final int iv_cover = 0x7f0900f9;

    public static final int iv_dot = 0x7f0900fa;

    public static final int iv_download = 0x7f0900fb;

    public static final int iv_game = 0x7f0900fc;

    public static final int iv_game_center = 0x7f0900fd;

    public static final int iv_get_coins = 0x7f0900fe;

    public static final int iv_gift = 0x7f0900ff;

    public static final int iv_gift_cover = 0x7f090100;

    public static final int iv_gift_icon = 0x7f090101;

    public static final int iv_gift_loading = 0x7f090102;

    public static final int iv_icon = 0x7f090103;

    public static final int iv_loading = 0x7f090104;

    public static final int iv_new = 0x7f090105;

    public static final int iv_remove_ads = 0x7f090106;

    public static final int iv_tab_icon = 0x7f090107;

    public static final int iv_watch_video = 0x7f090108;

    public static final int labeled = 0x7f090109;

    public static final int large = 0x7f09010a;

    public static final int largeLabel = 0x7f09010b;

    public static final int layout_ad = 0x7f09010c;

    public static final int layout_ad_frame = 0x7f09010d;

    public static final int layout_bottom = 0x7f09010e;

    public static final int layout_coins_enough = 0x7f09010f;

    public static final int layout_description = 0x7f090110;

    public static final int layout_game = 0x7f090111;

    public static final int layout_get_coins = 0x7f090112;

    public static final int layout_gift = 0x7f090113;

    public static final int layout_loading = 0x7f090114;

    public static final int layout_native_ads = 0x7f090115;

    public static final int layout_star = 0x7f090116;

    public static final int layout_tab = 0x7f090117;

    public static final int layout_title = 0x7f090118;

    public static final int layout_top = 0x7f090119;

    public static final int layout_web_view = 0x7f09011a;

    public static final int left = 0x7f09011b;

    public static final int letter = 0x7f09011c;

    public static final int letterText = 0x7f09011d;

    public static final int line1 = 0x7f09011e;

    public static final int line3 = 0x7f09011f;

    public static final int listMode = 0x7f090120;

    public static final int list_item = 0x7f090121;

    public static final int ll_ads_left = 0x7f090122;

    public static final int ll_container = 0x7f090123;

    public static final int ll_contentad_call_to_action = 0x7f090124;

    public static final int ll_contentad_headline = 0x7f090125;

    public static final int ll_privacy = 0x7f090126;

    public static final int loading = 0x7f090127;

    public static final int lvGift = 0x7f090128;

    /**
     * m_context (0x7f090129) sorts before mainLayout (0x7f09012a) and every other m-name because
     * underscore is below any lowercase letter.
     */
    public static final int m_context = 0x7f090129;

    public static final int mainLayout = 0x7f09012a;

    public static final int masked = 0x7f09012b;

    public static final int mediaArtist = 0x7f09012c;

    public static final int mediaDuration = 0x7f09012d;

    public static final int mediaIcon = 0x7f09012e;

    public static final int mediaLibrary = 0x7f09012f;

    public static final int mediaList = 0x7f090130;

    public static final int mediaName = 0x7f090131;

    public static final int message = 0x7f090132;

    public static final int mian_ad = 0x7f090133;

    public static final int middle = 0x7f090134;

    public static final int mini = 0x7f090135;

    public static final int ml_menu_gift = 0x7f090136;

    public static final int month_grid = 0x7f090137;

    public static final int month_navigation_bar = 0x7f090138;

    public static final int month_navigation_fragment_toggle = 0x7f090139;

    public static final int month_navigation_next = 0x7f09013a;

    public static final int month_navigation_previous = 0x7f09013b;

    public static final int month_title = 0x7f09013c;

    public static final int mtrl_calendar_day_selector_frame = 0x7f09013d;

    public static final int mtrl_calendar_days_of_week = 0x7f09013e;

    public static final int mtrl_calendar_frame = 0x7f09013f;

    public static final int mtrl_calendar_main_pane = 0x7f090140;

    public static final int mtrl_calendar_months = 0x7f090141;

    public static final int mtrl_calendar_selection_frame = 0x7f090142;

    public static final int mtrl_calendar_text_input_frame = 0x7f090143;

    public static final int mtrl_calendar_year_selector_frame = 0x7f090144;

    public static final int mtrl_card_checked_layer_id = 0x7f090145;

    public static final int mtrl_child_content_container = 0x7f090146;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090147;

    public static final int mtrl_motion_snapshot_view = 0x7f090148;

    public static final int mtrl_picker_fullscreen = 0x7f090149;

    public static final int mtrl_picker_header = 0x7f09014a;

    public static final int mtrl_picker_header_selection_text = 0x7f09014b;

    public static final int mtrl_picker_header_title_and_selection = 0x7f09014c;

    public static final int mtrl_picker_header_toggle = 0x7f09014d;

    public static final int mtrl_picker_text_input_date = 0x7f09014e;

    public static final int mtrl_picker_text_input_range_end = 0x7f09014f;

    public static final int mtrl_picker_text_input_range_start = 0x7f090150;

    public static final int mtrl_picker_title_text = 0x7f090151;

    public static final int multiply = 0x7f090152;

    public static final int musicBtn = 0x7f090153;

    public static final int musicIcon = 0x7f090154;

    public static final int native_view = 0x7f090155;

    public static final int navigation_header_container = 0x7f090156;

    public static final int never = 0x7f090157;

    public static final int new_icon = 0x7f090158;

    public static final int newcount_tv = 0x7f090159;

    public static final int noScroll = 0x7f09015a;

    public static final int noSetLayout = 0x7f09015b;

    public static final int none = 0x7f09015c;

    public static final int normal = 0x7f09015d;

    public static final int noshowagain = 0x7f09015e;

    public static final int noshowagain_layout = 0x7f09015f;

    public static final int noshowagain_tv = 0x7f090160;

    public static final int notification_background = 0x7f090161;

    public static final int notification_main_column = 0x7f090162;

    public static final int notification_main_column_container = 0x7f090163;

    public static final int notifyBtn = 0x7f090164;

    public static final int notifyIcon = 0x7f090165;

    public static final int notifyLayout = 0x7f090166;

    public static final int off = 0x7f090167;

    public static final int on = 0x7f090168;

    public static final int operateBtn = 0x7f090169;

    public static final int outline = 0x7f09016a;

    public static final int packed = 0x7f09016b;

    public static final int parallax = 0x7f09016c;

    public static final int parent = 0x7f09016d;

    public static final int parentPanel = 0x7f09016e;

    public static final int parent_matrix = 0x7f09016f;

    public static final int password_toggle = 0x7f090170;

    public static final int peekHeight = 0x7f090171;

    public static final int percent = 0x7f090172;

    public static final int phoneIcon = 0x7f090173;

    public static final int phoneLayout = 0x7f090174;

    public static final int pin = 0x7f090175;

    public static final int playBtn = 0x7f090176;

    public static final int playIcon = 0x7f090177;

    public static final int playIconLayout = 0x7f090178;

    public static final int playIma = 0x7f090179;

    public static final int playProgress = 0x7f09017a;

    public static final int popCloseBtn = 0x7f09017b;

    public static final int popConTitle = 0x7f09017c;

    public static final int popProClose = 0x7f09017d;

    public static final int popProSave = 0x7f09017e;

    public static final int popSaveBtn = 0x7f09017f;

    public static final int popSelContact = 0x7f090180;

    public static final int popSelMedia = 0x7f090181;

    public static final int popTitle = 0x7f090182;

    public static final int progress_circular = 0x7f090183;

    public static final int progress_horizontal = 0x7f090184;

    public static final int promotion_icon = 0x7f090185;

    public static final int promotion_play_icon_layout = 0x7f090186;

    public static final int promotion_play_icon_layout_app_info = 0x7f090187;

    public static final int promotion_play_icon_layout_icon = 0x7f090188;

    public static final int promotion_start_dialog_title = 0x7f090189;

    public static final int radio = 0x7f09018a;

    /**
     * The five suffixes here are single digits, so text order matches numeric order and the ids
     * step with the digit. rate_star_img1 is 0x7f09018b, rate_star_img3 is that plus 2, and
     * rate_star_img5 is 0x7f09018f.
     */
    public static final int rate_star_img1 = 0x7f09018b;

    public static final int rate_star_img2 = 0x7f09018c;

    public static final int rate_star_img3 = 0x7f09018d;

    public static final int rate_star_img4 = 0x7f09018e;

    public static final int rate_star_img5 = 0x7f09018f;

    public static final int record = 0x7f090190;

    public static final int recordBtn = 0x7f090191;

    public static final int recordIcon = 0x7f090192;

    public static final int recordIma = 0x7f090193;

    public static final int recordStartBtn = 0x7f090194;

    public static final int recordTime = 0x7f090195;

    public static final int recordWave = 0x7f090196;

    public static final int remove = 0x7f090197;

    public static final int renameBtn = 0x7f090198;

    public static final int replaceGift = 0x7f090199;

    public static final int resetBtn = 0x7f09019a;

    public static final int right = 0x7f09019b;

    public static final int right_icon = 0x7f09019c;

    public static final int right_side = 0x7f09019d;

    public static final int ringtoneBtn = 0x7f09019e;

    public static final int ringtoneIcon = 0x7f09019f;

    public static final int rl_ad = 0x7f0901a0;

    public static final int rl_ad_close = 0x7f0901a1;

    public static final int rl_ad_gift_set = 0x7f0901a2;

    public static final int rl_image = 0x7f0901a3;

    public static final int rl_item = 0x7f0901a4;

    public static final int rl_privacy_set = 0x7f0901a5;

    public static final int rl_remove_ads = 0x7f0901a6;

    public static final int rl_watch_video = 0x7f0901a7;

    public static final int rounded = 0x7f0901a8;

    public static final int row_index_key = 0x7f0901a9;

    public static final int rv_gift = 0x7f0901aa;

    public static final int rv_gift_game = 0x7f0901ab;

    public static final int ry_floderBtn = 0x7f0901ac;

    public static final int saveBtn = 0x7f0901ad;

    public static final int save_non_transition_alpha = 0x7f0901ae;

    public static final int save_overlay_view = 0x7f0901af;

    public static final int scale = 0x7f0901b0;

    public static final int scoreBtn = 0x7f0901b1;

    public static final int screen = 0x7f0901b2;

    public static final int scroll = 0x7f0901b3;

    public static final int scrollIndicatorDown = 0x7f0901b4;

    public static final int scrollIndicatorUp = 0x7f0901b5;

    public static final int scrollView = 0x7f0901b6;

    public static final int scrollable = 0x7f0901b7;

    public static final int searchBtn = 0x7f0901b8;

    /**
     * searchButton (0x7f0901b9) and search_button (0x7f0901bf) are distinct constants. The
     * camel-case names searchBtn through searchLayout all precede the search_ names because their
     * seventh character is uppercase, and underscore is above every uppercase letter.
     */
    public static final int searchButton = 0x7f0901b9;

    public static final int searchCancel = 0x7f0901ba;

    public static final int searchEdit = 0x7f0901bb;

    public static final int searchLayout = 0x7f0901bc;

    public static final int search_badge = 0x7f0901bd;

    public static final int search_bar = 0x7f0901be;

    public static final int search_button = 0x7f0901bf;

    public static final int search_close_btn = 0x7f0901c0;

    public static final int search_edit_frame = 0x7f0901c1;

    public static final int search_go_btn = 0x7f0901c2;

    public static final int search_mag_icon = 0x7f0901c3;

    public static final int search_plate = 0x7f0901c4;

    public static final int search_src_text = 0x7f0901c5;

    public static final int search_voice_btn = 0x7f0901c6;

    public static final int selMediaList = 0x7f0901c7;

    public static final int selectBtn = 0x7f0901c8;

    public static final int select_dialog_listview = 0x7f0901c9;

    public static final int selected = 0x7f0901ca;

    public static final int setBtn = 0x7f0901cb;

    public static final int setCloseBtn = 0x7f0901cc;

    /**
     * setBtn and setCloseBtn come before set_end and set_start for the same
     * uppercase-before-underscore reason. setting then follows at 0x7f0901cf because underscore is
     * below i.
     */
    public static final int set_end = 0x7f0901cd;

    public static final int set_start = 0x7f0901ce;

    public static final int setting = 0x7f0901cf;

    public static final int shareBtn = 0x7f0901d0;

    public static final int shortcut = 0x7f0901d1;

    public static final int showCustom = 0x7f0901d2;

    public static final int showHome = 0x7f0901d3;

    public static final int showTitle = 0x7f0901d4;

    public static final int skip = 0x7f0901d5;

    public static final int skipCollapsed = 0x7f0901d6;

    public static final int slide = 0x7f0901d7;

    public static final int smallLabel = 0x7f0901d8;

    public static final int snackbar_action = 0x7f0901d9;

    public static final int snackbar_text = 0x7f0901da;

    public static final int snap = 0x7f0901db;

    public static final int snapMargins = 0x7f0901dc;

    public static final int song_artist = 0x7f0901dd;

    public static final int song_detail = 0x7f0901de;

    public static final int song_duration = 0x7f0901df;

    public static final int song_time = 0x7f0901e0;

    public static final int song_title = 0x7f0901e1;

    public static final int spacer = 0x7f0901e2;

    public static final int splash_bg = 0x7f0901e3;

    public static final int split_action_bar = 0x7f0901e4;

    public static final int spread = 0x7f0901e5;

    public static final int spread_inside = 0x7f0901e6;

    public static final int src_atop = 0x7f0901e7;

    public static final int src_in = 0x7f0901e8;

    public static final int src_over = 0x7f0901e9;

    public static final int standard = 0x7f0901ea;

    public static final int start = 0x7f0901eb;

    public static final int start_tv = 0x7f0901ec;

    public static final int startmarker = 0x7f0901ed;

    public static final int statusBar = 0x7f0901ee;

    public static final int statusbarutil_fake_status_bar_view = 0x7f0901ef;

    public static final int statusbarutil_translucent_view = 0x7f0901f0;

    public static final int stretch = 0x7f0901f1;

    public static final int submenuarrow = 0x7f0901f2;

    public static final int submit_area = 0x7f0901f3;

    public static final int swipeBtn = 0x7f0901f4;

    public static final int tabMode = 0x7f0901f5;

    public static final int tag_accessibility_actions = 0x7f0901f6;

    public static final int tag_accessibility_clickable_spans = 0x7f0901f7;

    public static final int tag_accessibility_heading = 0x7f0901f8;

    public static final int tag_accessibility_pane_title = 0x7f0901f9;

    public static final int tag_screen_reader_focusable = 0x7f0901fa;

    public static final int tag_transition_group = 0x7f0901fb;

    public static final int tag_unhandled_key_event_manager = 0x7f0901fc;

    public static final int tag_unhandled_key_listeners = 0x7f0901fd;

    public static final int test_checkbox_android_button_tint = 0x7f0901fe;

    public static final int test_checkbox_app_button_tint = 0x7f0901ff;

    public static final int test_radiobutton_android_button_tint = 0x7f090200;

    public static final int test_radiobutton_app_button_tint = 0x7f090201;

    /**
     * text (0x7f090202) precedes text2 because it is a prefix of it, and text2 precedes textEnd
     * because the digit 2 is below uppercase E. After the camel-case names, text_input_end_icon
     * and text_input_start_icon come before textinput_counter because underscore is below i.
     */
    public static final int text = 0x7f090202;

    public static final int text2 = 0x7f090203;

    public static final int textEnd = 0x7f090204;

    public static final int textSpacerNoButtons = 0x7f090205;

    public static final int textSpacerNoTitle = 0x7f090206;

    public static final int textStart = 0x7f090207;

    public static final int text_input_end_icon = 0x7f090208;

    public static final int text_input_start_icon = 0x7f090209;

    public static final int textinput_counter = 0x7f09020a;

    public static final int textinput_error = 0x7f09020b;

    public static final int textinput_helper_text = 0x7f09020c;

    public static final int textinput_placeholder = 0x7f09020d;

    public static final int textinput_prefix_text = 0x7f09020e;

    public static final int textinput_suffix_text = 0x7f09020f;

    public static final int time = 0x7f090210;

    public static final int timeInfo = 0x7f090211;

    public static final int tipTextView = 0x7f090212;

    public static final int tips = 0x7f090213;

    /**
     * title (0x7f090214) precedes titleBar, titleDividerNoCustom, titleEdit and titleName, and
     * title_template closes the group at 0x7f090219. The earlier tipTextView (0x7f090212) comes
     * before tips (0x7f090213) because T is below s.
     */
    public static final int title = 0x7f090214;

    public static final int titleBar = 0x7f090215;

    public static final int titleDividerNoCustom = 0x7f090216;

    public static final int titleEdit = 0x7f090217;

    public static final int titleName = 0x7f090218;

    public static final int title_template = 0x7f090219;

    public static final int toolbar = 0x7f09021a;

    public static final int top = 0x7f09021b;

    public static final int topPanel = 0x7f09021c;

    public static final int touch_outside = 0x7f09021d;

    public static final int transition_current_scene = 0x7f09021e;

    public static final int transition_layout_save = 0x7f09021f;

    public static final int transition_position = 0x7f090220;

    public static final int transition_scene_layoutid_cache = 0x7f090221;

    public static final int transition_transform = 0x7f090222;

    /**
     * The tv_ names form one unbroken block of 26 ids, from tv_add_shortcut at 0x7f090223 to
     * tv_watch_video at 0x7f09023c, since no other name sorts inside that shared prefix.
     */
    public static final int tv_add_shortcut = 0x7f090223;

    public static final int tv_ads = 0x7f090224;

    public static final int tv_badge = 0x7f090225;

    public static final int tv_coins = 0x7f090226;

    public static final int tv_coins_enough = 0x7f090227;

    public static final int tv_contact_name = 0x7f090228;

    public static final int tv_description = 0x7f090229;

    public static final int tv_description_1 = 0x7f09022a;

    public static final int tv_description_2 = 0x7f09022b;

    public static final int tv_download = 0x7f09022c;

    public static final int tv_emm_1 = 0x7f09022d;

    public static final int tv_game_center = 0x7f09022e;

    public static final int tv_game_desc = 0x7f09022f;

    public static final int tv_game_title = 0x7f090230;

    public static final int tv_get_coins = 0x7f090231;

    public static final int tv_gift = 0x7f090232;

    public static final int tv_gift_title = 0x7f090233;

    public static final int tv_privacy = 0x7f090234;

    public static final int tv_privacy_policy = 0x7f090235;

    public static final int tv_progress = 0x7f090236;

    public static final int tv_rate_for_us = 0x7f090237;

    public static final int tv_rate_msg = 0x7f090238;

    public static final int tv_remove_ads = 0x7f090239;

    public static final int tv_tab_title = 0x7f09023a;

    public static final int tv_title = 0x7f09023b;

    public static final int tv_watch_video = 0x7f09023c;

    public static final int unchecked = 0x7f09023d;

    public static final int uniform = 0x7f09023e;

    public static final int unlabeled = 0x7f09023f;

    public static final int up = 0x7f090240;

    public static final int useLogo = 0x7f090241;

    public static final int video_editor_icon = 0x7f090242;

    /**
     * viewPager (0x7f090243) and view_pager (0x7f090246) are separate ids three apart, with
     * view_bg and view_offset_helper between them. Code that confuses the two spellings still
     * compiles.
     */
    public static final int viewPager = 0x7f090243;

    public static final int view_bg = 0x7f090244;

    public static final int view_offset_helper = 0x7f090245;

    public static final int view_pager = 0x7f090246;

    public static final int visible = 0x7f090247;

    public static final int visible_removing_fragment_view_tag = 0x7f090248;

    public static final int waveform = 0x7f090249;

    public static final int withText = 0x7f09024a;

    public static final int withinBounds = 0x7f09024b;

    public static final int wrap = 0x7f09024c;

    public static final int wrap_content = 0x7f09024d;

    public static final int wv_game = 0x7f09024e;

    public static final int wv_privacy = 0x7f09024f;

    public static final int z_custom_text_view = 0x7f090250;

    public static final int z_loading_view = 0x7f090251;

    public static final int z_text_view = 0x7f090252;

    /**
     * zero_corner_chip is last in name order and holds the highest value, 0x7f090253.
     * z_custom_text_view, z_loading_view and z_text_view precede it because underscore is below e.
     * Keeping both the name order and the one-step spacing means any new name that sorts earlier
     * raises every later value by one. Because the values are inlined, classes compiled against
     * the old values would then need rebuilding.
     */
    public static final int zero_corner_chip = 0x7f090253;
}
