package com.lormevio.fund.lib_dependence;

import android.support.annotation.IdRes;

// Holder of resource identifier constants.
public final class R2 {
	/**
	 * Identifiers for views and other id resources. Every field is a static final int set from a
	 * literal, so each is a compile-time constant. It can serve as a switch case label or an
	 * annotation argument, and the Java compiler copies the literal into every class that reads
	 * it. A changed value here only reaches a caller once that caller is recompiled.
	 */
	public static final class id {
		@IdRes
		public static final int layout_opened_setting=0x7f0c0157;
		@IdRes
		public static final int layout_rotate_wheel=0x7f0c0158;
		@IdRes
		public static final int layout_scale_wheel=0x7f0c0159;
		@IdRes
		public static final int left=0x7f0c015a;
		@IdRes
		public static final int line1=0x7f0c015b;
		@IdRes
		public static final int line3=0x7f0c015c;
		/**
		 * This id and m_line_chart_view (0x7f0c01c4) are separate despite the shared suffix. A
		 * lookup with one does not match a view tagged with the other. The same holds for
		 * td_wheel_view1 against m_td_wheel_view1, and for ll_container against rl_container.
		 */
		@IdRes
		public static final int line_chart_view=0x7f0c015d;
		@IdRes
		public static final int line_phone=0x7f0c015e;
		/**
		 * Names are sorted by character code, and the values follow that order. Capital letters
		 * sort before the underscore, which sorts before lowercase letters. So listMode (0x015f)
		 * precedes list_item (0x0160), and digits come before the underscore too, so line3
		 * precedes line_chart_view.
		 */
		@IdRes
		public static final int listMode=0x7f0c015f;
		@IdRes
		public static final int list_item=0x7f0c0160;
		@IdRes
		public static final int ll_account_head=0x7f0c0161;
		@IdRes
		public static final int ll_already_login=0x7f0c0162;
		@IdRes
		public static final int ll_archives_item=0x7f0c0163;
		@IdRes
		public static final int ll_asset_distribution_container=0x7f0c0164;
		@IdRes
		public static final int ll_asset_item=0x7f0c0165;
		@IdRes
		public static final int ll_bank_funds=0x7f0c0166;
		@IdRes
		public static final int ll_bounds_type=0x7f0c0167;
		@IdRes
		public static final int ll_choose_bank=0x7f0c0168;
		@IdRes
		public static final int ll_choose_branch_bank=0x7f0c0169;
		@IdRes
		public static final int ll_choose_compare_item=0x7f0c016a;
		@IdRes
		public static final int ll_choose_current_possess=0x7f0c016b;
		@IdRes
		public static final int ll_choose_default_fund=0x7f0c016c;
		@IdRes
		public static final int ll_choose_identity3=0x7f0c016d;
		@IdRes
		public static final int ll_choose_replacement_fund=0x7f0c016e;
		@IdRes
		public static final int ll_chosen_compare_fund=0x7f0c016f;
		@IdRes
		public static final int ll_chosen_fund=0x7f0c0170;
		@IdRes
		public static final int ll_comment=0x7f0c0171;
		@IdRes
		public static final int ll_common_problem=0x7f0c0172;
		@IdRes
		public static final int ll_company_fund=0x7f0c0173;
		@IdRes
		public static final int ll_contact_service=0x7f0c0174;
		@IdRes
		public static final int ll_container=0x7f0c0175;
		@IdRes
		public static final int ll_container2=0x7f0c0176;
		@IdRes
		public static final int ll_content=0x7f0c0177;
		@IdRes
		public static final int ll_different_tip=0x7f0c0178;
		@IdRes
		public static final int ll_estimate=0x7f0c0179;
		@IdRes
		public static final int ll_estimate_net_worth_detail=0x7f0c017a;
		@IdRes
		public static final int ll_event_content=0x7f0c017b;
		@IdRes
		public static final int ll_event_title=0x7f0c017c;
		@IdRes
		public static final int ll_flag=0x7f0c017d;
		@IdRes
		public static final int ll_floating_tag=0x7f0c017e;
		@IdRes
		public static final int ll_force_redeem_back_route=0x7f0c017f;
		@IdRes
		public static final int ll_frame=0x7f0c0180;
		@IdRes
		public static final int ll_functions=0x7f0c0181;
		@IdRes
		public static final int ll_fund_compare_stock=0x7f0c0182;
		@IdRes
		public static final int ll_has_data=0x7f0c0183;
		@IdRes
		public static final int ll_hot_funds=0x7f0c0184;
		@IdRes
		public static final int ll_hot_information_item=0x7f0c0185;
		@IdRes
		public static final int ll_hot_search_item=0x7f0c0186;
		@IdRes
		public static final int ll_id_keyboard=0x7f0c0187;
		@IdRes
		public static final int ll_indicator=0x7f0c0188;
		@IdRes
		public static final int ll_information_header=0x7f0c0189;
		@IdRes
		public static final int ll_latest_income1=0x7f0c018a;
		@IdRes
		public static final int ll_latest_income2=0x7f0c018b;
		@IdRes
		public static final int ll_manager_item=0x7f0c018c;
		@IdRes
		public static final int ll_mine_announcement=0x7f0c018d;
		@IdRes
		public static final int ll_modify_gesture_password=0x7f0c018e;
		@IdRes
		public static final int ll_modify_trade_pwd=0x7f0c018f;
		@IdRes
		public static final int ll_net_value_item=0x7f0c0190;
		@IdRes
		public static final int ll_net_worth=0x7f0c0191;
		@IdRes
		public static final int ll_no_fund=0x7f0c0192;
		@IdRes
		public static final int ll_pay_way=0x7f0c0193;
		@IdRes
		public static final int ll_plan_normal=0x7f0c0194;
		@IdRes
		public static final int ll_plan_pause=0x7f0c0195;
		@IdRes
		public static final int ll_problem_container=0x7f0c0196;
		@IdRes
		public static final int ll_quick_buy=0x7f0c0197;
		@IdRes
		public static final int ll_quick_buy_recommend=0x7f0c0198;
		@IdRes
		public static final int ll_rank_item=0x7f0c0199;
		@IdRes
		public static final int ll_rank_title=0x7f0c019a;
		@IdRes
		public static final int ll_refresh=0x7f0c019b;
		@IdRes
		public static final int ll_search_fund_item=0x7f0c019c;
		@IdRes
		public static final int ll_search_history_title=0x7f0c019d;
		@IdRes
		public static final int ll_search_result=0x7f0c019e;
		@IdRes
		public static final int ll_self_choose=0x7f0c019f;
		@IdRes
		public static final int ll_self_choose_head=0x7f0c01a0;
		@IdRes
		public static final int ll_self_choose_item=0x7f0c01a1;
		@IdRes
		public static final int ll_setting_title=0x7f0c01a2;
		/**
		 * Because the order is alphabetical, the ten ll_stock_* ids are not in numeric order.
		 * ll_stock_eight is 0x7f0c01a3, ll_stock_one is 0x7f0c01a8 and ll_stock_two is 0x7f0c01ad.
		 * Adding an offset to ll_stock_one does not give the id of the next item, so each item
		 * needs its own name.
		 */
		@IdRes
		public static final int ll_stock_eight=0x7f0c01a3;
		@IdRes
		public static final int ll_stock_five=0x7f0c01a4;
		@IdRes
		public static final int ll_stock_four=0x7f0c01a5;
		@IdRes
		public static final int ll_stock_item=0x7f0c01a6;
		@IdRes
		public static final int ll_stock_nine=0x7f0c01a7;
		@IdRes
		public static final int ll_stock_one=0x7f0c01a8;
		@IdRes
		public static final int ll_stock_seven=0x7f0c01a9;
		@IdRes
		public static final int ll_stock_six=0x7f0c01aa;
		@IdRes
		public static final int ll_stock_ten=0x7f0c01ab;
		@IdRes
		public static final int ll_stock_three=0x7f0c01ac;
		@IdRes
		public static final int ll_stock_two=0x7f0c01ad;
		@IdRes
		public static final int ll_tag=0x7f0c01ae;
		@IdRes
		public static final int ll_tips=0x7f0c01af;
		@IdRes
		public static final int ll_tips_child1=0x7f0c01b0;
		@IdRes
		public static final int ll_tips_child2=0x7f0c01b1;
		@IdRes
		public static final int ll_tips_child3=0x7f0c01b2;
		@IdRes
		public static final int ll_title_bg=0x7f0c01b3;
		@IdRes
		public static final int ll_total_income=0x7f0c01b4;
		@IdRes
		public static final int ll_trade_detail_header=0x7f0c01b5;
		@IdRes
		public static final int ll_trade_known=0x7f0c01b6;
		@IdRes
		public static final int ll_transfer_into=0x7f0c01b7;
		@IdRes
		public static final int ll_unit=0x7f0c01b8;
		@IdRes
		public static final int ll_unit_nv=0x7f0c01b9;
		@IdRes
		public static final int ll_unpaid_income=0x7f0c01ba;
		@IdRes
		public static final int ll_wallet_assets=0x7f0c01bb;
		@IdRes
		public static final int ll_wan_qi=0x7f0c01bc;
		@IdRes
		public static final int m_check_box=0x7f0c01bd;
		@IdRes
		public static final int m_fl_bounds_type_container=0x7f0c01be;
		@IdRes
		public static final int m_flow_layout=0x7f0c01bf;
		@IdRes
		public static final int m_fragment_container=0x7f0c01c0;
		@IdRes
		public static final int m_gesture_password_view=0x7f0c01c1;
		@IdRes
		public static final int m_image_view=0x7f0c01c2;
		@IdRes
		public static final int m_indicator_view=0x7f0c01c3;
		@IdRes
		public static final int m_line_chart_view=0x7f0c01c4;
		@IdRes
		public static final int m_month_view=0x7f0c01c5;
		@IdRes
		public static final int m_recycler_view=0x7f0c01c6;
		@IdRes
		public static final int m_ring_chart_view=0x7f0c01c7;
		@IdRes
		public static final int m_ruler_view=0x7f0c01c8;
		@IdRes
		public static final int m_side_bar=0x7f0c01c9;
		@IdRes
		public static final int m_swipe_refresh_layout=0x7f0c01ca;
		@IdRes
		public static final int m_switch_bounds_type=0x7f0c01cb;
		@IdRes
		public static final int m_tab_text_view=0x7f0c01cc;
		@IdRes
		public static final int m_td_wheel_view1=0x7f0c01cd;
		@IdRes
		public static final int m_td_wheel_view2=0x7f0c01ce;
		@IdRes
		public static final int m_text_input_layout=0x7f0c01cf;
		@IdRes
		public static final int m_text_view=0x7f0c01d0;
		@IdRes
		public static final int m_view_pager=0x7f0c01d1;
		@IdRes
		public static final int masked=0x7f0c01d2;
		@IdRes
		public static final int media_actions=0x7f0c01d3;
		@IdRes
		public static final int menu_cancel=0x7f0c01d4;
		@IdRes
		public static final int menu_close=0x7f0c01d5;
		@IdRes
		public static final int menu_complete=0x7f0c01d6;
		@IdRes
		public static final int menu_crop=0x7f0c01d7;
		@IdRes
		public static final int menu_default_recharge_fund=0x7f0c01d8;
		@IdRes
		public static final int menu_edit=0x7f0c01d9;
		@IdRes
		public static final int menu_estimate_rule=0x7f0c01da;
		@IdRes
		public static final int menu_finish=0x7f0c01db;
		@IdRes
		public static final int menu_loader=0x7f0c01dc;
		@IdRes
		public static final int menu_message=0x7f0c01dd;
		@IdRes
		public static final int menu_product_detail=0x7f0c01de;
		@IdRes
		public static final int menu_search=0x7f0c01df;
		@IdRes
		public static final int menu_settings=0x7f0c01e0;
		@IdRes
		public static final int menu_submit=0x7f0c01e1;
		@IdRes
		public static final int message=0x7f0c01e2;
		@IdRes
		public static final int middle=0x7f0c01e3;
		@IdRes
		public static final int mine_tab_title_bar=0x7f0c01e4;
		@IdRes
		public static final int mine_title_bar=0x7f0c01e5;
		@IdRes
		public static final int mini=0x7f0c01e6;
		@IdRes
		public static final int multiply=0x7f0c01e7;
		@IdRes
		public static final int navigation_header_container=0x7f0c01e8;
		@IdRes
		public static final int never=0x7f0c01e9;
		@IdRes
		public static final int nl_sms_code=0x7f0c01ea;
		@IdRes
		public static final int none=0x7f0c01eb;
		@IdRes
		public static final int normal=0x7f0c01ec;
		@IdRes
		public static final int notification_background=0x7f0c01ed;
		@IdRes
		public static final int notification_main_column=0x7f0c01ee;
		@IdRes
		public static final int notification_main_column_container=0x7f0c01ef;
		@IdRes
		public static final int packed=0x7f0c01f0;
		@IdRes
		public static final int parallax=0x7f0c01f1;
		@IdRes
		public static final int parent=0x7f0c01f2;
		@IdRes
		public static final int parentPanel=0x7f0c01f3;
		@IdRes
		public static final int parent_matrix=0x7f0c01f4;
		@IdRes
		public static final int pin=0x7f0c01f5;
		@IdRes
		public static final int progress_bar=0x7f0c01f6;
		@IdRes
		public static final int progress_circular=0x7f0c01f7;
		@IdRes
		public static final int progress_horizontal=0x7f0c01f8;
		@IdRes
		public static final int radio=0x7f0c01f9;
		@IdRes
		public static final int rb_all=0x7f0c01fa;
		@IdRes
		public static final int rb_can_buy=0x7f0c01fb;
		@IdRes
		public static final int rb_common_enchashment=0x7f0c01fc;
		@IdRes
		public static final int rb_compare_archives=0x7f0c01fd;
		@IdRes
		public static final int rb_daily=0x7f0c01fe;
		@IdRes
		public static final int rb_fund_trade=0x7f0c01ff;
		/**
		 * The hold-period ids run one, six, three month (0x0200, 0x0201, 0x0202), so comparing
		 * their values does not rank the periods by length.
		 */
		@IdRes
		public static final int rb_hold_one_month=0x7f0c0200;
		@IdRes
		public static final int rb_hold_six_month=0x7f0c0201;
		@IdRes
		public static final int rb_hold_three_month=0x7f0c0202;
		@IdRes
		public static final int rb_latest_one_month_income=0x7f0c0203;
		@IdRes
		public static final int rb_latest_one_week_income=0x7f0c0204;
		@IdRes
		public static final int rb_latest_three_month_income=0x7f0c0205;
		@IdRes
		public static final int rb_one=0x7f0c0206;
		@IdRes
		public static final int rb_one_month=0x7f0c0207;
		@IdRes
		public static final int rb_quick_enchashment=0x7f0c0208;
		@IdRes
		public static final int rb_rank_level=0x7f0c0209;
		@IdRes
		public static final int rb_silver_level=0x7f0c020a;
		@IdRes
		public static final int rb_six_month=0x7f0c020b;
		@IdRes
		public static final int rb_three=0x7f0c020c;
		@IdRes
		public static final int rb_three_month=0x7f0c020d;
		@IdRes
		public static final int rb_two=0x7f0c020e;
		@IdRes
		public static final int rb_youyubao=0x7f0c020f;
		@IdRes
		public static final int rd_bounds=0x7f0c0210;
		@IdRes
		public static final int rd_buy=0x7f0c0211;
		@IdRes
		public static final int rd_convert=0x7f0c0212;
		@IdRes
		public static final int rd_other=0x7f0c0213;
		@IdRes
		public static final int rd_plan=0x7f0c0214;
		@IdRes
		public static final int rd_sale=0x7f0c0215;
		@IdRes
		public static final int rg_choose_type=0x7f0c0216;
		@IdRes
		public static final int right=0x7f0c0217;
		@IdRes
		public static final int right_icon=0x7f0c0218;
		@IdRes
		public static final int right_side=0x7f0c0219;
		@IdRes
		public static final int rl_bank_item=0x7f0c021a;
		@IdRes
		public static final int rl_common_encashment=0x7f0c021b;
		@IdRes
		public static final int rl_container=0x7f0c021c;
		@IdRes
		public static final int rl_fund=0x7f0c021d;
		@IdRes
		public static final int rl_fund_item=0x7f0c021e;
		@IdRes
		public static final int rl_income_calculator=0x7f0c021f;
		@IdRes
		public static final int rl_latest_net_worth=0x7f0c0220;
		@IdRes
		public static final int rl_quick_buy_title=0x7f0c0221;
		@IdRes
		public static final int rl_quick_encashment=0x7f0c0222;
		@IdRes
		public static final int rl_search=0x7f0c0223;
		@IdRes
		public static final int rl_user_bank=0x7f0c0224;
		@IdRes
		public static final int rotate_scroll_wheel=0x7f0c0225;
		@IdRes
		public static final int rv_choose_compare=0x7f0c0226;
		@IdRes
		public static final int rv_city=0x7f0c0227;
		@IdRes
		public static final int rv_fund_compare_archives=0x7f0c0228;
		@IdRes
		public static final int rv_fund_compare_asset=0x7f0c0229;
		@IdRes
		public static final int rv_fund_compare_manager=0x7f0c022a;
		@IdRes
		public static final int rv_fund_compare_net_value=0x7f0c022b;
		@IdRes
		public static final int rv_fund_rank_title=0x7f0c022c;
		@IdRes
		public static final int rv_hot_search=0x7f0c022d;
		@IdRes
		public static final int rv_placement_fund=0x7f0c022e;
		@IdRes
		public static final int rv_profit=0x7f0c022f;
		@IdRes
		public static final int rv_province=0x7f0c0230;
		@IdRes
		public static final int rv_rank=0x7f0c0231;
		@IdRes
		public static final int rv_sale_share=0x7f0c0232;
		@IdRes
		public static final int rv_search_history=0x7f0c0233;
		@IdRes
		public static final int rv_self_choose=0x7f0c0234;
		@IdRes
		public static final int rv_share=0x7f0c0235;
		@IdRes
		public static final int rv_title=0x7f0c0236;
		@IdRes
		public static final int rv_type_choose=0x7f0c0237;
		@IdRes
		public static final int rv_wallet=0x7f0c0238;
		@IdRes
		public static final int save_image_matrix=0x7f0c0239;
		@IdRes
		public static final int save_non_transition_alpha=0x7f0c023a;
		@IdRes
		public static final int save_scale_type=0x7f0c023b;
		@IdRes
		public static final int scale_scroll_wheel=0x7f0c023c;
		@IdRes
		public static final int screen=0x7f0c023d;
		/**
		 * The same ordering rule places scrollIndicatorDown and scrollIndicatorUp before
		 * scrollView, and scrollView before scrollable, because 'I' and 'V' sort before 'a'.
		 */
		@IdRes
		public static final int scrollIndicatorDown=0x7f0c023e;
		@IdRes
		public static final int scrollIndicatorUp=0x7f0c023f;
		@IdRes
		public static final int scrollView=0x7f0c0240;
		@IdRes
		public static final int scrollable=0x7f0c0241;
		@IdRes
		public static final int search_badge=0x7f0c0242;
		@IdRes
		public static final int search_bar=0x7f0c0243;
		@IdRes
		public static final int search_button=0x7f0c0244;
		@IdRes
		public static final int search_close_btn=0x7f0c0245;
		@IdRes
		public static final int search_edit_frame=0x7f0c0246;
		@IdRes
		public static final int search_go_btn=0x7f0c0247;
		@IdRes
		public static final int search_mag_icon=0x7f0c0248;
		@IdRes
		public static final int search_plate=0x7f0c0249;
		@IdRes
		public static final int search_src_text=0x7f0c024a;
		@IdRes
		public static final int search_voice_btn=0x7f0c024b;
		@IdRes
		public static final int select_dialog_listview=0x7f0c024c;
		@IdRes
		public static final int shadow_view=0x7f0c024d;
		@IdRes
		public static final int shortcut=0x7f0c024e;
		@IdRes
		public static final int showCustom=0x7f0c024f;
		@IdRes
		public static final int showHome=0x7f0c0250;
		@IdRes
		public static final int showTitle=0x7f0c0251;
		@IdRes
		public static final int siv_fund_rank=0x7f0c0252;
		@IdRes
		public static final int siv_profit=0x7f0c0253;
		@IdRes
		public static final int smallLabel=0x7f0c0254;
		@IdRes
		public static final int sml_self_choose=0x7f0c0255;
		@IdRes
		public static final int snackbar_action=0x7f0c0256;
		@IdRes
		public static final int snackbar_text=0x7f0c0257;
		@IdRes
		public static final int spacer=0x7f0c0258;
		@IdRes
		public static final int split_action_bar=0x7f0c0259;
		@IdRes
		public static final int spread=0x7f0c025a;
		@IdRes
		public static final int spread_inside=0x7f0c025b;
		@IdRes
		public static final int src_atop=0x7f0c025c;
		@IdRes
		public static final int src_in=0x7f0c025d;
		@IdRes
		public static final int src_over=0x7f0c025e;
		@IdRes
		public static final int start=0x7f0c025f;
		@IdRes
		public static final int state_aspect_ratio=0x7f0c0260;
		@IdRes
		public static final int state_rotate=0x7f0c0261;
		@IdRes
		public static final int state_scale=0x7f0c0262;
		@IdRes
		public static final int status_bar_latest_event_content=0x7f0c0263;
		@IdRes
		public static final int submenuarrow=0x7f0c0264;
		@IdRes
		public static final int submit_area=0x7f0c0265;
		@IdRes
		public static final int sv_setting=0x7f0c0266;
		@IdRes
		public static final int switch_gesture_pwd=0x7f0c0267;
		@IdRes
		public static final int tabMode=0x7f0c0268;
		@IdRes
		public static final int tag_transition_group=0x7f0c0269;
		@IdRes
		public static final int td_wheel_view=0x7f0c026a;
		@IdRes
		public static final int td_wheel_view1=0x7f0c026b;
		@IdRes
		public static final int td_wheel_view2=0x7f0c026c;
		@IdRes
		public static final int td_wheel_view3=0x7f0c026d;
		@IdRes
		public static final int tdw_day=0x7f0c026e;
		@IdRes
		public static final int tdw_month=0x7f0c026f;
		@IdRes
		public static final int tdw_year=0x7f0c0270;
		@IdRes
		public static final int text=0x7f0c0271;
		@IdRes
		public static final int text2=0x7f0c0272;
		/**
		 * textSpacerNoButtons, textSpacerNoTitle and textView all precede
		 * text_input_password_toggle, again because capitals sort before the underscore.
		 */
		@IdRes
		public static final int textSpacerNoButtons=0x7f0c0273;
		@IdRes
		public static final int textSpacerNoTitle=0x7f0c0274;
		@IdRes
		public static final int textView=0x7f0c0275;
		@IdRes
		public static final int text_input_password_toggle=0x7f0c0276;
		@IdRes
		public static final int text_view_rotate=0x7f0c0277;
		@IdRes
		public static final int text_view_scale=0x7f0c0278;
		@IdRes
		public static final int textinput_counter=0x7f0c0279;
		@IdRes
		public static final int textinput_error=0x7f0c027a;
		@IdRes
		public static final int time=0x7f0c027b;
		@IdRes
		public static final int title=0x7f0c027c;
		@IdRes
		public static final int titleDividerNoCustom=0x7f0c027d;
		@IdRes
		public static final int title_bar=0x7f0c027e;
		@IdRes
		public static final int title_fund_compare=0x7f0c027f;
		@IdRes
		public static final int title_template=0x7f0c0280;
		@IdRes
		public static final int tl_company_tab=0x7f0c0281;
		@IdRes
		public static final int toolbar=0x7f0c0282;
		@IdRes
		public static final int toolbar_title=0x7f0c0283;
		@IdRes
		public static final int top=0x7f0c0284;
		@IdRes
		public static final int topPanel=0x7f0c0285;
		@IdRes
		public static final int top_line=0x7f0c0286;
		@IdRes
		public static final int touch_outside=0x7f0c0287;
		@IdRes
		public static final int transition_current_scene=0x7f0c0288;
		@IdRes
		public static final int transition_layout_save=0x7f0c0289;
		@IdRes
		public static final int transition_position=0x7f0c028a;
		@IdRes
		public static final int transition_scene_layoutid_cache=0x7f0c028b;
		@IdRes
		public static final int transition_transform=0x7f0c028c;
		@IdRes
		public static final int tv_about_us=0x7f0c028d;
		@IdRes
		public static final int tv_account_balance=0x7f0c028e;
		@IdRes
		public static final int tv_account_title=0x7f0c028f;
		@IdRes
		public static final int tv_account_unsubscribe=0x7f0c0290;
		@IdRes
		public static final int tv_accumulated_income=0x7f0c0291;
		@IdRes
		public static final int tv_add_bank_card=0x7f0c0292;
		@IdRes
		public static final int tv_add_compare_fund=0x7f0c0293;
		@IdRes
		public static final int tv_add_fund=0x7f0c0294;
		@IdRes
		public static final int tv_add_self_choose=0x7f0c0295;
		@IdRes
		public static final int tv_apply_buy_time=0x7f0c0296;
		@IdRes
		public static final int tv_apply_sale_time=0x7f0c0297;
		@IdRes
		public static final int tv_asset_title=0x7f0c0298;
		@IdRes
		public static final int tv_assets=0x7f0c0299;
		@IdRes
		public static final int tv_available_balance=0x7f0c029a;
		@IdRes
		public static final int tv_available_share=0x7f0c029b;
		@IdRes
		public static final int tv_back_route_protocol=0x7f0c029c;
		@IdRes
		public static final int tv_balance=0x7f0c029d;
		@IdRes
		public static final int tv_bank_card_num=0x7f0c029e;
		@IdRes
		public static final int tv_bank_contact=0x7f0c029f;
		@IdRes
		public static final int tv_bank_limit=0x7f0c02a0;
		@IdRes
		public static final int tv_bank_name=0x7f0c02a1;
		@IdRes
		public static final int tv_bank_name_card=0x7f0c02a2;
		@IdRes
		public static final int tv_bank_num=0x7f0c02a3;
		@IdRes
		public static final int tv_bank_type=0x7f0c02a4;
		@IdRes
		public static final int tv_bond_name=0x7f0c02a5;
		@IdRes
		public static final int tv_bonus_or_divident=0x7f0c02a6;
		@IdRes
		public static final int tv_branch_bank=0x7f0c02a7;
		@IdRes
		public static final int tv_branch_bank_name=0x7f0c02a8;
		/**
		 * Last id of the block. The run has no gaps and matches the sorted names one for one. A
		 * name placed between two existing ones could not take a free value without shifting every
		 * value after it, and no two fields share a value. A switch over these ids depends on
		 * that, since two case labels with the same constant fail to compile.
		 */
		@IdRes
		public static final int tv_bug_in=0x7f0c02a9;
	}
}
