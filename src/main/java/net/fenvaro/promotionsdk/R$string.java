/*
 * Gives each string resource a named int constant, so other code can refer to a string by a
 * readable name instead of a bare number. The class has no behaviour: it declares only public
 * static final int fields and a private constructor, so it holds no changing state and needs no
 * call order. No two fields share a value. Within each stretch, values climb in the character-code
 * order of the names, with gaps between stretches. That ordering explains where arithmetic between
 * neighbouring fields works and where it fails, as the comments below show with numbers.
 */
package net.fenvaro.promotionsdk;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every field is a static final int. Each field is set from a literal, so it is
 * a compile-time constant, and Java copies its value into each class that reads it at compile
 * time. If a number here is edited, classes compiled earlier keep the old number until they are
 * compiled again. Two classes built at different times can then disagree about which resource a
 * name means.
 */
public final class R$string {
    /**
     * The abc_ fields run without a gap from 2131755009 here to 2131755035 at
     * abc_toolbar_collapse_description, 27 values in all. 2131755009 is the lowest value in the
     * class. abc_action_bar_home_description comes before abc_action_bar_up_description because h
     * sorts before u. abc_activity_chooser_view_see_all (2131755013) comes before
     * abc_activitychooserview_choose_application (2131755014) because the underscore has a lower
     * character code than c.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    /**
     * abc_capital_off (2131755015) and fenvaro_capital_off (2131755172) are separate fields with
     * different values. The same holds for abc_capital_on and fenvaro_capital_on. Using one in
     * place of the other changes which resource is looked up.
     */
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    /**
     * The nine abc_menu_*_shortcut_label fields take 2131755017 to 2131755025, sorted by the
     * spelling of the key word. So abc_menu_alt_shortcut_label + 7 is 2131755024, the space label,
     * and + 8 is the sym label. Any order other than alphabetical has to name each field.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    /**
     * abc_prepend_shortcut_label (2131755026) sits directly after abc_menu_sym_shortcut_label
     * (2131755025). A walk over the nine menu labels that takes one step too many reads this field
     * instead of failing.
     */
    public static final int abc_prepend_shortcut_label = 2131755026;
    /**
     * abc_search_hint (2131755027) and fenvaro_search_hint (2131755856) are separate fields with
     * separate values, and search_menu_title (2131756914) is a third. Picking one by similar
     * wording picks a different resource.
     */
    public static final int abc_search_hint = 2131755027;
    /**
     * The five abc_searchview_description_ fields run from 2131755028 to 2131755032 in the order
     * clear, query, search, submit, voice. So the clear field is the lowest and voice is clear +
     * 4.
     */
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    /**
     * abc_shareactionprovider_share_with (2131755033) and
     * abc_shareactionprovider_share_with_application (2131755034) are distinct from
     * fenvaro_share_with (2131755917) and fenvaro_share_with_application (2131755918). In both
     * pairs the _application field is the plain one + 1.
     */
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * androidx_startup holds 2131755038, so 2131755036 and 2131755037, the two numbers after
     * abc_toolbar_collapse_description (2131755035), belong to no field in this class. Adding 1 to
     * the last abc_ value gives a number with no named constant here.
     */
    public static final int androidx_startup = 2131755038;
    public static final int app_name = 2131755039;
    /**
     * This value, 2131755056, leaves the 16 numbers from 2131755040 to 2131755055 after app_name
     * (2131755039) unclaimed here. 2131755057 and 2131755058 are also unclaimed. 2131755059
     * belongs to content_tips, which is declared near the end but sorts by name between common_
     * and fenvaro_, matching its value.
     */
    public static final int common_google_play_services_unknown_issue = 2131755056;
    /**
     * The four rotation labels are not a sequence: 0 degrees is 2131755060, 180 is 2131755062, 270
     * is 2131755064 and 90 is 2131755072, because names sort by character code and the zoom labels
     * fall between them. Turning 90 degrees cannot be made into a fixed offset. For example,
     * fenvaro_0_degrees + 1 is 2131755061, fenvaro_10x, so each angle has to be mapped to its
     * field by name.
     */
    public static final int fenvaro_0_degrees = 2131755060;
    /**
     * The zoom labels sort as text, so 10x (2131755061) comes before 180 degrees and 1x. They are
     * also mixed in with the rotation labels. For example, fenvaro_1x + 1 is 2131755064, which is
     * fenvaro_270_degrees, not fenvaro_2x (2131755065). Likewise 8x is 2131755071, but 9x is
     * 2131755073, because 90 degrees sits between them at 2131755072.
     */
    public static final int fenvaro_10x = 2131755061;
    public static final int fenvaro_180_degrees = 2131755062;
    public static final int fenvaro_1x = 2131755063;
    public static final int fenvaro_270_degrees = 2131755064;
    /**
     * From 2x to 8x the zoom labels are consecutive, 2131755065 to 2131755071, so fenvaro_2x + (n
     * - 2) is the nx field for n from 2 to 8. With n = 5 that gives 2131755068, fenvaro_5x. The
     * same formula yields wrong fields for 1x, 9x and 10x.
     */
    public static final int fenvaro_2x = 2131755065;
    public static final int fenvaro_3x = 2131755066;
    public static final int fenvaro_4x = 2131755067;
    public static final int fenvaro_5x = 2131755068;
    public static final int fenvaro_6x = 2131755069;
    public static final int fenvaro_7x = 2131755070;
    public static final int fenvaro_8x = 2131755071;
    public static final int fenvaro_90_degrees = 2131755072;
    public static final int fenvaro_9x = 2131755073;
    /**
     * Java names are case-sensitive, so fenvaro_Midnight (2131755074) and fenvaro_midnight
     * (2131755506) are two distinct fields with different values. Changing the case of one letter
     * in a reference silently selects the other resource.
     */
    public static final int fenvaro_Midnight = 2131755074;
    /**
     * fenvaro_Noon (2131755075) and fenvaro_noon (2131755591) differ only in the case of the first
     * letter. They are distinct fields with different values.
     */
    public static final int fenvaro_Noon = 2131755075;
    /**
     * fenvaro_about starts the names that continue with a lowercase letter, at 2131755076, right
     * after fenvaro_Noon (2131755075). Uppercase letters have lower character codes than lowercase
     * ones, so fenvaro_Midnight and fenvaro_Noon sort ahead of these names rather than beside
     * their lowercase twins. The fenvaro_ values run without a gap from fenvaro_0_degrees
     * (2131755060) to fenvaro_zoom_selection (2131756133).
     */
    public static final int fenvaro_about = 2131755076;
    public static final int fenvaro_accept = 2131755077;
    public static final int fenvaro_acknowledge = 2131755078;
    public static final int fenvaro_action_go = 2131755079;
    public static final int fenvaro_action_next = 2131755080;
    public static final int fenvaro_actions = 2131755081;
    public static final int fenvaro_activity_list_empty = 2131755082;
    public static final int fenvaro_add = 2131755083;
    public static final int fenvaro_add_title = 2131755084;
    public static final int fenvaro_add_widget = 2131755085;
    public static final int fenvaro_address = 2131755086;
    public static final int fenvaro_adjust = 2131755087;
    public static final int fenvaro_advanced = 2131755088;
    public static final int fenvaro_advanced_features = 2131755089;
    public static final int fenvaro_advanced_options = 2131755090;
    public static final int fenvaro_aerr_close_app = 2131755091;
    public static final int fenvaro_aerr_wait = 2131755092;
    public static final int fenvaro_albums = 2131755093;
    public static final int fenvaro_alerted = 2131755094;
    public static final int fenvaro_alerts = 2131755095;
    public static final int fenvaro_all = 2131755096;
    public static final int fenvaro_all_caps = 2131755097;
    public static final int fenvaro_all_inclusive = 2131755098;
    public static final int fenvaro_allow = 2131755099;
    /**
     * The three allow_*_access fields for camera, record and storage take 2131755100 to
     * 2131755102, followed by two hint fields. fenvaro_allow_storage_access_hint (2131755103) and
     * fenvaro_allow_storage_camera_access_hint (2131755104) are different fields. No hint field
     * exists for camera or record alone.
     */
    public static final int fenvaro_allow_camera_access = 2131755100;
    public static final int fenvaro_allow_record_access = 2131755101;
    public static final int fenvaro_allow_storage_access = 2131755102;
    public static final int fenvaro_allow_storage_access_hint = 2131755103;
    public static final int fenvaro_allow_storage_camera_access_hint = 2131755104;
    public static final int fenvaro_always = 2131755105;
    /**
     * fenvaro_alwaysUse (2131755106) comes before fenvaro_always_show (2131755107) because the
     * uppercase U has a lower character code than the underscore. The same rule puts
     * fenvaro_cantSyncNotificationTitle before fenvaro_cant_reach_mobile_net, and
     * fenvaro_noApplications before fenvaro_no_audio_files.
     */
    public static final int fenvaro_alwaysUse = 2131755106;
    public static final int fenvaro_always_show = 2131755107;
    /**
     * The four app_not_installed_ fields run from 2131755108 to 2131755111 in spelling order.
     * _content is the lowest, _download_app and _share_with_other_app follow, and _title is the
     * highest.
     */
    public static final int fenvaro_app_not_installed_content = 2131755108;
    public static final int fenvaro_app_not_installed_download_app = 2131755109;
    public static final int fenvaro_app_not_installed_share_with_other_app = 2131755110;
    public static final int fenvaro_app_not_installed_title = 2131755111;
    public static final int fenvaro_app_running = 2131755112;
    public static final int fenvaro_app_suspended = 2131755113;
    public static final int fenvaro_apply = 2131755114;
    public static final int fenvaro_apply_theme_error = 2131755115;
    public static final int fenvaro_apply_to_all = 2131755116;
    /**
     * fenvaro_apps_consuming_battery (2131755117), fenvaro_what_using_battery (2131756107) and
     * fenvaro_which_apps_using_battery (2131756116) are three separate fields with separate
     * values. Choosing among them by their similar wording selects different resources.
     */
    public static final int fenvaro_apps_consuming_battery = 2131755117;
    public static final int fenvaro_apps_list = 2131755118;
    /**
     * Here the base sorts directly before its own variants, so base + k is the vk field for k from
     * 1 to 4. For example, fenvaro_ar_camera + 2 is 2131755121, fenvaro_ar_camera_v2_desc. The
     * rule needs a base field placed right before v1, which several groups do not have.
     */
    public static final int fenvaro_ar_camera = 2131755119;
    /**
     * The numbered description variants are consecutive within one name: v1 through v4 here run
     * from 2131755120 to 2131755123. The count differs per name. fenvaro_browser and
     * fenvaro_compass have only v1, most have v1 to v4, and photo_editor alone reaches v5. With a
     * fixed bound of 4, fenvaro_photo_editor_v5_desc is never reached. Going one past v4 here
     * gives 2131755124, which is fenvaro_artists.
     */
    public static final int fenvaro_ar_camera_v1_desc = 2131755120;
    public static final int fenvaro_ar_camera_v2_desc = 2131755121;
    public static final int fenvaro_ar_camera_v3_desc = 2131755122;
    public static final int fenvaro_ar_camera_v4_desc = 2131755123;
    public static final int fenvaro_artists = 2131755124;
    public static final int fenvaro_ask_delete_all = 2131755125;
    public static final int fenvaro_ask_remove_audio_track = 2131755126;
    public static final int fenvaro_ask_save = 2131755127;
    public static final int fenvaro_ask_undone_operation_msg = 2131755128;
    public static final int fenvaro_aspect = 2131755129;
    public static final int fenvaro_async = 2131755130;
    public static final int fenvaro_attention = 2131755131;
    public static final int fenvaro_authorization = 2131755132;
    public static final int fenvaro_auto = 2131755133;
    public static final int fenvaro_back = 2131755134;
    public static final int fenvaro_background_text = 2131755135;
    public static final int fenvaro_badPin = 2131755136;
    public static final int fenvaro_barcode = 2131755137;
    /**
     * fenvaro_bass_booster (2131755138) is followed by v1 to v4 at 2131755139 to 2131755142, and
     * the very next value, 2131755143, is fenvaro_beauty_camera. Asking for a fifth variant with
     * bass_booster + 5 reads another group's base name rather than failing.
     */
    public static final int fenvaro_bass_booster = 2131755138;
    public static final int fenvaro_bass_booster_v1_desc = 2131755139;
    public static final int fenvaro_bass_booster_v2_desc = 2131755140;
    public static final int fenvaro_bass_booster_v3_desc = 2131755141;
    public static final int fenvaro_bass_booster_v4_desc = 2131755142;
    public static final int fenvaro_beauty_camera = 2131755143;
    public static final int fenvaro_beauty_camera_v1_desc = 2131755144;
    public static final int fenvaro_beauty_camera_v2_desc = 2131755145;
    public static final int fenvaro_beauty_camera_v3_desc = 2131755146;
    public static final int fenvaro_beauty_camera_v4_desc = 2131755147;
    /**
     * fenvaro_beforeOneMonthDurationPast (2131755148) and fenvaro_oneMonthDurationPast
     * (2131755601) are not neighbours. The first sorts under b and the second under o, so they are
     * 453 apart and neither can be derived from the other.
     */
    public static final int fenvaro_beforeOneMonthDurationPast = 2131755148;
    public static final int fenvaro_behaviour = 2131755149;
    /**
     * fenvaro_browser has only a v1 variant, at 2131755151. With a bound of four variants, browser
     * + 2 is fenvaro_bubble_level (2131755152), + 3 is fenvaro_bubble_level_v1_desc and + 4 is
     * fenvaro_buy (2131755154). That gives base names and another group's variant, with no error.
     */
    public static final int fenvaro_browser = 2131755150;
    public static final int fenvaro_browser_v1_desc = 2131755151;
    public static final int fenvaro_bubble_level = 2131755152;
    public static final int fenvaro_bubble_level_v1_desc = 2131755153;
    public static final int fenvaro_buy = 2131755154;
    /**
     * The size-unit fields are spread by spelling, not by size: byteShort is 2131755155,
     * gigabyteShort 2131755394, kilobyteShort 2131755443, megabyteShort 2131755503, petabyteShort
     * 2131755687 and terabyteShort 2131755993. gigabyteShort has a lower value than kilobyteShort,
     * so code that steps from one unit to the next needs its own list in size order.
     */
    public static final int fenvaro_byteShort = 2131755155;
    public static final int fenvaro_calendar = 2131755156;
    public static final int fenvaro_camera = 2131755157;
    public static final int fenvaro_camera_v1_desc = 2131755158;
    public static final int fenvaro_camera_v2_desc = 2131755159;
    public static final int fenvaro_camera_v3_desc = 2131755160;
    public static final int fenvaro_camera_v4_desc = 2131755161;
    /**
     * No fenvaro_cancel_progress_title1 or fenvaro_cancel_progress_title2 field exists in this
     * class, so the trailing digit does not imply siblings. Likewise
     * fenvaro_initalize_progress_title1 (2131755437) and fenvaro_open_settings_1 (2131755610) are
     * the only fields with their stems.
     */
    public static final int fenvaro_cancel_progress_title3 = 2131755162;
    public static final int fenvaro_cancelled_message = 2131755163;
    public static final int fenvaro_cannot_be_undone = 2131755164;
    public static final int fenvaro_cannot_load_image = 2131755165;
    public static final int fenvaro_cantSyncNotificationTitle = 2131755166;
    public static final int fenvaro_cant_reach_mobile_net = 2131755167;
    public static final int fenvaro_canvas = 2131755168;
    /**
     * The capability fields do not pair by being next to each other. The description for
     * canPerformGestures is 2131755169 and its title is 2131755171. Between them, at 2131755170,
     * is the title for canCaptureFingerprintGestures, which has no description field.
     */
    public static final int fenvaro_capability_desc_canPerformGestures = 2131755169;
    public static final int fenvaro_capability_title_canCaptureFingerprintGestures = 2131755170;
    public static final int fenvaro_capability_title_canPerformGestures = 2131755171;
    public static final int fenvaro_capital_off = 2131755172;
    public static final int fenvaro_capital_on = 2131755173;
    public static final int fenvaro_capture_image = 2131755174;
    public static final int fenvaro_car_mode = 2131755175;
    public static final int fenvaro_cast = 2131755176;
    /**
     * The five category_ fields run without a gap from 2131755177 to 2131755181 in the order app,
     * audio, game, image, video. So category_app + 4 is category_video, and category_app + 5 is
     * already fenvaro_centered_title.
     */
    public static final int fenvaro_category_app = 2131755177;
    public static final int fenvaro_category_audio = 2131755178;
    public static final int fenvaro_category_game = 2131755179;
    public static final int fenvaro_category_image = 2131755180;
    public static final int fenvaro_category_video = 2131755181;
    public static final int fenvaro_centered_title = 2131755182;
    public static final int fenvaro_change_language_title = 2131755183;
    public static final int fenvaro_change_password = 2131755184;
    public static final int fenvaro_change_wallpaper = 2131755185;
    public static final int fenvaro_check = 2131755186;
    public static final int fenvaro_check_box = 2131755187;
    public static final int fenvaro_check_update = 2131755188;
    public static final int fenvaro_choose_an_action = 2131755189;
    public static final int fenvaro_choose_at_least_one_picture = 2131755190;
    public static final int fenvaro_choose_file = 2131755191;
    public static final int fenvaro_choose_photo = 2131755192;
    public static final int fenvaro_choose_video_quality_hint = 2131755193;
    /**
     * fenvaro_clear (2131755194), fenvaro_clear_history, fenvaro_clear_label and
     * fenvaro_clear_query (2131755197) are four distinct fields. abc_searchview_description_clear
     * (2131755028) is a fifth, outside the fenvaro_ run.
     */
    public static final int fenvaro_clear = 2131755194;
    public static final int fenvaro_clear_history = 2131755195;
    public static final int fenvaro_clear_label = 2131755196;
    public static final int fenvaro_clear_query = 2131755197;
    public static final int fenvaro_click_here = 2131755198;
    public static final int fenvaro_close = 2131755199;
    public static final int fenvaro_collage = 2131755200;
    public static final int fenvaro_collage_select_photo_limit_hint = 2131755201;
    public static final int fenvaro_collage_swap_photo = 2131755202;
    public static final int fenvaro_collapse = 2131755203;
    public static final int fenvaro_color_temperature = 2131755204;
    public static final int fenvaro_compare_original = 2131755205;
    /**
     * fenvaro_compass has a single variant, at 2131755207, so fenvaro_compass + 2 is already
     * fenvaro_complete_action (2131755208).
     */
    public static final int fenvaro_compass = 2131755206;
    public static final int fenvaro_compass_v1_desc = 2131755207;
    public static final int fenvaro_complete_action = 2131755208;
    public static final int fenvaro_confirm = 2131755209;
    public static final int fenvaro_confirm_deletion = 2131755210;
    public static final int fenvaro_confirm_exit = 2131755211;
    public static final int fenvaro_confirm_navigation = 2131755212;
    public static final int fenvaro_confirm_operation = 2131755213;
    public static final int fenvaro_confirm_overwrite = 2131755214;
    public static final int fenvaro_confirm_search = 2131755215;
    public static final int fenvaro_contact_creator = 2131755216;
    public static final int fenvaro_contacts = 2131755217;
    public static final int fenvaro_continue_title = 2131755218;
    public static final int fenvaro_contrast = 2131755219;
    /**
     * fenvaro_copyUrl (2131755222) sorts between fenvaro_copy and fenvaro_copy_text_cd because U
     * comes before the underscore. fenvaro_copyright (2131755225) sorts after
     * fenvaro_copy_text_msg because the underscore comes before r. So the six copy-related fields
     * from 2131755220 to 2131755225 interleave rather than grouping by stem.
     */
    public static final int fenvaro_copied = 2131755220;
    public static final int fenvaro_copy = 2131755221;
    public static final int fenvaro_copyUrl = 2131755222;
    public static final int fenvaro_copy_text_cd = 2131755223;
    public static final int fenvaro_copy_text_msg = 2131755224;
    public static final int fenvaro_copyright = 2131755225;
    public static final int fenvaro_correct_hint = 2131755226;
    public static final int fenvaro_corrupted = 2131755227;
    public static final int fenvaro_couldnt_add_widget = 2131755228;
    public static final int fenvaro_couldnt_launch = 2131755229;
    public static final int fenvaro_create = 2131755230;
    public static final int fenvaro_crop = 2131755231;
    public static final int fenvaro_crop_action = 2131755232;
    public static final int fenvaro_custom = 2131755233;
    public static final int fenvaro_custom_background = 2131755234;
    public static final int fenvaro_cut = 2131755235;
    public static final int fenvaro_data = 2131755236;
    /**
     * fenvaro_day (2131755237) is the time unit whose plural is not the next value.
     * fenvaro_day_free_trial takes 2131755238, so fenvaro_days is 2131755239, which is day + 2.
     * For hour, minute, second, week and year, the plural field is the singular + 1.
     */
    public static final int fenvaro_day = 2131755237;
    public static final int fenvaro_day_free_trial = 2131755238;
    public static final int fenvaro_days = 2131755239;
    public static final int fenvaro_days_left = 2131755240;
    public static final int fenvaro_decline = 2131755241;
    public static final int fenvaro_decrease = 2131755242;
    public static final int fenvaro_delete = 2131755243;
    public static final int fenvaro_delete_cache = 2131755244;
    public static final int fenvaro_delete_confirm_dialog_content = 2131755245;
    public static final int fenvaro_delete_dialog_title = 2131755246;
    public static final int fenvaro_delete_selection = 2131755247;
    public static final int fenvaro_deleted = 2131755248;
    public static final int fenvaro_deleted_key = 2131755249;
    public static final int fenvaro_deny = 2131755250;
    public static final int fenvaro_description = 2131755251;
    public static final int fenvaro_deselect = 2131755252;
    public static final int fenvaro_deselect_all = 2131755253;
    public static final int fenvaro_details = 2131755254;
    /**
     * fenvaro_details_hms (2131755255) precedes fenvaro_details_ms (2131755256). The pair
     * fenvaro_short_format_h_mm_ss (2131755922) and fenvaro_short_format_mm_ss (2131755923) is
     * laid out the same way. Choosing the hour form or the minute form means choosing a separate
     * field, not an offset from a shared base.
     */
    public static final int fenvaro_details_hms = 2131755255;
    public static final int fenvaro_details_ms = 2131755256;
    public static final int fenvaro_details_title = 2131755257;
    public static final int fenvaro_device_storage = 2131755258;
    public static final int fenvaro_dirty_ask_msg = 2131755259;
    /**
     * fenvaro_disable (2131755260) is followed by disableKeyguard, disable_loop and disabled, so
     * disabled is disable + 3. The enable group has no Keyguard field, so fenvaro_enabled
     * (2131755304) is fenvaro_enable (2131755302) + 2. Using the enable offset of 2 on the disable
     * side lands on fenvaro_disable_loop.
     */
    public static final int fenvaro_disable = 2131755260;
    public static final int fenvaro_disableKeyguard = 2131755261;
    public static final int fenvaro_disable_loop = 2131755262;
    public static final int fenvaro_disabled = 2131755263;
    public static final int fenvaro_discard_dlg_confirm = 2131755264;
    public static final int fenvaro_dismiss = 2131755265;
    public static final int fenvaro_do_not_show_again = 2131755266;
    public static final int fenvaro_donate = 2131755267;
    public static final int fenvaro_done = 2131755268;
    public static final int fenvaro_double_tap_to_zoom = 2131755269;
    public static final int fenvaro_double_tap_toast = 2131755270;
    public static final int fenvaro_download = 2131755271;
    public static final int fenvaro_download_failed = 2131755272;
    public static final int fenvaro_download_only_on_wifi = 2131755273;
    public static final int fenvaro_download_only_on_wifi_title = 2131755274;
    public static final int fenvaro_downloads = 2131755275;
    public static final int fenvaro_draw_pattern_to_unlock = 2131755276;
    public static final int fenvaro_duplicate = 2131755277;
    public static final int fenvaro_duration = 2131755278;
    public static final int fenvaro_edit = 2131755279;
    public static final int fenvaro_edit_title = 2131755280;
    public static final int fenvaro_editor = 2131755281;
    public static final int fenvaro_editor_options = 2131755282;
    public static final int fenvaro_effect = 2131755283;
    public static final int fenvaro_email = 2131755284;
    public static final int fenvaro_email_address = 2131755285;
    public static final int fenvaro_email_desc = 2131755286;
    /**
     * The fourteen emoji_ fields run from 2131755287 to 2131755300 in spelling order, which puts
     * emoji_recent (2131755297) between emoji_people and emoji_smile. emoji_activity + index
     * reproduces only alphabetical order. Any other order has to name each field.
     */
    public static final int fenvaro_emoji_activity = 2131755287;
    public static final int fenvaro_emoji_animals = 2131755288;
    public static final int fenvaro_emoji_celebration = 2131755289;
    public static final int fenvaro_emoji_dialy = 2131755290;
    public static final int fenvaro_emoji_emotion = 2131755291;
    public static final int fenvaro_emoji_food = 2131755292;
    public static final int fenvaro_emoji_gesture = 2131755293;
    public static final int fenvaro_emoji_nature = 2131755294;
    public static final int fenvaro_emoji_objects = 2131755295;
    public static final int fenvaro_emoji_people = 2131755296;
    public static final int fenvaro_emoji_recent = 2131755297;
    public static final int fenvaro_emoji_smile = 2131755298;
    public static final int fenvaro_emoji_symbols = 2131755299;
    public static final int fenvaro_emoji_transit = 2131755300;
    public static final int fenvaro_empty_importing_device = 2131755301;
    public static final int fenvaro_enable = 2131755302;
    public static final int fenvaro_enable_loop = 2131755303;
    public static final int fenvaro_enabled = 2131755304;
    public static final int fenvaro_end = 2131755305;
    public static final int fenvaro_enter_confirm_pin_hint = 2131755306;
    public static final int fenvaro_enter_password_code = 2131755307;
    public static final int fenvaro_enter_pin_code = 2131755308;
    public static final int fenvaro_enter_pin_message = 2131755309;
    public static final int fenvaro_enter_pin_password_code = 2131755310;
    public static final int fenvaro_enter_pin_prompt = 2131755311;
    public static final int fenvaro_entry_touch_hint = 2131755312;
    /**
     * There is no fenvaro_equalizer field: the value just before fenvaro_equalizer_v1_desc
     * (2131755314) is fenvaro_eq_dialog_title (2131755313). So v1 cannot be found as base + 1 for
     * this group. The same holds for music_player, photo_editor and video_editor, whose variants
     * also have no base field.
     */
    public static final int fenvaro_eq_dialog_title = 2131755313;
    public static final int fenvaro_equalizer_v1_desc = 2131755314;
    public static final int fenvaro_equalizer_v2_desc = 2131755315;
    public static final int fenvaro_equalizer_v3_desc = 2131755316;
    public static final int fenvaro_equalizer_v4_desc = 2131755317;
    public static final int fenvaro_erased = 2131755318;
    /**
     * fenvaro_error is 2131755319. The six camelCase fields from errorAuth to errorUrl fill
     * 2131755320 to 2131755325. Only after them come fenvaro_error_message (2131755326) and
     * fenvaro_error_permissions (2131755327), because uppercase letters sort before the
     * underscore.
     */
    public static final int fenvaro_error = 2131755319;
    public static final int fenvaro_errorAuth = 2131755320;
    public static final int fenvaro_errorConnect = 2131755321;
    public static final int fenvaro_errorFile = 2131755322;
    public static final int fenvaro_errorIO = 2131755323;
    public static final int fenvaro_errorTimeout = 2131755324;
    public static final int fenvaro_errorUrl = 2131755325;
    public static final int fenvaro_error_message = 2131755326;
    public static final int fenvaro_error_permissions = 2131755327;
    public static final int fenvaro_execute = 2131755328;
    public static final int fenvaro_exit = 2131755329;
    public static final int fenvaro_exit_app_discard_warn = 2131755330;
    public static final int fenvaro_exit_before_save = 2131755331;
    public static final int fenvaro_exit_before_save_title = 2131755332;
    public static final int fenvaro_exit_tip_press_again = 2131755333;
    public static final int fenvaro_expand = 2131755334;
    public static final int fenvaro_explore_action = 2131755335;
    public static final int fenvaro_export = 2131755336;
    public static final int fenvaro_exposure = 2131755337;
    public static final int fenvaro_external_storage = 2131755338;
    public static final int fenvaro_fail_to_load = 2131755339;
    public static final int fenvaro_failed_to_copy_to_clipboard = 2131755340;
    public static final int fenvaro_favourite = 2131755341;
    public static final int fenvaro_featured = 2131755342;
    public static final int fenvaro_feedback_and_suggestion_hint = 2131755343;
    public static final int fenvaro_feedback_not_now = 2131755344;
    public static final int fenvaro_feedback_subject = 2131755345;
    public static final int fenvaro_ffw_description = 2131755346;
    public static final int fenvaro_fileNotFound_hint = 2131755347;
    public static final int fenvaro_fileSizeSuffix = 2131755348;
    /**
     * The three file_corrupted_ fields are description, note and title at 2131755349 to
     * 2131755351, so the title has the highest value of the three.
     */
    public static final int fenvaro_file_corrupted_description = 2131755349;
    public static final int fenvaro_file_corrupted_note = 2131755350;
    public static final int fenvaro_file_corrupted_title = 2131755351;
    public static final int fenvaro_file_manager = 2131755352;
    public static final int fenvaro_file_manager_v1_desc = 2131755353;
    public static final int fenvaro_file_not_found_msg = 2131755354;
    public static final int fenvaro_file_not_support = 2131755355;
    public static final int fenvaro_file_share = 2131755356;
    public static final int fenvaro_file_share_v1_desc = 2131755357;
    /**
     * fenvaro_file_size (2131755358) and fenvaro_fileSizeSuffix (2131755348) are separate fields
     * ten apart, split by the camelCase-before-underscore ordering. fenvaro_filename (2131755359)
     * is another distinct field, right after fenvaro_file_size.
     */
    public static final int fenvaro_file_size = 2131755358;
    public static final int fenvaro_filename = 2131755359;
    public static final int fenvaro_film = 2131755360;
    public static final int fenvaro_filter = 2131755361;
    public static final int fenvaro_filter_manage = 2131755362;
    public static final int fenvaro_filters = 2131755363;
    /**
     * fenvaro_find, fenvaro_find_next and fenvaro_find_previous are 2131755364 to 2131755366, so
     * next is find + 1 and previous is find + 2. fenvaro_next (2131755571) and fenvaro_previous
     * (2131755722) are unrelated fields far from them.
     */
    public static final int fenvaro_find = 2131755364;
    public static final int fenvaro_find_next = 2131755365;
    public static final int fenvaro_find_previous = 2131755366;
    public static final int fenvaro_finding_items = 2131755367;
    public static final int fenvaro_first_month = 2131755368;
    public static final int fenvaro_first_year = 2131755369;
    /**
     * Here the single-digit suffixes make name order match number order. choose_1 to choose_5 are
     * 2131755370 to 2131755374, so choose_1 + (n - 1) equals choose_n for n from 1 to 5 in this
     * class. The fenvaro_level fields below do not behave this way.
     */
    public static final int fenvaro_five_stars_choose_1 = 2131755370;
    public static final int fenvaro_five_stars_choose_2 = 2131755371;
    public static final int fenvaro_five_stars_choose_3 = 2131755372;
    public static final int fenvaro_five_stars_choose_4 = 2131755373;
    public static final int fenvaro_five_stars_choose_5 = 2131755374;
    /**
     * fenvaro_five_stars_rate (2131755375) comes straight after fenvaro_five_stars_choose_5
     * (2131755374). Computing choose_1 + (n - 1) with n = 6 returns this field rather than
     * failing, so a star count must be held between 1 and 5 before the addition.
     */
    public static final int fenvaro_five_stars_rate = 2131755375;
    public static final int fenvaro_five_stars_rate_us_on = 2131755376;
    public static final int fenvaro_flash_light = 2131755377;
    public static final int fenvaro_flash_light_v1_desc = 2131755378;
    public static final int fenvaro_flip = 2131755379;
    public static final int fenvaro_folder_cannot_write = 2131755380;
    public static final int fenvaro_follow_us_fun_media_tip = 2131755381;
    public static final int fenvaro_font_color = 2131755382;
    public static final int fenvaro_font_copyright_des = 2131755383;
    public static final int fenvaro_forgot_pattern_button_text = 2131755384;
    public static final int fenvaro_frame = 2131755385;
    public static final int fenvaro_free = 2131755386;
    public static final int fenvaro_free_download = 2131755387;
    public static final int fenvaro_full_park_emoji = 2131755388;
    public static final int fenvaro_full_screen_desc = 2131755389;
    public static final int fenvaro_gallery = 2131755390;
    public static final int fenvaro_gdpr_consent = 2131755391;
    public static final int fenvaro_general = 2131755392;
    public static final int fenvaro_general_settings = 2131755393;
    public static final int fenvaro_gigabyteShort = 2131755394;
    public static final int fenvaro_give_5star = 2131755395;
    public static final int fenvaro_glitch = 2131755396;
    public static final int fenvaro_glogin_account_recovery_hint = 2131755397;
    public static final int fenvaro_glogin_invalid_input = 2131755398;
    public static final int fenvaro_glogin_password_hint = 2131755399;
    public static final int fenvaro_glogin_too_many_attempts = 2131755400;
    public static final int fenvaro_glogin_username_hint = 2131755401;
    public static final int fenvaro_go_to_settings_to_grant_permissions = 2131755402;
    public static final int fenvaro_got_it = 2131755403;
    public static final int fenvaro_group_by = 2131755404;
    public static final int fenvaro_happy_thanksgiving = 2131755405;
    public static final int fenvaro_has_no_photo_hint = 2131755406;
    public static final int fenvaro_have_purchased = 2131755407;
    public static final int fenvaro_hd_camera = 2131755408;
    public static final int fenvaro_hd_camera_v1_desc = 2131755409;
    public static final int fenvaro_hd_camera_v2_desc = 2131755410;
    public static final int fenvaro_hd_camera_v3_desc = 2131755411;
    public static final int fenvaro_hd_camera_v4_desc = 2131755412;
    public static final int fenvaro_headphones = 2131755413;
    public static final int fenvaro_heavy_weight_notification = 2131755414;
    /**
     * fenvaro_height (2131755415) and fenvaro_width (2131756121) lie 706 apart because they sort
     * under different letters, so no arithmetic links them.
     */
    public static final int fenvaro_height = 2131755415;
    public static final int fenvaro_help = 2131755416;
    public static final int fenvaro_hide = 2131755417;
    public static final int fenvaro_highlight = 2131755418;
    public static final int fenvaro_hint_install_googleplay = 2131755419;
    public static final int fenvaro_histogram = 2131755420;
    public static final int fenvaro_history = 2131755421;
    public static final int fenvaro_hour = 2131755422;
    public static final int fenvaro_hours = 2131755423;
    public static final int fenvaro_hsl_adjustment = 2131755424;
    public static final int fenvaro_httpError = 2131755425;
    public static final int fenvaro_icons = 2131755426;
    public static final int fenvaro_import_font = 2131755427;
    public static final int fenvaro_imported = 2131755428;
    public static final int fenvaro_importing = 2131755429;
    public static final int fenvaro_improvement_plan_desc = 2131755430;
    public static final int fenvaro_improvement_plan_title = 2131755431;
    public static final int fenvaro_in_use = 2131755432;
    public static final int fenvaro_increase = 2131755433;
    public static final int fenvaro_index_create_new = 2131755434;
    public static final int fenvaro_info = 2131755435;
    public static final int fenvaro_information = 2131755436;
    public static final int fenvaro_initalize_progress_title1 = 2131755437;
    public static final int fenvaro_installed = 2131755438;
    public static final int fenvaro_invalid_confirm_pin_hint = 2131755439;
    public static final int fenvaro_invalid_file_msg = 2131755440;
    public static final int fenvaro_issue_with_notification_title = 2131755441;
    public static final int fenvaro_items = 2131755442;
    public static final int fenvaro_kilobyteShort = 2131755443;
    public static final int fenvaro_label = 2131755444;
    public static final int fenvaro_label_notification_vibrate_title = 2131755445;
    public static final int fenvaro_last_added = 2131755446;
    public static final int fenvaro_last_month = 2131755447;
    public static final int fenvaro_launch_camera = 2131755448;
    public static final int fenvaro_launcher = 2131755449;
    public static final int fenvaro_launcher_v1_desc = 2131755450;
    public static final int fenvaro_layout = 2131755451;
    public static final int fenvaro_layout_mode = 2131755452;
    public static final int fenvaro_learn_more = 2131755453;
    public static final int fenvaro_leave_this_page = 2131755454;
    public static final int fenvaro_leave_this_page_hint = 2131755455;
    /**
     * The level fields follow character order, not number order: level0 2131755456, level1
     * 2131755457, level10 2131755458, level2 2131755459, level2_default 2131755460, level3 to
     * level5 2131755461 to 2131755463, level5_default 2131755464, and level6 to level9 2131755465
     * to 2131755468. fenvaro_level0 + n is correct only for n = 0 and 1. n = 2 gives level10, and
     * level9 is level0 + 12.
     */
    public static final int fenvaro_level0 = 2131755456;
    public static final int fenvaro_level1 = 2131755457;
    public static final int fenvaro_level10 = 2131755458;
    public static final int fenvaro_level2 = 2131755459;
    /**
     * fenvaro_level2_default sits at 2131755460, between level2 and level3, and
     * fenvaro_level5_default sits between level5 and level6. Only levels 2 and 5 have a _default
     * field, so a default for any other level has no constant here.
     */
    public static final int fenvaro_level2_default = 2131755460;
    public static final int fenvaro_level3 = 2131755461;
    public static final int fenvaro_level4 = 2131755462;
    public static final int fenvaro_level5 = 2131755463;
    public static final int fenvaro_level5_default = 2131755464;
    public static final int fenvaro_level6 = 2131755465;
    public static final int fenvaro_level7 = 2131755466;
    public static final int fenvaro_level8 = 2131755467;
    public static final int fenvaro_level9 = 2131755468;
    public static final int fenvaro_license = 2131755469;
    public static final int fenvaro_light = 2131755470;
    public static final int fenvaro_lightness = 2131755471;
    public static final int fenvaro_line = 2131755472;
    public static final int fenvaro_link = 2131755473;
    public static final int fenvaro_loading = 2131755474;
    public static final int fenvaro_loading_image = 2131755475;
    public static final int fenvaro_loading_message = 2131755476;
    public static final int fenvaro_loading_profile = 2131755477;
    public static final int fenvaro_loading_progress_title = 2131755478;
    public static final int fenvaro_loading_video = 2131755479;
    public static final int fenvaro_location = 2131755480;
    public static final int fenvaro_lock_the_screen = 2131755481;
    /**
     * The three lock_to_unlock_ fields are password, pattern and pin, at 2131755482 to 2131755484.
     * fenvaro_wrong_password, fenvaro_wrong_pattern and fenvaro_wrong_pin_code use the same
     * spelling order at 2131756126 to 2131756128. The unlock fields fenvaro_password_unlock
     * (2131755622), fenvaro_pattern_unlock (2131755632) and fenvaro_pin_unlock (2131755715) are
     * spread apart.
     */
    public static final int fenvaro_lock_to_unlock_password = 2131755482;
    public static final int fenvaro_lock_to_unlock_pattern = 2131755483;
    public static final int fenvaro_lock_to_unlock_pin = 2131755484;
    public static final int fenvaro_lockdown = 2131755485;
    public static final int fenvaro_long_press_preview = 2131755486;
    public static final int fenvaro_low_internal_storage = 2131755487;
    /**
     * fenvaro_low_memery_msg (2131755488) and fenvaro_low_memory (2131755489) are separate fields
     * one value apart, and their names differ by a single letter. Each must be written exactly as
     * declared to reach its own resource.
     */
    public static final int fenvaro_low_memery_msg = 2131755488;
    public static final int fenvaro_low_memory = 2131755489;
    public static final int fenvaro_luminance = 2131755490;
    public static final int fenvaro_make_available_offline = 2131755491;
    public static final int fenvaro_manage = 2131755492;
    public static final int fenvaro_manage_subscription = 2131755493;
    public static final int fenvaro_manual = 2131755494;
    public static final int fenvaro_map = 2131755495;
    public static final int fenvaro_material = 2131755496;
    public static final int fenvaro_maximize = 2131755497;
    public static final int fenvaro_maximum_password_failure = 2131755498;
    /**
     * The three media_quality_ fields are high 2131755499, low 2131755500 and medium 2131755501,
     * in spelling order rather than by level. Adding a level index from low to high onto
     * media_quality_high gives high for index 0, so low is high + 1 and medium is high + 2.
     */
    public static final int fenvaro_media_quality_high = 2131755499;
    public static final int fenvaro_media_quality_low = 2131755500;
    public static final int fenvaro_media_quality_medium = 2131755501;
    public static final int fenvaro_media_volume = 2131755502;
    public static final int fenvaro_megabyteShort = 2131755503;
    public static final int fenvaro_megapixel_format = 2131755504;
    public static final int fenvaro_menu_button = 2131755505;
    public static final int fenvaro_midnight = 2131755506;
    /**
     * The eleven mime_type_ fields fill 2131755507 to 2131755517, and fenvaro_mimetype follows at
     * 2131755518 because the underscore sorts before t. Audio, file and video each have an _ext
     * field at base + 1, for example mime_type_file 2131755512 and mime_type_file_ext 2131755513.
     * mime_type_image (2131755515) has none, so image + 1 is mime_type_video.
     */
    public static final int fenvaro_mime_type_apk = 2131755507;
    public static final int fenvaro_mime_type_archive = 2131755508;
    public static final int fenvaro_mime_type_audio = 2131755509;
    public static final int fenvaro_mime_type_audio_ext = 2131755510;
    public static final int fenvaro_mime_type_document = 2131755511;
    public static final int fenvaro_mime_type_file = 2131755512;
    public static final int fenvaro_mime_type_file_ext = 2131755513;
    public static final int fenvaro_mime_type_folder = 2131755514;
    public static final int fenvaro_mime_type_image = 2131755515;
    public static final int fenvaro_mime_type_video = 2131755516;
    public static final int fenvaro_mime_type_video_ext = 2131755517;
    public static final int fenvaro_mimetype = 2131755518;
    public static final int fenvaro_minute = 2131755519;
    public static final int fenvaro_minutes = 2131755520;
    public static final int fenvaro_mismatchPin = 2131755521;
    public static final int fenvaro_missing_title = 2131755522;
    public static final int fenvaro_mobile_data_status = 2131755523;
    public static final int fenvaro_more_about_app_pro = 2131755524;
    public static final int fenvaro_more_label = 2131755525;
    public static final int fenvaro_more_options = 2131755526;
    public static final int fenvaro_most_pop_apps_today = 2131755527;
    public static final int fenvaro_move_failure_message = 2131755528;
    public static final int fenvaro_move_failure_title = 2131755529;
    public static final int fenvaro_move_item_error = 2131755530;
    public static final int fenvaro_move_selection = 2131755531;
    public static final int fenvaro_move_success_message = 2131755532;
    public static final int fenvaro_move_success_title = 2131755533;
    public static final int fenvaro_moveing_title = 2131755534;
    public static final int fenvaro_moving_specific_title = 2131755535;
    /**
     * The twelve msgs_ fields fill 2131755536 to 2131755547 in spelling order, from
     * msgs_cant_create_console to msgs_unknown, with msgs_success directly below msgs_unknown.
     */
    public static final int fenvaro_msgs_cant_create_console = 2131755536;
    public static final int fenvaro_msgs_console_alloc_failure = 2131755537;
    public static final int fenvaro_msgs_history_empty = 2131755538;
    public static final int fenvaro_msgs_history_unknown = 2131755539;
    public static final int fenvaro_msgs_no_disk_space = 2131755540;
    public static final int fenvaro_msgs_operation_can_not_be_cancelled = 2131755541;
    public static final int fenvaro_msgs_operation_failure = 2131755542;
    public static final int fenvaro_msgs_operation_timeout = 2131755543;
    public static final int fenvaro_msgs_push_again_to_exit = 2131755544;
    public static final int fenvaro_msgs_settings_save_failure = 2131755545;
    public static final int fenvaro_msgs_success = 2131755546;
    public static final int fenvaro_msgs_unknown = 2131755547;
    public static final int fenvaro_music_cutter = 2131755548;
    public static final int fenvaro_music_cutter_v1_desc = 2131755549;
    public static final int fenvaro_music_eq_app_name = 2131755550;
    public static final int fenvaro_music_eq_maximum_short = 2131755551;
    public static final int fenvaro_music_eq_minimum_short = 2131755552;
    public static final int fenvaro_music_eq_no_content = 2131755553;
    public static final int fenvaro_music_eq_pref_import = 2131755554;
    public static final int fenvaro_music_eq_sensor = 2131755555;
    public static final int fenvaro_music_eq_show_opts = 2131755556;
    public static final int fenvaro_music_library = 2131755557;
    /**
     * fenvaro_music_library (2131755557) is the value directly below fenvaro_music_player_v1_desc
     * (2131755558). With no music_player base field, music_library + 1 is the first music-player
     * variant, although the two names share only their music_ stem.
     */
    public static final int fenvaro_music_player_v1_desc = 2131755558;
    public static final int fenvaro_music_player_v2_desc = 2131755559;
    public static final int fenvaro_music_player_v3_desc = 2131755560;
    public static final int fenvaro_music_player_v4_desc = 2131755561;
    public static final int fenvaro_mute_button_desc = 2131755562;
    public static final int fenvaro_my_filter = 2131755563;
    public static final int fenvaro_my_music = 2131755564;
    public static final int fenvaro_never = 2131755565;
    /**
     * fenvaro_new_ keeps its trailing underscore. No field named fenvaro_new exists in this class.
     */
    public static final int fenvaro_new_ = 2131755566;
    public static final int fenvaro_new_notification = 2131755567;
    /**
     * fenvaro_new_password (2131755568), fenvaro_old_password (2131755598), fenvaro_repeat_passwd
     * (2131755790) and fenvaro_reset_passwd (2131755799) use two spellings of the word. Their
     * first words spread them over 231 values, so each must be referenced exactly as declared.
     */
    public static final int fenvaro_new_password = 2131755568;
    public static final int fenvaro_new_project = 2131755569;
    public static final int fenvaro_new_sms_notification = 2131755570;
    public static final int fenvaro_next = 2131755571;
    public static final int fenvaro_next_track = 2131755572;
    /**
     * fenvaro_no (2131755573) and fenvaro_yes (2131756131) are 558 apart, so neither can be
     * derived from the other.
     */
    public static final int fenvaro_no = 2131755573;
    public static final int fenvaro_noApplications = 2131755574;
    public static final int fenvaro_no_audio_files = 2131755575;
    public static final int fenvaro_no_effect = 2131755576;
    public static final int fenvaro_no_external_storage = 2131755577;
    public static final int fenvaro_no_external_storage_title = 2131755578;
    public static final int fenvaro_no_file_chosen = 2131755579;
    public static final int fenvaro_no_info = 2131755580;
    public static final int fenvaro_no_location = 2131755581;
    public static final int fenvaro_no_matches = 2131755582;
    public static final int fenvaro_no_network = 2131755583;
    public static final int fenvaro_no_photos_or_videos = 2131755584;
    public static final int fenvaro_no_recent_tasks = 2131755585;
    public static final int fenvaro_no_service = 2131755586;
    public static final int fenvaro_no_such_item = 2131755587;
    public static final int fenvaro_no_thanks = 2131755588;
    public static final int fenvaro_no_tracks = 2131755589;
    public static final int fenvaro_no_videos = 2131755590;
    public static final int fenvaro_noon = 2131755591;
    public static final int fenvaro_normal = 2131755592;
    public static final int fenvaro_not_available = 2131755593;
    public static final int fenvaro_not_recognized = 2131755594;
    public static final int fenvaro_note = 2131755595;
    public static final int fenvaro_note_v1_desc = 2131755596;
    public static final int fenvaro_now_string_shortest = 2131755597;
    public static final int fenvaro_old_password = 2131755598;
    public static final int fenvaro_older = 2131755599;
    public static final int fenvaro_on = 2131755600;
    public static final int fenvaro_oneMonthDurationPast = 2131755601;
    public static final int fenvaro_oom_tip = 2131755602;
    public static final int fenvaro_opacity = 2131755603;
    public static final int fenvaro_open = 2131755604;
    public static final int fenvaro_open_from = 2131755605;
    public static final int fenvaro_open_from_photos = 2131755606;
    public static final int fenvaro_open_image_failed_hint = 2131755607;
    public static final int fenvaro_open_on_phone = 2131755608;
    public static final int fenvaro_open_selected_url = 2131755609;
    public static final int fenvaro_open_settings_1 = 2131755610;
    public static final int fenvaro_optimizing_storage = 2131755611;
    public static final int fenvaro_options = 2131755612;
    public static final int fenvaro_orientation = 2131755613;
    public static final int fenvaro_other = 2131755614;
    public static final int fenvaro_other_app_recording = 2131755615;
    public static final int fenvaro_overwrite = 2131755616;
    public static final int fenvaro_passwd_at_least_length = 2131755617;
    public static final int fenvaro_passwd_do_not_match = 2131755618;
    public static final int fenvaro_password = 2131755619;
    public static final int fenvaro_passwordIncorrect = 2131755620;
    public static final int fenvaro_password_instructions = 2131755621;
    public static final int fenvaro_password_unlock = 2131755622;
    public static final int fenvaro_paste = 2131755623;
    public static final int fenvaro_paste_as_plain_text = 2131755624;
    public static final int fenvaro_paste_selection = 2131755625;
    public static final int fenvaro_path = 2131755626;
    public static final int fenvaro_pattern = 2131755627;
    public static final int fenvaro_pattern_cleared = 2131755628;
    public static final int fenvaro_pattern_detected = 2131755629;
    public static final int fenvaro_pattern_instructions = 2131755630;
    public static final int fenvaro_pattern_start = 2131755631;
    public static final int fenvaro_pattern_unlock = 2131755632;
    public static final int fenvaro_pause_description = 2131755633;
    public static final int fenvaro_pdf_scanner = 2131755634;
    public static final int fenvaro_pdf_scanner_v1_desc = 2131755635;
    /**
     * The gap between a permdesc_ field and the permlab_ field with the same suffix is 37, 38 or
     * 39. audioWrite is 2131755636 and 2131755673 (37), imagesWrite 2131755637 and 2131755676
     * (39), and setWallpaperHints 2131755642 and 2131755680 (38). The count shifts because
     * permlab_camera and permlab_getTasks have no permdesc_ twin, and permdesc_setWallpaper and
     * permdesc_vibrate have no permlab_ twin.
     */
    public static final int fenvaro_permdesc_audioWrite = 2131755636;
    public static final int fenvaro_permdesc_imagesWrite = 2131755637;
    public static final int fenvaro_permdesc_install_shortcut = 2131755638;
    public static final int fenvaro_permdesc_readCalendar = 2131755639;
    public static final int fenvaro_permdesc_runInBackground = 2131755640;
    public static final int fenvaro_permdesc_setWallpaper = 2131755641;
    public static final int fenvaro_permdesc_setWallpaperHints = 2131755642;
    public static final int fenvaro_permdesc_systemAlertWindow = 2131755643;
    public static final int fenvaro_permdesc_uninstall_shortcut = 2131755644;
    public static final int fenvaro_permdesc_useDataInBackground = 2131755645;
    public static final int fenvaro_permdesc_vibrate = 2131755646;
    public static final int fenvaro_permdesc_videoWrite = 2131755647;
    public static final int fenvaro_permdesc_wakeLock = 2131755648;
    public static final int fenvaro_permdesc_writeContacts = 2131755649;
    /**
     * permgroupdesc_ has eight fields, permgrouplab_ only three (calllog, location, microphone)
     * and permgrouprequest_ nine, its extra one being phone. So a group name valid in one family
     * may have no field in another. For example, there is no fenvaro_permgrouplab_camera.
     */
    public static final int fenvaro_permgroupdesc_calendar = 2131755650;
    public static final int fenvaro_permgroupdesc_calllog = 2131755651;
    public static final int fenvaro_permgroupdesc_camera = 2131755652;
    public static final int fenvaro_permgroupdesc_contacts = 2131755653;
    public static final int fenvaro_permgroupdesc_location = 2131755654;
    public static final int fenvaro_permgroupdesc_microphone = 2131755655;
    public static final int fenvaro_permgroupdesc_sms = 2131755656;
    public static final int fenvaro_permgroupdesc_storage = 2131755657;
    public static final int fenvaro_permgrouplab_calllog = 2131755658;
    public static final int fenvaro_permgrouplab_location = 2131755659;
    public static final int fenvaro_permgrouplab_microphone = 2131755660;
    public static final int fenvaro_permgrouprequest_calendar = 2131755661;
    public static final int fenvaro_permgrouprequest_calllog = 2131755662;
    public static final int fenvaro_permgrouprequest_camera = 2131755663;
    public static final int fenvaro_permgrouprequest_contacts = 2131755664;
    public static final int fenvaro_permgrouprequest_location = 2131755665;
    public static final int fenvaro_permgrouprequest_microphone = 2131755666;
    public static final int fenvaro_permgrouprequest_phone = 2131755667;
    public static final int fenvaro_permgrouprequest_sms = 2131755668;
    public static final int fenvaro_permgrouprequest_storage = 2131755669;
    public static final int fenvaro_permgrouprequestdetail_location = 2131755670;
    public static final int fenvaro_permission_read_external_storage = 2131755671;
    public static final int fenvaro_permissions = 2131755672;
    public static final int fenvaro_permlab_audioWrite = 2131755673;
    public static final int fenvaro_permlab_camera = 2131755674;
    public static final int fenvaro_permlab_getTasks = 2131755675;
    public static final int fenvaro_permlab_imagesWrite = 2131755676;
    public static final int fenvaro_permlab_install_shortcut = 2131755677;
    public static final int fenvaro_permlab_readCalendar = 2131755678;
    public static final int fenvaro_permlab_runInBackground = 2131755679;
    public static final int fenvaro_permlab_setWallpaperHints = 2131755680;
    public static final int fenvaro_permlab_systemAlertWindow = 2131755681;
    public static final int fenvaro_permlab_uninstall_shortcut = 2131755682;
    public static final int fenvaro_permlab_useDataInBackground = 2131755683;
    public static final int fenvaro_permlab_videoWrite = 2131755684;
    public static final int fenvaro_permlab_wakeLock = 2131755685;
    public static final int fenvaro_permlab_writeContacts = 2131755686;
    public static final int fenvaro_petabyteShort = 2131755687;
    public static final int fenvaro_phone = 2131755688;
    public static final int fenvaro_photo = 2131755689;
    public static final int fenvaro_photo_collage = 2131755690;
    public static final int fenvaro_photo_collage_v1_desc = 2131755691;
    public static final int fenvaro_photo_collage_v2_desc = 2131755692;
    public static final int fenvaro_photo_collage_v3_desc = 2131755693;
    public static final int fenvaro_photo_collage_v4_desc = 2131755694;
    /**
     * fenvaro_photo_editor_v1_desc (2131755695) directly follows fenvaro_photo_collage_v4_desc,
     * and there is no fenvaro_photo_editor field. Its v5, at 2131755699, is the last variant, and
     * v5 + 1 is fenvaro_photo_gallery (2131755700).
     */
    public static final int fenvaro_photo_editor_v1_desc = 2131755695;
    public static final int fenvaro_photo_editor_v2_desc = 2131755696;
    public static final int fenvaro_photo_editor_v3_desc = 2131755697;
    public static final int fenvaro_photo_editor_v4_desc = 2131755698;
    public static final int fenvaro_photo_editor_v5_desc = 2131755699;
    public static final int fenvaro_photo_gallery = 2131755700;
    public static final int fenvaro_photo_gallery_v1_desc = 2131755701;
    public static final int fenvaro_photo_gallery_v2_desc = 2131755702;
    public static final int fenvaro_photo_gallery_v3_desc = 2131755703;
    public static final int fenvaro_photo_gallery_v4_desc = 2131755704;
    public static final int fenvaro_photo_grid = 2131755705;
    public static final int fenvaro_photo_grid_v1_desc = 2131755706;
    public static final int fenvaro_photo_grid_v2_desc = 2131755707;
    public static final int fenvaro_photo_grid_v3_desc = 2131755708;
    public static final int fenvaro_photo_grid_v4_desc = 2131755709;
    /**
     * This field, 2131755710, sorts after all the photo_ names because the underscore after photo
     * has a lower character code than the s of photos. It is 21 above fenvaro_photo (2131755689).
     */
    public static final int fenvaro_photos_setwallpaper_setas_wallpaper = 2131755710;
    public static final int fenvaro_picture_format = 2131755711;
    public static final int fenvaro_picture_quality = 2131755712;
    public static final int fenvaro_pin_change = 2131755713;
    public static final int fenvaro_pin_message = 2131755714;
    public static final int fenvaro_pin_unlock = 2131755715;
    public static final int fenvaro_pinch_zoom_in = 2131755716;
    public static final int fenvaro_play_description = 2131755717;
    public static final int fenvaro_please_wait = 2131755718;
    public static final int fenvaro_poor_internet_connection = 2131755719;
    public static final int fenvaro_popular = 2131755720;
    public static final int fenvaro_prev_track = 2131755721;
    public static final int fenvaro_previous = 2131755722;
    public static final int fenvaro_print = 2131755723;
    public static final int fenvaro_privacity = 2131755724;
    public static final int fenvaro_pro_one_time_purchase = 2131755725;
    public static final int fenvaro_pro_purchased_info = 2131755726;
    public static final int fenvaro_pro_restore_not_purchased = 2131755727;
    public static final int fenvaro_pro_subscription_details = 2131755728;
    public static final int fenvaro_processing_hint = 2131755729;
    public static final int fenvaro_processing_progress_title = 2131755730;
    public static final int fenvaro_project_name = 2131755731;
    public static final int fenvaro_properties = 2131755732;
    public static final int fenvaro_puk_enter_pin_hint = 2131755733;
    public static final int fenvaro_purchase_failed = 2131755734;
    public static final int fenvaro_purchase_failed_tile = 2131755735;
    public static final int fenvaro_pwd_change = 2131755736;
    public static final int fenvaro_qrcode_barcode_scanner = 2131755737;
    public static final int fenvaro_qrcode_barcode_scanner_v1_desc = 2131755738;
    public static final int fenvaro_quality = 2131755739;
    /**
     * quality_high, quality_low and quality_standard are 2131755740 to 2131755742. As with
     * media_quality_, low is high + 1. The middle grade is named standard here and medium there,
     * so one grade name cannot select from both groups.
     */
    public static final int fenvaro_quality_high = 2131755740;
    public static final int fenvaro_quality_low = 2131755741;
    public static final int fenvaro_quality_standard = 2131755742;
    public static final int fenvaro_rate = 2131755743;
    /**
     * fenvaro_rate (2131755743) and fenvaro_rate_ (2131755744) are separate fields. They differ
     * only by the trailing underscore, and each must be referenced exactly as written.
     */
    public static final int fenvaro_rate_ = 2131755744;
    public static final int fenvaro_rate_dislike = 2131755745;
    public static final int fenvaro_rate_feedback_message = 2131755746;
    public static final int fenvaro_rate_hate_it = 2131755747;
    public static final int fenvaro_rate_it_is_ok = 2131755748;
    public static final int fenvaro_rate_later = 2131755749;
    public static final int fenvaro_rate_like = 2131755750;
    public static final int fenvaro_rate_like_it = 2131755751;
    public static final int fenvaro_rate_love_it = 2131755752;
    public static final int fenvaro_rate_not_like = 2131755753;
    public static final int fenvaro_rate_on_apps_store = 2131755754;
    public static final int fenvaro_rate_review_message = 2131755755;
    public static final int fenvaro_ratio = 2131755756;
    public static final int fenvaro_read_only = 2131755757;
    public static final int fenvaro_really_delete = 2131755758;
    public static final int fenvaro_reboot = 2131755759;
    public static final int fenvaro_recent = 2131755760;
    public static final int fenvaro_recent_tasks = 2131755761;
    public static final int fenvaro_recommend = 2131755762;
    public static final int fenvaro_record = 2131755763;
    public static final int fenvaro_recordAudio = 2131755764;
    public static final int fenvaro_recording = 2131755765;
    public static final int fenvaro_redo = 2131755766;
    public static final int fenvaro_refresh = 2131755767;
    public static final int fenvaro_registered = 2131755768;
    public static final int fenvaro_remember = 2131755769;
    public static final int fenvaro_remember_choice = 2131755770;
    public static final int fenvaro_remember_selection = 2131755771;
    public static final int fenvaro_remove = 2131755772;
    public static final int fenvaro_remove_ads = 2131755773;
    public static final int fenvaro_remove_ads_desc = 2131755774;
    public static final int fenvaro_remove_all_ads = 2131755775;
    public static final int fenvaro_remove_all_split_marks = 2131755776;
    public static final int fenvaro_remove_image_question = 2131755777;
    public static final int fenvaro_remove_item_error = 2131755778;
    public static final int fenvaro_remove_title = 2131755779;
    /**
     * The six remove_watermark fields run from 2131755780 to 2131755785, and
     * fenvaro_remove_watermark_ad_2 is the only numbered one among them. fenvaro_remove_ads
     * (2131755773), fenvaro_remove_all_ads (2131755775) and remove_ads_success near the end of the
     * class are different fields again.
     */
    public static final int fenvaro_remove_watermark = 2131755780;
    public static final int fenvaro_remove_watermark_ad = 2131755781;
    public static final int fenvaro_remove_watermark_ad_2 = 2131755782;
    public static final int fenvaro_remove_watermark_and_ads = 2131755783;
    public static final int fenvaro_remove_watermark_and_ads_des = 2131755784;
    public static final int fenvaro_remove_watermark_buy = 2131755785;
    public static final int fenvaro_removed = 2131755786;
    public static final int fenvaro_removed_notification_title = 2131755787;
    public static final int fenvaro_rename = 2131755788;
    public static final int fenvaro_repeat = 2131755789;
    public static final int fenvaro_repeat_passwd = 2131755790;
    public static final int fenvaro_replace = 2131755791;
    public static final int fenvaro_report = 2131755792;
    /**
     * fenvaro_request_record_rationale (2131755793) and fenvaro_request_storage_rationale
     * (2131755794) are each 692 above fenvaro_allow_record_access (2131755101) and
     * fenvaro_allow_storage_access (2131755102). This follows from the two pairs sorting the same
     * way, not from any link stated in the code.
     */
    public static final int fenvaro_request_record_rationale = 2131755793;
    public static final int fenvaro_request_storage_rationale = 2131755794;
    public static final int fenvaro_requesting_space = 2131755795;
    public static final int fenvaro_reselect = 2131755796;
    public static final int fenvaro_reset = 2131755797;
    public static final int fenvaro_reset_all = 2131755798;
    public static final int fenvaro_reset_passwd = 2131755799;
    public static final int fenvaro_reset_theme_color_scheme = 2131755800;
    public static final int fenvaro_restarting_hint = 2131755801;
    public static final int fenvaro_restore = 2131755802;
    public static final int fenvaro_restore_default = 2131755803;
    public static final int fenvaro_restore_failed = 2131755804;
    public static final int fenvaro_restore_success = 2131755805;
    public static final int fenvaro_restr_pin_confirm_pin = 2131755806;
    public static final int fenvaro_restr_pin_enter_new_pin = 2131755807;
    public static final int fenvaro_restr_pin_enter_old_pin = 2131755808;
    public static final int fenvaro_restr_pin_error_doesnt_match = 2131755809;
    public static final int fenvaro_restr_pin_error_too_short = 2131755810;
    public static final int fenvaro_result = 2131755811;
    public static final int fenvaro_results_page_save_complete = 2131755812;
    public static final int fenvaro_returnapp_tip = 2131755813;
    public static final int fenvaro_revoke = 2131755814;
    public static final int fenvaro_rew_description = 2131755815;
    public static final int fenvaro_ringtone_cutter = 2131755816;
    public static final int fenvaro_ringtone_cutter_v1_desc = 2131755817;
    public static final int fenvaro_ringtone_set = 2131755818;
    public static final int fenvaro_ringtones = 2131755819;
    /**
     * fenvaro_rotate, fenvaro_rotate90, fenvaro_rotate_left and fenvaro_rotate_right are
     * 2131755820 to 2131755823, with rotate90 second because the digit sorts before the
     * underscore. rotate90 is not the same field as fenvaro_90_degrees (2131755072).
     */
    public static final int fenvaro_rotate = 2131755820;
    public static final int fenvaro_rotate90 = 2131755821;
    public static final int fenvaro_rotate_left = 2131755822;
    public static final int fenvaro_rotate_right = 2131755823;
    public static final int fenvaro_rule_name_combination = 2131755824;
    public static final int fenvaro_safe_media_volume_warning = 2131755825;
    public static final int fenvaro_saturation = 2131755826;
    public static final int fenvaro_save = 2131755827;
    public static final int fenvaro_save_all = 2131755828;
    public static final int fenvaro_save_and_exit = 2131755829;
    public static final int fenvaro_save_before_exit = 2131755830;
    public static final int fenvaro_save_image = 2131755831;
    public static final int fenvaro_save_image_failed_hint = 2131755832;
    public static final int fenvaro_save_notnow = 2131755833;
    public static final int fenvaro_save_success_hint = 2131755834;
    /**
     * The names differ by a count of types, but the values do not follow that count. One type is
     * fenvaro_save_title_with_type at 2131755837, two types is 2131755835 and three types is
     * 2131755836, because digits sort before t. with_2types + (count - 2) is correct for counts 2
     * and 3 only.
     */
    public static final int fenvaro_save_title_with_2types = 2131755835;
    public static final int fenvaro_save_title_with_3types = 2131755836;
    public static final int fenvaro_save_title_with_type = 2131755837;
    public static final int fenvaro_save_video_failed_dlg_btn_retry = 2131755838;
    public static final int fenvaro_save_video_failed_dlg_title = 2131755839;
    public static final int fenvaro_saved = 2131755840;
    public static final int fenvaro_scale = 2131755841;
    public static final int fenvaro_scanning = 2131755842;
    public static final int fenvaro_scanning_done = 2131755843;
    public static final int fenvaro_scanning_hint = 2131755844;
    public static final int fenvaro_screen_lock = 2131755845;
    public static final int fenvaro_screen_locked = 2131755846;
    public static final int fenvaro_screen_recorder = 2131755847;
    public static final int fenvaro_screen_recorder_v1_desc = 2131755848;
    public static final int fenvaro_screenshot = 2131755849;
    public static final int fenvaro_sd_card_error = 2131755850;
    public static final int fenvaro_sd_card_full_tip = 2131755851;
    public static final int fenvaro_sd_card_space_needed_hint = 2131755852;
    public static final int fenvaro_sd_card_space_not_enough_hint = 2131755853;
    public static final int fenvaro_search = 2131755854;
    public static final int fenvaro_search_error_msg = 2131755855;
    public static final int fenvaro_search_hint = 2131755856;
    public static final int fenvaro_search_no_results_msg = 2131755857;
    public static final int fenvaro_search_options = 2131755858;
    public static final int fenvaro_search_query = 2131755859;
    public static final int fenvaro_search_result_name = 2131755860;
    public static final int fenvaro_search_results = 2131755861;
    public static final int fenvaro_search_terms = 2131755862;
    public static final int fenvaro_searching = 2131755863;
    public static final int fenvaro_searching_for_service = 2131755864;
    public static final int fenvaro_searching_in_progress = 2131755865;
    public static final int fenvaro_second = 2131755866;
    public static final int fenvaro_seconds = 2131755867;
    public static final int fenvaro_see_all = 2131755868;
    public static final int fenvaro_see_more_buttons = 2131755869;
    public static final int fenvaro_select = 2131755870;
    /**
     * fenvaro_selectAll (2131755871) and fenvaro_select_all (2131755873) are different fields with
     * different values. The same is true of fenvaro_sendText beside fenvaro_send_selection, and of
     * fenvaro_setWallpaper beside fenvaro_setting_wallpaper.
     */
    public static final int fenvaro_selectAll = 2131755871;
    public static final int fenvaro_selectText = 2131755872;
    public static final int fenvaro_select_all = 2131755873;
    public static final int fenvaro_select_day = 2131755874;
    public static final int fenvaro_select_hours = 2131755875;
    public static final int fenvaro_select_minutes = 2131755876;
    public static final int fenvaro_select_one_to_edit = 2131755877;
    public static final int fenvaro_select_year = 2131755878;
    public static final int fenvaro_selfie_camera = 2131755879;
    public static final int fenvaro_selfie_camera_v1_desc = 2131755880;
    public static final int fenvaro_selfie_camera_v2_desc = 2131755881;
    public static final int fenvaro_selfie_camera_v3_desc = 2131755882;
    public static final int fenvaro_selfie_camera_v4_desc = 2131755883;
    public static final int fenvaro_send = 2131755884;
    public static final int fenvaro_sendText = 2131755885;
    public static final int fenvaro_send_feedback = 2131755886;
    public static final int fenvaro_send_selection = 2131755887;
    public static final int fenvaro_sending = 2131755888;
    public static final int fenvaro_sendwith = 2131755889;
    public static final int fenvaro_sequence_in_set = 2131755890;
    /**
     * fenvaro_serviceDisabled, serviceEnabled, serviceEnabledFor and serviceNotProvisioned take
     * 2131755891 to 2131755894. serviceEnabledFor follows serviceEnabled because a name that
     * extends another sorts after it.
     */
    public static final int fenvaro_serviceDisabled = 2131755891;
    public static final int fenvaro_serviceEnabled = 2131755892;
    public static final int fenvaro_serviceEnabledFor = 2131755893;
    public static final int fenvaro_serviceNotProvisioned = 2131755894;
    public static final int fenvaro_setAlarm = 2131755895;
    public static final int fenvaro_setWallpaper = 2131755896;
    public static final int fenvaro_set_as = 2131755897;
    public static final int fenvaro_set_image = 2131755898;
    public static final int fenvaro_set_theme = 2131755899;
    public static final int fenvaro_set_time_title = 2131755900;
    /**
     * The thirteen setting_ fields fill 2131755901 to 2131755913. They are followed by
     * fenvaro_setting_wallpaper (2131755914) and fenvaro_settings (2131755915), two more distinct
     * fields on the same stem.
     */
    public static final int fenvaro_setting_faq_title = 2131755901;
    public static final int fenvaro_setting_feedback_title = 2131755902;
    public static final int fenvaro_setting_follow_us = 2131755903;
    public static final int fenvaro_setting_language_title = 2131755904;
    public static final int fenvaro_setting_legal_title = 2131755905;
    public static final int fenvaro_setting_more_app_title = 2131755906;
    public static final int fenvaro_setting_privacypolicy_title = 2131755907;
    public static final int fenvaro_setting_rate5star_des = 2131755908;
    public static final int fenvaro_setting_rate5star_title = 2131755909;
    public static final int fenvaro_setting_restore = 2131755910;
    public static final int fenvaro_setting_savepath_title = 2131755911;
    public static final int fenvaro_setting_share_title = 2131755912;
    public static final int fenvaro_setting_thankyou_title = 2131755913;
    public static final int fenvaro_setting_wallpaper = 2131755914;
    public static final int fenvaro_settings = 2131755915;
    public static final int fenvaro_setup = 2131755916;
    public static final int fenvaro_share_with = 2131755917;
    public static final int fenvaro_share_with_application = 2131755918;
    public static final int fenvaro_sharing_and_desc = 2131755919;
    public static final int fenvaro_sharpness = 2131755920;
    public static final int fenvaro_shop = 2131755921;
    public static final int fenvaro_short_format_h_mm_ss = 2131755922;
    public static final int fenvaro_short_format_mm_ss = 2131755923;
    public static final int fenvaro_short_preview = 2131755924;
    public static final int fenvaro_shortcut_restore_unknown_issue = 2131755925;
    public static final int fenvaro_show_all_items = 2131755926;
    public static final int fenvaro_show_on_map = 2131755927;
    public static final int fenvaro_show_read_video_ad_dlg_content = 2131755928;
    public static final int fenvaro_show_read_video_ad_for_this_time = 2131755929;
    public static final int fenvaro_show_tags_dlg_btn_history = 2131755930;
    public static final int fenvaro_shuffle = 2131755931;
    public static final int fenvaro_sigin_in = 2131755932;
    public static final int fenvaro_silent_mode = 2131755933;
    public static final int fenvaro_simple = 2131755934;
    public static final int fenvaro_size = 2131755935;
    public static final int fenvaro_skip = 2131755936;
    public static final int fenvaro_skip_to_next_item = 2131755937;
    public static final int fenvaro_skip_to_previous_item = 2131755938;
    public static final int fenvaro_slide_unlock = 2131755939;
    public static final int fenvaro_sms = 2131755940;
    public static final int fenvaro_songs = 2131755941;
    public static final int fenvaro_sorry = 2131755942;
    public static final int fenvaro_sort_by = 2131755943;
    /**
     * Each sort key has an asc and a desc field, with desc = asc + 1: date 2131755944 and
     * 2131755945, name 2131755946 and 2131755947, type 2131755948 and 2131755949. With k the key's
     * place in date, name, type order and d 0 for asc or 1 for desc, sort_by_date_asc + 2k + d
     * gives the field. For example, name desc is 2131755944 + 2 + 1 = 2131755947.
     */
    public static final int fenvaro_sort_by_date_asc = 2131755944;
    public static final int fenvaro_sort_by_date_desc = 2131755945;
    public static final int fenvaro_sort_by_name_asc = 2131755946;
    public static final int fenvaro_sort_by_name_desc = 2131755947;
    public static final int fenvaro_sort_by_type_asc = 2131755948;
    public static final int fenvaro_sort_by_type_desc = 2131755949;
    public static final int fenvaro_sorting = 2131755950;
    public static final int fenvaro_sound_effects = 2131755951;
    public static final int fenvaro_sound_meter = 2131755952;
    public static final int fenvaro_sound_meter_v1_desc = 2131755953;
    /**
     * fenvaro_sound_off (2131755954) and fenvaro_sound_on (2131755956) each have a _label field
     * right after them. So for both states the label is the plain field + 1, and sound_on is
     * sound_off + 2.
     */
    public static final int fenvaro_sound_off = 2131755954;
    public static final int fenvaro_sound_off_label = 2131755955;
    public static final int fenvaro_sound_on = 2131755956;
    public static final int fenvaro_sound_on_label = 2131755957;
    public static final int fenvaro_sound_recorder = 2131755958;
    public static final int fenvaro_sound_recorder_v1_desc = 2131755959;
    /**
     * fenvaro_space_shortcut_label (2131755960) and abc_menu_space_shortcut_label (2131755024) are
     * separate fields with separate values.
     */
    public static final int fenvaro_space_shortcut_label = 2131755960;
    public static final int fenvaro_special_offer = 2131755961;
    public static final int fenvaro_start = 2131755962;
    public static final int fenvaro_start_over = 2131755963;
    public static final int fenvaro_status_scanning = 2131755964;
    public static final int fenvaro_stay_on_this_page = 2131755965;
    public static final int fenvaro_sticker_camera = 2131755966;
    public static final int fenvaro_sticker_camera_v1_desc = 2131755967;
    public static final int fenvaro_sticker_camera_v2_desc = 2131755968;
    public static final int fenvaro_sticker_camera_v3_desc = 2131755969;
    public static final int fenvaro_sticker_camera_v4_desc = 2131755970;
    public static final int fenvaro_sticker_text = 2131755971;
    public static final int fenvaro_stickers = 2131755972;
    public static final int fenvaro_stop_description = 2131755973;
    public static final int fenvaro_storage = 2131755974;
    public static final int fenvaro_storage_options = 2131755975;
    public static final int fenvaro_storage_sd_card = 2131755976;
    public static final int fenvaro_storage_volumes = 2131755977;
    public static final int fenvaro_strength = 2131755978;
    public static final int fenvaro_submit = 2131755979;
    public static final int fenvaro_subscription_detail = 2131755980;
    public static final int fenvaro_subscription_terms = 2131755981;
    public static final int fenvaro_subscription_title = 2131755982;
    public static final int fenvaro_suspended = 2131755983;
    public static final int fenvaro_swap = 2131755984;
    public static final int fenvaro_tab_photos = 2131755985;
    public static final int fenvaro_tags = 2131755986;
    public static final int fenvaro_take_photo = 2131755987;
    public static final int fenvaro_take_video = 2131755988;
    public static final int fenvaro_tap_for_details = 2131755989;
    public static final int fenvaro_tap_to_enable = 2131755990;
    public static final int fenvaro_tap_to_view_files = 2131755991;
    public static final int fenvaro_template = 2131755992;
    public static final int fenvaro_terabyteShort = 2131755993;
    public static final int fenvaro_terms_of_use = 2131755994;
    public static final int fenvaro_text = 2131755995;
    public static final int fenvaro_textSelection = 2131755996;
    public static final int fenvaro_text_copied = 2131755997;
    public static final int fenvaro_text_spacing = 2131755998;
    public static final int fenvaro_themes = 2131755999;
    public static final int fenvaro_themes_confirmation = 2131756000;
    public static final int fenvaro_time = 2131756001;
    public static final int fenvaro_time_input_error = 2131756002;
    public static final int fenvaro_title = 2131756003;
    public static final int fenvaro_title_activity_filter_show = 2131756004;
    public static final int fenvaro_tooManyDeletesNotificationDesc = 2131756005;
    public static final int fenvaro_tooManyRequests = 2131756006;
    /**
     * The four too_many_failed_ fields run from 2131756007 to 2131756010 in the order countdown,
     * general dialog message, password dialog message, pin dialog message. So the password and pin
     * variants are the general message + 1 and + 2.
     */
    public static final int fenvaro_too_many_failed_attempts_countdown = 2131756007;
    public static final int fenvaro_too_many_failed_attempts_dialog_message = 2131756008;
    public static final int fenvaro_too_many_failed_password_attempts_dialog_message = 2131756009;
    public static final int fenvaro_too_many_failed_pin_attempts_dialog_message = 2131756010;
    public static final int fenvaro_tooltip = 2131756011;
    public static final int fenvaro_total = 2131756012;
    public static final int fenvaro_total_prefix = 2131756013;
    public static final int fenvaro_trim_action = 2131756014;
    public static final int fenvaro_try_again = 2131756015;
    public static final int fenvaro_try_again_hint = 2131756016;
    public static final int fenvaro_try_again_later = 2131756017;
    public static final int fenvaro_try_to_set_local_available_offline = 2131756018;
    public static final int fenvaro_turn_on = 2131756019;
    public static final int fenvaro_type = 2131756020;
    public static final int fenvaro_type_in_time = 2131756021;
    public static final int fenvaro_type_something = 2131756022;
    public static final int fenvaro_uncategorized = 2131756023;
    public static final int fenvaro_undo = 2131756024;
    public static final int fenvaro_undo_deletes = 2131756025;
    public static final int fenvaro_unknown = 2131756026;
    public static final int fenvaro_unlock_all_features = 2131756027;
    public static final int fenvaro_unlock_for_free = 2131756028;
    public static final int fenvaro_unlock_for_sticker_tip = 2131756029;
    public static final int fenvaro_unlock_label = 2131756030;
    public static final int fenvaro_unsupported = 2131756031;
    public static final int fenvaro_unsupported_image = 2131756032;
    public static final int fenvaro_unsupported_notification_title = 2131756033;
    public static final int fenvaro_untagged = 2131756034;
    public static final int fenvaro_untitled = 2131756035;
    public static final int fenvaro_update = 2131756036;
    public static final int fenvaro_update_prepare_hint = 2131756037;
    public static final int fenvaro_updates = 2131756038;
    public static final int fenvaro_use = 2131756039;
    public static final int fenvaro_use_a_different_app = 2131756040;
    public static final int fenvaro_use_as_phone_ringtone = 2131756041;
    public static final int fenvaro_use_as_ringtone = 2131756042;
    public static final int fenvaro_use_recent = 2131756043;
    public static final int fenvaro_user_setting = 2131756044;
    public static final int fenvaro_username = 2131756045;
    public static final int fenvaro_value = 2131756046;
    public static final int fenvaro_version_info = 2131756047;
    public static final int fenvaro_versions = 2131756048;
    public static final int fenvaro_vibrate = 2131756049;
    /**
     * fenvaro_vibrate (2131756049) is the value just below fenvaro_video_editor_v1_desc
     * (2131756050). There is no fenvaro_video_editor field, so, like equalizer, this group can be
     * reached only through its variant fields.
     */
    public static final int fenvaro_video_editor_v1_desc = 2131756050;
    public static final int fenvaro_video_editor_v2_desc = 2131756051;
    public static final int fenvaro_video_editor_v3_desc = 2131756052;
    public static final int fenvaro_video_editor_v4_desc = 2131756053;
    public static final int fenvaro_video_error_unknown = 2131756054;
    public static final int fenvaro_video_invalid_progressive_playback = 2131756055;
    public static final int fenvaro_video_maker = 2131756056;
    public static final int fenvaro_video_maker_v1_desc = 2131756057;
    public static final int fenvaro_video_maker_v2_desc = 2131756058;
    public static final int fenvaro_video_maker_v3_desc = 2131756059;
    public static final int fenvaro_video_maker_v4_desc = 2131756060;
    /**
     * The video_not_support_ fields put reasons before title and one before two: reasons_one
     * 2131756061, reasons_two 2131756062, title_one 2131756063 and title_two 2131756064. Each
     * title is its reasons field + 2, for example title_two = 2131756062 + 2.
     */
    public static final int fenvaro_video_not_support_reasons_one = 2131756061;
    public static final int fenvaro_video_not_support_reasons_two = 2131756062;
    public static final int fenvaro_video_not_support_title_one = 2131756063;
    public static final int fenvaro_video_not_support_title_two = 2131756064;
    public static final int fenvaro_video_player = 2131756065;
    public static final int fenvaro_video_player_v1_desc = 2131756066;
    public static final int fenvaro_video_player_v2_desc = 2131756067;
    public static final int fenvaro_video_player_v3_desc = 2131756068;
    public static final int fenvaro_video_player_v4_desc = 2131756069;
    public static final int fenvaro_video_problem = 2131756070;
    public static final int fenvaro_video_text_quantity_limit_hint = 2131756071;
    public static final int fenvaro_view = 2131756072;
    public static final int fenvaro_viewing_full_screen = 2131756073;
    public static final int fenvaro_volume = 2131756074;
    public static final int fenvaro_volume_boost = 2131756075;
    public static final int fenvaro_volume_boost_v1_desc = 2131756076;
    public static final int fenvaro_volume_boost_v2_desc = 2131756077;
    public static final int fenvaro_volume_boost_v3_desc = 2131756078;
    public static final int fenvaro_volume_boost_v4_desc = 2131756079;
    public static final int fenvaro_wait_please = 2131756080;
    public static final int fenvaro_waiting_copying = 2131756081;
    public static final int fenvaro_waiting_deleting = 2131756082;
    public static final int fenvaro_waiting_moving = 2131756083;
    public static final int fenvaro_waiting_performing_opteration = 2131756084;
    public static final int fenvaro_wallpaper = 2131756085;
    public static final int fenvaro_wallpaper_label = 2131756086;
    public static final int fenvaro_wallpaper_v1_desc = 2131756087;
    public static final int fenvaro_warning = 2131756088;
    /**
     * fenvaro_weather is 2131756089, but its own variants start at 2131756100, because
     * fenvaro_weather_forecast and fenvaro_weather_radar, each with v1 to v4, sort between them.
     * So fenvaro_weather + 1 is fenvaro_weather_forecast, and fenvaro_weather + 11 is
     * fenvaro_weather_v1_desc.
     */
    public static final int fenvaro_weather = 2131756089;
    public static final int fenvaro_weather_forecast = 2131756090;
    public static final int fenvaro_weather_forecast_v1_desc = 2131756091;
    public static final int fenvaro_weather_forecast_v2_desc = 2131756092;
    public static final int fenvaro_weather_forecast_v3_desc = 2131756093;
    public static final int fenvaro_weather_forecast_v4_desc = 2131756094;
    public static final int fenvaro_weather_radar = 2131756095;
    public static final int fenvaro_weather_radar_v1_desc = 2131756096;
    public static final int fenvaro_weather_radar_v2_desc = 2131756097;
    public static final int fenvaro_weather_radar_v3_desc = 2131756098;
    public static final int fenvaro_weather_radar_v4_desc = 2131756099;
    /**
     * fenvaro_weather_v4_desc, at 2131756103, is followed at 2131756104 by fenvaro_week. A fifth
     * variant counted from weather_v1 therefore lands on a time-unit field.
     */
    public static final int fenvaro_weather_v1_desc = 2131756100;
    public static final int fenvaro_weather_v2_desc = 2131756101;
    public static final int fenvaro_weather_v3_desc = 2131756102;
    public static final int fenvaro_weather_v4_desc = 2131756103;
    public static final int fenvaro_week = 2131756104;
    public static final int fenvaro_weeks = 2131756105;
    public static final int fenvaro_welcome_title = 2131756106;
    public static final int fenvaro_what_using_battery = 2131756107;
    /**
     * The eight which* camelCase fields are consecutive from 2131756108 to 2131756115.
     * fenvaro_which_apps_using_battery follows at 2131756116 because the underscore has a higher
     * character code than every uppercase letter.
     */
    public static final int fenvaro_whichCompleteAction = 2131756108;
    public static final int fenvaro_whichEdit = 2131756109;
    /**
     * fenvaro_whichEditWdithLabel (2131756110) and fenvaro_whichEditWidth (2131756111) are
     * separate fields with different spellings. fenvaro_whichOpenWith (2131756112) and
     * fenvaro_whichOpenWithLabel (2131756113) form a pair with the same spelling, and there each
     * Label field is its base + 1.
     */
    public static final int fenvaro_whichEditWdithLabel = 2131756110;
    public static final int fenvaro_whichEditWidth = 2131756111;
    public static final int fenvaro_whichOpenWith = 2131756112;
    public static final int fenvaro_whichOpenWithLabel = 2131756113;
    public static final int fenvaro_whichSendWith = 2131756114;
    public static final int fenvaro_whichShare = 2131756115;
    public static final int fenvaro_which_apps_using_battery = 2131756116;
    public static final int fenvaro_widget = 2131756117;
    public static final int fenvaro_widget_changed = 2131756118;
    public static final int fenvaro_widget_deleted = 2131756119;
    public static final int fenvaro_widget_empty_slot = 2131756120;
    public static final int fenvaro_width = 2131756121;
    public static final int fenvaro_wifi_only_summary = 2131756122;
    public static final int fenvaro_wireless_display = 2131756123;
    public static final int fenvaro_write_fail_reason_cancelled = 2131756124;
    public static final int fenvaro_write_fail_reason_cannot_write = 2131756125;
    public static final int fenvaro_wrong_password = 2131756126;
    public static final int fenvaro_wrong_pattern = 2131756127;
    public static final int fenvaro_wrong_pin_code = 2131756128;
    public static final int fenvaro_year = 2131756129;
    public static final int fenvaro_years = 2131756130;
    public static final int fenvaro_yes = 2131756131;
    public static final int fenvaro_your_feedback_useful = 2131756132;
    /**
     * This is the highest value in the fenvaro_ block, 2131756133. The next field listed does not
     * continue from it.
     */
    public static final int fenvaro_zoom_selection = 2131756133;
    /**
     * This field is listed after the fenvaro_ block, yet its value, 2131755059, is lower than
     * every fenvaro_ value. It sits just below fenvaro_0_degrees at 2131755060. The listing order
     * therefore says nothing about relative values.
     */
    public static final int content_tips = 2131755059;
    /**
     * Values resume at 2131756165, leaving 31 numbers after fenvaro_zoom_selection (2131756133)
     * held by no field in this class. get_coins, get_coins_success, gift_name and gift_title run
     * consecutively from 2131756165 to 2131756168.
     */
    public static final int get_coins = 2131756165;
    public static final int get_coins_success = 2131756166;
    public static final int gift_name = 2131756167;
    public static final int gift_title = 2131756168;
    /**
     * hot_app is 2131756183, so the 14 numbers from 2131756169 to 2131756182 after gift_title are
     * held by no field here, and gift_title + 1 is not a field of this class.
     */
    public static final int hot_app = 2131756183;
    /**
     * install_now is 2131756186, so 2131756184 and 2131756185 between it and hot_app are unclaimed
     * here.
     */
    public static final int install_now = 2131756186;
    /**
     * my_coins, at 2131756832, leaves the 645 numbers from 2131756187 to 2131756831 unclaimed
     * after install_now. It is 667 above get_coins (2131756165), so the shared word coins implies
     * no nearness.
     */
    public static final int my_coins = 2131756832;
    /**
     * The four promotion_game_ fields take 2131756864 to 2131756867 in spelling order, with
     * promotion_tips next at 2131756868. The 31 numbers after my_coins, 2131756833 to 2131756863,
     * are unclaimed.
     */
    public static final int promotion_game_add_shortcut = 2131756864;
    public static final int promotion_game_game_center = 2131756865;
    public static final int promotion_game_game_desc = 2131756866;
    public static final int promotion_game_online_game_center = 2131756867;
    public static final int promotion_tips = 2131756868;
    /**
     * rate_for_us (2131756869) and rate_install (2131756870) continue directly after
     * promotion_tips. They are unrelated to fenvaro_rate (2131755743) and fenvaro_rate_
     * (2131755744).
     */
    public static final int rate_for_us = 2131756869;
    public static final int rate_install = 2131756870;
    /**
     * remove_ads_success (2131756887) is 17 above rate_install, leaving 2131756871 to 2131756886
     * unclaimed. It is a different field from fenvaro_remove_ads (2131755773) and
     * fenvaro_remove_ads_desc (2131755774).
     */
    public static final int remove_ads_success = 2131756887;
    /**
     * remove_ads_tip1 to remove_ads_tip3 are 2131756888 to 2131756890, so tip1 + (n - 1) gives tip
     * n for n from 1 to 3, and the success field is tip1 - 1. remove_ads_tip1 + 3 is 2131756891,
     * which no field holds.
     */
    public static final int remove_ads_tip1 = 2131756888;
    public static final int remove_ads_tip2 = 2131756889;
    public static final int remove_ads_tip3 = 2131756890;
    /**
     * restart, at 2131756895, has 2131756891 to 2131756894 unclaimed below it and 2131756896
     * unclaimed above it.
     */
    public static final int restart = 2131756895;
    /**
     * s1 to s7 take the consecutive values 2131756897 to 2131756903, so s1 + (n - 1) is the sn
     * field for n from 1 to 7. s1 + 7, which is 2131756904, belongs to no field here. The next
     * field, search_menu_title, is at 2131756914.
     */
    public static final int s1 = 2131756897;
    public static final int s2 = 2131756898;
    public static final int s3 = 2131756899;
    public static final int s4 = 2131756900;
    public static final int s5 = 2131756901;
    public static final int s6 = 2131756902;
    public static final int s7 = 2131756903;
    /**
     * search_menu_title (2131756914) is separate from fenvaro_search (2131755854),
     * fenvaro_search_hint and abc_search_hint.
     */
    public static final int search_menu_title = 2131756914;
    /**
     * status_bar_notification_info_overflow is 2131756930, so the 15 numbers from 2131756915 to
     * 2131756929 between it and search_menu_title are held by no field here.
     */
    public static final int status_bar_notification_info_overflow = 2131756930;
    /**
     * unlock_success (2131756945) comes right before unlock_tip1 and unlock_tip2 at 2131756946 and
     * 2131756947. This matches the layout of remove_ads_success and its tips, but with two tips
     * instead of three. unlock_tip1 + 2 is 2131756948, which no field holds, so one tip-count
     * bound cannot serve both groups. The 14 numbers from 2131756931 to 2131756944 are unclaimed.
     */
    public static final int unlock_success = 2131756945;
    public static final int unlock_tip1 = 2131756946;
    public static final int unlock_tip2 = 2131756947;
    public static final int up_to_date = 2131756949;
    public static final int update_tip = 2131756950;
    /**
     * video_is_loading, at 2131756951, is the highest value in the class. up_to_date and
     * update_tip sit just below it at 2131756949 and 2131756950, with 2131756948 unclaimed. The
     * highest value is 15726696 below Integer.MAX_VALUE, so small offsets added to any field here
     * stay within int range.
     */
    public static final int video_is_loading = 2131756951;

    /**
     * The empty private constructor replaces the public default constructor that a public class
     * would otherwise get, so no code outside the class can create an instance. Because the class
     * is also final, no subclass can exist either.
     */
    private R$string() {
    }
}
