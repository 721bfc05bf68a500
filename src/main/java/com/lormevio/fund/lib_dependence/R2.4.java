package com.lormevio.fund.lib_dependence;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds the resource IDs as compile-time constants (static final int with literal values), so they
 * can appear where Java demands a constant expression: annotation arguments and switch case
 * labels. The catch is that javac copies each value into every class that reads it. Changing a
 * number here has no effect on already-compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Drawable IDs. Each value follows the platform's 0xPPTTEEEE resource ID layout. For example,
     * 2131296257 is 0x7F090001: package byte 0x7F, type byte 0x09, entry 0x0001. Every constant in
     * this class shares the 0x7F09 prefix. A value with a different prefix would name a different
     * resource type or package.
     */
    public static final class drawable {
        /**
         * The first drawable entry is 0x0001. From here the values rise by exactly one per field,
         * in the same alphabetical order as the names. A getDrawable-style lookup with a number
         * that is not in the packaged resource table throws Resources.NotFoundException at run
         * time rather than failing to compile.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        /**
         * Only the name and the number matter to callers. The constant carries no information
         * about the drawable's file or format.
         */
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        @DrawableRes
        public static final int avd_hide_password = 2131296340;
        @DrawableRes
        public static final int avd_show_password = 2131296341;
        @DrawableRes
        public static final int back = 2131296342;
        @DrawableRes
        public static final int bar_shadow = 2131296343;
        @DrawableRes
        public static final int bg_add_bank_card_btn = 2131296344;
        @DrawableRes
        public static final int bg_bottom_dash_line = 2131296345;
        @DrawableRes
        public static final int bg_btn_transparent_white_border = 2131296346;
        @DrawableRes
        public static final int bg_dialog = 2131296347;
        @DrawableRes
        public static final int bg_dialog_bottom_corner = 2131296348;
        @DrawableRes
        public static final int bg_dialog_close_bt = 2131296349;
        @DrawableRes
        public static final int bg_dialog_lb_button = 2131296350;
        @DrawableRes
        public static final int bg_dialog_loading = 2131296351;
        @DrawableRes
        public static final int bg_dialog_radius_10 = 2131296352;
        @DrawableRes
        public static final int bg_dialog_rb_button = 2131296353;
        @DrawableRes
        public static final int bg_edit_base = 2131296354;
        @DrawableRes
        public static final int bg_edit_feedback_question = 2131296355;
        @DrawableRes
        public static final int bg_edit_num_input = 2131296356;
        @DrawableRes
        public static final int bg_edit_white_rectangle = 2131296357;
        @DrawableRes
        public static final int bg_enable_solid_gradient_disable_border_golden = 2131296358;
        @DrawableRes
        public static final int bg_encashment_way_tag = 2131296359;
        @DrawableRes
        public static final int bg_fix_income = 2131296360;
        @DrawableRes
        public static final int bg_fix_income_new = 2131296361;
        @DrawableRes
        public static final int bg_gradient_shadow = 2131296362;
        @DrawableRes
        public static final int bg_gradient_youyubao_introduce = 2131296363;
        @DrawableRes
        public static final int bg_key_item = 2131296364;
        @DrawableRes
        public static final int bg_long_press_menu = 2131296365;
        @DrawableRes
        public static final int bg_pay_pwd_input = 2131296366;
        @DrawableRes
        public static final int bg_pay_pwd_input_has_value = 2131296367;
        @DrawableRes
        public static final int bg_pic_1 = 2131296368;
        @DrawableRes
        public static final int bg_radius2_solid_99transparent = 2131296369;
        @DrawableRes
        public static final int bg_radius2_solid_white_half_bottom = 2131296370;
        @DrawableRes
        public static final int bg_radius2_solid_white_half_top = 2131296371;
        /**
         * This is the last drawable entry, 0x7F090074 (entry 116). The drawable range here is
         * therefore 0x0001 through 0x0074 with no gaps.
         */
        @DrawableRes
        public static final int bg_rect_radius2_solid_white_border_golden = 2131296372;
    }

    /**
     * View ID constants, all with the prefix 0x7F0C. This type byte differs from the drawable
     * prefix 0x7F09, so no ID in this class can equal a drawable ID above, even where the entry
     * numbers overlap.
     */
    public static final class id {
        /**
         * The first ID shown is 2131493863, which is 0x7F0C03E7, entry 999. From here the values
         * rise by one per field in name order, up to 0x7F0C0497 (entry 1175) at the end of the
         * class.
         */
        @IdRes
        public static final int tv_search = 2131493863;
        @IdRes
        public static final int tv_search_history_item = 2131493864;
        @IdRes
        public static final int tv_see_fund_rank = 2131493865;
        @IdRes
        public static final int tv_select_info = 2131493866;
        @IdRes
        public static final int tv_selected_num = 2131493867;
        @IdRes
        public static final int tv_sell_origin = 2131493868;
        @IdRes
        public static final int tv_send_again = 2131493869;
        @IdRes
        public static final int tv_send_sms_tip = 2131493870;
        @IdRes
        public static final int tv_service_tel_phone = 2131493871;
        @IdRes
        public static final int tv_services_protocol = 2131493872;
        @IdRes
        public static final int tv_set_unified_bounds_type_explain = 2131493873;
        @IdRes
        public static final int tv_seven_day_year_highest_income = 2131493874;
        @IdRes
        public static final int tv_seven_day_year_income = 2131493875;
        @IdRes
        public static final int tv_shanghai_composite = 2131493876;
        @IdRes
        public static final int tv_share = 2131493877;
        @IdRes
        public static final int tv_share_chi = 2131493878;
        @IdRes
        public static final int tv_share_item = 2131493879;
        @IdRes
        public static final int tv_shenzhen = 2131493880;
        @IdRes
        public static final int tv_shenzhen_composite = 2131493881;
        @IdRes
        public static final int tv_six_month_growth = 2131493882;
        @IdRes
        public static final int tv_six_month_income = 2131493883;
        @IdRes
        public static final int tv_source = 2131493884;
        @IdRes
        public static final int tv_special_type = 2131493885;
        @IdRes
        public static final int tv_src_bank = 2131493886;
        @IdRes
        public static final int tv_src_fund = 2131493887;
        @IdRes
        public static final int tv_stable = 2131493888;
        @IdRes
        public static final int tv_start_compare = 2131493889;
        @IdRes
        public static final int tv_state = 2131493890;
        @IdRes
        public static final int tv_stock_name = 2131493891;
        @IdRes
        public static final int tv_stop = 2131493892;
        @IdRes
        public static final int tv_sub_title = 2131493893;
        @IdRes
        public static final int tv_switch = 2131493894;
        @IdRes
        public static final int tv_tab_one = 2131493895;
        @IdRes
        public static final int tv_tab_three = 2131493896;
        @IdRes
        public static final int tv_tab_two = 2131493897;
        @IdRes
        public static final int tv_tag = 2131493898;
        @IdRes
        public static final int tv_take_out = 2131493899;
        @IdRes
        public static final int tv_take_photo = 2131493900;
        @IdRes
        public static final int tv_target_fund_name = 2131493901;
        @IdRes
        public static final int tv_tel_phone = 2131493902;
        @IdRes
        public static final int tv_ten_thousand_income = 2131493903;
        @IdRes
        public static final int tv_theme_name = 2131493904;
        @IdRes
        public static final int tv_three_month_growth = 2131493905;
        @IdRes
        public static final int tv_three_month_income = 2131493906;
        @IdRes
        public static final int tv_three_year_income = 2131493907;
        @IdRes
        public static final int tv_three_year_income_title = 2131493908;
        @IdRes
        public static final int tv_time = 2131493909;
        @IdRes
        public static final int tv_tips = 2131493910;
        @IdRes
        public static final int tv_tips1 = 2131493911;
        @IdRes
        public static final int tv_tips2 = 2131493912;
        @IdRes
        public static final int tv_tips3 = 2131493913;
        @IdRes
        public static final int tv_tips4 = 2131493914;
        /**
         * tv_title, tv_title1 through tv_title4, and the tv_tips group are separate IDs with
         * consecutive values (0x7F0C041B through 0x7F0C041F). The trailing digit is part of the
         * name, not an offset that can be added to tv_title.
         */
        @IdRes
        public static final int tv_title = 2131493915;
        @IdRes
        public static final int tv_title1 = 2131493916;
        @IdRes
        public static final int tv_title2 = 2131493917;
        @IdRes
        public static final int tv_title3 = 2131493918;
        @IdRes
        public static final int tv_title4 = 2131493919;
        @IdRes
        public static final int tv_toast_content = 2131493920;
        @IdRes
        public static final int tv_today_big_market_trend = 2131493921;
        @IdRes
        public static final int tv_today_estimate_profit = 2131493922;
        @IdRes
        public static final int tv_today_estimate_profit_unit_yuan = 2131493923;
        @IdRes
        public static final int tv_top = 2131493924;
        @IdRes
        public static final int tv_total_funds = 2131493925;
        @IdRes
        public static final int tv_total_income = 2131493926;
        @IdRes
        public static final int tv_total_income_flag = 2131493927;
        @IdRes
        public static final int tv_total_money = 2131493928;
        @IdRes
        public static final int tv_total_net_worth = 2131493929;
        @IdRes
        public static final int tv_trade_amount = 2131493930;
        @IdRes
        public static final int tv_trade_date = 2131493931;
        @IdRes
        public static final int tv_trade_log = 2131493932;
        @IdRes
        public static final int tv_trade_money = 2131493933;
        @IdRes
        public static final int tv_trade_need_known = 2131493934;
        @IdRes
        public static final int tv_trade_pwd_tip = 2131493935;
        @IdRes
        public static final int tv_trade_record = 2131493936;
        @IdRes
        public static final int tv_trade_state = 2131493937;
        @IdRes
        public static final int tv_trade_type = 2131493938;
        @IdRes
        public static final int tv_transfer_fund_name = 2131493939;
        @IdRes
        public static final int tv_transfer_income_explain = 2131493940;
        @IdRes
        public static final int tv_tread = 2131493941;
        @IdRes
        public static final int tv_two_year_income = 2131493942;
        @IdRes
        public static final int tv_two_year_income_title = 2131493943;
        @IdRes
        public static final int tv_type = 2131493944;
        @IdRes
        public static final int tv_type_average = 2131493945;
        @IdRes
        public static final int tv_type_item = 2131493946;
        @IdRes
        public static final int tv_type_ranking = 2131493947;
        @IdRes
        public static final int tv_undertake_period = 2131493948;
        @IdRes
        public static final int tv_unified_bound_type = 2131493949;
        @IdRes
        public static final int tv_unit_net_worth = 2131493950;
        @IdRes
        public static final int tv_unit_nv = 2131493951;
        @IdRes
        public static final int tv_unpaid_income = 2131493952;
        @IdRes
        public static final int tv_unpaid_income_title = 2131493953;
        @IdRes
        public static final int tv_unpaid_money = 2131493954;
        @IdRes
        public static final int tv_up = 2131493955;
        @IdRes
        public static final int tv_update_pic_num = 2131493956;
        @IdRes
        public static final int tv_user_name = 2131493957;
        @IdRes
        public static final int tv_version = 2131493958;
        @IdRes
        public static final int tv_view_details = 2131493959;
        @IdRes
        public static final int tv_view_more = 2131493960;
        @IdRes
        public static final int tv_wallet_total_asset = 2131493961;
        @IdRes
        public static final int tv_wan_flag = 2131493962;
        @IdRes
        public static final int tv_win1 = 2131493963;
        @IdRes
        public static final int tv_win2 = 2131493964;
        @IdRes
        public static final int tv_win3 = 2131493965;
        @IdRes
        public static final int tv_win_probability = 2131493966;
        @IdRes
        public static final int tv_yesterday_income = 2131493967;
        @IdRes
        public static final int tv_belnorex_fee = 2131493968;
        @IdRes
        public static final int tv_youyubao_explain = 2131493969;
        @IdRes
        public static final int tv_youyubao_main_fund_feature = 2131493970;
        /**
         * Like every field in this class, this is an ID number. It is not a view or component
         * reference, so it must be passed to a lookup such as findViewById before it can be used
         * as one.
         */
        @IdRes
        public static final int ucrop = 2131493971;
        @IdRes
        public static final int ucrop_frame = 2131493972;
        @IdRes
        public static final int ucrop_photobox = 2131493973;
        @IdRes
        public static final int uniform = 2131493974;
        @IdRes
        public static final int up = 2131493975;
        @IdRes
        public static final int useLogo = 2131493976;
        /**
         * This name matches a common orientation keyword, but the value is an ID like its
         * neighbours. Passing it where an orientation int is expected would compile, because both
         * are plain ints.
         */
        @IdRes
        public static final int vertical = 2131493977;
        @IdRes
        public static final int view_1 = 2131493978;
        @IdRes
        public static final int view_2 = 2131493979;
        @IdRes
        public static final int view_3 = 2131493980;
        @IdRes
        public static final int view_4 = 2131493981;
        @IdRes
        public static final int view_5 = 2131493982;
        @IdRes
        public static final int view_6 = 2131493983;
        @IdRes
        public static final int view_bank_card = 2131493984;
        @IdRes
        public static final int view_block = 2131493985;
        @IdRes
        public static final int view_block_1 = 2131493986;
        @IdRes
        public static final int view_block_2 = 2131493987;
        @IdRes
        public static final int view_content = 2131493988;
        @IdRes
        public static final int view_daily_income_line = 2131493989;
        @IdRes
        public static final int view_daily_increase_line = 2131493990;
        @IdRes
        public static final int view_disable_frame = 2131493991;
        @IdRes
        public static final int view_empty = 2131493992;
        @IdRes
        public static final int view_empty_holding = 2131493993;
        @IdRes
        public static final int view_empty_profit_potential = 2131493994;
        @IdRes
        public static final int view_error = 2131493995;
        /**
         * The nine gesture-point IDs happen to be consecutive here (0x7F0C03F4 to 0x7F0C03FC).
         * Nothing in this class guarantees that ordering survives a change to the resource set.
         * Refer to each one by name instead of computing view_gesture_point1 + n.
         */
        @IdRes
        public static final int view_gesture_point1 = 2131493996;
        @IdRes
        public static final int view_gesture_point2 = 2131493997;
        @IdRes
        public static final int view_gesture_point3 = 2131493998;
        @IdRes
        public static final int view_gesture_point4 = 2131493999;
        @IdRes
        public static final int view_gesture_point5 = 2131494000;
        @IdRes
        public static final int view_gesture_point6 = 2131494001;
        @IdRes
        public static final int view_gesture_point7 = 2131494002;
        @IdRes
        public static final int view_gesture_point8 = 2131494003;
        @IdRes
        public static final int view_gesture_point9 = 2131494004;
        @IdRes
        public static final int view_holding_bond = 2131494005;
        @IdRes
        public static final int view_holding_stock = 2131494006;
        @IdRes
        public static final int view_income_line = 2131494007;
        @IdRes
        public static final int view_indicator = 2131494008;
        @IdRes
        public static final int view_line = 2131494009;
        @IdRes
        public static final int view_line_above = 2131494010;
        @IdRes
        public static final int view_line_below = 2131494011;
        @IdRes
        public static final int view_loading = 2131494012;
        @IdRes
        public static final int view_mine_not_login = 2131494013;
        @IdRes
        public static final int view_net_worth_estimate_line = 2131494014;
        @IdRes
        public static final int view_net_worth_line = 2131494015;
        @IdRes
        public static final int view_offset_helper = 2131494016;
        @IdRes
        public static final int view_overlay = 2131494017;
        @IdRes
        public static final int view_remind = 2131494018;
        @IdRes
        public static final int view_seven_day_year_income_line = 2131494019;
        @IdRes
        public static final int view_sticky = 2131494020;
        @IdRes
        public static final int view_ten_thousand_year_income_line = 2131494021;
        @IdRes
        public static final int view_youyubao = 2131494022;
        /**
         * This is a positive resource ID (0x7F0C0497 minus 14). It is not View.VISIBLE, which is
         * 0, so it must never be passed to setVisibility.
         */
        @IdRes
        public static final int visible = 2131494023;
        /**
         * The vp_ names are ordinary view IDs with the same 0x7F0C prefix as the rest of the
         * class. The prefix letters do not change the value format.
         */
        @IdRes
        public static final int vp_company = 2131494024;
        @IdRes
        public static final int vp_fund_theme = 2131494025;
        @IdRes
        public static final int vp_info_img = 2131494026;
        @IdRes
        public static final int vp_information = 2131494027;
        @IdRes
        public static final int vp_profit = 2131494028;
        @IdRes
        public static final int vp_rank_fragment = 2131494029;
        @IdRes
        public static final int vp_search = 2131494030;
        @IdRes
        public static final int vp_wallet_funds = 2131494031;
        @IdRes
        public static final int web_view = 2131494032;
        @IdRes
        public static final int withText = 2131494033;
        /**
         * This is a view ID (0x7F0C0492), not a layout or text-wrapping mode. It is only
         * meaningful as an argument to an ID lookup.
         */
        @IdRes
        public static final int wrap = 2131494034;
        /**
         * This name matches a layout keyword, but the value is 2131494035 (0x7F0C0493).
         * ViewGroup.LayoutParams.WRAP_CONTENT is -2. Using this constant as a width or height
         * would request an enormous size rather than wrap content.
         */
        @IdRes
        public static final int wrap_content = 2131494035;
        @IdRes
        public static final int wrapper_controls = 2131494036;
        @IdRes
        public static final int wrapper_reset_rotate = 2131494037;
        @IdRes
        public static final int wrapper_rotate_by_angle = 2131494038;
        /**
         * This is the last ID entry, 0x7F0C0497 (entry 1175). The id range here is 999 through
         * 1175, 177 consecutive values.
         */
        @IdRes
        public static final int wrapper_states = 2131494039;
    }
}
