/*
 * Maps drawable resource names to the integer IDs that the Android resource system uses to find
 * them. Code can then refer to an image or shape as R$drawable.name instead of a raw number. Every
 * member is a public static final int initialised with a literal, so each is a compile-time
 * constant that javac copies into any class that reads it. A changed value here therefore reaches
 * callers only when they are recompiled too. The class holds no mutable state and needs no call
 * order; callers only read its constants statically.
 */
package com.velvotor.yyds.flutterchannel;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Callers read its fields statically, for example passing R$drawable.corner to an
 * Android API that takes a drawable resource ID, such as Resources.getDrawable or
 * View.setBackgroundResource.
 */
public final class R$drawable {
  /**
   * Each ID follows the Android resource ID layout: the top byte is the package, the next byte is
   * the resource type, and the low 16 bits are the entry. For 0x7f080007 that gives package 0x7f,
   * type 0x08 and entry 0x0007. Every constant in this class shares the 0x7f08 prefix, so the
   * entries differ only in their low 16 bits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * The jump from abc_vector_test at 0x7f080055 to this constant at 0x7f080058 shows that the IDs
   * in this class are not contiguous. A caller must never derive one drawable's ID by adding an
   * offset to another's; it should always use the named constant.
   */
  public static final int avd_hide_password = 0x7f080058;
  public static final int avd_show_password = 0x7f080059;
  /**
   * Names run in ascending alphabetical order, and their IDs ascend with them. Nothing in this
   * class fixes a value across builds, so these numbers should be referenced through the constants
   * and not written into stored data, preferences or network messages.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08005f;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080060;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080061;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080062;
  public static final int btn_radio_off_mtrl = 0x7f080063;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080064;
  public static final int btn_radio_on_mtrl = 0x7f080065;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080066;
  /**
   * Constants that share a base name differ only by suffix. For example, _dark, _dark_focused,
   * _dark_normal and _dark_normal_background sit at 0x7f080068 through 0x7f08006b. Each suffix is
   * its own resource with its own ID, so picking a variant means picking a different constant, not
   * adjusting a number.
   */
  public static final int common_full_open_on_phone = 0x7f080067;
  public static final int common_google_signin_btn_icon_dark = 0x7f080068;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080069;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08006a;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08006b;
  public static final int common_google_signin_btn_icon_disabled = 0x7f08006c;
  public static final int common_google_signin_btn_icon_light = 0x7f08006d;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08006e;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08006f;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080070;
  public static final int common_google_signin_btn_text_dark = 0x7f080071;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080072;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080073;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080074;
  public static final int common_google_signin_btn_text_disabled = 0x7f080075;
  public static final int common_google_signin_btn_text_light = 0x7f080076;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080077;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080078;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080079;
  /**
   * corner sits at 0x7f08007b, two entries above
   * common_google_signin_btn_text_light_normal_background at 0x7f080079. That is one more case
   * where neighbouring names do not have neighbouring IDs.
   */
  public static final int corner = 0x7f08007b;
  public static final int design_fab_background = 0x7f08007c;
  public static final int design_ic_visibility = 0x7f08007d;
  public static final int design_ic_visibility_off = 0x7f08007e;
  public static final int design_password_eye = 0x7f08007f;
  public static final int design_snackbar_background = 0x7f080080;
  /**
   * Between design_snackbar_background at 0x7f080080 and this constant at 0x7f080092, the entry
   * rises by 0x12, which is eighteen, with no name declared in between. The table therefore cannot
   * be walked by counting from a known ID.
   */
  public static final int googleg_disabled_color_18 = 0x7f080092;
  public static final int googleg_standard_color_18 = 0x7f080093;
  /**
   * Each _low variant is one entry above its base name, for example 0x7f080094 and 0x7f080095.
   * This happens only because the names sort next to each other. It is not a rule that code can
   * use to compute a variant's ID.
   */
  public static final int ic_call_answer = 0x7f080094;
  public static final int ic_call_answer_low = 0x7f080095;
  public static final int ic_call_answer_video = 0x7f080096;
  public static final int ic_call_answer_video_low = 0x7f080097;
  public static final int ic_call_decline = 0x7f080098;
  public static final int ic_call_decline_low = 0x7f080099;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800a2;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800a3;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800a4;
  public static final int jverify_dialog_bg = 0x7f0800a7;
  public static final int mtrl_tabs_default_indicator = 0x7f0800c6;
  public static final int navigation_empty_icon = 0x7f0800c7;
  /**
   * Like every member, these are plain int values, not drawables. Reading one loads nothing. The
   * resource is resolved only when an Android API such as Resources.getDrawable is called with the
   * ID, and that call throws Resources.NotFoundException if the running package has no matching
   * entry.
   */
  public static final int notification_action_background = 0x7f0800c8;
  public static final int notification_bg = 0x7f0800c9;
  public static final int notification_bg_low = 0x7f0800ca;
  public static final int notification_bg_low_normal = 0x7f0800cb;
  public static final int notification_bg_low_pressed = 0x7f0800cc;
  public static final int notification_bg_normal = 0x7f0800cd;
  public static final int notification_bg_normal_pressed = 0x7f0800ce;
  public static final int notification_icon_background = 0x7f0800cf;
  public static final int notification_template_icon_bg = 0x7f0800d0;
  public static final int notification_template_icon_low_bg = 0x7f0800d1;
  public static final int notification_tile_bg = 0x7f0800d2;
  public static final int notify_panel_notification_icon_bg = 0x7f0800d3;
  /**
   * This prefix has the longest run of names, from 0x7f080129 to 0x7f08016b. Code that chooses one
   * of them from a runtime string must map the string to the constant itself or call
   * Resources.getIdentifier. Java offers no lookup from text to these fields short of reflection.
   */
  public static final int ssdk_oks_classic_accountkit = 0x7f080129;
  public static final int ssdk_oks_classic_alipay = 0x7f08012a;
  public static final int ssdk_oks_classic_alipaymoments = 0x7f08012b;
  public static final int ssdk_oks_classic_bluetooth = 0x7f08012c;
  public static final int ssdk_oks_classic_check_checked = 0x7f08012d;
  public static final int ssdk_oks_classic_check_default = 0x7f08012e;
  public static final int ssdk_oks_classic_cmcc = 0x7f08012f;
  public static final int ssdk_oks_classic_dingding = 0x7f080130;
  public static final int ssdk_oks_classic_douban = 0x7f080131;
  public static final int ssdk_oks_classic_douyin = 0x7f080132;
  public static final int ssdk_oks_classic_dropbox = 0x7f080133;
  public static final int ssdk_oks_classic_email = 0x7f080134;
  public static final int ssdk_oks_classic_evernote = 0x7f080135;
  public static final int ssdk_oks_classic_facebook = 0x7f080136;
  public static final int ssdk_oks_classic_facebookmessenger = 0x7f080137;
  public static final int ssdk_oks_classic_flickr = 0x7f080138;
  public static final int ssdk_oks_classic_foursquare = 0x7f080139;
  public static final int ssdk_oks_classic_googleplus = 0x7f08013a;
  /**
   * hwaccount is at 0x7f08013c, two entries above googleplus at 0x7f08013a, so the IDs skip a
   * value even inside this run.
   */
  public static final int ssdk_oks_classic_hwaccount = 0x7f08013c;
  public static final int ssdk_oks_classic_instagram = 0x7f08013d;
  public static final int ssdk_oks_classic_instapaper = 0x7f08013e;
  public static final int ssdk_oks_classic_kaixin = 0x7f08013f;
  public static final int ssdk_oks_classic_kakaostory = 0x7f080140;
  public static final int ssdk_oks_classic_kakaotalk = 0x7f080141;
  public static final int ssdk_oks_classic_kuaishou = 0x7f080142;
  public static final int ssdk_oks_classic_laiwang = 0x7f080143;
  public static final int ssdk_oks_classic_laiwangmoments = 0x7f080144;
  public static final int ssdk_oks_classic_line = 0x7f080145;
  public static final int ssdk_oks_classic_linkedin = 0x7f080146;
  public static final int ssdk_oks_classic_littleredbook = 0x7f080147;
  public static final int ssdk_oks_classic_meipai = 0x7f080148;
  public static final int ssdk_oks_classic_mingdao = 0x7f080149;
  public static final int ssdk_oks_classic_oasis = 0x7f08014a;
  public static final int ssdk_oks_classic_pinterest = 0x7f08014b;
  public static final int ssdk_oks_classic_platform_cell_back = 0x7f08014c;
  /**
   * platform_cell_back on the previous line and platfrom_cell_back_nor here are different
   * identifiers. A search or rename keyed on one spelling will not match the other, and callers
   * must use each name exactly as declared.
   */
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f08014d;
  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f08014e;
  public static final int ssdk_oks_classic_pocket = 0x7f08014f;
  public static final int ssdk_oks_classic_progressbar = 0x7f080150;
  public static final int ssdk_oks_classic_qq = 0x7f080151;
  public static final int ssdk_oks_classic_qzone = 0x7f080152;
  public static final int ssdk_oks_classic_reddit = 0x7f080153;
  public static final int ssdk_oks_classic_renren = 0x7f080154;
  public static final int ssdk_oks_classic_shortmessage = 0x7f080155;
  public static final int ssdk_oks_classic_sinaweibo = 0x7f080156;
  public static final int ssdk_oks_classic_snapchat = 0x7f080157;
  public static final int ssdk_oks_classic_taptap = 0x7f080158;
  public static final int ssdk_oks_classic_telecom = 0x7f080159;
  public static final int ssdk_oks_classic_telegram = 0x7f08015a;
  public static final int ssdk_oks_classic_tencentweibo = 0x7f08015b;
  public static final int ssdk_oks_classic_tiktok = 0x7f08015c;
  public static final int ssdk_oks_classic_tumblr = 0x7f08015d;
  public static final int ssdk_oks_classic_twitter = 0x7f08015e;
  public static final int ssdk_oks_classic_vkontakte = 0x7f08015f;
  public static final int ssdk_oks_classic_watermelonvideo = 0x7f080160;
  public static final int ssdk_oks_classic_wechat = 0x7f080161;
  public static final int ssdk_oks_classic_wechatfavorite = 0x7f080162;
  public static final int ssdk_oks_classic_wechatmoments = 0x7f080163;
  public static final int ssdk_oks_classic_wework = 0x7f080164;
  public static final int ssdk_oks_classic_whatsapp = 0x7f080165;
  public static final int ssdk_oks_classic_xmaccount = 0x7f080166;
  public static final int ssdk_oks_classic_yinxiang = 0x7f080167;
  public static final int ssdk_oks_classic_yixin = 0x7f080168;
  public static final int ssdk_oks_classic_yixinmoments = 0x7f080169;
  public static final int ssdk_oks_classic_youdao = 0x7f08016a;
  public static final int ssdk_oks_classic_youtube = 0x7f08016b;
  public static final int ssdk_oks_ptr_ptr = 0x7f08016c;
  /**
   * toast_bg at 0x7f080173 follows ssdk_oks_ptr_ptr at 0x7f08016c, a step of seven. A switch over
   * these IDs must list each constant by name, because no range test can stand in for the names.
   */
  public static final int toast_bg = 0x7f080173;
  public static final int tooltip_frame_dark = 0x7f080174;
  public static final int tooltip_frame_light = 0x7f080175;
  /**
   * Unlike most of the class, the IDs in this prefix run without a gap, from 0x7f080176 to
   * 0x7f080187: eighteen names for eighteen consecutive entries. Code still should not rely on
   * that, because adding or removing a name anywhere earlier would shift the whole run.
   */
  public static final int umcsdk_check_image = 0x7f080176;
  public static final int umcsdk_exception_bg = 0x7f080177;
  public static final int umcsdk_exception_icon = 0x7f080178;
  public static final int umcsdk_get_smscode_btn_bg = 0x7f080179;
  public static final int umcsdk_load_complete_w = 0x7f08017a;
  public static final int umcsdk_load_dot_white = 0x7f08017b;
  public static final int umcsdk_login_btn_bg = 0x7f08017c;
  public static final int umcsdk_login_btn_normal = 0x7f08017d;
  public static final int umcsdk_login_btn_press = 0x7f08017e;
  public static final int umcsdk_login_btn_unable = 0x7f08017f;
  public static final int umcsdk_mobile_logo = 0x7f080180;
  public static final int umcsdk_return_bg = 0x7f080181;
  public static final int umcsdk_shape_input = 0x7f080182;
  public static final int umcsdk_sms_normal = 0x7f080183;
  public static final int umcsdk_sms_press = 0x7f080184;
  public static final int umcsdk_sms_unable = 0x7f080185;
  public static final int umcsdk_toast_bg = 0x7f080186;
  /**
   * 0x7f080187 is the highest ID declared here. Any value with the 0x7f08 prefix above it, or any
   * skipped value below it, has no name in this class, so a lookup table keyed by these constants
   * will not contain it.
   */
  public static final int umcsdk_uncheck_image = 0x7f080187;

  /**
   * Private and empty, so no instance is ever created outside the class, and nothing inside
   * creates one. With no instance fields, an instance would have nothing to hold; every use goes
   * through the static constants.
   */
  private R$drawable() {}
}
