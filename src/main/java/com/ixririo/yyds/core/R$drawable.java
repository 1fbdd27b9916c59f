/*
 * Maps drawable resource names to fixed int identifiers, so other code can refer to a drawable by
 * field instead of by raw number. Every field is public static final. All but emoji_bg_send get
 * their value from a constant initializer; emoji_bg_send is assigned in the static block at the
 * end. Every value begins with 0x7f07. In declaration order the values rise from 0x7f070007 to
 * 0x7f070187, with emoji_bg_send the only exception, and no two fields here share a value. No
 * instance is ever created, so callers use only the static fields.
 */
package com.ixririo.yyds.core;

/**
 * Holds no state beyond its constants. The fields with constant initializers are compile-time
 * constants, so javac copies their numbers into every class that reads them. A number changed here
 * reaches already compiled callers only after those callers are rebuilt too.
 */
public final class R$drawable {
  /**
   * The abc_ entries run without gaps from 0x7f070007 to 0x7f070055, one step per field. For
   * example, abc_action_bar_item_background_material is 0x7f070007 + 1 = 0x7f070008. No unused
   * value lies inside this run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;
  
  public static final int abc_action_bar_item_background_material = 0x7f070008;
  
  public static final int abc_btn_borderless_material = 0x7f070009;
  
  public static final int abc_btn_check_material = 0x7f07000a;
  
  public static final int abc_btn_check_material_anim = 0x7f07000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
  
  public static final int abc_btn_colored_material = 0x7f07000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000f;
  
  public static final int abc_btn_radio_material = 0x7f070010;
  
  public static final int abc_btn_radio_material_anim = 0x7f070011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
  
  public static final int abc_cab_background_internal_bg = 0x7f070016;
  
  public static final int abc_cab_background_top_material = 0x7f070017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070018;
  
  public static final int abc_control_background_material = 0x7f070019;
  
  public static final int abc_dialog_material_background = 0x7f07001a;
  
  public static final int abc_edit_text_material = 0x7f07001b;
  
  public static final int abc_ic_ab_back_material = 0x7f07001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
  
  public static final int abc_ic_clear_material = 0x7f07001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f070020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;
  
  public static final int abc_ic_search_api_material = 0x7f070027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f070028;
  
  public static final int abc_item_background_holo_dark = 0x7f070029;
  
  public static final int abc_item_background_holo_light = 0x7f07002a;
  
  public static final int abc_list_divider_material = 0x7f07002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002c;
  
  public static final int abc_list_focused_holo = 0x7f07002d;
  
  public static final int abc_list_longpressed_holo = 0x7f07002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f07002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f070030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070034;
  
  public static final int abc_list_selector_holo_dark = 0x7f070035;
  
  public static final int abc_list_selector_holo_light = 0x7f070036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f070038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f070039;
  
  public static final int abc_ratingbar_material = 0x7f07003a;
  
  public static final int abc_ratingbar_small_material = 0x7f07003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070040;
  
  public static final int abc_seekbar_thumb_material = 0x7f070041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070042;
  
  public static final int abc_seekbar_track_material = 0x7f070043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f070045;
  
  public static final int abc_star_black_48dp = 0x7f070046;
  
  public static final int abc_star_half_black_48dp = 0x7f070047;
  
  public static final int abc_switch_thumb_material = 0x7f070048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
  
  public static final int abc_tab_indicator_material = 0x7f07004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
  
  public static final int abc_text_cursor_material = 0x7f07004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
  
  public static final int abc_textfield_search_material = 0x7f070054;
  
  public static final int abc_vector_test = 0x7f070055;
  
  /**
   * Numbering skips from 0x7f070055 to 0x7f070058 here, a step of 3, so 0x7f070056 and 0x7f070057
   * belong to no field in this class.
   */
  public static final int avd_hide_password = 0x7f070058;
  
  public static final int avd_show_password = 0x7f070059;
  
  /**
   * These two take 0x7f07005a and 0x7f07005b. The next constant-initialized value is 0x7f07005f,
   * which leaves 0x7f07005c through 0x7f07005e unused here.
   */
  public static final int bg_browser_error_button = 0x7f07005a;
  
  public static final int bg_browser_progress = 0x7f07005b;

  /**
   * Declared without an initializer and given its value only in the static block below. Unlike its
   * neighbours it is therefore not a compile-time constant: readers fetch it at run time instead
   * of inlining it, and it cannot be a switch case label or an annotation argument. Its value,
   * 0x7f070091, also breaks the ascending order of the surrounding declarations. Numerically it
   * falls between design_snackbar_background at 0x7f070080 and googleg_disabled_color_18 at
   * 0x7f070092.
   */
  public static final int emoji_bg_send;
  
  /**
   * The btn_ entries resume the ascending sequence at 0x7f07005f. Together with the common_,
   * core_, corner and design_ entries that follow, they step by one without gaps up to
   * design_snackbar_background at 0x7f070080.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07005f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070060;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070061;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070062;
  
  public static final int btn_radio_off_mtrl = 0x7f070063;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070064;
  
  public static final int btn_radio_on_mtrl = 0x7f070065;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070066;
  
  /**
   * Nineteen common_ entries occupy the consecutive values 0x7f070067 through 0x7f070079: 0x79 -
   * 0x67 = 18, plus one for the first entry, gives 19.
   */
  public static final int common_full_open_on_phone = 0x7f070067;
  
  public static final int common_google_signin_btn_icon_dark = 0x7f070068;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070069;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f07006a;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07006b;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f07006c;
  
  public static final int common_google_signin_btn_icon_light = 0x7f07006d;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f07006e;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f07006f;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070070;
  
  public static final int common_google_signin_btn_text_dark = 0x7f070071;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070072;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f070073;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070074;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f070075;
  
  public static final int common_google_signin_btn_text_light = 0x7f070076;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f070077;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f070078;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070079;
  
  public static final int core_bg_dialog_common = 0x7f07007a;
  
  public static final int corner = 0x7f07007b;
  
  public static final int design_fab_background = 0x7f07007c;
  
  public static final int design_ic_visibility = 0x7f07007d;
  
  public static final int design_ic_visibility_off = 0x7f07007e;
  
  public static final int design_password_eye = 0x7f07007f;
  
  public static final int design_snackbar_background = 0x7f070080;
  
  /**
   * Values jump from 0x7f070080 to 0x7f070092 here. Of the 17 numbers in between (0x81 through
   * 0x91), this class uses only 0x7f070091, for emoji_bg_send.
   */
  public static final int googleg_disabled_color_18 = 0x7f070092;
  
  public static final int googleg_standard_color_18 = 0x7f070093;
  
  /**
   * The ic_ entries run consecutively from 0x7f070094 to 0x7f0700a4, one step per field.
   */
  public static final int ic_call_answer = 0x7f070094;
  
  public static final int ic_call_answer_low = 0x7f070095;
  
  public static final int ic_call_answer_video = 0x7f070096;
  
  public static final int ic_call_answer_video_low = 0x7f070097;
  
  public static final int ic_call_decline = 0x7f070098;
  
  public static final int ic_call_decline_low = 0x7f070099;
  
  public static final int ic_clock_black_24dp = 0x7f07009a;
  
  public static final int ic_keyboard_black_24dp = 0x7f07009b;
  
  public static final int ic_launcher_background = 0x7f07009c;
  
  public static final int ic_launcher_foreground = 0x7f07009d;
  
  public static final int ic_m3_chip_check = 0x7f07009e;
  
  public static final int ic_m3_chip_checked_circle = 0x7f07009f;
  
  public static final int ic_m3_chip_close = 0x7f0700a0;
  
  public static final int ic_mtrl_checked_circle = 0x7f0700a1;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0700a2;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700a3;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0700a4;
  
  /**
   * Takes 0x7f0700a7, three past the last ic_ entry at 0x7f0700a4, so 0x7f0700a5 and 0x7f0700a6
   * have no field here.
   */
  public static final int jverify_dialog_bg = 0x7f0700a7;
  
  /**
   * The m3_ and material_ entries continue one step at a time from 0x7f0700a8 to 0x7f0700b9.
   */
  public static final int m3_appbar_background = 0x7f0700a8;
  
  public static final int m3_popupmenu_background_overlay = 0x7f0700a9;
  
  public static final int m3_radiobutton_ripple = 0x7f0700aa;
  
  public static final int m3_selection_control_ripple = 0x7f0700ab;
  
  public static final int m3_tabs_background = 0x7f0700ac;
  
  public static final int m3_tabs_line_indicator = 0x7f0700ad;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f0700ae;
  
  public static final int m3_tabs_transparent_background = 0x7f0700af;
  
  public static final int material_cursor_drawable = 0x7f0700b0;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0700b1;
  
  public static final int material_ic_clear_black_24dp = 0x7f0700b2;
  
  public static final int material_ic_edit_black_24dp = 0x7f0700b3;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700b4;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700b5;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700b6;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700b7;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700b8;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700b9;
  
  /**
   * Numbering resumes at 0x7f0700bd after material_ic_menu_arrow_up_black_24dp at 0x7f0700b9,
   * skipping 0x7f0700ba through 0x7f0700bc.
   */
  public static final int mtrl_dialog_background = 0x7f0700bd;
  
  public static final int mtrl_dropdown_arrow = 0x7f0700be;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700bf;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700c0;
  
  public static final int mtrl_ic_cancel = 0x7f0700c1;
  
  public static final int mtrl_ic_error = 0x7f0700c2;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f0700c3;
  
  public static final int mtrl_popupmenu_background = 0x7f0700c4;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f0700c5;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0700c6;
  
  public static final int navigation_empty_icon = 0x7f0700c7;
  
  /**
   * The notification_ and notify_ entries form an unbroken run from 0x7f0700c8 to 0x7f0700d3.
   */
  public static final int notification_action_background = 0x7f0700c8;
  
  public static final int notification_bg = 0x7f0700c9;
  
  public static final int notification_bg_low = 0x7f0700ca;
  
  public static final int notification_bg_low_normal = 0x7f0700cb;
  
  public static final int notification_bg_low_pressed = 0x7f0700cc;
  
  public static final int notification_bg_normal = 0x7f0700cd;
  
  public static final int notification_bg_normal_pressed = 0x7f0700ce;
  
  public static final int notification_icon_background = 0x7f0700cf;
  
  public static final int notification_template_icon_bg = 0x7f0700d0;
  
  public static final int notification_template_icon_low_bg = 0x7f0700d1;
  
  public static final int notification_tile_bg = 0x7f0700d2;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0700d3;
  
  public static final int permissionx_default_dialog_bg = 0x7f0700d4;
  
  /**
   * Follows permissionx_default_dialog_bg at 0x7f0700d4 across the largest gap in the class. Since
   * 0x117 - 0xd4 = 0x43, the 66 values strictly between them have no field here.
   */
  public static final int shape_vp_dot_selected = 0x7f070117;
  
  public static final int shape_vp_dot_unselected = 0x7f070118;
  
  /**
   * The ssdk_oks_classic_ entries start at 0x7f070129, 0x11 past shape_vp_dot_unselected at
   * 0x7f070118. They rise to ssdk_oks_ptr_ptr at 0x7f07016c with a single hole, at 0x7f07013b.
   */
  public static final int ssdk_oks_classic_accountkit = 0x7f070129;
  
  public static final int ssdk_oks_classic_alipay = 0x7f07012a;
  
  public static final int ssdk_oks_classic_alipaymoments = 0x7f07012b;
  
  public static final int ssdk_oks_classic_bluetooth = 0x7f07012c;
  
  public static final int ssdk_oks_classic_check_checked = 0x7f07012d;
  
  public static final int ssdk_oks_classic_check_default = 0x7f07012e;
  
  public static final int ssdk_oks_classic_cmcc = 0x7f07012f;
  
  public static final int ssdk_oks_classic_dingding = 0x7f070130;
  
  public static final int ssdk_oks_classic_douban = 0x7f070131;
  
  public static final int ssdk_oks_classic_douyin = 0x7f070132;
  
  public static final int ssdk_oks_classic_dropbox = 0x7f070133;
  
  public static final int ssdk_oks_classic_email = 0x7f070134;
  
  public static final int ssdk_oks_classic_evernote = 0x7f070135;
  
  public static final int ssdk_oks_classic_facebook = 0x7f070136;
  
  public static final int ssdk_oks_classic_facebookmessenger = 0x7f070137;
  
  public static final int ssdk_oks_classic_flickr = 0x7f070138;
  
  public static final int ssdk_oks_classic_foursquare = 0x7f070139;
  
  public static final int ssdk_oks_classic_googleplus = 0x7f07013a;
  
  /**
   * Skips 0x7f07013b. The previous entry is 0x7f07013a, and no field in this class holds the value
   * between them.
   */
  public static final int ssdk_oks_classic_hwaccount = 0x7f07013c;
  
  public static final int ssdk_oks_classic_instagram = 0x7f07013d;
  
  public static final int ssdk_oks_classic_instapaper = 0x7f07013e;
  
  public static final int ssdk_oks_classic_kaixin = 0x7f07013f;
  
  public static final int ssdk_oks_classic_kakaostory = 0x7f070140;
  
  public static final int ssdk_oks_classic_kakaotalk = 0x7f070141;
  
  public static final int ssdk_oks_classic_kuaishou = 0x7f070142;
  
  public static final int ssdk_oks_classic_laiwang = 0x7f070143;
  
  public static final int ssdk_oks_classic_laiwangmoments = 0x7f070144;
  
  public static final int ssdk_oks_classic_line = 0x7f070145;
  
  public static final int ssdk_oks_classic_linkedin = 0x7f070146;
  
  public static final int ssdk_oks_classic_littleredbook = 0x7f070147;
  
  public static final int ssdk_oks_classic_meipai = 0x7f070148;
  
  public static final int ssdk_oks_classic_mingdao = 0x7f070149;
  
  public static final int ssdk_oks_classic_oasis = 0x7f07014a;
  
  public static final int ssdk_oks_classic_pinterest = 0x7f07014b;
  
  public static final int ssdk_oks_classic_platform_cell_back = 0x7f07014c;
  
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f07014d;
  
  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f07014e;
  
  public static final int ssdk_oks_classic_pocket = 0x7f07014f;
  
  public static final int ssdk_oks_classic_progressbar = 0x7f070150;
  
  public static final int ssdk_oks_classic_qq = 0x7f070151;
  
  public static final int ssdk_oks_classic_qzone = 0x7f070152;
  
  public static final int ssdk_oks_classic_reddit = 0x7f070153;
  
  public static final int ssdk_oks_classic_renren = 0x7f070154;
  
  public static final int ssdk_oks_classic_shortmessage = 0x7f070155;
  
  public static final int ssdk_oks_classic_sinaweibo = 0x7f070156;
  
  public static final int ssdk_oks_classic_snapchat = 0x7f070157;
  
  public static final int ssdk_oks_classic_taptap = 0x7f070158;
  
  public static final int ssdk_oks_classic_telecom = 0x7f070159;
  
  public static final int ssdk_oks_classic_telegram = 0x7f07015a;
  
  public static final int ssdk_oks_classic_tencentweibo = 0x7f07015b;
  
  public static final int ssdk_oks_classic_tiktok = 0x7f07015c;
  
  public static final int ssdk_oks_classic_tumblr = 0x7f07015d;
  
  public static final int ssdk_oks_classic_twitter = 0x7f07015e;
  
  public static final int ssdk_oks_classic_vkontakte = 0x7f07015f;
  
  public static final int ssdk_oks_classic_watermelonvideo = 0x7f070160;
  
  public static final int ssdk_oks_classic_wechat = 0x7f070161;
  
  public static final int ssdk_oks_classic_wechatfavorite = 0x7f070162;
  
  public static final int ssdk_oks_classic_wechatmoments = 0x7f070163;
  
  public static final int ssdk_oks_classic_wework = 0x7f070164;
  
  public static final int ssdk_oks_classic_whatsapp = 0x7f070165;
  
  public static final int ssdk_oks_classic_xmaccount = 0x7f070166;
  
  public static final int ssdk_oks_classic_yinxiang = 0x7f070167;
  
  public static final int ssdk_oks_classic_yixin = 0x7f070168;
  
  public static final int ssdk_oks_classic_yixinmoments = 0x7f070169;
  
  public static final int ssdk_oks_classic_youdao = 0x7f07016a;
  
  public static final int ssdk_oks_classic_youtube = 0x7f07016b;
  
  public static final int ssdk_oks_ptr_ptr = 0x7f07016c;
  
  /**
   * Takes 0x7f070170, four past ssdk_oks_ptr_ptr at 0x7f07016c, so the three values 0x7f07016d
   * through 0x7f07016f are unassigned in this class.
   */
  public static final int test_custom_background = 0x7f070170;
  
  /**
   * Takes 0x7f070173, leaving 0x7f070171 and 0x7f070172 without a field. The two tooltip_ entries
   * then follow consecutively.
   */
  public static final int toast_bg = 0x7f070173;
  
  public static final int tooltip_frame_dark = 0x7f070174;
  
  public static final int tooltip_frame_light = 0x7f070175;
  
  /**
   * The umcsdk_ entries close the class with an unbroken run from 0x7f070176 to 0x7f070187. Since
   * 0x187 - 0x176 = 0x11 = 17, the run holds 18 fields, and the last is the highest value in the
   * class.
   */
  public static final int umcsdk_check_image = 0x7f070176;
  
  public static final int umcsdk_exception_bg = 0x7f070177;
  
  public static final int umcsdk_exception_icon = 0x7f070178;
  
  public static final int umcsdk_get_smscode_btn_bg = 0x7f070179;
  
  public static final int umcsdk_load_complete_w = 0x7f07017a;
  
  public static final int umcsdk_load_dot_white = 0x7f07017b;
  
  public static final int umcsdk_login_btn_bg = 0x7f07017c;
  
  public static final int umcsdk_login_btn_normal = 0x7f07017d;
  
  public static final int umcsdk_login_btn_press = 0x7f07017e;
  
  public static final int umcsdk_login_btn_unable = 0x7f07017f;
  
  public static final int umcsdk_mobile_logo = 0x7f070180;
  
  public static final int umcsdk_return_bg = 0x7f070181;
  
  public static final int umcsdk_shape_input = 0x7f070182;
  
  public static final int umcsdk_sms_normal = 0x7f070183;
  
  public static final int umcsdk_sms_press = 0x7f070184;
  
  public static final int umcsdk_sms_unable = 0x7f070185;
  
  public static final int umcsdk_toast_bg = 0x7f070186;
  
  public static final int umcsdk_uncheck_image = 0x7f070187;
  
  static {
    // Runs once, when the class is initialized. Reading emoji_bg_send triggers this, while reading
    // one of the inlined constants does not. Java requires this blank final to be definitely
    // assigned exactly once in a static initializer, so deleting this line or adding a second
    // assignment fails to compile.
    emoji_bg_send = 0x7f070091;
  }
  
  /**
   * Private and empty, so no code outside the class can create an instance. Together with the
   * final class modifier, this leaves the type usable only as a holder of static values.
   */
  private R$drawable() {}
}
