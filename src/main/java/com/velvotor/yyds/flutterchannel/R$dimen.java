/*
 * Maps each dimension resource name to a fixed int identifier, so Java code can ask the Android
 * resource system for a size, spacing, elevation, radius or alpha by constant rather than by
 * string. Nothing here computes a value. A caller passes one of these ints to a lookup such as
 * Resources.getDimension or getDimensionPixelSize, and the platform returns the value for the
 * current configuration. The class holds no mutable state and needs no call order, since every
 * member is a static final compile-time constant and the constructor is private.
 */
package com.velvotor.yyds.flutterchannel;

/**
 * Declaring the class final, together with the private constructor at the end, leaves the static
 * fields as the only usable surface: no subclass can be made and no instance can be created.
 */
public final class R$dimen {
  /**
   * Each value is an identifier, not a measurement. Passing 0x7f070005 straight to a size or
   * padding setter would use that large number as the size itself, so resolve it first, for
   * example with getDimensionPixelSize, which returns whole pixels for the current display. An id
   * with no matching entry in the resource table makes the lookup throw
   * Resources.NotFoundException rather than return zero.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070005;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070006;
  public static final int abc_action_bar_default_height_material = 0x7f070007;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070008;
  public static final int abc_action_bar_default_padding_start_material = 0x7f070009;
  public static final int abc_action_bar_elevation_material = 0x7f07000a;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000b;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000c;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000d;
  public static final int abc_action_bar_stacked_max_height = 0x7f07000e;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000f;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070010;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070011;
  public static final int abc_action_button_min_height_material = 0x7f070012;
  public static final int abc_action_button_min_width_material = 0x7f070013;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070014;
  /**
   * Because these fields are compile-time constants, the Java compiler copies their literal values
   * into every class that reads them. A class compiled against this listing keeps 0x7f070015 and
   * its neighbours even if the values here change, until that class is recompiled too. Being
   * constants, they also qualify as case labels in a switch over resource ids.
   */
  public static final int abc_alert_dialog_button_bar_height = 0x7f070015;
  public static final int abc_alert_dialog_button_dimen = 0x7f070016;
  public static final int abc_button_inset_horizontal_material = 0x7f070017;
  public static final int abc_button_inset_vertical_material = 0x7f070018;
  public static final int abc_button_padding_horizontal_material = 0x7f070019;
  public static final int abc_button_padding_vertical_material = 0x7f07001a;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07001b;
  public static final int abc_config_prefDialogWidth = 0x7f07001c;
  public static final int abc_control_corner_material = 0x7f07001d;
  public static final int abc_control_inset_material = 0x7f07001e;
  public static final int abc_control_padding_material = 0x7f07001f;
  public static final int abc_dialog_corner_radius_material = 0x7f070020;
  /**
   * The major and minor variants, like the other paired names in this listing, are separate ids
   * with separate values. The caller decides which id to look up; the constant itself does not
   * pick a variant based on screen or orientation.
   */
  public static final int abc_dialog_fixed_height_major = 0x7f070021;
  public static final int abc_dialog_fixed_height_minor = 0x7f070022;
  public static final int abc_dialog_fixed_width_major = 0x7f070023;
  public static final int abc_dialog_fixed_width_minor = 0x7f070024;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070025;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070026;
  public static final int abc_dialog_min_width_major = 0x7f070027;
  public static final int abc_dialog_min_width_minor = 0x7f070028;
  public static final int abc_dialog_padding_material = 0x7f070029;
  public static final int abc_dialog_padding_top_material = 0x7f07002a;
  public static final int abc_dialog_title_divider_material = 0x7f07002b;
  /**
   * The names say alpha, but these are still ids in the same dimension listing, resolved through
   * the same lookup as the sizes above. Dark and light are two distinct ids, so code that supports
   * both must choose between 0x7f07002c and 0x7f07002d itself.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07002c;
  public static final int abc_disabled_alpha_material_light = 0x7f07002d;
  public static final int abc_dropdownitem_icon_width = 0x7f07002e;
  public static final int abc_dropdownitem_text_padding_left = 0x7f07002f;
  public static final int abc_dropdownitem_text_padding_right = 0x7f070030;
  public static final int abc_edit_text_inset_bottom_material = 0x7f070031;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070032;
  public static final int abc_edit_text_inset_top_material = 0x7f070033;
  public static final int abc_floating_window_z = 0x7f070034;
  public static final int abc_list_item_height_large_material = 0x7f070035;
  public static final int abc_list_item_height_material = 0x7f070036;
  public static final int abc_list_item_height_small_material = 0x7f070037;
  public static final int abc_list_item_padding_horizontal_material = 0x7f070038;
  public static final int abc_panel_menu_list_width = 0x7f070039;
  public static final int abc_progress_bar_height_material = 0x7f07003a;
  public static final int abc_search_view_preferred_height = 0x7f07003b;
  public static final int abc_search_view_preferred_width = 0x7f07003c;
  public static final int abc_seekbar_track_background_height_material = 0x7f07003d;
  public static final int abc_seekbar_track_progress_height_material = 0x7f07003e;
  public static final int abc_select_dialog_padding_start_material = 0x7f07003f;
  /**
   * Big, medium and small map to 0x7f070040, 0x7f070041 and 0x7f070042. Like every id here, the
   * numbers rise with the listing's alphabetical order of names, not with the size they resolve
   * to, so comparing two ids says nothing about which dimension is larger.
   */
  public static final int abc_star_big = 0x7f070040;
  public static final int abc_star_medium = 0x7f070041;
  public static final int abc_star_small = 0x7f070042;
  public static final int abc_switch_padding = 0x7f070043;
  public static final int abc_text_size_body_1_material = 0x7f070044;
  public static final int abc_text_size_body_2_material = 0x7f070045;
  public static final int abc_text_size_button_material = 0x7f070046;
  public static final int abc_text_size_caption_material = 0x7f070047;
  public static final int abc_text_size_display_1_material = 0x7f070048;
  public static final int abc_text_size_display_2_material = 0x7f070049;
  public static final int abc_text_size_display_3_material = 0x7f07004a;
  public static final int abc_text_size_display_4_material = 0x7f07004b;
  public static final int abc_text_size_headline_material = 0x7f07004c;
  public static final int abc_text_size_large_material = 0x7f07004d;
  public static final int abc_text_size_medium_material = 0x7f07004e;
  public static final int abc_text_size_menu_header_material = 0x7f07004f;
  public static final int abc_text_size_menu_material = 0x7f070050;
  public static final int abc_text_size_small_material = 0x7f070051;
  public static final int abc_text_size_subhead_material = 0x7f070052;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070053;
  public static final int abc_text_size_title_material = 0x7f070054;
  public static final int abc_text_size_title_material_toolbar = 0x7f070055;
  /**
   * Checked entry by entry, the values rise strictly from 0x7f070005 to 0x7f070276, so no two
   * names share an id. A new entry must keep that property, because a repeated value would make
   * two names resolve to one resource.
   */
  public static final int browser_actions_context_menu_max_width = 0x7f07005a;
  public static final int browser_actions_context_menu_min_padding = 0x7f07005b;
  /**
   * The three cardview names are read like the others. The constant alone does not say whether the
   * resolved value is an inset, an elevation or a radius, so the caller must know how each id is
   * used before passing its resolved value on.
   */
  public static final int cardview_compat_inset_shadow = 0x7f07005c;
  public static final int cardview_default_elevation = 0x7f07005d;
  public static final int cardview_default_radius = 0x7f07005e;
  /**
   * The compat button names mirror the abc button names at 0x7f070017 to 0x7f07001a but carry
   * different ids. Swapping a compat constant for its abc counterpart changes which resource is
   * read, even when the two resolve to the same size today.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070060;
  public static final int compat_button_inset_vertical_material = 0x7f070061;
  public static final int compat_button_padding_horizontal_material = 0x7f070062;
  public static final int compat_button_padding_vertical_material = 0x7f070063;
  public static final int compat_control_corner_material = 0x7f070064;
  public static final int compat_notification_large_icon_max_height = 0x7f070065;
  public static final int compat_notification_large_icon_max_width = 0x7f070066;
  /**
   * Min and max pairs in this design group, such as the active item widths at 0x7f07006a and
   * 0x7f07006b, are two independent lookups. Nothing in this class enforces that the resolved
   * minimum is at most the resolved maximum; code that clamps with them should not rely on that
   * ordering.
   */
  public static final int design_appbar_elevation = 0x7f070069;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f07006a;
  public static final int design_bottom_navigation_active_item_min_width = 0x7f07006b;
  public static final int design_bottom_navigation_active_text_size = 0x7f07006c;
  public static final int design_bottom_navigation_elevation = 0x7f07006d;
  public static final int design_bottom_navigation_height = 0x7f07006e;
  public static final int design_bottom_navigation_icon_size = 0x7f07006f;
  public static final int design_bottom_navigation_item_max_width = 0x7f070070;
  public static final int design_bottom_navigation_item_min_width = 0x7f070071;
  public static final int design_bottom_navigation_margin = 0x7f070073;
  public static final int design_bottom_navigation_shadow_height = 0x7f070074;
  public static final int design_bottom_navigation_text_size = 0x7f070075;
  public static final int design_bottom_sheet_modal_elevation = 0x7f070077;
  public static final int design_bottom_sheet_peek_height_min = 0x7f070078;
  public static final int design_fab_border_width = 0x7f070079;
  public static final int design_fab_elevation = 0x7f07007a;
  public static final int design_fab_image_size = 0x7f07007b;
  public static final int design_fab_size_mini = 0x7f07007c;
  public static final int design_fab_size_normal = 0x7f07007d;
  public static final int design_fab_translation_z_hovered_focused = 0x7f07007e;
  public static final int design_fab_translation_z_pressed = 0x7f07007f;
  public static final int design_navigation_elevation = 0x7f070080;
  public static final int design_navigation_icon_padding = 0x7f070081;
  public static final int design_navigation_icon_size = 0x7f070082;
  public static final int design_navigation_item_horizontal_padding = 0x7f070083;
  public static final int design_navigation_item_icon_padding = 0x7f070084;
  public static final int design_navigation_max_width = 0x7f070086;
  public static final int design_navigation_padding_bottom = 0x7f070087;
  public static final int design_navigation_separator_vertical_padding = 0x7f070088;
  public static final int design_snackbar_action_inline_max_width = 0x7f070089;
  public static final int design_snackbar_background_corner_radius = 0x7f07008b;
  public static final int design_snackbar_elevation = 0x7f07008c;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008d;
  public static final int design_snackbar_max_width = 0x7f07008e;
  public static final int design_snackbar_min_width = 0x7f07008f;
  public static final int design_snackbar_padding_horizontal = 0x7f070090;
  public static final int design_snackbar_padding_vertical = 0x7f070091;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f070092;
  public static final int design_snackbar_text_size = 0x7f070093;
  public static final int design_tab_max_width = 0x7f070094;
  public static final int design_tab_scrollable_min_width = 0x7f070095;
  public static final int design_tab_text_size = 0x7f070096;
  public static final int design_tab_text_size_2line = 0x7f070097;
  public static final int design_textinput_caption_translate_y = 0x7f070098;
  /**
   * These two alpha ids are not the abc-prefixed pair at 0x7f07002c and 0x7f07002d. Identical
   * suffixes with different prefixes still name different resources.
   */
  public static final int disabled_alpha_material_dark = 0x7f07009a;
  public static final int disabled_alpha_material_light = 0x7f07009b;
  /**
   * Reading fastscroll_minimum_range through getDimensionPixelSize gives a pixel count on the
   * current display, not a fixed number across devices. A density-dependent value resolves
   * differently on each screen.
   */
  public static final int fastscroll_default_thickness = 0x7f0700bb;
  public static final int fastscroll_margin = 0x7f0700bc;
  public static final int fastscroll_minimum_range = 0x7f0700bd;
  public static final int highlight_alpha_material_colored = 0x7f0700be;
  public static final int highlight_alpha_material_dark = 0x7f0700bf;
  public static final int highlight_alpha_material_light = 0x7f0700c0;
  public static final int hint_alpha_material_dark = 0x7f0700c1;
  public static final int hint_alpha_material_light = 0x7f0700c2;
  public static final int hint_pressed_alpha_material_dark = 0x7f0700c3;
  public static final int hint_pressed_alpha_material_light = 0x7f0700c4;
  /**
   * Names mentioning velocity or per-frame scroll are still dimension ids, resolved like any size
   * here. Any conversion into a speed or a per-frame step happens in the code that reads them, not
   * in this class.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700c6;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c7;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700c8;
  /**
   * The mixed-case name fabOffsetEndMode stands as spelled among the snake_case names. Java
   * identifiers are case-sensitive, so references must match that exact casing or they will not
   * compile.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070198;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07019a;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07019b;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07019c;
  public static final int mtrl_bottomappbar_height = 0x7f07019d;
  public static final int mtrl_btn_corner_radius = 0x7f07019e;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f07019f;
  public static final int mtrl_btn_disabled_elevation = 0x7f0701a0;
  public static final int mtrl_btn_disabled_z = 0x7f0701a1;
  public static final int mtrl_btn_elevation = 0x7f0701a2;
  public static final int mtrl_btn_focused_z = 0x7f0701a3;
  public static final int mtrl_btn_hovered_z = 0x7f0701a4;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701a5;
  public static final int mtrl_btn_icon_padding = 0x7f0701a6;
  public static final int mtrl_btn_inset = 0x7f0701a7;
  public static final int mtrl_btn_letter_spacing = 0x7f0701a8;
  public static final int mtrl_btn_padding_bottom = 0x7f0701aa;
  public static final int mtrl_btn_padding_left = 0x7f0701ab;
  public static final int mtrl_btn_padding_right = 0x7f0701ac;
  public static final int mtrl_btn_padding_top = 0x7f0701ad;
  public static final int mtrl_btn_pressed_z = 0x7f0701ae;
  public static final int mtrl_btn_stroke_size = 0x7f0701b0;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701b1;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0701b2;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0701b3;
  public static final int mtrl_btn_text_size = 0x7f0701b4;
  public static final int mtrl_btn_z = 0x7f0701b5;
  /**
   * The mtrl elevation and translation_z names, like mtrl_card_elevation at 0x7f0701e4, are
   * separate ids from the design ones above, such as design_fab_elevation at 0x7f07007a. Mixing
   * the two families in one component reads from two different resources.
   */
  public static final int mtrl_card_elevation = 0x7f0701e4;
  public static final int mtrl_card_spacing = 0x7f0701e5;
  public static final int mtrl_chip_pressed_translation_z = 0x7f0701e6;
  public static final int mtrl_chip_text_size = 0x7f0701e7;
  public static final int mtrl_fab_elevation = 0x7f0701fd;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ff;
  public static final int mtrl_fab_translation_z_pressed = 0x7f070200;
  public static final int mtrl_navigation_elevation = 0x7f07020d;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07020e;
  public static final int mtrl_navigation_item_icon_padding = 0x7f07020f;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f070238;
  public static final int mtrl_snackbar_margin = 0x7f07023a;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07023e;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07023f;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070240;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f070241;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070242;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070245;
  public static final int mtrl_toolbar_default_height = 0x7f070247;
  /**
   * The notification large-icon width and height at 0x7f070253 and 0x7f070252 are resolved
   * separately. A caller that needs a square icon has to look up both, or choose one and apply it
   * to both sides itself.
   */
  public static final int notification_action_icon_size = 0x7f07024e;
  public static final int notification_action_text_size = 0x7f07024f;
  public static final int notification_big_circle_margin = 0x7f070250;
  public static final int notification_content_margin_start = 0x7f070251;
  public static final int notification_large_icon_height = 0x7f070252;
  public static final int notification_large_icon_width = 0x7f070253;
  public static final int notification_main_column_padding_top = 0x7f070254;
  public static final int notification_media_narrow_margin = 0x7f070255;
  public static final int notification_right_icon_size = 0x7f070256;
  public static final int notification_right_side_padding_top = 0x7f070257;
  public static final int notification_small_icon_background_padding = 0x7f070258;
  public static final int notification_small_icon_size_as_large = 0x7f070259;
  public static final int notification_subtext_size = 0x7f07025a;
  public static final int notification_top_pad = 0x7f07025b;
  public static final int notification_top_pad_large_text = 0x7f07025c;
  /**
   * The four subtitle ids can be resolved in any order and any number of times. A lookup reads the
   * resource table and changes nothing in this class, so repeated calls with the same id and
   * configuration return the same value.
   */
  public static final int subtitle_corner_radius = 0x7f07025e;
  public static final int subtitle_outline_width = 0x7f07025f;
  public static final int subtitle_shadow_offset = 0x7f070260;
  public static final int subtitle_shadow_radius = 0x7f070261;
  /**
   * The touch and non_touch y-offsets at 0x7f070276 and 0x7f070275 are two distinct ids. The code
   * showing a tooltip picks one according to how it was triggered, and passing the wrong one
   * silently yields the other offset rather than an error.
   */
  public static final int tooltip_corner_radius = 0x7f07026f;
  public static final int tooltip_horizontal_padding = 0x7f070270;
  public static final int tooltip_margin = 0x7f070271;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f070272;
  public static final int tooltip_precise_anchor_threshold = 0x7f070273;
  public static final int tooltip_vertical_padding = 0x7f070274;
  public static final int tooltip_y_offset_non_touch = 0x7f070275;
  public static final int tooltip_y_offset_touch = 0x7f070276;

  /**
   * The empty private constructor keeps code outside this class from creating an instance, which
   * would serve no purpose since every member is static. It also replaces the public default
   * constructor that Java would otherwise generate.
   */
  private R$dimen() {}
}
