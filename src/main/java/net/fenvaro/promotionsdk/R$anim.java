/*
 * Maps each animation name to a fixed int identifier held in a public static final field that
 * callers read directly. The class keeps no state and has no methods, and its private constructor
 * stops it from being instantiated.
 */
package net.fenvaro.promotionsdk;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it. Changing a value here does not reach those callers until they are recompiled as well.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_alpha = 2130771980;
    public static final int anim_dialog_alpha_enter = 2130771981;
    public static final int anim_dialog_alpha_exit = 2130771982;
    public static final int anim_translate = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    /**
     * Values rise by one per field in declaration order, but the run has gaps: after 2130771995
     * the next value is 2130772000. Code must not derive one identifier by adding an offset to
     * another.
     */
    public static final int flashanimation = 2130772000;
    public static final int fragment_close_enter = 2130772001;
    public static final int fragment_close_exit = 2130772002;
    public static final int fragment_fade_enter = 2130772003;
    public static final int fragment_fade_exit = 2130772004;
    public static final int fragment_fast_out_extra_slow_in = 2130772005;
    public static final int fragment_open_enter = 2130772006;
    public static final int fragment_open_exit = 2130772007;
    public static final int load_animation = 2130772008;
    public static final int loading = 2130772009;
    /**
     * The run also jumps here from 2130772009 to 2130772013, and again to 2130772016 on the next
     * field.
     */
    public static final int newcount_in = 2130772013;
    public static final int promotion_game_anim_dialog_bottom_enter = 2130772016;
    public static final int promotion_game_anim_dialog_bottom_exit = 2130772017;

    /**
     * Private and empty, so no instance can exist and all access goes through the static fields.
     */
    private R$anim() {
    }
}
