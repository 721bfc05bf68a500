package com.lormevio.fund.lib_dependence;

import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/*
 * Nested string and integer resource-id holders, which map resource names to their
 * numeric ids.
 */
public final class R2 {

    /**
     * Every field in both holders is static final with a constant initializer, so each one is a
     * compile-time constant. That lets it serve as an annotation argument or a switch case label.
     * It also means the compiler copies the number into every class that reads it, so a changed
     * value here reaches already-compiled callers only after they are rebuilt.
     */
    public static final class integer {
        /**
         * Each id uses the Android 0xPPTTEEEE layout: the top byte is the package, the next byte
         * is the resource type and the low 16 bits are the entry. For example, 0x7f0d0001 splits
         * into package 0x7f, type 0x0d and entry 0x0001. Every id in this holder carries type byte
         * 0x0d.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        /**
         * These numbers are only useful while they equal the ids the resource table assigns to the
         * same names. A stale value makes a lookup such as getInteger either return a different
         * entry or throw Resources.NotFoundException, and the compiler cannot detect the mismatch.
         */
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0003;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0004;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0005;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0006;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0007;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0008;
        @IntegerRes
        public static final int show_password_duration = 0x7f0d0009;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000a;
        @IntegerRes
        public static final int tag_key_cell = 0x7f0d000b;
        /**
         * This is the last integer entry, 0x000c. The twelve fields here take entries 1 through 12
         * with no gaps, and entry 0 is not used in this holder.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 0x7f0d000c;
    }

    public static final class string {
        /**
         * The string entries run from 0x03d8 to 0x0510 with no gaps, in alphabetical order of
         * name. That gives 0x0510 − 0x03d8 + 1 = 0x139 = 313 ids for 313 fields. Since every slot
         * in the range is taken, a new name cannot be added in its sorted place without
         * renumbering every entry after it.
         */
        @StringRes
        public static final int remind_min_gesture_point = 0x7f1503d8;
        @StringRes
        public static final int remind_not_register = 0x7f1503d9;
        @StringRes
        public static final int remind_to_open_notification = 0x7f1503da;
        @StringRes
        public static final int reselect_recharge_fund_tip = 0x7f1503db;
        @StringRes
        public static final int resend = 0x7f1503dc;
        @StringRes
        public static final int resend_rest_time = 0x7f1503dd;
        @StringRes
        public static final int resend_sms_code = 0x7f1503de;
        @StringRes
        public static final int reset = 0x7f1503df;
        @StringRes
        public static final int reset_login_pwd = 0x7f1503e0;
        @StringRes
        public static final int reset_trade_pwd = 0x7f1503e1;
        @StringRes
        public static final int rest_money_detail = 0x7f1503e2;
        @StringRes
        public static final int rest_share_and_min_hold_share = 0x7f1503e3;
        @StringRes
        public static final int ring_chart_desc = 0x7f1503e4;
        @StringRes
        public static final int risk_assessment = 0x7f1503e5;
        @StringRes
        public static final int risk_notice = 0x7f1503e6;
        @StringRes
        public static final int risk_remind = 0x7f1503e7;
        @StringRes
        public static final int risk_remind_income_calculator = 0x7f1503e8;
        @StringRes
        public static final int risk_remind_plan_suffix = 0x7f1503e9;
        @StringRes
        public static final int risk_remind_title = 0x7f1503ea;
        @StringRes
        public static final int risk_test = 0x7f1503eb;
        @StringRes
        public static final int run_fee = 0x7f1503ec;
        @StringRes
        public static final int safely_logout = 0x7f1503ed;
        @StringRes
        public static final int sale_at_anytime = 0x7f1503ee;
        @StringRes
        public static final int sale_fee = 0x7f1503ef;
        @StringRes
        public static final int sale_fee_explain = 0x7f1503f0;
        @StringRes
        public static final int sale_out = 0x7f1503f1;
        @StringRes
        public static final int sale_progress = 0x7f1503f2;
        @StringRes
        public static final int sale_rule = 0x7f1503f3;
        @StringRes
        public static final int sale_share = 0x7f1503f4;
        @StringRes
        public static final int sale_share_can_not_less_than = 0x7f1503f5;
        @StringRes
        public static final int sale_share_can_not_more_than = 0x7f1503f6;
        @StringRes
        public static final int sale_short_term_explain = 0x7f1503f7;
        @StringRes
        public static final int sale_short_term_financing_explain = 0x7f1503f8;
        @StringRes
        public static final int sale_to_bank_card = 0x7f1503f9;
        @StringRes
        public static final int sale_to_bank_card_need_know_content = 0x7f1503fa;
        @StringRes
        public static final int sale_to_youyubao_need_know_content = 0x7f1503fb;
        @StringRes
        public static final int sale_waiting_for_draw = 0x7f1503fc;
        @StringRes
        public static final int same_bank_card_in_out = 0x7f1503fd;
        @StringRes
        public static final int same_company_fund = 0x7f1503fe;
        @StringRes
        public static final int same_manager_fund = 0x7f1503ff;
        /**
         * The entry moves from 0x03ff to 0x0400 here. The carry stays inside the 16-bit entry
         * field, so the 0x7f15 package-and-type prefix is the same on both sides.
         */
        @StringRes
        public static final int same_theme_fund = 0x7f150400;
        @StringRes
        public static final int same_type_fund = 0x7f150401;
        @StringRes
        public static final int saturday = 0x7f150402;
        @StringRes
        public static final int save = 0x7f150403;
        @StringRes
        public static final int save_modifications_of_the_page_or_not = 0x7f150404;
        @StringRes
        public static final int saving_deposit_card = 0x7f150405;
        @StringRes
        public static final int search_history = 0x7f150406;
        @StringRes
        public static final int search_menu_title = 0x7f150407;
        @StringRes
        public static final int season_income = 0x7f150408;
        @StringRes
        public static final int see_fund_rank = 0x7f150409;
        @StringRes
        public static final int see_more = 0x7f15040a;
        @StringRes
        public static final int selected_pic_num = 0x7f15040b;
        @StringRes
        public static final int self_choose_add_fund = 0x7f15040c;
        @StringRes
        public static final int self_choose_fund = 0x7f15040d;
        @StringRes
        public static final int self_choose_login_tip = 0x7f15040e;
        @StringRes
        public static final int send = 0x7f15040f;
        @StringRes
        public static final int send_sms_again = 0x7f150410;
        @StringRes
        public static final int send_sms_code_tip = 0x7f150411;
        @StringRes
        public static final int send_trade_sms_code_tip = 0x7f150412;
        @StringRes
        public static final int server_tel_phone = 0x7f150413;
        @StringRes
        public static final int service_phone_num = 0x7f150414;
        @StringRes
        public static final int services_protocol = 0x7f150415;
        @StringRes
        public static final int set_bounds_type_to = 0x7f150416;
        @StringRes
        public static final int set_default_recharge_fund = 0x7f150417;
        @StringRes
        public static final int set_email = 0x7f150418;
        @StringRes
        public static final int set_login_pwd = 0x7f150419;
        @StringRes
        public static final int set_right_away = 0x7f15041a;
        @StringRes
        public static final int set_six_pay_pwd = 0x7f15041b;
        @StringRes
        public static final int set_successful = 0x7f15041c;
        @StringRes
        public static final int set_trade_pwd = 0x7f15041d;
        @StringRes
        public static final int set_unified_bounds_type = 0x7f15041e;
        @StringRes
        public static final int set_unified_bounds_type_explain = 0x7f15041f;
        @StringRes
        public static final int settings = 0x7f150420;
        @StringRes
        public static final int seven_day_year_income = 0x7f150421;
        @StringRes
        public static final int seven_day_year_income_chart_ponit_info = 0x7f150422;
        @StringRes
        public static final int seven_day_year_income_chart_title = 0x7f150423;
        @StringRes
        public static final int seven_day_year_income_comparison = 0x7f150424;
        @StringRes
        public static final int seven_day_year_income_data = 0x7f150425;
        @StringRes
        public static final int seven_day_year_income_date = 0x7f150426;
        /**
         * A name ending in a digit is a separate resource, not a variant of its base name. This
         * id, 0x7f150427, differs from the one for seven_day_year_income_date, 0x7f150426, and
         * swapping the two fetches the other entry.
         */
        @StringRes
        public static final int seven_day_year_income_date2 = 0x7f150427;
        @StringRes
        public static final int seven_day_year_income_date3 = 0x7f150428;
        @StringRes
        public static final int seven_day_year_income_desc = 0x7f150429;
        @StringRes
        public static final int seven_day_year_income_label = 0x7f15042a;
        @StringRes
        public static final int seven_day_year_income_rate = 0x7f15042b;
        @StringRes
        public static final int shanghai = 0x7f15042c;
        @StringRes
        public static final int shanghai_composite = 0x7f15042d;
        @StringRes
        public static final int share_info_desc = 0x7f15042e;
        @StringRes
        public static final int share_info_title = 0x7f15042f;
        @StringRes
        public static final int share_info_url = 0x7f150430;
        @StringRes
        public static final int share_to = 0x7f150431;
        @StringRes
        public static final int shenzhen = 0x7f150432;
        @StringRes
        public static final int shenzhen_composite = 0x7f150433;
        @StringRes
        public static final int shut_down = 0x7f150434;
        @StringRes
        public static final int silver_river_level = 0x7f150435;
        @StringRes
        public static final int single_money_limit = 0x7f150436;
        @StringRes
        public static final int single_net_worth = 0x7f150437;
        @StringRes
        public static final int six_month = 0x7f150438;
        @StringRes
        public static final int six_month_profit = 0x7f150439;
        @StringRes
        public static final int skip = 0x7f15043a;
        @StringRes
        public static final int smart_choose = 0x7f15043b;
        @StringRes
        public static final int sms_code = 0x7f15043c;
        @StringRes
        public static final int sms_has_send_to = 0x7f15043d;
        @StringRes
        public static final int sms_verify_code_tips = 0x7f15043e;
        @StringRes
        public static final int sms_verify_code_tips2 = 0x7f15043f;
        @StringRes
        public static final int split = 0x7f150440;
        @StringRes
        public static final int stable = 0x7f150441;
        @StringRes
        public static final int start_compare = 0x7f150442;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150443;
        @StringRes
        public static final int stock_name = 0x7f150444;
        @StringRes
        public static final int stop = 0x7f150445;
        @StringRes
        public static final int stop_plan_explain = 0x7f150446;
        @StringRes
        public static final int str_change_line = 0x7f150447;
        @StringRes
        public static final int string_delete_line = 0x7f150448;
        @StringRes
        public static final int string_empty = 0x7f150449;
        /**
         * The digit at the end of this name is part of the name, just as in string_percent_2 and
         * string_money_2 below. Any format these strings hold lives in the resource text, not in
         * this holder.
         */
        @StringRes
        public static final int string_float_2 = 0x7f15044a;
        @StringRes
        public static final int string_float_4 = 0x7f15044b;
        @StringRes
        public static final int string_gray = 0x7f15044c;
        @StringRes
        public static final int string_green = 0x7f15044d;
        @StringRes
        public static final int string_hide = 0x7f15044e;
        @StringRes
        public static final int string_money = 0x7f15044f;
        @StringRes
        public static final int string_money_2 = 0x7f150450;
        @StringRes
        public static final int string_money_rmb = 0x7f150451;
        @StringRes
        public static final int string_money_yuan_2 = 0x7f150452;
        @StringRes
        public static final int string_orange = 0x7f150453;
        @StringRes
        public static final int string_orange2 = 0x7f150454;
        @StringRes
        public static final int string_percent_2 = 0x7f150455;
        @StringRes
        public static final int string_percent_4 = 0x7f150456;
        @StringRes
        public static final int string_rmb = 0x7f150457;
        @StringRes
        public static final int string_start_with_icon = 0x7f150458;
        @StringRes
        public static final int string_text_black = 0x7f150459;
        @StringRes
        public static final int string_white = 0x7f15045a;
        @StringRes
        public static final int structured_fund_explain = 0x7f15045b;
        @StringRes
        public static final int submit = 0x7f15045c;
        @StringRes
        public static final int subscribe = 0x7f15045d;
        @StringRes
        public static final int success = 0x7f15045e;
        @StringRes
        public static final int sunday = 0x7f15045f;
        @StringRes
        public static final int support_bank_tip = 0x7f150460;
        @StringRes
        public static final int suspend_buy = 0x7f150461;
        @StringRes
        public static final int suspend_regular_invest = 0x7f150462;
        @StringRes
        public static final int switch_text = 0x7f150463;
        @StringRes
        public static final int switch_type = 0x7f150464;
        @StringRes
        public static final int tab_one = 0x7f150465;
        @StringRes
        public static final int tab_three = 0x7f150466;
        @StringRes
        public static final int tab_two = 0x7f150467;
        @StringRes
        public static final int take_out = 0x7f150468;
        @StringRes
        public static final int take_photo = 0x7f150469;
        @StringRes
        public static final int tel_phone = 0x7f15046a;
        @StringRes
        public static final int ten_heavy_stock = 0x7f15046b;
        @StringRes
        public static final int ten_thousand_income = 0x7f15046c;
        @StringRes
        public static final int ten_thousand_income2 = 0x7f15046d;
        @StringRes
        public static final int ten_thousand_income_chart_ponit_info = 0x7f15046e;
        @StringRes
        public static final int ten_thousand_income_date = 0x7f15046f;
        @StringRes
        public static final int ten_thousand_income_desc = 0x7f150470;
        @StringRes
        public static final int ten_thousand_income_label = 0x7f150471;
        @StringRes
        public static final int ten_thousands_profit_explain = 0x7f150472;
        @StringRes
        public static final int test_not_now = 0x7f150473;
        @StringRes
        public static final int test_right_now = 0x7f150474;
        @StringRes
        public static final int text_more = 0x7f150475;
        @StringRes
        public static final int theme_brief_introduce = 0x7f150476;
        @StringRes
        public static final int theme_fund = 0x7f150477;
        @StringRes
        public static final int theme_investment_percent = 0x7f150478;
        @StringRes
        public static final int theme_period_profit = 0x7f150479;
        @StringRes
        public static final int theme_related_fund = 0x7f15047a;
        @StringRes
        public static final int this_card_has_no_common_encashment_limit = 0x7f15047b;
        @StringRes
        public static final int this_card_has_no_quick_encashment_limit = 0x7f15047c;
        @StringRes
        public static final int this_fund = 0x7f15047d;
        @StringRes
        public static final int three_month = 0x7f15047e;
        @StringRes
        public static final int three_month_income_calculate_explain = 0x7f15047f;
        @StringRes
        public static final int three_month_profit = 0x7f150480;
        @StringRes
        public static final int thursday = 0x7f150481;
        @StringRes
        public static final int tips_no_wifi_permission_to_get_ip = 0x7f150482;
        @StringRes
        public static final int to_app_setting = 0x7f150483;
        @StringRes
        public static final int to_bank_card = 0x7f150484;
        @StringRes
        public static final int to_bank_card_explain = 0x7f150485;
        @StringRes
        public static final int to_look_up_fund_rank = 0x7f150486;
        @StringRes
        public static final int to_top = 0x7f150487;
        @StringRes
        public static final int today_big_market_trend_with_value = 0x7f150488;
        @StringRes
        public static final int today_estimate_income = 0x7f150489;
        @StringRes
        public static final int today_estimate_income_data = 0x7f15048a;
        @StringRes
        public static final int today_estimate_profit_footer_explain = 0x7f15048b;
        @StringRes
        public static final int today_estimate_profit_with_unit_yuan = 0x7f15048c;
        @StringRes
        public static final int today_has_income = 0x7f15048d;
        @StringRes
        public static final int today_hot_search = 0x7f15048e;
        @StringRes
        public static final int today_income = 0x7f15048f;
        @StringRes
        public static final int today_income_yuan = 0x7f150490;
        @StringRes
        public static final int today_income_yuan2 = 0x7f150491;
        @StringRes
        public static final int today_market_increase = 0x7f150492;
        @StringRes
        public static final int today_not_has_income = 0x7f150493;
        @StringRes
        public static final int top_ten_stock_percent = 0x7f150494;
        @StringRes
        public static final int total_assets = 0x7f150495;
        @StringRes
        public static final int total_income = 0x7f150496;
        @StringRes
        public static final int total_income_yuan = 0x7f150497;
        @StringRes
        public static final int total_income_yuan2 = 0x7f150498;
        @StringRes
        public static final int total_money = 0x7f150499;
        @StringRes
        public static final int total_net_value = 0x7f15049a;
        @StringRes
        public static final int total_plan_money = 0x7f15049b;
        @StringRes
        public static final int total_plan_number = 0x7f15049c;
        @StringRes
        public static final int trade = 0x7f15049d;
        @StringRes
        public static final int trade_fail = 0x7f15049e;
        @StringRes
        public static final int trade_log_content = 0x7f15049f;
        @StringRes
        public static final int trade_log_explain = 0x7f1504a0;
        @StringRes
        public static final int trade_need_known = 0x7f1504a1;
        @StringRes
        public static final int trade_need_known_content = 0x7f1504a2;
        @StringRes
        public static final int trade_password_set_success = 0x7f1504a3;
        @StringRes
        public static final int trade_recharge_need_known = 0x7f1504a4;
        @StringRes
        public static final int trade_record = 0x7f1504a5;
        @StringRes
        public static final int trade_record_on_the_way = 0x7f1504a6;
        @StringRes
        public static final int trade_result = 0x7f1504a7;
        @StringRes
        public static final int transfer = 0x7f1504a8;
        @StringRes
        public static final int tread_count = 0x7f1504a9;
        @StringRes
        public static final int tread_once = 0x7f1504aa;
        @StringRes
        public static final int tuesday = 0x7f1504ab;
        @StringRes
        public static final int type_average = 0x7f1504ac;
        @StringRes
        public static final int type_bond = 0x7f1504ad;
        @StringRes
        public static final int type_break_even = 0x7f1504ae;
        @StringRes
        public static final int type_currency = 0x7f1504af;
        @StringRes
        public static final int type_etf = 0x7f1504b0;
        @StringRes
        public static final int type_exponent = 0x7f1504b1;
        @StringRes
        public static final int type_finance = 0x7f1504b2;
        @StringRes
        public static final int type_mix = 0x7f1504b3;
        @StringRes
        public static final int type_partial_shares = 0x7f1504b4;
        @StringRes
        public static final int type_qdii = 0x7f1504b5;
        @StringRes
        public static final int type_ranking = 0x7f1504b6;
        @StringRes
        public static final int type_shares = 0x7f1504b7;
        @StringRes
        public static final int type_short_finance = 0x7f1504b8;
        @StringRes
        public static final int ucrop_error_input_data_is_absent = 0x7f1504b9;
        @StringRes
        public static final int ucrop_label_edit_photo = 0x7f1504ba;
        @StringRes
        public static final int ucrop_label_original = 0x7f1504bb;
        @StringRes
        public static final int ucrop_menu_crop = 0x7f1504bc;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 0x7f1504bd;
        @StringRes
        public static final int unavailable_share_explain = 0x7f1504be;
        @StringRes
        public static final int unit_net_value = 0x7f1504bf;
        @StringRes
        public static final int unit_ten_thousand_yuan = 0x7f1504c0;
        @StringRes
        public static final int unknown_reason = 0x7f1504c1;
        @StringRes
        public static final int unmarried = 0x7f1504c2;
        @StringRes
        public static final int unpaid_income = 0x7f1504c3;
        @StringRes
        public static final int unpaid_income_explain = 0x7f1504c4;
        @StringRes
        public static final int unpaid_income_with_detail_down = 0x7f1504c5;
        @StringRes
        public static final int unpaid_income_with_detail_up = 0x7f1504c6;
        @StringRes
        public static final int unpaid_income_with_detail_zero = 0x7f1504c7;
        @StringRes
        public static final int unpaid_income_with_unit_yuan = 0x7f1504c8;
        @StringRes
        public static final int unpaid_profit_explain = 0x7f1504c9;
        @StringRes
        public static final int up = 0x7f1504ca;
        @StringRes
        public static final int update_pic_num = 0x7f1504cb;
        @StringRes
        public static final int update_time = 0x7f1504cc;
        @StringRes
        public static final int updating = 0x7f1504cd;
        @StringRes
        public static final int updating_bonus_type = 0x7f1504ce;
        @StringRes
        public static final int use_after_recharge_right_away = 0x7f1504cf;
        @StringRes
        public static final int use_after_recharge_right_away_explain = 0x7f1504d0;
        @StringRes
        public static final int usually_question = 0x7f1504d1;
        @StringRes
        public static final int usually_question_example = 0x7f1504d2;
        @StringRes
        public static final int view_details = 0x7f1504d3;
        @StringRes
        public static final int wallet_fund_exchange_explain = 0x7f1504d4;
        @StringRes
        public static final int wallet_income_remind = 0x7f1504d5;
        @StringRes
        public static final int wallet_income_tips = 0x7f1504d6;
        @StringRes
        public static final int wallet_total_assets_with_unit_yuan = 0x7f1504d7;
        @StringRes
        public static final int wallet_transfer_income_explain = 0x7f1504d8;
        @StringRes
        public static final int warm_remind = 0x7f1504d9;
        @StringRes
        public static final int wechat_subscribe_num = 0x7f1504da;
        @StringRes
        public static final int wednesday = 0x7f1504db;
        @StringRes
        public static final int what_is_estimate_net_worth = 0x7f1504dc;
        @StringRes
        public static final int what_is_professional_investor = 0x7f1504dd;
        @StringRes
        public static final int what_is_youyubao = 0x7f1504de;
        @StringRes
        public static final int will_produce_income_at = 0x7f1504df;
        @StringRes
        public static final int will_xxx_produce_income = 0x7f1504e0;
        /**
         * Underscores and digits in names such as win0_5 and win5_10 sort as plain characters.
         * That is why win10_more, entry 0x04e2, falls between win0_5 at 0x04e1 and win5_10 at
         * 0x04e3.
         */
        @StringRes
        public static final int win0_5 = 0x7f1504e1;
        @StringRes
        public static final int win10_more = 0x7f1504e2;
        @StringRes
        public static final int win5_10 = 0x7f1504e3;
        @StringRes
        public static final int withdraw = 0x7f1504e4;
        @StringRes
        public static final int withdraw_use_flexible = 0x7f1504e5;
        @StringRes
        public static final int withdraw_use_flexible_explain = 0x7f1504e6;
        @StringRes
        public static final int withdraw_use_flexible_quick_explain = 0x7f1504e7;
        @StringRes
        public static final int wx_circle = 0x7f1504e8;
        @StringRes
        public static final int wx_friends = 0x7f1504e9;
        @StringRes
        public static final int year = 0x7f1504ea;
        @StringRes
        public static final int year_income = 0x7f1504eb;
        @StringRes
        public static final int year_income_percent = 0x7f1504ec;
        @StringRes
        public static final int yesterday_closing_price = 0x7f1504ed;
        @StringRes
        public static final int yesterday_income = 0x7f1504ee;
        @StringRes
        public static final int yesterday_income_yuan = 0x7f1504ef;
        @StringRes
        public static final int yesterday_income_yuan2 = 0x7f1504f0;
        @StringRes
        public static final int yesterday_market_increase = 0x7f1504f1;
        @StringRes
        public static final int you_has_register_can_login = 0x7f1504f2;
        @StringRes
        public static final int you_has_running_trade = 0x7f1504f3;
        @StringRes
        public static final int you_have_praised_already = 0x7f1504f4;
        @StringRes
        public static final int your_fund_plan_has_been_recovered = 0x7f1504f5;
        @StringRes
        public static final int belnorex_fee = 0x7f1504f6;
        @StringRes
        public static final int belnorex_fund_customer_service_telephone = 0x7f1504f7;
        @StringRes
        public static final int belnorex_fund_official_website = 0x7f1504f8;
        @StringRes
        public static final int belnorex_fund_official_website_http = 0x7f1504f9;
        @StringRes
        public static final int belnorex_safe_pay = 0x7f1504fa;
        @StringRes
        public static final int belnorex_wallet_asset_detail_title = 0x7f1504fb;
        @StringRes
        public static final int youyubao = 0x7f1504fc;
        @StringRes
        public static final int youyubao_ads = 0x7f1504fd;
        @StringRes
        public static final int youyubao_ads_explain = 0x7f1504fe;
        @StringRes
        public static final int youyubao_bank_fund_rest_money = 0x7f1504ff;
        @StringRes
        public static final int youyubao_chart_explain = 0x7f150500;
        @StringRes
        public static final int youyubao_choose_recharge_fund_tips = 0x7f150501;
        @StringRes
        public static final int youyubao_default_recharge_fund = 0x7f150502;
        @StringRes
        public static final int youyubao_description = 0x7f150503;
        @StringRes
        public static final int youyubao_explain_feature_01 = 0x7f150504;
        @StringRes
        public static final int youyubao_explain_feature_02 = 0x7f150505;
        @StringRes
        public static final int youyubao_explain_feature_03 = 0x7f150506;
        @StringRes
        public static final int youyubao_fund = 0x7f150507;
        @StringRes
        public static final int youyubao_income_date = 0x7f150508;
        @StringRes
        public static final int youyubao_main_fund_feature = 0x7f150509;
        @StringRes
        public static final int youyubao_other_fund_feature = 0x7f15050a;
        @StringRes
        public static final int youyubao_payment_feature = 0x7f15050b;
        @StringRes
        public static final int youyubao_recharge = 0x7f15050c;
        @StringRes
        public static final int youyubao_transfer_dest_fund_desc = 0x7f15050d;
        @StringRes
        public static final int yuan = 0x7f15050e;
        @StringRes
        public static final int yyb_home_introduce_head_tip = 0x7f15050f;
        /**
         * This is the last string entry, 0x0510. Any id above it with the 0x7f15 prefix is outside
         * this holder's range.
         */
        @StringRes
        public static final int zero_poundage = 0x7f150510;
    }
}
