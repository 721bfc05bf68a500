package com.lormevio.fund.lib_dependence;

import android.support.annotation.DrawableRes;

/**
 * Generated resource identifiers.
 * The nested drawable class holds drawable resource ids, each a constant of the form
 * R2.drawable.name.
 */
public final class R2 {

    /**
     * Each field is a compile-time constant (a static final int set from a literal), so javac
     * copies the number into every class that reads it. A changed value here reaches a caller only
     * after that caller is recompiled. Mixing old and new class files leaves ids that point at the
     * wrong drawable or at none. Being constants is also what lets these ids appear in annotation
     * arguments and switch case labels, which a non-final field could not do.
     */
    public static final class drawable {
        @DrawableRes
        public static final int bg_rect_radius2_solid_white_border_grey=0x7f090075;

        /**
         * This sorts after bg_rect_radius2_solid_white_border_grey because entries follow plain
         * character order, and '_' (0x5f) sorts below 'a' (0x61). The ids rise by exactly one per
         * name in that order, so a number depends on every name sorted before it. Refer to
         * drawables by field name. Do not store the raw numbers anywhere that outlives a single
         * build.
         */
        @DrawableRes
        public static final int bg_rectangle_radius_100=0x7f090076;

        /**
         * These values are ids, not images. An int from here becomes a Drawable only when it is
         * looked up through Resources (for example via ContextCompat). A Resources object whose
         * table lacks the id throws Resources.NotFoundException.
         */
        @DrawableRes
        public static final int bg_rectangle_radius_12=0x7f090077;

        @DrawableRes
        public static final int bg_search_gray=0x7f090078;

        @DrawableRes
        public static final int bg_search_history_rectangle=0x7f090079;

        @DrawableRes
        public static final int bg_solid_golden_radius_2dp=0x7f09007a;

        @DrawableRes
        public static final int bg_solid_white_border_golden=0x7f09007b;

        @DrawableRes
        public static final int bg_solid_white_border_gray=0x7f09007c;

        @DrawableRes
        public static final int bg_trade_type=0x7f09007d;

        @DrawableRes
        public static final int bg_txt_radius_100=0x7f09007e;

        @DrawableRes
        public static final int bg_type_item=0x7f09007f;

        /**
         * A name that is a prefix of another sorts first, so "bt" takes the entry right before
         * every "bt_..." name: 0x0080 here and 0x0081 for the next.
         */
        @DrawableRes
        public static final int bt=0x7f090080;

        @DrawableRes
        public static final int bt_anquanzhifu=0x7f090081;

        @DrawableRes
        public static final int bt_bangkachenggong=0x7f090082;

        @DrawableRes
        public static final int bt_calculator_shanchu=0x7f090083;

        @DrawableRes
        public static final int bt_camera=0x7f090084;

        @DrawableRes
        public static final int bt_cclb_icon_zd=0x7f090085;

        @DrawableRes
        public static final int bt_ccxq_lunbo=0x7f090086;

        @DrawableRes
        public static final int bt_chi=0x7f090087;

        @DrawableRes
        public static final int bt_delpic=0x7f090088;

        @DrawableRes
        public static final int bt_dengdai=0x7f090089;

        @DrawableRes
        public static final int bt_dian=0x7f09008a;

        @DrawableRes
        public static final int bt_dianji=0x7f09008b;

        @DrawableRes
        public static final int bt_duihao=0x7f09008c;

        @DrawableRes
        public static final int bt_duihaolv=0x7f09008d;

        @DrawableRes
        public static final int bt_fang=0x7f09008e;

        @DrawableRes
        public static final int bt_fanhui=0x7f09008f;

        @DrawableRes
        public static final int bt_fanhuiwhite=0x7f090090;

        @DrawableRes
        public static final int bt_feilv=0x7f090091;

        @DrawableRes
        public static final int bt_gengduohei=0x7f090092;

        @DrawableRes
        public static final int bt_guanbi=0x7f090093;

        @DrawableRes
        public static final int bt_guanbicheng=0x7f090094;

        @DrawableRes
        public static final int bt_gywm_logo=0x7f090095;

        @DrawableRes
        public static final int bt_i=0x7f090096;

        @DrawableRes
        public static final int bt_icon_yybssdz=0x7f090097;

        @DrawableRes
        public static final int bt_icon_yybsywj=0x7f090098;

        @DrawableRes
        public static final int bt_icon_yybtkjc=0x7f090099;

        @DrawableRes
        public static final int bt_jianbian=0x7f09009a;

        @DrawableRes
        public static final int bt_jijingongsi=0x7f09009b;

        @DrawableRes
        public static final int bt_jinriresou=0x7f09009c;

        @DrawableRes
        public static final int bt_kh_icon_gb=0x7f09009d;

        @DrawableRes
        public static final int bt_line_white=0x7f09009e;

        @DrawableRes
        public static final int bt_lishishouyi=0x7f09009f;

        @DrawableRes
        public static final int bt_mc_whatyyb1=0x7f0900a0;

        @DrawableRes
        public static final int bt_mc_whatyyb2=0x7f0900a1;

        @DrawableRes
        public static final int bt_mc_whatyyb3=0x7f0900a2;

        @DrawableRes
        public static final int bt_mc_whatyybjt=0x7f0900a3;

        @DrawableRes
        public static final int bt_mc_whatyybline=0x7f0900a4;

        @DrawableRes
        public static final int bt_mima=0x7f0900a5;

        @DrawableRes
        public static final int bt_more=0x7f0900a6;

        @DrawableRes
        public static final int bt_moreblue=0x7f0900a7;

        @DrawableRes
        public static final int bt_morennan=0x7f0900a8;

        @DrawableRes
        public static final int bt_morennanbig=0x7f0900a9;

        @DrawableRes
        public static final int bt_morennv=0x7f0900aa;

        @DrawableRes
        public static final int bt_morennvbig=0x7f0900ab;

        @DrawableRes
        public static final int bt_morenyu=0x7f0900ac;

        @DrawableRes
        public static final int bt_morenyuan=0x7f0900ad;

        @DrawableRes
        public static final int bt_off=0x7f0900ae;

        @DrawableRes
        public static final int bt_on=0x7f0900af;

        @DrawableRes
        public static final int bt_qiehuanleixing=0x7f0900b0;

        @DrawableRes
        public static final int bt_qiehuanshouqi=0x7f0900b1;

        @DrawableRes
        public static final int bt_qihui=0x7f0900b2;

        @DrawableRes
        public static final int bt_qingchu=0x7f0900b3;

        @DrawableRes
        public static final int bt_qsy_cxjz=0x7f0900b4;

        @DrawableRes
        public static final int bt_qsy_kong=0x7f0900b5;

        @DrawableRes
        public static final int bt_quanhui=0x7f0900b6;

        @DrawableRes
        public static final int bt_qukankan=0x7f0900b7;

        @DrawableRes
        public static final int bt_sandian=0x7f0900b8;

        @DrawableRes
        public static final int bt_shanchu=0x7f0900b9;

        @DrawableRes
        public static final int bt_shangchuanpic=0x7f0900ba;

        @DrawableRes
        public static final int bt_shouji=0x7f0900bb;

        @DrawableRes
        public static final int bt_shouqi=0x7f0900bc;

        @DrawableRes
        public static final int bt_shouye_ljcz=0x7f0900bd;

        @DrawableRes
        public static final int bt_shuaxin=0x7f0900be;

        @DrawableRes
        public static final int bt_shujianbian=0x7f0900bf;

        @DrawableRes
        public static final int bt_sosuo=0x7f0900c0;

        @DrawableRes
        public static final int bt_starhui=0x7f0900c1;

        @DrawableRes
        public static final int bt_starline=0x7f0900c2;

        @DrawableRes
        public static final int bt_syicon_jjbj=0x7f0900c3;

        @DrawableRes
        public static final int bt_syicon_ksgm=0x7f0900c4;

        @DrawableRes
        public static final int bt_syicon_lbxz=0x7f0900c5;

        @DrawableRes
        public static final int bt_syicon_xkzn=0x7f0900c6;

        @DrawableRes
        public static final int bt_syicon_yyb=0x7f0900c7;

        @DrawableRes
        public static final int bt_tanhaohui=0x7f0900c8;

        @DrawableRes
        public static final int bt_tianjiajijin=0x7f0900c9;

        @DrawableRes
        public static final int bt_tongyixieyi=0x7f0900ca;

        @DrawableRes
        public static final int bt_tuodong=0x7f0900cb;

        @DrawableRes
        public static final int bt_wallet_intro_fund_recharge=0x7f0900cc;

        @DrawableRes
        public static final int bt_wanhui=0x7f0900cd;

        @DrawableRes
        public static final int bt_wode_dt=0x7f0900ce;

        @DrawableRes
        public static final int bt_wode_jyjl=0x7f0900cf;

        @DrawableRes
        public static final int bt_wode_morentou=0x7f0900d0;

        @DrawableRes
        public static final int bt_wode_shezhi=0x7f0900d1;

        @DrawableRes
        public static final int bt_wode_shezhigray=0x7f0900d2;

        @DrawableRes
        public static final int bt_wode_wenan=0x7f0900d3;

        @DrawableRes
        public static final int bt_wode_xsje=0x7f0900d4;

        @DrawableRes
        public static final int bt_wode_ycje=0x7f0900d5;

        @DrawableRes
        public static final int bt_wutouxiang=0x7f0900d6;

        @DrawableRes
        public static final int bt_xingxinghong=0x7f0900d7;

        @DrawableRes
        public static final int bt_xingxinghui=0x7f0900d8;

        @DrawableRes
        public static final int bt_xuanfu=0x7f0900d9;

        @DrawableRes
        public static final int bt_xyyb_kp=0x7f0900da;

        @DrawableRes
        public static final int bt_xyyb_ljdl=0x7f0900db;

        @DrawableRes
        public static final int bt_yhk_kong=0x7f0900dc;

        @DrawableRes
        public static final int bt_yinhangka=0x7f0900dd;

        @DrawableRes
        public static final int bt_yizanting=0x7f0900de;

        @DrawableRes
        public static final int bt_yizhongzhi=0x7f0900df;

        @DrawableRes
        public static final int bt_youyubao=0x7f0900e0;

        @DrawableRes
        public static final int bt_youyubaore=0x7f0900e1;

        @DrawableRes
        public static final int bt_yyb_dlylinegray=0x7f0900e2;

        @DrawableRes
        public static final int bt_yyb_icon_lchbmore=0x7f0900e3;

        @DrawableRes
        public static final int bt_yyb_syfgx=0x7f0900e4;

        @DrawableRes
        public static final int bt_yyb_syfgx_white=0x7f0900e5;

        @DrawableRes
        public static final int bt_yyb_symr=0x7f0900e6;

        @DrawableRes
        public static final int bt_yyb_sytx=0x7f0900e7;

        @DrawableRes
        public static final int bt_zhiding=0x7f0900e8;

        @DrawableRes
        public static final int bt_zhifuchenggong=0x7f0900e9;

        @DrawableRes
        public static final int bt_zhifushibai=0x7f0900ea;

        @DrawableRes
        public static final int bt_zhuanhuan_2=0x7f0900eb;

        @DrawableRes
        public static final int bt_zichan_bg=0x7f0900ec;

        @DrawableRes
        public static final int bt_zixun_quan=0x7f0900ed;

        @DrawableRes
        public static final int bt_zixun_shuaxin=0x7f0900ee;

        @DrawableRes
        public static final int bt_zixun_zwt=0x7f0900ef;

        @DrawableRes
        public static final int bt_zsbg_kong=0x7f0900f0;

        @DrawableRes
        public static final int bt_zx_cai=0x7f0900f1;

        @DrawableRes
        public static final int bt_zx_cailine=0x7f0900f2;

        @DrawableRes
        public static final int bt_zx_sosuo=0x7f0900f3;

        @DrawableRes
        public static final int bt_zx_zan=0x7f0900f4;

        @DrawableRes
        public static final int bt_zx_zanline=0x7f0900f5;

        @DrawableRes
        public static final int bt_zxwx=0x7f0900f6;

        @DrawableRes
        public static final int bt_zxxz=0x7f0900f7;

        /**
         * "btn_..." follows the whole "bt_..." run because '_' sorts below 'n'. The entry count
         * carries straight on from bt_zxxz at 0x00f7 to 0x00f8.
         */
        @DrawableRes
        public static final int btn_line_bar=0x7f0900f8;

        @DrawableRes
        public static final int btn_xiaoxiqipao_bg_1=0x7f0900f9;

        @DrawableRes
        public static final int button_disable_radius2=0x7f0900fa;

        @DrawableRes
        public static final int common_gradient_style_bg=0x7f0900fb;

        @DrawableRes
        public static final int common_gradient_style_bg_radius_1=0x7f0900fc;

        @DrawableRes
        public static final int common_gradient_style_bg_radius_2=0x7f0900fd;

        @DrawableRes
        public static final int default_logo=0x7f0900fe;

        /**
         * This is entry 0x00ff = 255, and the next field is entry 0x0100 = 256. The entry index is
         * 16 bits wide, so the carry goes into the third byte of the id while the package and type
         * bytes stay 0x7f and 0x09. Extracting the entry therefore needs the mask 0xffff. Masking
         * with 0xff would map this id and design_fab_background to 255 and 0, which are the wrong
         * entries.
         */
        @DrawableRes
        public static final int design_bottom_navigation_item_background=0x7f0900ff;

        @DrawableRes
        public static final int design_fab_background=0x7f090100;

        @DrawableRes
        public static final int design_ic_visibility=0x7f090101;

        @DrawableRes
        public static final int design_ic_visibility_off=0x7f090102;

        @DrawableRes
        public static final int design_password_eye=0x7f090103;

        @DrawableRes
        public static final int design_snackbar_background=0x7f090104;

        @DrawableRes
        public static final int disable_frame=0x7f090105;

        @DrawableRes
        public static final int divide_line=0x7f090106;

        @DrawableRes
        public static final int divide_line_vertical=0x7f090107;

        @DrawableRes
        public static final int divider_line_dash=0x7f090108;

        @DrawableRes
        public static final int divider_line_light_orange=0x7f090109;

        @DrawableRes
        public static final int divider_module_block=0x7f09010a;

        @DrawableRes
        public static final int dt_icon_btyg=0x7f09010b;

        @DrawableRes
        public static final int dt_icon_ljcf=0x7f09010c;

        @DrawableRes
        public static final int dt_icon_stop=0x7f09010d;

        @DrawableRes
        public static final int dt_icon_yjcz=0x7f09010e;

        @DrawableRes
        public static final int dt_icon_zhongzhi=0x7f09010f;

        @DrawableRes
        public static final int dt_icon_zhuanru=0x7f090110;

        @DrawableRes
        public static final int edit_cursor_drawable=0x7f090111;

        @DrawableRes
        public static final int fill_1=0x7f090112;

        @DrawableRes
        public static final int gap_line=0x7f090113;

        @DrawableRes
        public static final int gray_rating_bar=0x7f090114;

        @DrawableRes
        public static final int home_bg=0x7f090115;

        @DrawableRes
        public static final int home_bottom_banner_shadow=0x7f090116;

        @DrawableRes
        public static final int home_btn_gushou2_normal=0x7f090117;

        @DrawableRes
        public static final int home_btn_gushou2_pressed=0x7f090118;

        @DrawableRes
        public static final int home_btn_gushou_normal=0x7f090119;

        @DrawableRes
        public static final int home_btn_gushou_pressed=0x7f09011a;

        @DrawableRes
        public static final int home_icon_tittle_gushoulicai=0x7f09011b;

        @DrawableRes
        public static final int home_icon_tittle_rediantouzi=0x7f09011c;

        @DrawableRes
        public static final int home_icon_tittle_youyubao=0x7f09011d;

        @DrawableRes
        public static final int home_top_banner_shadow=0x7f09011e;

        @DrawableRes
        public static final int home_top_bg=0x7f09011f;

        @DrawableRes
        public static final int home_top_shadow=0x7f090120;

        @DrawableRes
        public static final int horizontal_progress_bar_bg=0x7f090121;

        @DrawableRes
        public static final int ic_edit_clear=0x7f090122;

        @DrawableRes
        public static final int ic_launcher=0x7f090123;

        @DrawableRes
        public static final int ic_notification_small=0x7f090124;

        @DrawableRes
        public static final int ic_share_logo=0x7f090125;

        @DrawableRes
        public static final int icon_syjs=0x7f090126;

        @DrawableRes
        public static final int jjphicon_greyall=0x7f090127;

        @DrawableRes
        public static final int jjphicon_sjdown=0x7f090128;

        @DrawableRes
        public static final int jjphicon_sjup=0x7f090129;

        @DrawableRes
        public static final int jjxq_icon_xgjj=0x7f09012a;

        @DrawableRes
        public static final int jjxq_tips2=0x7f09012b;

        @DrawableRes
        public static final int jjxqy_glzt_bg=0x7f09012c;

        @DrawableRes
        public static final int jjxqy_icon_moreblue=0x7f09012d;

        @DrawableRes
        public static final int jjxqy_icon_tips=0x7f09012e;

        @DrawableRes
        public static final int jjylql_icon_ylgldown=0x7f09012f;

        @DrawableRes
        public static final int jp_icon_x=0x7f090130;

        @DrawableRes
        public static final int label_golden_rect=0x7f090131;

        @DrawableRes
        public static final int label_industry_1=0x7f090132;

        @DrawableRes
        public static final int label_industry_2=0x7f090133;

        @DrawableRes
        public static final int label_industry_3=0x7f090134;

        @DrawableRes
        public static final int label_industry_4=0x7f090135;

        @DrawableRes
        public static final int label_industry_5=0x7f090136;

        @DrawableRes
        public static final int label_industry_6=0x7f090137;

        @DrawableRes
        public static final int label_industry_7=0x7f090138;

        @DrawableRes
        public static final int label_industry_8=0x7f090139;

        @DrawableRes
        public static final int label_lose1=0x7f09013a;

        @DrawableRes
        public static final int label_lose2=0x7f09013b;

        @DrawableRes
        public static final int label_lose3=0x7f09013c;

        @DrawableRes
        public static final int label_round_rect=0x7f09013d;

        @DrawableRes
        public static final int label_win1=0x7f09013e;

        @DrawableRes
        public static final int label_win2=0x7f09013f;

        @DrawableRes
        public static final int label_win3=0x7f090140;

        @DrawableRes
        public static final int line_dash=0x7f090141;

        @DrawableRes
        public static final int line_vertical=0x7f090142;

        @DrawableRes
        public static final int met_ic_clear=0x7f090143;

        @DrawableRes
        public static final int nav_icon_news=0x7f090144;

        @DrawableRes
        public static final int nav_icon_news_yidu=0x7f090145;

        @DrawableRes
        public static final int nav_icon_search=0x7f090146;

        @DrawableRes
        public static final int navigation_empty_icon=0x7f090147;

        @DrawableRes
        public static final int notification_action_background=0x7f090148;

        @DrawableRes
        public static final int notification_bg=0x7f090149;

        @DrawableRes
        public static final int notification_bg_low=0x7f09014a;

        @DrawableRes
        public static final int notification_bg_low_normal=0x7f09014b;

        @DrawableRes
        public static final int notification_bg_low_pressed=0x7f09014c;

        @DrawableRes
        public static final int notification_bg_normal=0x7f09014d;

        @DrawableRes
        public static final int notification_bg_normal_pressed=0x7f09014e;

        @DrawableRes
        public static final int notification_icon_background=0x7f09014f;

        @DrawableRes
        public static final int notification_template_icon_bg=0x7f090150;

        @DrawableRes
        public static final int notification_template_icon_low_bg=0x7f090151;

        @DrawableRes
        public static final int notification_tile_bg=0x7f090152;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg=0x7f090153;

        @DrawableRes
        public static final int page_1=0x7f090154;

        @DrawableRes
        public static final int point_size5_solid999=0x7f090155;

        @DrawableRes
        public static final int rating_bar=0x7f090156;

        @DrawableRes
        public static final int selector_add_self_choose_btn=0x7f090157;

        @DrawableRes
        public static final int selector_bg_indicator=0x7f090158;

        @DrawableRes
        public static final int selector_button=0x7f090159;

        @DrawableRes
        public static final int selector_button_radius_2=0x7f09015a;

        @DrawableRes
        public static final int selector_calculator_btn=0x7f09015b;

        @DrawableRes
        public static final int selector_cb_info=0x7f09015c;

        @DrawableRes
        public static final int selector_check_eye=0x7f09015d;

        @DrawableRes
        public static final int selector_check_golden_uncheck_white=0x7f09015e;

        @DrawableRes
        public static final int selector_check_round=0x7f09015f;

        @DrawableRes
        public static final int selector_check_state=0x7f090160;

        @DrawableRes
        public static final int selector_check_switch=0x7f090161;

        @DrawableRes
        public static final int selector_check_up_down=0x7f090162;

        @DrawableRes
        public static final int selector_checked_gradient_unchecked_white=0x7f090163;

        @DrawableRes
        public static final int selector_checked_gradient_unchecked_white_left=0x7f090164;

        @DrawableRes
        public static final int selector_checked_gradient_unchecked_white_right=0x7f090165;

        @DrawableRes
        public static final int selector_click=0x7f090166;

        @DrawableRes
        public static final int selector_delete_btn=0x7f090167;

        @DrawableRes
        public static final int selector_fund_chart_date=0x7f090168;

        @DrawableRes
        public static final int selector_fund_trade=0x7f090169;

        @DrawableRes
        public static final int selector_home_indicator=0x7f09016a;

        @DrawableRes
        public static final int selector_is_added_self_choose=0x7f09016b;

        @DrawableRes
        public static final int selector_praise=0x7f09016c;

        @DrawableRes
        public static final int selector_rb_gradient_bg_left_radius_4=0x7f09016d;

        @DrawableRes
        public static final int selector_rb_gradient_bg_rectangle=0x7f09016e;

        @DrawableRes
        public static final int selector_rb_gradient_bg_right_radius_4=0x7f09016f;

        @DrawableRes
        public static final int selector_rb_gradient_style_bg_radius_100=0x7f090170;

        @DrawableRes
        public static final int selector_select_circle_golden_dark_or_golden=0x7f090171;

        @DrawableRes
        public static final int selector_self_choose_btn_allow_buy=0x7f090172;

        @DrawableRes
        public static final int selector_show_asstes=0x7f090173;

        @DrawableRes
        public static final int selector_switch_arrow=0x7f090174;

        @DrawableRes
        public static final int selector_trade_state=0x7f090175;

        @DrawableRes
        public static final int selector_tread=0x7f090176;

        @DrawableRes
        public static final int selector_wallet_fund_indicator=0x7f090177;

        @DrawableRes
        public static final int selector_youyubao=0x7f090178;

        @DrawableRes
        public static final int szicon_xm=0x7f090179;

        @DrawableRes
        public static final int tab_bottom_shadow=0x7f09017a;

        @DrawableRes
        public static final int tab_home_selected=0x7f09017b;

        @DrawableRes
        public static final int tab_home_unselected=0x7f09017c;

        @DrawableRes
        public static final int tab_jjxqlline_grey=0x7f09017d;

        @DrawableRes
        public static final int tab_jyxq_jzx=0x7f09017e;

        @DrawableRes
        public static final int tab_jyxq_jzxgl=0x7f09017f;

        @DrawableRes
        public static final int tab_one=0x7f090180;

        @DrawableRes
        public static final int tab_three=0x7f090181;

        @DrawableRes
        public static final int tab_two=0x7f090182;

        @DrawableRes
        public static final int tab_wode_selected=0x7f090183;

        @DrawableRes
        public static final int tab_wode_unselected=0x7f090184;

        @DrawableRes
        public static final int tab_zixuan_selected=0x7f090185;

        @DrawableRes
        public static final int tab_zixuan_unselected=0x7f090186;

        @DrawableRes
        public static final int tooltip_frame_dark=0x7f090187;

        @DrawableRes
        public static final int tooltip_frame_light=0x7f090188;

        @DrawableRes
        public static final int tv_top_radius_2=0x7f090189;

        @DrawableRes
        public static final int ucrop_ic_angle=0x7f09018a;

        @DrawableRes
        public static final int ucrop_ic_crop=0x7f09018b;

        @DrawableRes
        public static final int ucrop_ic_cross=0x7f09018c;

        @DrawableRes
        public static final int ucrop_ic_done=0x7f09018d;

        @DrawableRes
        public static final int ucrop_ic_next=0x7f09018e;

        @DrawableRes
        public static final int ucrop_ic_reset=0x7f09018f;

        @DrawableRes
        public static final int ucrop_ic_rotate=0x7f090190;

        @DrawableRes
        public static final int ucrop_ic_scale=0x7f090191;

        @DrawableRes
        public static final int ucrop_shadow_upside=0x7f090192;

        @DrawableRes
        public static final int ucrop_vector_ic_crop=0x7f090193;

        @DrawableRes
        public static final int ucrop_vector_loader=0x7f090194;

        @DrawableRes
        public static final int ucrop_vector_loader_animated=0x7f090195;

        /**
         * The last entry is 0x0196 = 406. With the first at 117, the class holds 406 − 117 + 1 =
         * 290 ids, with no entry repeated and none skipped. None of them is 0, the value Android
         * treats as "no resource", so 0 can mean "no drawable" without clashing with any id here.
         */
        @DrawableRes
        public static final int vertical_gradient_style_bg=0x7f090196;

    }
}
