/*
 * Maps dimension resource names to int identifiers, one public static final int per name, with no
 * methods and no state. In Android's resource scheme such a number is an identifier that is looked
 * up through the Resources API at run time, not a size in itself, so the actual inset, height or
 * text size comes from that lookup. The names run in alphabetical order and the values rise
 * strictly with them, so no two fields share a value. Each field is a constant variable
 * initialised from a literal, so javac copies its value into every class that reads it.
 */
package com.example.so_flutter;

/**
 * Final, with only a private constructor, so it can neither be subclassed nor instantiated from
 * outside. Its 225 fields are meant to be read statically, for example R$dimen.abc_star_big, and
 * there is no object to pass around.
 */
public final class R$dimen {
  /**
   * Private and empty, and no code in this class calls it, so no instance of the class ever
   * exists. It exists only so that Java does not supply a public default constructor.
   */
  private R$dimen() {}

  /**
   * First and smallest value, 2131165189. The last field holds 2131165814, so the 225 values
   * spread over 626 numbers and are not contiguous. Never derive one field's value from a
   * neighbour's value plus one.
   */
  public static final int abc_action_bar_content_inset_material = 2131165189;

  /**
   * Many adjacent names differ by exactly one: 2131165190 − 2131165189 = 1 for these two inset
   * entries. That spacing is only how this table happens to fall, not a rule other code may count
   * on.
   */
  public static final int abc_action_bar_content_inset_with_nav = 2131165190;

  /**
   * Changing any literal here reaches only the classes that are compiled again afterwards.
   * Constant variables are inlined at their use sites, so an old class file keeps the old number.
   */
  public static final int abc_action_bar_default_height_material = 2131165191;

  public static final int abc_action_bar_default_padding_end_material = 2131165192;

  public static final int abc_action_bar_default_padding_start_material = 2131165193;

  public static final int abc_action_bar_elevation_material = 2131165194;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165195;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165196;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165197;

  public static final int abc_action_bar_stacked_max_height = 2131165198;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165199;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165200;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165201;

  public static final int abc_action_button_min_height_material = 2131165202;

  public static final int abc_action_button_min_width_material = 2131165203;

  public static final int abc_action_button_min_width_overflow_material = 2131165204;

  public static final int abc_alert_dialog_button_bar_height = 2131165205;

  public static final int abc_alert_dialog_button_dimen = 2131165206;

  public static final int abc_button_inset_horizontal_material = 2131165207;

  public static final int abc_button_inset_vertical_material = 2131165208;

  public static final int abc_button_padding_horizontal_material = 2131165209;

  public static final int abc_button_padding_vertical_material = 2131165210;

  public static final int abc_cascading_menus_min_smallest_width = 2131165211;

  /**
   * The mixed-case name is kept as it stands. Java identifiers are case-sensitive, so any
   * reference must spell it with exactly this casing.
   */
  public static final int abc_config_prefDialogWidth = 2131165212;

  public static final int abc_control_corner_material = 2131165213;

  public static final int abc_control_inset_material = 2131165214;

  public static final int abc_control_padding_material = 2131165215;

  public static final int abc_dialog_corner_radius_material = 2131165216;

  /**
   * The major and minor pairs are plain identifiers, 2131165217 and 2131165218 here. Comparing the
   * two numbers says nothing about which height is larger; only the looked-up values can show
   * that.
   */
  public static final int abc_dialog_fixed_height_major = 2131165217;

  public static final int abc_dialog_fixed_height_minor = 2131165218;

  public static final int abc_dialog_fixed_width_major = 2131165219;

  public static final int abc_dialog_fixed_width_minor = 2131165220;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165221;

  public static final int abc_dialog_list_padding_top_no_title = 2131165222;

  public static final int abc_dialog_min_width_major = 2131165223;

  public static final int abc_dialog_min_width_minor = 2131165224;

  public static final int abc_dialog_padding_material = 2131165225;

  public static final int abc_dialog_padding_top_material = 2131165226;

  public static final int abc_dialog_title_divider_material = 2131165227;

  /**
   * The _dark and _light variants have separate identifiers, 2131165228 and 2131165229. This class
   * holds no theme logic, so choosing between them is left to whoever reads the field.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165228;

  public static final int abc_disabled_alpha_material_light = 2131165229;

  public static final int abc_dropdownitem_icon_width = 2131165230;

  public static final int abc_dropdownitem_text_padding_left = 2131165231;

  public static final int abc_dropdownitem_text_padding_right = 2131165232;

  public static final int abc_edit_text_inset_bottom_material = 2131165233;

  public static final int abc_edit_text_inset_horizontal_material = 2131165234;

  public static final int abc_edit_text_inset_top_material = 2131165235;

  public static final int abc_floating_window_z = 2131165236;

  public static final int abc_list_item_height_large_material = 2131165237;

  public static final int abc_list_item_height_material = 2131165238;

  public static final int abc_list_item_height_small_material = 2131165239;

  public static final int abc_list_item_padding_horizontal_material = 2131165240;

  public static final int abc_panel_menu_list_width = 2131165241;

  public static final int abc_progress_bar_height_material = 2131165242;

  public static final int abc_search_view_preferred_height = 2131165243;

  public static final int abc_search_view_preferred_width = 2131165244;

  public static final int abc_seekbar_track_background_height_material = 2131165245;

  public static final int abc_seekbar_track_progress_height_material = 2131165246;

  public static final int abc_select_dialog_padding_start_material = 2131165247;

  /**
   * Because every value here is distinct and is a constant expression, any of them can serve as
   * case labels in a single switch without a duplicate-label compile error. For example,
   * abc_star_big (2131165248) and abc_star_medium (2131165249) can share one switch.
   */
  public static final int abc_star_big = 2131165248;

  public static final int abc_star_medium = 2131165249;

  public static final int abc_star_small = 2131165250;

  public static final int abc_switch_padding = 2131165251;

  /**
   * The text-size block runs without a break from 2131165252 to 2131165269, one value per name in
   * alphabetical order. A name that sorts later within the block always gets the larger number.
   */
  public static final int abc_text_size_body_1_material = 2131165252;

  public static final int abc_text_size_body_2_material = 2131165253;

  public static final int abc_text_size_button_material = 2131165254;

  public static final int abc_text_size_caption_material = 2131165255;

  public static final int abc_text_size_display_1_material = 2131165256;

  public static final int abc_text_size_display_2_material = 2131165257;

  public static final int abc_text_size_display_3_material = 2131165258;

  public static final int abc_text_size_display_4_material = 2131165259;

  public static final int abc_text_size_headline_material = 2131165260;

  public static final int abc_text_size_large_material = 2131165261;

  public static final int abc_text_size_medium_material = 2131165262;

  public static final int abc_text_size_menu_header_material = 2131165263;

  public static final int abc_text_size_menu_material = 2131165264;

  public static final int abc_text_size_small_material = 2131165265;

  public static final int abc_text_size_subhead_material = 2131165266;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165267;

  public static final int abc_text_size_title_material = 2131165268;

  public static final int abc_text_size_title_material_toolbar = 2131165269;

  /**
   * Numbering resumes at 2131165274 after abc_text_size_title_material_toolbar's 2131165269, a
   * step of five. Only the names listed here have identifiers in this class.
   */
  public static final int browser_actions_context_menu_max_width = 2131165274;

  public static final int browser_actions_context_menu_min_padding = 2131165275;

  public static final int cardview_compat_inset_shadow = 2131165276;

  public static final int cardview_default_elevation = 2131165277;

  public static final int cardview_default_radius = 2131165278;

  /**
   * The compat_ entries share suffixes with several abc_ names but carry their own identifiers.
   * For the horizontal button inset the numbers are 2131165280 here against 2131165207, so the two
   * cannot stand in for each other by value.
   */
  public static final int compat_button_inset_horizontal_material = 2131165280;

  public static final int compat_button_inset_vertical_material = 2131165281;

  public static final int compat_button_padding_horizontal_material = 2131165282;

  public static final int compat_button_padding_vertical_material = 2131165283;

  public static final int compat_control_corner_material = 2131165284;

  public static final int compat_notification_large_icon_max_height = 2131165285;

  public static final int compat_notification_large_icon_max_width = 2131165286;

  /**
   * The design_ block spans 2131165289 to 2131165336 with small skips, for example from
   * item_min_width at 2131165297 to margin at 2131165299. Any switch or table that assumes
   * consecutive numbers would mis-index across such a skip.
   */
  public static final int design_appbar_elevation = 2131165289;

  public static final int design_bottom_navigation_active_item_max_width = 2131165290;

  public static final int design_bottom_navigation_active_item_min_width = 2131165291;

  public static final int design_bottom_navigation_active_text_size = 2131165292;

  public static final int design_bottom_navigation_elevation = 2131165293;

  public static final int design_bottom_navigation_height = 2131165294;

  public static final int design_bottom_navigation_icon_size = 2131165295;

  public static final int design_bottom_navigation_item_max_width = 2131165296;

  public static final int design_bottom_navigation_item_min_width = 2131165297;

  public static final int design_bottom_navigation_margin = 2131165299;

  public static final int design_bottom_navigation_shadow_height = 2131165300;

  public static final int design_bottom_navigation_text_size = 2131165301;

  public static final int design_bottom_sheet_modal_elevation = 2131165303;

  public static final int design_bottom_sheet_peek_height_min = 2131165304;

  public static final int design_fab_border_width = 2131165305;

  public static final int design_fab_elevation = 2131165306;

  public static final int design_fab_image_size = 2131165307;

  public static final int design_fab_size_mini = 2131165308;

  public static final int design_fab_size_normal = 2131165309;

  public static final int design_fab_translation_z_hovered_focused = 2131165310;

  public static final int design_fab_translation_z_pressed = 2131165311;

  public static final int design_navigation_elevation = 2131165312;

  public static final int design_navigation_icon_padding = 2131165313;

  public static final int design_navigation_icon_size = 2131165314;

  public static final int design_navigation_item_horizontal_padding = 2131165315;

  public static final int design_navigation_item_icon_padding = 2131165316;

  public static final int design_navigation_max_width = 2131165318;

  public static final int design_navigation_padding_bottom = 2131165319;

  public static final int design_navigation_separator_vertical_padding = 2131165320;

  public static final int design_snackbar_action_inline_max_width = 2131165321;

  public static final int design_snackbar_background_corner_radius = 2131165323;

  public static final int design_snackbar_elevation = 2131165324;

  public static final int design_snackbar_extra_spacing_horizontal = 2131165325;

  public static final int design_snackbar_max_width = 2131165326;

  public static final int design_snackbar_min_width = 2131165327;

  public static final int design_snackbar_padding_horizontal = 2131165328;

  public static final int design_snackbar_padding_vertical = 2131165329;

  public static final int design_snackbar_padding_vertical_2lines = 2131165330;

  public static final int design_snackbar_text_size = 2131165331;

  public static final int design_tab_max_width = 2131165332;

  public static final int design_tab_scrollable_min_width = 2131165333;

  public static final int design_tab_text_size = 2131165334;

  public static final int design_tab_text_size_2line = 2131165335;

  public static final int design_textinput_caption_translate_y = 2131165336;

  /**
   * disabled_alpha_material_dark (2131165338) is a different field from
   * abc_disabled_alpha_material_dark (2131165228). The names share a suffix, but the identifiers
   * are 110 apart, so choosing the prefix chooses a different resource.
   */
  public static final int disabled_alpha_material_dark = 2131165338;

  public static final int disabled_alpha_material_light = 2131165339;

  /**
   * The fastscroll entries start at 2131165371, 32 above disabled_alpha_material_light's
   * 2131165339. The three fastscroll values after that are consecutive.
   */
  public static final int fastscroll_default_thickness = 2131165371;

  public static final int fastscroll_margin = 2131165372;

  public static final int fastscroll_minimum_range = 2131165373;

  public static final int highlight_alpha_material_colored = 2131165374;

  public static final int highlight_alpha_material_dark = 2131165375;

  public static final int highlight_alpha_material_light = 2131165376;

  public static final int hint_alpha_material_dark = 2131165377;

  public static final int hint_alpha_material_light = 2131165378;

  public static final int hint_pressed_alpha_material_dark = 2131165379;

  public static final int hint_pressed_alpha_material_light = 2131165380;

  /**
   * The item_touch_helper entries end at 2131165384, and the next field,
   * mtrl_bottomappbar_fabOffsetEndMode, jumps to 2131165592. That step of 208 is the widest in the
   * table.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165382;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165383;

  public static final int item_touch_helper_swipe_escape_velocity = 2131165384;

  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165592;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165594;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165595;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165596;

  public static final int mtrl_bottomappbar_height = 2131165597;

  public static final int mtrl_btn_corner_radius = 2131165598;

  public static final int mtrl_btn_dialog_btn_min_width = 2131165599;

  public static final int mtrl_btn_disabled_elevation = 2131165600;

  public static final int mtrl_btn_disabled_z = 2131165601;

  /**
   * mtrl_btn_elevation (2131165602) and mtrl_btn_z (2131165621) are separate identifiers, 19
   * apart. A lookup with one never yields the other's value.
   */
  public static final int mtrl_btn_elevation = 2131165602;

  public static final int mtrl_btn_focused_z = 2131165603;

  public static final int mtrl_btn_hovered_z = 2131165604;

  public static final int mtrl_btn_icon_btn_padding_left = 2131165605;

  public static final int mtrl_btn_icon_padding = 2131165606;

  public static final int mtrl_btn_inset = 2131165607;

  public static final int mtrl_btn_letter_spacing = 2131165608;

  public static final int mtrl_btn_padding_bottom = 2131165610;

  public static final int mtrl_btn_padding_left = 2131165611;

  public static final int mtrl_btn_padding_right = 2131165612;

  public static final int mtrl_btn_padding_top = 2131165613;

  public static final int mtrl_btn_pressed_z = 2131165614;

  public static final int mtrl_btn_stroke_size = 2131165616;

  public static final int mtrl_btn_text_btn_icon_padding = 2131165617;

  public static final int mtrl_btn_text_btn_padding_left = 2131165618;

  public static final int mtrl_btn_text_btn_padding_right = 2131165619;

  public static final int mtrl_btn_text_size = 2131165620;

  public static final int mtrl_btn_z = 2131165621;

  /**
   * mtrl_card_elevation starts at 2131165668, 47 above mtrl_btn_z's 2131165621. The four card and
   * chip entries that follow are consecutive.
   */
  public static final int mtrl_card_elevation = 2131165668;

  public static final int mtrl_card_spacing = 2131165669;

  public static final int mtrl_chip_pressed_translation_z = 2131165670;

  public static final int mtrl_chip_text_size = 2131165671;

  public static final int mtrl_fab_elevation = 2131165693;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131165695;

  public static final int mtrl_fab_translation_z_pressed = 2131165696;

  public static final int mtrl_navigation_elevation = 2131165709;

  public static final int mtrl_navigation_item_horizontal_padding = 2131165710;

  public static final int mtrl_navigation_item_icon_padding = 2131165711;

  public static final int mtrl_snackbar_background_corner_radius = 2131165752;

  public static final int mtrl_snackbar_margin = 2131165754;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131165758;

  public static final int mtrl_textinput_box_corner_radius_small = 2131165759;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131165760;

  public static final int mtrl_textinput_box_stroke_width_default = 2131165761;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131165762;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131165765;

  public static final int mtrl_toolbar_default_height = 2131165767;

  /**
   * The notification block is fully contiguous: 15 fields from 2131165774 to 2131165788, each
   * exactly one above the last.
   */
  public static final int notification_action_icon_size = 2131165774;

  public static final int notification_action_text_size = 2131165775;

  public static final int notification_big_circle_margin = 2131165776;

  public static final int notification_content_margin_start = 2131165777;

  public static final int notification_large_icon_height = 2131165778;

  public static final int notification_large_icon_width = 2131165779;

  public static final int notification_main_column_padding_top = 2131165780;

  public static final int notification_media_narrow_margin = 2131165781;

  public static final int notification_right_icon_size = 2131165782;

  public static final int notification_right_side_padding_top = 2131165783;

  public static final int notification_small_icon_background_padding = 2131165784;

  public static final int notification_small_icon_size_as_large = 2131165785;

  public static final int notification_subtext_size = 2131165786;

  public static final int notification_top_pad = 2131165787;

  public static final int notification_top_pad_large_text = 2131165788;

  /**
   * The four subtitle entries take 2131165790 through 2131165793 in name order.
   */
  public static final int subtitle_corner_radius = 2131165790;

  public static final int subtitle_outline_width = 2131165791;

  public static final int subtitle_shadow_offset = 2131165792;

  public static final int subtitle_shadow_radius = 2131165793;

  /**
   * The eight tooltip entries run from 2131165807 to 2131165814 with no gaps. Within this block,
   * alphabetical order and numeric order coincide.
   */
  public static final int tooltip_corner_radius = 2131165807;

  public static final int tooltip_horizontal_padding = 2131165808;

  public static final int tooltip_margin = 2131165809;

  public static final int tooltip_precise_anchor_extra_offset = 2131165810;

  public static final int tooltip_precise_anchor_threshold = 2131165811;

  public static final int tooltip_vertical_padding = 2131165812;

  public static final int tooltip_y_offset_non_touch = 2131165813;

  /**
   * Last and largest value, 2131165814. It sits 16317833 below Integer.MAX_VALUE (2147483647), so
   * every value in this class is positive and fits an int without overflow.
   */
  public static final int tooltip_y_offset_touch = 2131165814;
}
