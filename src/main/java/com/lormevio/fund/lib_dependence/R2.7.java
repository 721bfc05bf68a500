package com.lormevio.fund.lib_dependence;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int fields set from literals, so each one is a compile-time
 * constant. That lets them appear in annotation arguments and switch case labels. It also means
 * javac copies the number into every class that reads it, so a changed value only takes effect
 * once those classes are recompiled. Each nested class uses its own upper half (0x7f06, 0x7f05,
 * 0x7f04), so an ID from one class never equals an ID from another.
 */
public final class R2 {
    /**
     * Color resource IDs. Every value shares the upper half 0x7f06, and the lower half counts up
     * by one from 0x0001 in name order. The first entry is therefore 0x7f060001 and the 233rd and
     * last is 0x7f0600e9. No entry has a lower half of zero, and no two entries share a value.
     */
    public static final class color {
        @ColorRes public static final int TranslucentBlue=0x7f060001;
        @ColorRes public static final int TranslucentPurple=0x7f060002;
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark=0x7f060003;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light=0x7f060004;
        @ColorRes public static final int abc_btn_colored_borderless_text_material=0x7f060005;
        @ColorRes public static final int abc_btn_colored_text_material=0x7f060006;
        @ColorRes public static final int abc_color_highlight_material=0x7f060007;
        @ColorRes public static final int abc_hint_foreground_material_dark=0x7f060008;
        @ColorRes public static final int abc_hint_foreground_material_light=0x7f060009;
        @ColorRes public static final int abc_input_method_navigation_guard=0x7f06000a;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark=0x7f06000b;
        @ColorRes public static final int abc_primary_text_disable_only_material_light=0x7f06000c;
        @ColorRes public static final int abc_primary_text_material_dark=0x7f06000d;
        @ColorRes public static final int abc_primary_text_material_light=0x7f06000e;
        @ColorRes public static final int abc_search_url_text=0x7f06000f;
        @ColorRes public static final int abc_search_url_text_normal=0x7f060010;
        @ColorRes public static final int abc_search_url_text_pressed=0x7f060011;
        @ColorRes public static final int abc_search_url_text_selected=0x7f060012;
        @ColorRes public static final int abc_secondary_text_material_dark=0x7f060013;
        @ColorRes public static final int abc_secondary_text_material_light=0x7f060014;
        @ColorRes public static final int abc_tint_btn_checkable=0x7f060015;
        @ColorRes public static final int abc_tint_default=0x7f060016;
        @ColorRes public static final int abc_tint_edittext=0x7f060017;
        @ColorRes public static final int abc_tint_seek_thumb=0x7f060018;
        @ColorRes public static final int abc_tint_spinner=0x7f060019;
        @ColorRes public static final int abc_tint_switch_thumb=0x7f06001a;
        @ColorRes public static final int abc_tint_switch_track=0x7f06001b;
        @ColorRes public static final int accent_material_dark=0x7f06001c;
        @ColorRes public static final int accent_material_light=0x7f06001d;
        @ColorRes public static final int background_floating_material_dark=0x7f06001e;
        @ColorRes public static final int background_floating_material_light=0x7f06001f;
        @ColorRes public static final int background_material_dark=0x7f060020;
        @ColorRes public static final int background_material_light=0x7f060021;
        @ColorRes public static final int bg_light_gray=0x7f060022;
        @ColorRes public static final int bg_light_red=0x7f060023;
        @ColorRes public static final int bg_self_choose=0x7f060024;
        @ColorRes public static final int block_gray=0x7f060025;
        @ColorRes public static final int block_gray_darker=0x7f060026;
        @ColorRes public static final int block_gray_lighter=0x7f060027;
        @ColorRes public static final int border_gray=0x7f060028;
        @ColorRes public static final int bright_foreground_disabled_material_dark=0x7f060029;
        @ColorRes public static final int bright_foreground_disabled_material_light=0x7f06002a;
        @ColorRes public static final int bright_foreground_inverse_material_dark=0x7f06002b;
        @ColorRes public static final int bright_foreground_inverse_material_light=0x7f06002c;
        @ColorRes public static final int bright_foreground_material_dark=0x7f06002d;
        @ColorRes public static final int bright_foreground_material_light=0x7f06002e;
        @ColorRes public static final int brownGolden=0x7f06002f;
        @ColorRes public static final int brownGoldenDarker=0x7f060030;
        @ColorRes public static final int brownGoldenTxtDarker=0x7f060031;
        @ColorRes public static final int brownishGrey=0x7f060032;
        @ColorRes public static final int brownishGreyLight=0x7f060033;
        @ColorRes public static final int bt_enable_disable_text_color=0x7f060034;
        @ColorRes public static final int btn_pressed=0x7f060035;
        @ColorRes public static final int button_disable=0x7f060036;
        @ColorRes public static final int button_material_dark=0x7f060037;
        @ColorRes public static final int button_material_light=0x7f060038;
        @ColorRes public static final int cardview_dark_background=0x7f060039;
        @ColorRes public static final int cardview_light_background=0x7f06003a;
        @ColorRes public static final int cardview_shadow_end_color=0x7f06003b;
        @ColorRes public static final int cardview_shadow_start_color=0x7f06003c;
        /**
         * Mixed-case names follow the same character-code order, so colorAccent through colorWin3
         * all sort ahead of color_bt_add_self_choose. Uppercase letters have lower codes than the
         * underscore.
         */
        @ColorRes public static final int colorAccent=0x7f06003d;
        @ColorRes public static final int colorBlack=0x7f06003e;
        @ColorRes public static final int colorGray=0x7f06003f;
        @ColorRes public static final int colorHalfTransparent=0x7f060040;
        @ColorRes public static final int colorItemBackgroundDark=0x7f060041;
        @ColorRes public static final int colorLose1=0x7f060042;
        @ColorRes public static final int colorLose2=0x7f060043;
        @ColorRes public static final int colorLose3=0x7f060044;
        @ColorRes public static final int colorPrimary=0x7f060045;
        @ColorRes public static final int colorPrimaryDark=0x7f060046;
        @ColorRes public static final int colorStatusBar=0x7f060047;
        @ColorRes public static final int colorTrendDownGreen=0x7f060048;
        @ColorRes public static final int colorTrendUpRed=0x7f060049;
        @ColorRes public static final int colorWhite=0x7f06004a;
        @ColorRes public static final int colorWhiteAlmost=0x7f06004b;
        @ColorRes public static final int colorWhiteAlpha20=0x7f06004c;
        @ColorRes public static final int colorWhiteAlpha30=0x7f06004d;
        @ColorRes public static final int colorWhiteAlpha70=0x7f06004e;
        /**
         * colorWhiteAlpha8 follows colorWhiteAlpha70 because digits are compared one character at
         * a time, not as numbers: '7' comes before '8'. colorWhiteAlpha84 follows colorWhiteAlpha8
         * because a name that is a prefix of another sorts first.
         */
        @ColorRes public static final int colorWhiteAlpha8=0x7f06004f;
        @ColorRes public static final int colorWhiteAlpha84=0x7f060050;
        @ColorRes public static final int colorWin1=0x7f060051;
        @ColorRes public static final int colorWin2=0x7f060052;
        @ColorRes public static final int colorWin3=0x7f060053;
        @ColorRes public static final int color_bt_add_self_choose=0x7f060054;
        @ColorRes public static final int color_fund_detail_bottom_tv=0x7f060055;
        @ColorRes public static final int color_fund_detail_bottom_tv_pressed=0x7f060056;
        /**
         * These five are in letter order of the trailing word (five, four, one, three, two), not
         * in numeric order, so their IDs do not rise with the number the name spells.
         */
        @ColorRes public static final int compare_result_fund_five=0x7f060057;
        @ColorRes public static final int compare_result_fund_four=0x7f060058;
        @ColorRes public static final int compare_result_fund_one=0x7f060059;
        @ColorRes public static final int compare_result_fund_three=0x7f06005a;
        @ColorRes public static final int compare_result_fund_two=0x7f06005b;
        @ColorRes public static final int darkGrayBlue=0x7f06005c;
        @ColorRes public static final int darkSkyBlue=0x7f06005d;
        @ColorRes public static final int darkSkyBlueAlpha33=0x7f06005e;
        @ColorRes public static final int deleteOrange=0x7f06005f;
        @ColorRes public static final int design_bottom_navigation_shadow_color=0x7f060060;
        @ColorRes public static final int design_error=0x7f060061;
        @ColorRes public static final int design_fab_shadow_end_color=0x7f060062;
        @ColorRes public static final int design_fab_shadow_mid_color=0x7f060063;
        @ColorRes public static final int design_fab_shadow_start_color=0x7f060064;
        @ColorRes public static final int design_fab_stroke_end_inner_color=0x7f060065;
        @ColorRes public static final int design_fab_stroke_end_outer_color=0x7f060066;
        @ColorRes public static final int design_fab_stroke_top_inner_color=0x7f060067;
        @ColorRes public static final int design_fab_stroke_top_outer_color=0x7f060068;
        @ColorRes public static final int design_snackbar_background_color=0x7f060069;
        @ColorRes public static final int design_tint_password_toggle=0x7f06006a;
        @ColorRes public static final int dim_foreground_disabled_material_dark=0x7f06006b;
        @ColorRes public static final int dim_foreground_disabled_material_light=0x7f06006c;
        @ColorRes public static final int dim_foreground_material_dark=0x7f06006d;
        @ColorRes public static final int dim_foreground_material_light=0x7f06006e;
        @ColorRes public static final int divider_color=0x7f06006f;
        @ColorRes public static final int edit_under_line_color=0x7f060070;
        @ColorRes public static final int encashment_way_tag_text_color=0x7f060071;
        @ColorRes public static final int error_color_material=0x7f060072;
        @ColorRes public static final int foreground_material_dark=0x7f060073;
        @ColorRes public static final int foreground_material_light=0x7f060074;
        @ColorRes public static final int gradientEndOrange=0x7f060075;
        @ColorRes public static final int gradientStartOrange=0x7f060076;
        @ColorRes public static final int green=0x7f060077;
        @ColorRes public static final int highlighted_text_material_dark=0x7f060078;
        @ColorRes public static final int highlighted_text_material_light=0x7f060079;
        @ColorRes public static final int hint_text_color=0x7f06007a;
        @ColorRes public static final int home_page_refresh_text_color=0x7f06007b;
        @ColorRes public static final int industry1=0x7f06007c;
        @ColorRes public static final int industry2=0x7f06007d;
        @ColorRes public static final int industry3=0x7f06007e;
        @ColorRes public static final int industry4=0x7f06007f;
        @ColorRes public static final int industry5=0x7f060080;
        @ColorRes public static final int industry6=0x7f060081;
        @ColorRes public static final int industry7=0x7f060082;
        @ColorRes public static final int industry8=0x7f060083;
        @ColorRes public static final int lightBlue=0x7f060084;
        @ColorRes public static final int lightBrownGolden=0x7f060085;
        @ColorRes public static final int lightGray=0x7f060086;
        @ColorRes public static final int lightOrange=0x7f060087;
        @ColorRes public static final int lightOrange2=0x7f060088;
        @ColorRes public static final int lightWhiteGray=0x7f060089;
        @ColorRes public static final int light_read_gray=0x7f06008a;
        @ColorRes public static final int lighterBgOrange=0x7f06008b;
        @ColorRes public static final int lighterGray=0x7f06008c;
        @ColorRes public static final int lighterOrange=0x7f06008d;
        @ColorRes public static final int line_chart_axis_text_color=0x7f06008e;
        @ColorRes public static final int line_chart_indicator_line_color=0x7f06008f;
        @ColorRes public static final int line_red=0x7f060090;
        @ColorRes public static final int material_blue_grey_800=0x7f060091;
        @ColorRes public static final int material_blue_grey_900=0x7f060092;
        @ColorRes public static final int material_blue_grey_950=0x7f060093;
        @ColorRes public static final int material_deep_teal_200=0x7f060094;
        @ColorRes public static final int material_deep_teal_500=0x7f060095;
        @ColorRes public static final int material_grey_100=0x7f060096;
        @ColorRes public static final int material_grey_300=0x7f060097;
        /**
         * material_grey_50 sits after material_grey_300 and before material_grey_600 for the same
         * character-by-character reason: '3' < '5' < '6'.
         */
        @ColorRes public static final int material_grey_50=0x7f060098;
        @ColorRes public static final int material_grey_600=0x7f060099;
        @ColorRes public static final int material_grey_800=0x7f06009a;
        @ColorRes public static final int material_grey_850=0x7f06009b;
        @ColorRes public static final int material_grey_900=0x7f06009c;
        @ColorRes public static final int notification_action_color_filter=0x7f06009d;
        @ColorRes public static final int notification_icon_bg_color=0x7f06009e;
        @ColorRes public static final int notification_material_background_media_default_color=0x7f06009f;
        @ColorRes public static final int orange=0x7f0600a0;
        @ColorRes public static final int orange2=0x7f0600a1;
        @ColorRes public static final int orange33=0x7f0600a2;
        @ColorRes public static final int pale_orange=0x7f0600a3;
        @ColorRes public static final int primary_dark_material_dark=0x7f0600a4;
        @ColorRes public static final int primary_dark_material_light=0x7f0600a5;
        @ColorRes public static final int primary_material_dark=0x7f0600a6;
        @ColorRes public static final int primary_material_light=0x7f0600a7;
        @ColorRes public static final int primary_text_default_material_dark=0x7f0600a8;
        @ColorRes public static final int primary_text_default_material_light=0x7f0600a9;
        @ColorRes public static final int primary_text_disabled_material_dark=0x7f0600aa;
        @ColorRes public static final int primary_text_disabled_material_light=0x7f0600ab;
        @ColorRes public static final int rb_color_checked_black_unchecked_gray=0x7f0600ac;
        @ColorRes public static final int red=0x7f0600ad;
        @ColorRes public static final int ripple_material_dark=0x7f0600ae;
        @ColorRes public static final int ripple_material_light=0x7f0600af;
        @ColorRes public static final int rv_divider_gray=0x7f0600b0;
        @ColorRes public static final int secondary_text_default_material_dark=0x7f0600b1;
        @ColorRes public static final int secondary_text_default_material_light=0x7f0600b2;
        @ColorRes public static final int secondary_text_disabled_material_dark=0x7f0600b3;
        @ColorRes public static final int secondary_text_disabled_material_light=0x7f0600b4;
        @ColorRes public static final int switch_thumb_disabled_material_dark=0x7f0600b5;
        @ColorRes public static final int switch_thumb_disabled_material_light=0x7f0600b6;
        @ColorRes public static final int switch_thumb_material_dark=0x7f0600b7;
        @ColorRes public static final int switch_thumb_material_light=0x7f0600b8;
        @ColorRes public static final int switch_thumb_normal_material_dark=0x7f0600b9;
        @ColorRes public static final int switch_thumb_normal_material_light=0x7f0600ba;
        @ColorRes public static final int tab_color=0x7f0600bb;
        @ColorRes public static final int tab_text_color_golden_gray=0x7f0600bc;
        @ColorRes public static final int text_black=0x7f0600bd;
        @ColorRes public static final int text_color_check_golden_uncheck_white=0x7f0600be;
        @ColorRes public static final int text_color_check_white_uncheck_black=0x7f0600bf;
        @ColorRes public static final int text_color_check_white_uncheck_gray=0x7f0600c0;
        @ColorRes public static final int text_color_disable=0x7f0600c1;
        @ColorRes public static final int text_color_enable_black_disable_grey=0x7f0600c2;
        @ColorRes public static final int text_color_enable_golden_disable_grey=0x7f0600c3;
        @ColorRes public static final int text_color_enable_grey_disable_grey_light=0x7f0600c4;
        @ColorRes public static final int text_color_enable_white_disable_golden=0x7f0600c5;
        @ColorRes public static final int text_color_info_comment=0x7f0600c6;
        @ColorRes public static final int text_color_select_state=0x7f0600c7;
        @ColorRes public static final int text_color_select_state_black_golden=0x7f0600c8;
        @ColorRes public static final int text_color_select_state_gray_golden=0x7f0600c9;
        @ColorRes public static final int text_color_tab_selector=0x7f0600ca;
        @ColorRes public static final int text_dark_gray=0x7f0600cb;
        @ColorRes public static final int text_gray=0x7f0600cc;
        @ColorRes public static final int text_gray2=0x7f0600cd;
        @ColorRes public static final int text_hint_gray=0x7f0600ce;
        @ColorRes public static final int text_white=0x7f0600cf;
        @ColorRes public static final int text_youyubao_ad_desc=0x7f0600d0;
        @ColorRes public static final int text_youyubao_ad_desc2=0x7f0600d1;
        @ColorRes public static final int toTopGray=0x7f0600d2;
        @ColorRes public static final int tooltip_background_dark=0x7f0600d3;
        @ColorRes public static final int tooltip_background_light=0x7f0600d4;
        @ColorRes public static final int transparent=0x7f0600d5;
        @ColorRes public static final int ucrop_color_crop_background=0x7f0600d6;
        @ColorRes public static final int ucrop_color_default_crop_frame=0x7f0600d7;
        @ColorRes public static final int ucrop_color_default_crop_grid=0x7f0600d8;
        @ColorRes public static final int ucrop_color_default_dimmed=0x7f0600d9;
        @ColorRes public static final int ucrop_color_default_logo=0x7f0600da;
        @ColorRes public static final int ucrop_color_progress_wheel_line=0x7f0600db;
        @ColorRes public static final int ucrop_color_statusbar=0x7f0600dc;
        @ColorRes public static final int ucrop_color_toolbar=0x7f0600dd;
        @ColorRes public static final int ucrop_color_toolbar_widget=0x7f0600de;
        @ColorRes public static final int ucrop_color_widget=0x7f0600df;
        @ColorRes public static final int ucrop_color_widget_active=0x7f0600e0;
        @ColorRes public static final int ucrop_color_widget_background=0x7f0600e1;
        @ColorRes public static final int ucrop_color_widget_text=0x7f0600e2;
        @ColorRes public static final int ucrop_scale_text_view_selector=0x7f0600e3;
        @ColorRes public static final int wallet_gray=0x7f0600e4;
        @ColorRes public static final int wallet_trade_state_confirming_color=0x7f0600e5;
        @ColorRes public static final int window_bg=0x7f0600e6;
        @ColorRes public static final int youyubao_line_chart_shadow=0x7f0600e7;
        @ColorRes public static final int youyubao_line_end_color=0x7f0600e8;
        @ColorRes public static final int youyubao_line_start_color=0x7f0600e9;
    }

    /**
     * Boolean resource IDs. They share the upper half 0x7f05, and the five entries run from
     * 0x7f050001 to 0x7f050005 in name order.
     */
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs=0x7f050001;
        @BoolRes public static final int abc_allow_stacked_button_bar=0x7f050002;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps=0x7f050003;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;
    }

    /**
     * Attribute IDs. They share the upper half 0x7f04 and run from 0x7f040001 to 0x7f040039, which
     * is 57 entries, counting up by one in name order.
     */
    public static final class attr {
        /**
         * The capitalised names, AppToolbarStyle through TDWheelViewStyle, take the lowest values
         * here because uppercase letters sort before lowercase ones.
         */
        @AttrRes public static final int AppToolbarStyle=0x7f040001;
        @AttrRes public static final int ClearEditLayoutStyle=0x7f040002;
        @AttrRes public static final int GesturePasswordViewStyle=0x7f040003;
        @AttrRes public static final int LargeCircleColor=0x7f040004;
        @AttrRes public static final int LargeCircleRadius=0x7f040005;
        @AttrRes public static final int RulerViewStyle=0x7f040006;
        @AttrRes public static final int TDWheelViewStyle=0x7f040007;
        @AttrRes public static final int actionBarDivider=0x7f040008;
        @AttrRes public static final int actionBarItemBackground=0x7f040009;
        @AttrRes public static final int actionBarPopupTheme=0x7f04000a;
        @AttrRes public static final int actionBarSize=0x7f04000b;
        @AttrRes public static final int actionBarSplitStyle=0x7f04000c;
        @AttrRes public static final int actionBarStyle=0x7f04000d;
        @AttrRes public static final int actionBarTabBarStyle=0x7f04000e;
        @AttrRes public static final int actionBarTabStyle=0x7f04000f;
        @AttrRes public static final int actionBarTabTextStyle=0x7f040010;
        @AttrRes public static final int actionBarTheme=0x7f040011;
        @AttrRes public static final int actionBarWidgetTheme=0x7f040012;
        @AttrRes public static final int actionButtonStyle=0x7f040013;
        @AttrRes public static final int actionDropDownStyle=0x7f040014;
        @AttrRes public static final int actionLayout=0x7f040015;
        @AttrRes public static final int actionMenuTextAppearance=0x7f040016;
        @AttrRes public static final int actionMenuTextColor=0x7f040017;
        @AttrRes public static final int actionModeBackground=0x7f040018;
        @AttrRes public static final int actionModeCloseButtonStyle=0x7f040019;
        @AttrRes public static final int actionModeCloseDrawable=0x7f04001a;
        @AttrRes public static final int actionModeCopyDrawable=0x7f04001b;
        @AttrRes public static final int actionModeCutDrawable=0x7f04001c;
        @AttrRes public static final int actionModeFindDrawable=0x7f04001d;
        @AttrRes public static final int actionModePasteDrawable=0x7f04001e;
        @AttrRes public static final int actionModePopupWindowStyle=0x7f04001f;
        @AttrRes public static final int actionModeSelectAllDrawable=0x7f040020;
        @AttrRes public static final int actionModeShareDrawable=0x7f040021;
        @AttrRes public static final int actionModeSplitBackground=0x7f040022;
        @AttrRes public static final int actionModeStyle=0x7f040023;
        @AttrRes public static final int actionModeWebSearchDrawable=0x7f040024;
        @AttrRes public static final int actionOverflowButtonStyle=0x7f040025;
        @AttrRes public static final int actionOverflowMenuStyle=0x7f040026;
        @AttrRes public static final int actionProviderClass=0x7f040027;
        @AttrRes public static final int actionViewClass=0x7f040028;
        @AttrRes public static final int activityChooserViewStyle=0x7f040029;
        @AttrRes public static final int alertDialogButtonGroupStyle=0x7f04002a;
        @AttrRes public static final int alertDialogCenterButtons=0x7f04002b;
        @AttrRes public static final int alertDialogStyle=0x7f04002c;
        @AttrRes public static final int alertDialogTheme=0x7f04002d;
        @AttrRes public static final int alignmentMode=0x7f04002e;
        @AttrRes public static final int allowStacking=0x7f04002f;
        /**
         * alpha precedes alphabeticModifiers because a name that is a prefix of another sorts
         * first.
         */
        @AttrRes public static final int alpha=0x7f040030;
        @AttrRes public static final int alphabeticModifiers=0x7f040031;
        /**
         * app_main_title comes before app_main_title_text_color and app_main_title_text_size on
         * the same prefix rule, and app_title is last because 't' follows 'm', 's' and 'u' is not
         * reached.
         */
        @AttrRes public static final int app_main_title=0x7f040032;
        @AttrRes public static final int app_main_title_text_color=0x7f040033;
        @AttrRes public static final int app_main_title_text_size=0x7f040034;
        @AttrRes public static final int app_shadow_support=0x7f040035;
        @AttrRes public static final int app_sub_title=0x7f040036;
        @AttrRes public static final int app_sub_title_text_color=0x7f040037;
        @AttrRes public static final int app_sub_title_text_size=0x7f040038;
        @AttrRes public static final int app_title=0x7f040039;
    }

}
