/*
 * Holds int constants that stand for animation resources, one per field, so other code can refer
 * to an animation by a named compile-time constant instead of a raw number. The class keeps no
 * state and has no behavior. Callers read the static fields directly, and each value is only
 * useful as a lookup key handed to whatever loads these resources.
 */
package com.ixririo.yyds.core;

public final class R$anim {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Values rise by one per entry but do not run without gaps: this one follows 0x7f01000b with
     * 0x7f01000e. Code must never work out an identifier by adding an offset to another field.
     */
    public static final int bottom_dialog_in_anim = 0x7f01000e;
    public static final int bottom_dialog_out_anim = 0x7f01000f;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int center_dialog_in_anim = 0x7f01001c;
    public static final int center_dialog_out_anim = 0x7f01001d;
    public static final int design_bottom_sheet_slide_in = 0x7f01001e;
    public static final int design_bottom_sheet_slide_out = 0x7f01001f;
    public static final int design_snackbar_in = 0x7f010020;
    public static final int design_snackbar_out = 0x7f010021;
    /**
     * Another jump comes here, from 0x7f010021 to 0x7f010024, so field order is not a reliable
     * guide to value.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010024;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010025;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010026;
    public static final int mtrl_card_lowers_interpolator = 0x7f010027;
    /**
     * Every value in this class begins with 0x7f01, which keeps these identifiers apart from those
     * in the animator class (0x7f02) and the bool class (0x7f05).
     */
    public static final int umcsdk_anim_loading = 0x7f010028;

    /**
     * Private so that no instance can be made; the class serves only as a final holder of static
     * constants.
     */
    private R$anim() {
    }
}
