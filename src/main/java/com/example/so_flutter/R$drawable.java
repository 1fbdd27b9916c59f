/*
 * Holds one int constant per drawable resource of the app package, for passing to calls that look
 * a drawable up by its resource id. There is no shared state and no call order: the class only
 * exposes static fields and cannot be instantiated. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the number into every class
 * that reads it. In this listing the values rise strictly from top to bottom, but with gaps, so no
 * id may be derived from another by adding an offset.
 */
package com.example.so_flutter;

/* Generated class */
public final class R$drawable {
    /**
     * Private and empty so no instance can be made from outside this class. Every member is
     * static, so an instance would hold nothing.
     */
    private R$drawable() {}

    /**
     * First of an unbroken run of abc_ entries that climbs by one per line, from 2131230727 here
     * to 2131230805 at abc_vector_test: 79 fields for 79 consecutive values. Callers compiled
     * against any field in this file hold the literal itself, not a reference to the field.
     * Changing a number here reaches such a caller only when that caller is recompiled; until then
     * it keeps passing the old value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
     * constants with separate values. Nothing in this class ties them together, so code that needs
     * both must read each field by name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The switch entries use five-digit suffixes while the check and radio entries above use
     * three. The suffixes are part of the field names and must be written exactly as declared.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    /**
     * Entries ending in _holo_dark and _holo_light come in pairs with adjacent values, dark first,
     * for example 2131230769 and 2131230770 here. The order only follows the listing and is not a
     * rule callers can compute with.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * Last of the abc_ run. The next value in the listing is 2131230808, three higher, so the abc_
     * block cannot be walked past its end by adding one.
     */
    public static final int abc_vector_test = 2131230805;
    /**
     * The two avd_ entries are adjacent, 2131230808 and 2131230809. The following btn_ entry
     * starts at 2131230815, six higher, so these ids are not contiguous with either neighbouring
     * group.
     */
    public static final int avd_hide_password = 2131230808;
    public static final int avd_show_password = 2131230809;
    /**
     * The btn_ entries run from 2131230815 to 2131230822 without a gap. Static and _animation
     * variants of the same control sit next to each other as distinct ids.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230815;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230816;
    public static final int btn_checkbox_unchecked_mtrl = 2131230817;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230818;
    public static final int btn_radio_off_mtrl = 2131230819;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230820;
    public static final int btn_radio_on_mtrl = 2131230821;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230822;
    /**
     * The common_ entries run unbroken from 2131230823 here to 2131230841 at the last
     * text_light_normal_background entry: nineteen values for nineteen fields. The icon and text
     * families each cover the same set of dark, light, focused, normal and disabled suffixes.
     */
    public static final int common_full_open_on_phone = 2131230823;
    public static final int common_google_signin_btn_icon_dark = 2131230824;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230825;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230826;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230827;
    public static final int common_google_signin_btn_icon_disabled = 2131230828;
    public static final int common_google_signin_btn_icon_light = 2131230829;
    public static final int common_google_signin_btn_icon_light_focused = 2131230830;
    public static final int common_google_signin_btn_icon_light_normal = 2131230831;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230832;
    public static final int common_google_signin_btn_text_dark = 2131230833;
    public static final int common_google_signin_btn_text_dark_focused = 2131230834;
    public static final int common_google_signin_btn_text_dark_normal = 2131230835;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230836;
    public static final int common_google_signin_btn_text_disabled = 2131230837;
    public static final int common_google_signin_btn_text_light = 2131230838;
    public static final int common_google_signin_btn_text_light_focused = 2131230839;
    public static final int common_google_signin_btn_text_light_normal = 2131230840;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230841;
    /**
     * corner is 2131230843, two above the previous entry, and the design_ entries then continue by
     * one from 2131230844 to 2131230848.
     */
    public static final int corner = 2131230843;
    public static final int design_fab_background = 2131230844;
    public static final int design_ic_visibility = 2131230845;
    public static final int design_ic_visibility_off = 2131230846;
    public static final int design_password_eye = 2131230847;
    public static final int design_snackbar_background = 2131230848;
    /**
     * The two googleg_ entries, 2131230866 and 2131230867, start eighteen above the last design_
     * entry. The ic_call_ entries then continue without a break to 2131230873.
     */
    public static final int googleg_disabled_color_18 = 2131230866;
    public static final int googleg_standard_color_18 = 2131230867;
    /**
     * The ic_call_ entries come in pairs: a plain name followed by the same name with _low, each
     * with its own id.
     */
    public static final int ic_call_answer = 2131230868;
    public static final int ic_call_answer_low = 2131230869;
    public static final int ic_call_answer_video = 2131230870;
    public static final int ic_call_answer_video_low = 2131230871;
    public static final int ic_call_decline = 2131230872;
    public static final int ic_call_decline_low = 2131230873;
    /**
     * The ic_mtrl_chip_ entries resume at 2131230882, nine above the last ic_call_ entry, and run
     * to 2131230884.
     */
    public static final int ic_mtrl_chip_checked_black = 2131230882;
    public static final int ic_mtrl_chip_checked_circle = 2131230883;
    public static final int ic_mtrl_chip_close_circle = 2131230884;
    /**
     * jverify_dialog_bg stands alone at 2131230887. The next entry, mtrl_tabs_default_indicator,
     * is 2131230918, so the value after this field cannot be predicted from it.
     */
    public static final int jverify_dialog_bg = 2131230887;
    public static final int mtrl_tabs_default_indicator = 2131230918;
    public static final int navigation_empty_icon = 2131230919;
    /**
     * The notification_ and notify_ entries run unbroken from 2131230920 to 2131230931. _low,
     * _normal and _pressed forms are separate fields rather than states of one value.
     */
    public static final int notification_action_background = 2131230920;
    public static final int notification_bg = 2131230921;
    public static final int notification_bg_low = 2131230922;
    public static final int notification_bg_low_normal = 2131230923;
    public static final int notification_bg_low_pressed = 2131230924;
    public static final int notification_bg_normal = 2131230925;
    public static final int notification_bg_normal_pressed = 2131230926;
    public static final int notification_icon_background = 2131230927;
    public static final int notification_template_icon_bg = 2131230928;
    public static final int notification_template_icon_low_bg = 2131230929;
    public static final int notification_tile_bg = 2131230930;
    public static final int notify_panel_notification_icon_bg = 2131230931;
    /**
     * First of the ssdk_oks_classic_ entries, at 2131231017, 86 above the last notify_ entry. They
     * climb by one through the googleplus entry at 2131231034. The next value is 2131231036, so
     * one value is skipped between that field and hwaccount.
     */
    public static final int ssdk_oks_classic_accountkit = 2131231017;
    public static final int ssdk_oks_classic_alipay = 2131231018;
    public static final int ssdk_oks_classic_alipaymoments = 2131231019;
    public static final int ssdk_oks_classic_bluetooth = 2131231020;
    public static final int ssdk_oks_classic_check_checked = 2131231021;
    public static final int ssdk_oks_classic_check_default = 2131231022;
    public static final int ssdk_oks_classic_cmcc = 2131231023;
    public static final int ssdk_oks_classic_dingding = 2131231024;
    public static final int ssdk_oks_classic_douban = 2131231025;
    public static final int ssdk_oks_classic_douyin = 2131231026;
    public static final int ssdk_oks_classic_dropbox = 2131231027;
    public static final int ssdk_oks_classic_email = 2131231028;
    public static final int ssdk_oks_classic_evernote = 2131231029;
    public static final int ssdk_oks_classic_facebook = 2131231030;
    public static final int ssdk_oks_classic_facebookmessenger = 2131231031;
    public static final int ssdk_oks_classic_flickr = 2131231032;
    public static final int ssdk_oks_classic_foursquare = 2131231033;
    public static final int ssdk_oks_classic_googleplus = 2131231034;
    /**
     * From here the ssdk_oks_ entries are unbroken again, from 2131231036 to 2131231084 at
     * ssdk_oks_ptr_ptr: 49 values for 49 fields.
     */
    public static final int ssdk_oks_classic_hwaccount = 2131231036;
    public static final int ssdk_oks_classic_instagram = 2131231037;
    public static final int ssdk_oks_classic_instapaper = 2131231038;
    public static final int ssdk_oks_classic_kaixin = 2131231039;
    public static final int ssdk_oks_classic_kakaostory = 2131231040;
    public static final int ssdk_oks_classic_kakaotalk = 2131231041;
    public static final int ssdk_oks_classic_kuaishou = 2131231042;
    public static final int ssdk_oks_classic_laiwang = 2131231043;
    public static final int ssdk_oks_classic_laiwangmoments = 2131231044;
    public static final int ssdk_oks_classic_line = 2131231045;
    public static final int ssdk_oks_classic_linkedin = 2131231046;
    public static final int ssdk_oks_classic_littleredbook = 2131231047;
    public static final int ssdk_oks_classic_meipai = 2131231048;
    public static final int ssdk_oks_classic_mingdao = 2131231049;
    public static final int ssdk_oks_classic_oasis = 2131231050;
    public static final int ssdk_oks_classic_pinterest = 2131231051;
    /**
     * The three cell_back entries that follow use two spellings in their names. A caller must name
     * each field exactly as declared here, or the code will not compile.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 2131231052;
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131231053;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131231054;
    public static final int ssdk_oks_classic_pocket = 2131231055;
    public static final int ssdk_oks_classic_progressbar = 2131231056;
    public static final int ssdk_oks_classic_qq = 2131231057;
    public static final int ssdk_oks_classic_qzone = 2131231058;
    public static final int ssdk_oks_classic_reddit = 2131231059;
    public static final int ssdk_oks_classic_renren = 2131231060;
    public static final int ssdk_oks_classic_shortmessage = 2131231061;
    public static final int ssdk_oks_classic_sinaweibo = 2131231062;
    public static final int ssdk_oks_classic_snapchat = 2131231063;
    public static final int ssdk_oks_classic_taptap = 2131231064;
    public static final int ssdk_oks_classic_telecom = 2131231065;
    public static final int ssdk_oks_classic_telegram = 2131231066;
    public static final int ssdk_oks_classic_tencentweibo = 2131231067;
    public static final int ssdk_oks_classic_tiktok = 2131231068;
    public static final int ssdk_oks_classic_tumblr = 2131231069;
    public static final int ssdk_oks_classic_twitter = 2131231070;
    public static final int ssdk_oks_classic_vkontakte = 2131231071;
    public static final int ssdk_oks_classic_watermelonvideo = 2131231072;
    public static final int ssdk_oks_classic_wechat = 2131231073;
    public static final int ssdk_oks_classic_wechatfavorite = 2131231074;
    public static final int ssdk_oks_classic_wechatmoments = 2131231075;
    public static final int ssdk_oks_classic_wework = 2131231076;
    public static final int ssdk_oks_classic_whatsapp = 2131231077;
    public static final int ssdk_oks_classic_xmaccount = 2131231078;
    public static final int ssdk_oks_classic_yinxiang = 2131231079;
    public static final int ssdk_oks_classic_yixin = 2131231080;
    public static final int ssdk_oks_classic_yixinmoments = 2131231081;
    public static final int ssdk_oks_classic_youdao = 2131231082;
    public static final int ssdk_oks_classic_youtube = 2131231083;
    /**
     * ssdk_oks_ptr_ptr closes the ssdk_ range at 2131231084. The next entry, toast_bg, is seven
     * higher.
     */
    public static final int ssdk_oks_ptr_ptr = 2131231084;
    /**
     * toast_bg and the two tooltip_frame_ entries are consecutive, 2131231091 to 2131231093. Dark
     * comes before light, as in the other dark/light pairs in this listing.
     */
    public static final int toast_bg = 2131231091;
    public static final int tooltip_frame_dark = 2131231092;
    public static final int tooltip_frame_light = 2131231093;
    /**
     * The umcsdk_ entries run unbroken from 2131231094 here to 2131231111 at umcsdk_uncheck_image,
     * eighteen values for eighteen fields, and end the listing.
     */
    public static final int umcsdk_check_image = 2131231094;
    public static final int umcsdk_exception_bg = 2131231095;
    public static final int umcsdk_exception_icon = 2131231096;
    public static final int umcsdk_get_smscode_btn_bg = 2131231097;
    public static final int umcsdk_load_complete_w = 2131231098;
    public static final int umcsdk_load_dot_white = 2131231099;
    /**
     * The login button has four fields: bg, normal, press and unable. The sms entries below repeat
     * the normal, press and unable trio, each state as its own id rather than a shared one.
     */
    public static final int umcsdk_login_btn_bg = 2131231100;
    public static final int umcsdk_login_btn_normal = 2131231101;
    public static final int umcsdk_login_btn_press = 2131231102;
    public static final int umcsdk_login_btn_unable = 2131231103;
    public static final int umcsdk_mobile_logo = 2131231104;
    public static final int umcsdk_return_bg = 2131231105;
    public static final int umcsdk_shape_input = 2131231106;
    public static final int umcsdk_sms_normal = 2131231107;
    public static final int umcsdk_sms_press = 2131231108;
    public static final int umcsdk_sms_unable = 2131231109;
    public static final int umcsdk_toast_bg = 2131231110;
    /**
     * Highest value in the listing. Any entry placed after this one and kept in the same rising
     * order would need a number above 2131231111.
     */
    public static final int umcsdk_uncheck_image = 2131231111;
}
