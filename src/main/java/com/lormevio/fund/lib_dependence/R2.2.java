package com.lormevio.fund.lib_dependence;

import android.support.annotation.IdRes;

/**
 * This class only holds int constants for view ids, grouped under the nested id class. The warning
 * suppression covers both this class and the nested id class.
 */
@SuppressWarnings("ALL")
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. That
     * lets it appear in annotation arguments and in switch case labels, where a plain static int
     * field would not compile. The compiler also copies the value into every class that reads it.
     * If a number here changes, classes compiled against the old value keep the old number until
     * they are recompiled.
     */
    public static final class id {


        /**
         * The fields are ordered by plain character code, not by case-insensitive alphabet. That
         * is why the names starting with a capital letter (FixedBehind through Translate) come
         * before every lowercase name. Capital letters sort before lowercase ones.
         */
        @IdRes
        public static final int FixedBehind = 2131492865;

        @IdRes
        public static final int FixedFront = 2131492866;

        @IdRes
        public static final int MatchLayout = 2131492867;

        @IdRes
        public static final int Scale = 2131492868;

        @IdRes
        public static final int Translate = 2131492869;

        /**
         * The first lowercase name follows Translate directly, at Translate + 1 = 2131492870.
         * Adding a name anywhere in this ordering would move every later name up by one. So values
         * are tied to position, not to name.
         */
        @IdRes
        public static final int account_statement = 2131492870;

        @IdRes
        public static final int action0 = 2131492871;

        @IdRes
        public static final int action_bar = 2131492872;

        @IdRes
        public static final int action_bar_activity_content = 2131492873;

        @IdRes
        public static final int action_bar_container = 2131492874;

        @IdRes
        public static final int action_bar_root = 2131492875;

        @IdRes
        public static final int action_bar_spinner = 2131492876;

        @IdRes
        public static final int action_bar_subtitle = 2131492877;

        @IdRes
        public static final int action_bar_title = 2131492878;

        @IdRes
        public static final int action_container = 2131492879;

        @IdRes
        public static final int action_context_bar = 2131492880;

        @IdRes
        public static final int action_divider = 2131492881;

        @IdRes
        public static final int action_image = 2131492882;

        @IdRes
        public static final int action_menu_divider = 2131492883;

        @IdRes
        public static final int action_menu_presenter = 2131492884;

        @IdRes
        public static final int action_mode_bar = 2131492885;

        @IdRes
        public static final int action_mode_bar_stub = 2131492886;

        @IdRes
        public static final int action_mode_close_button = 2131492887;

        @IdRes
        public static final int action_text = 2131492888;

        @IdRes
        public static final int actions = 2131492889;

        @IdRes
        public static final int activity_chooser_view_content = 2131492890;

        @IdRes
        public static final int add = 2131492891;

        /**
         * alertTitle sorts after add because comparison is character by character. 'd' at the
         * second position is lower than 'l', and capital letters inside a name only matter once
         * the earlier characters are equal.
         */
        @IdRes
        public static final int alertTitle = 2131492892;

        @IdRes
        public static final int alignBounds = 2131492893;

        @IdRes
        public static final int alignMargins = 2131492894;

        @IdRes
        public static final int all = 2131492895;

        @IdRes
        public static final int always = 2131492896;

        @IdRes
        public static final int app_bar = 2131492897;

        @IdRes
        public static final int async = 2131492898;

        @IdRes
        public static final int auto = 2131492899;

        @IdRes
        public static final int basic = 2131492900;

        @IdRes
        public static final int beginning = 2131492901;

        @IdRes
        public static final int bg_compare_archives = 2131492902;

        @IdRes
        public static final int blocking = 2131492903;

        @IdRes
        public static final int bottom = 2131492904;

        @IdRes
        public static final int bottom_bar = 2131492905;

        @IdRes
        public static final int bottom_line = 2131492906;

        @IdRes
        public static final int bt_account_unsubscribe = 2131492907;

        @IdRes
        public static final int bt_all = 2131492908;

        @IdRes
        public static final int bt_bonus_type = 2131492909;

        @IdRes
        public static final int bt_bottom = 2131492910;

        @IdRes
        public static final int bt_buy = 2131492911;

        @IdRes
        public static final int bt_buy_in = 2131492912;

        @IdRes
        public static final int bt_cancel = 2131492913;

        @IdRes
        public static final int bt_change = 2131492914;

        @IdRes
        public static final int bt_choose_bank = 2131492915;

        @IdRes
        public static final int bt_choose_plan_cycle = 2131492916;

        @IdRes
        public static final int bt_close = 2131492917;

        @IdRes
        public static final int bt_compare = 2131492918;

        @IdRes
        public static final int bt_confirm = 2131492919;

        @IdRes
        public static final int bt_convert = 2131492920;

        @IdRes
        public static final int bt_create_new_plan = 2131492921;

        @IdRes
        public static final int bt_enchashment_explain = 2131492922;

        @IdRes
        public static final int bt_exchange_fund = 2131492923;

        @IdRes
        public static final int bt_finish = 2131492924;

        @IdRes
        public static final int bt_forget_gesture_password = 2131492925;

        @IdRes
        public static final int bt_forget_pwd = 2131492926;

        @IdRes
        public static final int bt_free_open_account = 2131492927;

        @IdRes
        public static final int bt_function = 2131492928;

        @IdRes
        public static final int bt_get_sms_code = 2131492929;

        @IdRes
        public static final int bt_go_test = 2131492930;

        @IdRes
        public static final int bt_left = 2131492931;

        @IdRes
        public static final int bt_login = 2131492932;

        @IdRes
        public static final int bt_login_other_account = 2131492933;

        @IdRes
        public static final int bt_look_detail = 2131492934;

        @IdRes
        public static final int bt_look_more = 2131492935;

        @IdRes
        public static final int bt_my_fund_plan = 2131492936;

        @IdRes
        public static final int bt_next_step = 2131492937;

        @IdRes
        public static final int bt_not_sale = 2131492938;

        @IdRes
        public static final int bt_one_month = 2131492939;

        @IdRes
        public static final int bt_one_of_three = 2131492940;

        @IdRes
        public static final int bt_one_of_two = 2131492941;

        @IdRes
        public static final int bt_one_year = 2131492942;

        @IdRes
        public static final int bt_open_account = 2131492943;

        @IdRes
        public static final int bt_open_notification = 2131492944;

        @IdRes
        public static final int bt_pause = 2131492945;

        @IdRes
        public static final int bt_preset_recover_date = 2131492946;

        @IdRes
        public static final int bt_rare_words = 2131492947;

        @IdRes
        public static final int bt_recharge_more = 2131492948;

        @IdRes
        public static final int bt_recharge_now = 2131492949;

        @IdRes
        public static final int bt_recover = 2131492950;

        @IdRes
        public static final int bt_refresh = 2131492951;

        @IdRes
        public static final int bt_register = 2131492952;

        @IdRes
        public static final int bt_reset = 2131492953;

        @IdRes
        public static final int bt_rest_detail = 2131492954;

        @IdRes
        public static final int bt_right = 2131492955;

        @IdRes
        public static final int bt_sale = 2131492956;

        @IdRes
        public static final int bt_send = 2131492957;

        @IdRes
        public static final int bt_shut_down = 2131492958;

        @IdRes
        public static final int bt_six_month = 2131492959;

        @IdRes
        public static final int bt_stop = 2131492960;

        @IdRes
        public static final int bt_three_month = 2131492961;

        @IdRes
        public static final int bt_tips = 2131492962;

        @IdRes
        public static final int bt_trade_record = 2131492963;

        @IdRes
        public static final int bt_view1 = 2131492964;

        @IdRes
        public static final int bt_view2 = 2131492965;

        @IdRes
        public static final int bt_view3 = 2131492966;

        @IdRes
        public static final int bt_view4 = 2131492967;

        @IdRes
        public static final int bt_wallet_recharge = 2131492968;

        @IdRes
        public static final int bt_withdraw = 2131492969;

        /**
         * The underscore sorts between capital and lowercase letters. So "bt_" names all come
         * before "btn_" names: '_' is lower than 'n'. bt_withdraw = 2131492969 is therefore
         * followed by btn_add_compare = 2131492970.
         */
        @IdRes
        public static final int btn_add_compare = 2131492970;

        @IdRes
        public static final int btn_add_self_choose = 2131492971;

        @IdRes
        public static final int btn_buy_in = 2131492972;

        @IdRes
        public static final int btn_confirm = 2131492973;

        @IdRes
        public static final int btn_confirm_transfer = 2131492974;

        @IdRes
        public static final int btn_delete = 2131492975;

        @IdRes
        public static final int btn_menu_buy_in = 2131492976;

        @IdRes
        public static final int btn_menu_delete = 2131492977;

        @IdRes
        public static final int btn_menu_to_top = 2131492978;

        @IdRes
        public static final int btn_next_step = 2131492979;

        @IdRes
        public static final int btn_save = 2131492980;

        @IdRes
        public static final int btn_to_top = 2131492981;

        @IdRes
        public static final int btn_transfer_in = 2131492982;

        /**
         * buttonPanel comes after every "btn_" name because its second character 'u' is higher
         * than 't'. This is why a camelCase name can land in the middle of underscore names.
         */
        @IdRes
        public static final int buttonPanel = 2131492983;

        @IdRes
        public static final int cancel_action = 2131492984;

        @IdRes
        public static final int cb_agree_protocol = 2131492985;

        @IdRes
        public static final int cb_compare = 2131492986;

        @IdRes
        public static final int cb_edit_self_choose = 2131492987;

        @IdRes
        public static final int cb_expand_collapse = 2131492988;

        @IdRes
        public static final int cb_more = 2131492989;

        @IdRes
        public static final int cb_push_switch = 2131492990;

        @IdRes
        public static final int cb_read_and_agree_contract = 2131492991;

        @IdRes
        public static final int cb_show_assets = 2131492992;

        @IdRes
        public static final int cb_show_hide_new_pwd = 2131492993;

        @IdRes
        public static final int cb_show_hide_new_pwd_again = 2131492994;

        @IdRes
        public static final int cb_show_hide_old_pwd = 2131492995;

        @IdRes
        public static final int cb_show_pwd = 2131492996;

        /**
         * A name that is a prefix of another sorts first. cb_show_pwd = 2131492996 comes before
         * cb_show_pwd1 = 2131492997 and cb_show_pwd2 = 2131492998.
         */
        @IdRes
        public static final int cb_show_pwd1 = 2131492997;

        @IdRes
        public static final int cb_show_pwd2 = 2131492998;

        @IdRes
        public static final int cb_switch_buy_now = 2131492999;

        @IdRes
        public static final int center = 2131493000;

        @IdRes
        public static final int center_horizontal = 2131493001;

        @IdRes
        public static final int center_vertical = 2131493002;

        @IdRes
        public static final int chains = 2131493003;

        @IdRes
        public static final int checkbox = 2131493004;

        @IdRes
        public static final int chronometer = 2131493005;

        @IdRes
        public static final int collapseActionView = 2131493006;

        @IdRes
        public static final int common_enchashment_explain = 2131493007;

        @IdRes
        public static final int container = 2131493008;

        @IdRes
        public static final int contentPanel = 2131493009;

        @IdRes
        public static final int coordinator = 2131493010;

        @IdRes
        public static final int ctl_company = 2131493011;

        @IdRes
        public static final int custom = 2131493012;

        @IdRes
        public static final int customPanel = 2131493013;

        @IdRes
        public static final int dash = 2131493014;

        @IdRes
        public static final int decor_content_parent = 2131493015;

        @IdRes
        public static final int default_activity_button = 2131493016;

        @IdRes
        public static final int design_bottom_sheet = 2131493017;

        @IdRes
        public static final int design_menu_item_action_area = 2131493018;

        @IdRes
        public static final int design_menu_item_action_area_stub = 2131493019;

        @IdRes
        public static final int design_menu_item_text = 2131493020;

        @IdRes
        public static final int design_navigation_view = 2131493021;

        @IdRes
        public static final int disableHome = 2131493022;

        @IdRes
        public static final int edit_query = 2131493023;

        @IdRes
        public static final int end = 2131493024;

        @IdRes
        public static final int end_padder = 2131493025;

        @IdRes
        public static final int et_bank_card_no = 2131493026;

        @IdRes
        public static final int et_bank_card_num = 2131493027;

        @IdRes
        public static final int et_buy_fee = 2131493028;

        @IdRes
        public static final int et_client_id = 2131493029;

        @IdRes
        public static final int et_contact = 2131493030;

        @IdRes
        public static final int et_detail_address = 2131493031;

        @IdRes
        public static final int et_email = 2131493032;

        @IdRes
        public static final int et_feedback_question = 2131493033;

        @IdRes
        public static final int et_id_card = 2131493034;

        @IdRes
        public static final int et_identity_card = 2131493035;

        @IdRes
        public static final int et_mobile = 2131493036;

        @IdRes
        public static final int et_mobile_code = 2131493037;

        @IdRes
        public static final int et_mobile_number = 2131493038;

        @IdRes
        public static final int et_name = 2131493039;

        @IdRes
        public static final int et_new_pwd = 2131493040;

        @IdRes
        public static final int et_new_pwd_again = 2131493041;

        @IdRes
        public static final int et_old_pwd = 2131493042;

        @IdRes
        public static final int et_phone_num = 2131493043;

        @IdRes
        public static final int et_postal_code = 2131493044;

        @IdRes
        public static final int et_pwd = 2131493045;

        @IdRes
        public static final int et_pwd1 = 2131493046;

        @IdRes
        public static final int et_pwd2 = 2131493047;

        @IdRes
        public static final int et_recharge_money = 2131493048;

        @IdRes
        public static final int et_search = 2131493049;

        @IdRes
        public static final int et_share = 2131493050;

        /**
         * The same prefix rule places et_sms_code at 2131493051 ahead of its numbered siblings 1
         * through 6. The six numbered fields take the next six values, ending at 2131493057.
         */
        @IdRes
        public static final int et_sms_code = 2131493051;

        @IdRes
        public static final int et_sms_code1 = 2131493052;

        @IdRes
        public static final int et_sms_code2 = 2131493053;

        @IdRes
        public static final int et_sms_code3 = 2131493054;

        @IdRes
        public static final int et_sms_code4 = 2131493055;

        @IdRes
        public static final int et_sms_code5 = 2131493056;

        @IdRes
        public static final int et_sms_code6 = 2131493057;

        @IdRes
        public static final int et_trade_log = 2131493058;

        @IdRes
        public static final int expand_activities_button = 2131493059;

        @IdRes
        public static final int expanded_menu = 2131493060;

        @IdRes
        public static final int fill = 2131493061;

        @IdRes
        public static final int fiv_fund_theme = 2131493062;

        @IdRes
        public static final int fiv_information = 2131493063;

        @IdRes
        public static final int fiv_search_tab = 2131493064;

        @IdRes
        public static final int fiv_wallet_funds = 2131493065;

        @IdRes
        public static final int fixed = 2131493066;

        @IdRes
        public static final int fl_bank_card = 2131493067;

        @IdRes
        public static final int fl_branch_bank = 2131493068;

        @IdRes
        public static final int fl_buy_one_now = 2131493069;

        @IdRes
        public static final int fl_choose_identity1 = 2131493070;

        @IdRes
        public static final int fl_choose_identity2 = 2131493071;

        @IdRes
        public static final int fl_choose_level = 2131493072;

        @IdRes
        public static final int fl_choose_more = 2131493073;

        @IdRes
        public static final int fl_choose_unified_bounds_type = 2131493074;

        @IdRes
        public static final int fl_contact_customer_service = 2131493075;

        @IdRes
        public static final int fl_contact_phone = 2131493076;

        /**
         * fl_container = 2131493077 and fl_container2 = 2131493078 are separate ids. A view looked
         * up with one will not be found with the other.
         */
        @IdRes
        public static final int fl_container = 2131493077;

        @IdRes
        public static final int fl_container2 = 2131493078;

        @IdRes
        public static final int fl_customer_service = 2131493079;

        @IdRes
        public static final int fl_detail_address = 2131493080;

        @IdRes
        public static final int fl_education_background = 2131493081;

        @IdRes
        public static final int fl_email = 2131493082;

        @IdRes
        public static final int fl_error = 2131493083;

        @IdRes
        public static final int fl_fragment_container = 2131493084;

        @IdRes
        public static final int fl_fund_item = 2131493085;

        @IdRes
        public static final int fl_fund_type = 2131493086;

        @IdRes
        public static final int fl_gender = 2131493087;

        @IdRes
        public static final int fl_hot_container = 2131493088;

        @IdRes
        public static final int fl_id_card = 2131493089;

        @IdRes
        public static final int fl_identity_certificate = 2131493090;

        @IdRes
        public static final int fl_income_detail = 2131493091;

        @IdRes
        public static final int fl_income_item = 2131493092;

        @IdRes
        public static final int fl_investor_level = 2131493093;

        @IdRes
        public static final int fl_loading = 2131493094;

        @IdRes
        public static final int fl_login_tip = 2131493095;

        @IdRes
        public static final int fl_marital_status = 2131493096;

        @IdRes
        public static final int fl_name = 2131493097;

        @IdRes
        public static final int fl_no_data = 2131493098;

        @IdRes
        public static final int fl_normal = 2131493099;

        @IdRes
        public static final int fl_occupation = 2131493100;

        @IdRes
        public static final int fl_official_website = 2131493101;

        @IdRes
        public static final int fl_phone_num = 2131493102;

        @IdRes
        public static final int fl_postal_code = 2131493103;

        @IdRes
        public static final int fl_present_address = 2131493104;

        @IdRes
        public static final int fl_pwd_setting = 2131493105;

        @IdRes
        public static final int fl_raise_income = 2131493106;

        @IdRes
        public static final int fl_rank_title = 2131493107;

        @IdRes
        public static final int fl_received_payments_mode = 2131493108;

        @IdRes
        public static final int fl_risk_test = 2131493109;

        @IdRes
        public static final int fl_search = 2131493110;

        @IdRes
        public static final int fl_search_history = 2131493111;

        @IdRes
        public static final int fl_search_page = 2131493112;

        @IdRes
        public static final int fl_tag = 2131493113;

        @IdRes
        public static final int fl_title = 2131493114;

        @IdRes
        public static final int fl_today_estimate_income = 2131493115;

        @IdRes
        public static final int forever = 2131493116;

        @IdRes
        public static final int ghost_view = 2131493117;

        @IdRes
        public static final int gl_update_pic = 2131493118;

        @IdRes
        public static final int guide_line1 = 2131493119;

        @IdRes
        public static final int guide_line2 = 2131493120;

        @IdRes
        public static final int guide_line3 = 2131493121;

        @IdRes
        public static final int highlight = 2131493122;

        @IdRes
        public static final int home = 2131493123;

        @IdRes
        public static final int homeAsUp = 2131493124;

        @IdRes
        public static final int horizontal = 2131493125;

        @IdRes
        public static final int hsv_fund_compare_stock = 2131493126;

        @IdRes
        public static final int icon = 2131493127;

        @IdRes
        public static final int icon_group = 2131493128;

        @IdRes
        public static final int id_keyboard_view = 2131493129;

        @IdRes
        public static final int ifRoom = 2131493130;

        @IdRes
        public static final int image = 2131493131;

        @IdRes
        public static final int image_view_crop = 2131493132;

        @IdRes
        public static final int image_view_logo = 2131493133;

        @IdRes
        public static final int image_view_state_aspect_ratio = 2131493134;

        @IdRes
        public static final int image_view_state_rotate = 2131493135;

        @IdRes
        public static final int image_view_state_scale = 2131493136;

        @IdRes
        public static final int img_item = 2131493137;

        @IdRes
        public static final int img_logo = 2131493138;

        @IdRes
        public static final int in_progress = 2131493139;

        @IdRes
        public static final int info = 2131493140;

        @IdRes
        public static final int italic = 2131493141;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131493142;

        @IdRes
        public static final int iv_ad = 2131493143;

        @IdRes
        public static final int iv_add_pic = 2131493144;

        @IdRes
        public static final int iv_add_self_choose_fund = 2131493145;

        @IdRes
        public static final int iv_avatar = 2131493146;

        @IdRes
        public static final int iv_back = 2131493147;

        @IdRes
        public static final int iv_bank_bg = 2131493148;

        @IdRes
        public static final int iv_bank_icon = 2131493149;

        @IdRes
        public static final int iv_bank_logo = 2131493150;

        @IdRes
        public static final int iv_banner_image = 2131493151;

        @IdRes
        public static final int iv_cannot_use_explain = 2131493152;

        @IdRes
        public static final int iv_chicang = 2131493153;

        @IdRes
        public static final int iv_choose_bank = 2131493154;

        @IdRes
        public static final int iv_choose_branch_bank = 2131493155;

        /**
         * The plain iv_choose_flag comes first, then 1, 2 and 3 in digit order. This gives four
         * consecutive values, 2131493156 to 2131493159.
         */
        @IdRes
        public static final int iv_choose_flag = 2131493156;

        @IdRes
        public static final int iv_choose_flag1 = 2131493157;

        @IdRes
        public static final int iv_choose_flag2 = 2131493158;

        @IdRes
        public static final int iv_choose_flag3 = 2131493159;

        @IdRes
        public static final int iv_choose_more = 2131493160;

        @IdRes
        public static final int iv_clear_history = 2131493161;

        @IdRes
        public static final int iv_close = 2131493162;

        @IdRes
        public static final int iv_close_left = 2131493163;

        @IdRes
        public static final int iv_close_right = 2131493164;

        @IdRes
        public static final int iv_close_tip = 2131493165;

        @IdRes
        public static final int iv_company_bg = 2131493166;

        @IdRes
        public static final int iv_company_logo = 2131493167;

        @IdRes
        public static final int iv_delete = 2131493168;

        @IdRes
        public static final int iv_delete_pic = 2131493169;

        @IdRes
        public static final int iv_detail = 2131493170;

        @IdRes
        public static final int iv_edit_drag = 2131493171;

        @IdRes
        public static final int iv_flag = 2131493172;

        @IdRes
        public static final int iv_flag2 = 2131493173;

        @IdRes
        public static final int iv_hold_flag = 2131493174;

        @IdRes
        public static final int iv_home_page_header_bg = 2131493175;

        @IdRes
        public static final int iv_icon = 2131493176;

        @IdRes
        public static final int iv_icon1 = 2131493177;

        @IdRes
        public static final int iv_icon2 = 2131493178;

        @IdRes
        public static final int iv_icon3 = 2131493179;

        @IdRes
        public static final int iv_icon4 = 2131493180;

        @IdRes
        public static final int iv_image = 2131493181;

        @IdRes
        public static final int iv_information = 2131493182;

        @IdRes
        public static final int iv_line = 2131493183;

        @IdRes
        public static final int iv_loading = 2131493184;

        @IdRes
        public static final int iv_manager_avatar = 2131493185;

        @IdRes
        public static final int iv_more = 2131493186;

        @IdRes
        public static final int iv_more2 = 2131493187;

        @IdRes
        public static final int iv_pause_stop_plan = 2131493188;

        @IdRes
        public static final int iv_qi_flag = 2131493189;

        @IdRes
        public static final int iv_recharge = 2131493190;

        @IdRes
        public static final int iv_refresh = 2131493191;

        @IdRes
        public static final int iv_scan_bank_card = 2131493192;

        @IdRes
        public static final int iv_settings = 2131493193;

        @IdRes
        public static final int iv_shadow = 2131493194;

        @IdRes
        public static final int iv_state = 2131493195;

        @IdRes
        public static final int iv_tip = 2131493196;

        @IdRes
        public static final int iv_to_top = 2131493197;

        @IdRes
        public static final int iv_today_big_market_trend_explain = 2131493198;

        @IdRes
        public static final int iv_update_pic = 2131493199;

        @IdRes
        public static final int iv_user_avatar = 2131493200;

        @IdRes
        public static final int iv_verify_code = 2131493201;

        @IdRes
        public static final int iv_wan_flag = 2131493202;

        @IdRes
        public static final int jump_open = 2131493203;

        @IdRes
        public static final int key_tag_view_holder = 2131493204;

        @IdRes
        public static final int largeLabel = 2131493205;

        /**
         * This is the highest value in the class, 2131493206. A name sorting after
         * layout_aspect_ratio would take 2131493207. Any name sorting earlier would push this one
         * and every field after its slot up by one.
         */
        @IdRes
        public static final int layout_aspect_ratio = 2131493206;
    }
}
