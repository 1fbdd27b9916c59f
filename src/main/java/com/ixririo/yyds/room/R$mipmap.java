/*
 * Holds integer IDs for the image resources used by the room screens. Each button, emoji,
 * launcher, background and icon entry maps one name to one fixed int, which callers pass wherever
 * an image resource ID is expected. The class holds only static final int constants and cannot be
 * instantiated, so it has no shared state and no call order. Values rise with the alphabetical
 * order of the names but have gaps, so look up an ID by its name rather than computing it from
 * another.
 */
package com.ixririo.yyds.room;

/**
 * The class is final and has only compile-time constant fields. Java copies such values into the
 * classes that read them, so changing a number here does not reach callers until they are rebuilt
 * too.
 */
public final class R$mipmap {
    /**
     * The next declared value is 2131558434, which is 34 higher, so no name in this class uses the
     * numbers in between. An icon ID therefore cannot be found by adding an offset to this one.
     */
    public static final int btn_microphone = 2131558400;

    /**
     * 表情
     */
    public static final int emoji_icon_baiyan = 2131558434;
    /**
     * The 21 emoji_icon constants from baiyan to zhangzui take the consecutive values 2131558434
     * through 2131558454 in name order. Index i from 0 to 20 matches 2131558434 + i only while no
     * emoji is added, removed or renamed.
     */
    public static final int emoji_icon_banku = 2131558435;
    public static final int emoji_icon_chouqi = 2131558436;
    public static final int emoji_icon_dahaqian = 2131558437;
    public static final int emoji_icon_daku = 2131558438;
    public static final int emoji_icon_deyi = 2131558439;
    public static final int emoji_icon_feiwen = 2131558440;
    public static final int emoji_icon_kaixin = 2131558441;
    public static final int emoji_icon_mianhong = 2131558442;
    public static final int emoji_icon_qingzhu = 2131558443;
    public static final int emoji_icon_qinwen = 2131558444;
    public static final int emoji_icon_shengqi = 2131558445;
    public static final int emoji_icon_shuijiao = 2131558446;
    public static final int emoji_icon_shuohuang = 2131558447;
    public static final int emoji_icon_sisuo = 2131558448;
    public static final int emoji_icon_weixiao = 2131558449;
    public static final int emoji_icon_wuzhui = 2131558450;
    public static final int emoji_icon_xiaoku = 2131558451;
    public static final int emoji_icon_xihuan = 2131558452;
    public static final int emoji_icon_xingfen = 2131558453;
    public static final int emoji_icon_zhangzui = 2131558454;

    /**
     * The emoji run ends at 2131558454 and this value starts at 2131558458, so the numbers do not
     * continue from the emoji block.
     */
    public static final int ic_emojis_delete = 2131558458;
    public static final int ic_launcher = 2131558459;
    public static final int ic_launcher_round = 2131558460;
    public static final int icon_back = 2131558461;
    public static final int icon_browser_error = 2131558462;
    public static final int icon_close_white = 2131558463;
    public static final int icon_female = 2131558464;
    public static final int icon_launcher = 2131558465;
    public static final int icon_male = 2131558466;
    public static final int iv_emojis = 2131558467;

    /**
     * The rm_ entries run from here to rm_placeholder in name order, and 2131558468 is skipped
     * between iv_emojis and this entry.
     */
    public static final int rm_avatar_placeholder = 2131558469;
    public static final int rm_bg_charm_list = 2131558470;
    
    /**
     * 魅力值规则
     */
    public static final int rm_bg_charm_rule_intro = 2131558471;
    public static final int rm_bg_charm_rule_intro_title = 2131558472;
    public static final int rm_bg_contribution_list = 2131558473;
    /**
     * 贡献值规则
     */
    public static final int rm_bg_contribution_rule_intro = 2131558474;
    public static final int rm_bg_contribution_rule_intro_title = 2131558475;
    public static final int rm_bg_entry_effect = 2131558476;

    public static final int rm_bg_float_view = 2131558477;
    public static final int rm_bg_gift_combo_effect = 2131558478;
    public static final int rm_bg_gift_send_tips = 2131558479;
    public static final int rm_bg_room = 2131558480;

    public static final int rm_bg_room_notice2 = 2131558481;
    public static final int rm_bg_rule_close = 2131558482;
    public static final int rm_icon_arrow_down_red = 2131558483;
    public static final int rm_icon_arrow_up_red = 2131558484;

    public static final int rm_icon_arrow_white = 2131558485;
    public static final int rm_icon_at = 2131558486;
    public static final int rm_icon_background = 2131558487;

    public static final int rm_icon_boss = 2131558488;
    /**
     * 小的贵宾席图标
     */
    public static final int rm_icon_boss_seat_small = 2131558489;
    /**
     * 清屏
     */
    public static final int rm_icon_clean = 2131558490;
    public static final int rm_icon_close_lottery = 2131558491;
    public static final int rm_icon_close_status = 2131558492;
    public static final int rm_icon_contri = 2131558493;
    public static final int rm_icon_copy = 2131558494;
    public static final int rm_icon_copy_gray = 2131558495;
    /**
     * 钻石
     */
    public static final int rm_icon_diamond = 2131558496;
    public static final int rm_icon_down_arrow = 2131558497;
    public static final int rm_icon_ear_close = 2131558498;
    public static final int rm_icon_ear_open = 2131558499;

    public static final int rm_icon_emoji = 2131558500;
    public static final int rm_icon_feedback = 2131558501;
    public static final int rm_icon_float_close = 2131558502;
    public static final int rm_icon_float_flag = 2131558503;
    public static final int rm_icon_follow = 2131558504;
    public static final int rm_icon_gift = 2131558505;
    public static final int rm_icon_gift_combo_text = 2131558506;
    public static final int rm_icon_gift_effects = 2131558507;
    public static final int rm_icon_gift_love = 2131558508;
    /**
     * The gift_num icons sort as text, not as numbers. num1, num10, num1314, num520 and num66 take
     * 2131558509 to 2131558513, so the 1314 icon comes before the 520 one.
     */
    public static final int rm_icon_gift_num1 = 2131558509;
    public static final int rm_icon_gift_num10 = 2131558510;
    public static final int rm_icon_gift_num1314 = 2131558511;
    public static final int rm_icon_gift_num520 = 2131558512;
    public static final int rm_icon_gift_num66 = 2131558513;
    public static final int rm_icon_gift_value = 2131558514;
    public static final int rm_icon_gift_value_clear = 2131558515;
    public static final int rm_icon_goodid = 2131558516;
    public static final int rm_icon_heat = 2131558517;
    public static final int rm_icon_home_host = 2131558518;
    public static final int rm_icon_home_manager = 2131558519;
    public static final int rm_icon_hot = 2131558520;
    public static final int rm_icon_hot2 = 2131558521;
    public static final int rm_icon_hour_ranking = 2131558522;
    /**
     * Level icons also sort as text: level1 is 2131558523, level10 is 2131558524 and level2 is
     * 2131558532. Level n therefore cannot be found by adding n to a base; for example, level2
     * minus level1 gives 9, not 1.
     */
    public static final int rm_icon_level1 = 2131558523;
    public static final int rm_icon_level10 = 2131558524;
    public static final int rm_icon_level11 = 2131558525;
    public static final int rm_icon_level12 = 2131558526;
    public static final int rm_icon_level13 = 2131558527;
    public static final int rm_icon_level14 = 2131558528;
    public static final int rm_icon_level15 = 2131558529;
    public static final int rm_icon_level16 = 2131558530;
    /**
     * The _new variants exist only for levels 1 to 3 and are mixed in with the plain ones by name
     * order.
     */
    public static final int rm_icon_level1_new = 2131558531;
    public static final int rm_icon_level2 = 2131558532;
    public static final int rm_icon_level2_new = 2131558533;
    public static final int rm_icon_level3 = 2131558534;
    public static final int rm_icon_level3_new = 2131558535;
    public static final int rm_icon_level4 = 2131558536;
    public static final int rm_icon_level5 = 2131558537;
    public static final int rm_icon_level6 = 2131558538;
    public static final int rm_icon_level7 = 2131558539;
    public static final int rm_icon_level8 = 2131558540;
    public static final int rm_icon_level9 = 2131558541;
    public static final int rm_icon_list_empty = 2131558542;
    /**
     * 抽奖
     */
    public static final int rm_icon_lottery = 2131558543;
    public static final int rm_icon_lottery_entry = 2131558544;

    public static final int rm_icon_mic = 2131558545;
    public static final int rm_icon_mic_close = 2131558546;
    public static final int rm_icon_micro_close = 2131558547;
    public static final int rm_icon_micro_open = 2131558548;
    public static final int rm_icon_more = 2131558549;
    public static final int rm_icon_more_func = 2131558550;
    public static final int rm_icon_msg = 2131558551;
    /**
     * The seven noble icons are consecutive, from 2131558552 for noble_1 to 2131558558 for
     * noble_7, so here noble_n equals 2131558551 + n. This holds only while that run stays
     * unbroken.
     */
    public static final int rm_icon_noble_1 = 2131558552;
    public static final int rm_icon_noble_2 = 2131558553;
    public static final int rm_icon_noble_3 = 2131558554;
    public static final int rm_icon_noble_4 = 2131558555;
    public static final int rm_icon_noble_5 = 2131558556;
    public static final int rm_icon_noble_6 = 2131558557;
    public static final int rm_icon_noble_7 = 2131558558;
    public static final int rm_icon_official = 2131558559;
    public static final int rm_icon_open_status = 2131558560;
    public static final int rm_icon_people = 2131558561;
    public static final int rm_icon_people_manager = 2131558562;
    /**
     * 人员管理
     */
    public static final int rm_icon_people_mgr = 2131558563;
    public static final int rm_icon_private_letter = 2131558564;
    /**
     * The four ranking borders run in number order, from 2131558565 for border1 to 2131558568 for
     * border4.
     */
    public static final int rm_icon_ranking_border1 = 2131558565;
    public static final int rm_icon_ranking_border2 = 2131558566;
    public static final int rm_icon_ranking_border3 = 2131558567;
    public static final int rm_icon_ranking_border4 = 2131558568;
    public static final int rm_icon_report = 2131558569;
    public static final int rm_icon_select = 2131558570;
    public static final int rm_icon_send_fail = 2131558571;
    public static final int rm_icon_send_gift = 2131558572;
    /**
     * 设置
     */
    public static final int rm_icon_settings = 2131558573;
    public static final int rm_icon_sex = 2131558574;
    /**
     * 分享
     */
    public static final int rm_icon_share = 2131558575;
    public static final int rm_icon_top_exit = 2131558576;
    public static final int rm_icon_top_report = 2131558577;
    public static final int rm_icon_top_share = 2131558578;
    public static final int rm_icon_top_zoom_out = 2131558579;
    public static final int rm_icon_vip = 2131558580;
    public static final int rm_icon_voice = 2131558581;
    public static final int rm_icon_voice_close = 2131558582;
    public static final int rm_icon_volume = 2131558583;
    public static final int rm_icon_wave_left = 2131558584;
    public static final int rm_icon_wave_right = 2131558585;
    public static final int rm_icon_x = 2131558586;
    public static final int rm_icon_x_white = 2131558587;
    public static final int rm_placeholder = 2131558588;
    public static final int seekbar_thumb = 2131558589;
    /**
     * One number is skipped before this value: seekbar_thumb is 2131558589 and test is 2131558591.
     */
    public static final int test = 2131558591;

    /**
     * The constructor is private because the class exists only to hold constants, so no instance
     * can be created outside it.
     */
    private R$mipmap() {}
}
