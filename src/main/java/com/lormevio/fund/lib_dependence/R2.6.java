package com.lormevio.fund.lib_dependence;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Mirrors the resource ids for this package as plain int constants. Each field is static final and
 * set from a literal, so it is a compile-time constant and can appear where Java demands one, such
 * as annotation arguments and switch case labels. The catch is that javac copies such constants
 * into every class that reads them. After changing a value here, every user must be recompiled, or
 * it keeps the old number.
 */
public final class R2 {
    public static final class drawable {
        /**
         * Ids use the packed layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
         * index. For example, 2131296663 is 0x7F090197: package 0x7F, type 0x09, entry 0x197
         * (407). Every drawable here shares the 0x7F09 prefix.
         */
        @DrawableRes
        public static final int xxts_bt_shadowbg = 2131296663;
        /**
         * Within a type, entries are numbered one after another in name order. This constant is
         * the previous one plus one, 2131296664.
         */
        @DrawableRes
        public static final int ybhome_dhl = 2131296664;
        @DrawableRes
        public static final int ybnew_dmydicon_czyybr = 2131296665;
        @DrawableRes
        public static final int ybnew_homebg = 2131296666;
        @DrawableRes
        public static final int ybnew_qrnhsy_bg = 2131296667;
        @DrawableRes
        public static final int ybnew_qx_bkx = 2131296668;
        @DrawableRes
        public static final int ygsy_icon_buy = 2131296669;
        @DrawableRes
        public static final int ygsy_icon_down = 2131296670;
        @DrawableRes
        public static final int ygsy_icon_fhfs = 2131296671;
        @DrawableRes
        public static final int ygsy_icon_sell = 2131296672;
        @DrawableRes
        public static final int ygsy_icon_up = 2131296673;
        @DrawableRes
        public static final int yqhy_icon_pyq = 2131296674;
        @DrawableRes
        public static final int yqhy_icon_qqhy = 2131296675;
        @DrawableRes
        public static final int yqhy_icon_qqkj = 2131296676;
        /**
         * The name is kept exactly as the resource is named. The field name must match the
         * resource name for the mirror to stay correct.
         */
        @DrawableRes
        public static final int yqhy_icon_weiixn = 2131296677;
        @DrawableRes
        public static final int yyb_czicon_czcg = 2131296678;
        @DrawableRes
        public static final int yyb_czicon_jysb = 2131296679;
        @DrawableRes
        public static final int yybzt_btn_ljcz = 2131296680;
        @DrawableRes
        public static final int yybzt_btn_ljczgray = 2131296681;
        @DrawableRes
        public static final int yybzt_i = 2131296682;
        @DrawableRes
        public static final int yybzt_icon_a = 2131296683;
        @DrawableRes
        public static final int yybzt_icon_ckgdmore = 2131296684;
        @DrawableRes
        public static final int yybzt_icon_q = 2131296685;
        @DrawableRes
        public static final int yybzt_icon_wycz = 2131296686;
        @DrawableRes
        public static final int zh_icon_dpzd = 2131296687;
        @DrawableRes
        public static final int zh_icon_shuaxin = 2131296688;
        @DrawableRes
        public static final int zhjymm_icon_kfrx = 2131296689;
        @DrawableRes
        public static final int zxjgz_icon_guanbi = 2131296690;
        /**
         * This is the highest drawable id in this class, 0x7F0901B3. The drawables run from entry
         * 0x197 to 0x1B3 with no gaps.
         */
        @DrawableRes
        public static final int zxjj_icon_chiyou = 2131296691;
    }

    public static final class dimen {
        /**
         * These two are listed before the abc_ block, but their ids are higher. 2131230796 is
         * 0x7F08004C, entry 76, which is one past the last abc_ entry. Their place in the source
         * has no effect; only the numeric value matters.
         */
        @DimenRes
        public static final int activity_horizontal_padding = 2131230796;
        /**
         * 2131230797 is entry 77, directly after activity_horizontal_padding.
         */
        @DimenRes
        public static final int activity_vertical_padding = 2131230797;

        /**
         * This is entry 1 (0x7F080001). The abc_ entries sort before "activity" by name, so their
         * ids run without a break from 2131230721 to 2131230795 (entries 1 to 75).
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230759;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230767;
        @DimenRes
        public static final int abc_floating_window_z = 2131230768;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230769;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230770;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230773;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230774;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230775;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230776;
        @DimenRes
        public static final int abc_switch_padding = 2131230777;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230793;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230794;
        /**
         * This is the last abc_ entry, 75. The next id in numeric order is
         * activity_horizontal_padding at 76.
         */
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230795;

        /**
         * Numbering resumes here at entry 78 (2131230798), right after activity_vertical_padding.
         * From this point on, source order and id order agree again.
         */
        @DimenRes
        public static final int bottom_bar_height = 2131230798;
        @DimenRes
        public static final int bottom_ellipsis_height = 2131230799;
        @DimenRes
        public static final int bottom_text_size = 2131230800;
        @DimenRes
        public static final int button_height = 2131230801;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230802;
        @DimenRes
        public static final int cardview_default_elevation = 2131230803;
        @DimenRes
        public static final int cardview_default_radius = 2131230804;
        @DimenRes
        public static final int cell_state_view_height = 2131230805;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230806;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230807;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230808;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230809;
        @DimenRes
        public static final int compat_control_corner_material = 2131230810;
        @DimenRes
        public static final int convert_title_margin = 2131230811;
        @DimenRes
        public static final int default_gap = 2131230812;
        @DimenRes
        public static final int default_padding_bottom = 2131230813;
        @DimenRes
        public static final int default_padding_top = 2131230814;

        /**
         * The design_ entries follow default_padding_top without a gap. 2131230814 is followed by
         * 2131230815.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2131230815;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230816;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230817;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230818;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230819;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230820;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230821;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230822;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230823;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230824;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230825;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230826;
        @DimenRes
        public static final int design_fab_border_width = 2131230827;
        @DimenRes
        public static final int design_fab_elevation = 2131230828;
        @DimenRes
        public static final int design_fab_image_size = 2131230829;
        @DimenRes
        public static final int design_fab_size_mini = 2131230830;
        @DimenRes
        public static final int design_fab_size_normal = 2131230831;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230832;
        @DimenRes
        public static final int design_navigation_elevation = 2131230833;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230834;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230835;
        @DimenRes
        public static final int design_navigation_max_width = 2131230836;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230837;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230838;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230839;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230840;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230841;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230842;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230843;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230844;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230845;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230846;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230847;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230848;
        @DimenRes
        public static final int design_tab_max_width = 2131230849;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230850;
        @DimenRes
        public static final int design_tab_text_size = 2131230851;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230852;
        @DimenRes
        public static final int dialog_horizontal_margin = 2131230853;
        @DimenRes
        public static final int dialog_radius = 2131230854;
        @DimenRes
        public static final int dialog_radius_10 = 2131230855;

        /**
         * The run continues unbroken from dialog_radius_10 (2131230855) to 2131230856. A blank
         * line in the source means nothing to the numbering.
         */
        @DimenRes
        public static final int dialog_title_margin_top = 2131230856;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230857;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230858;
        @DimenRes
        public static final int divide_line_width = 2131230859;

        @DimenRes
        public static final int edit_self_choose_head_height = 2131230860;
        @DimenRes
        public static final int edit_self_choose_item_height = 2131230861;
        @DimenRes
        public static final int edit_under_line_width = 2131230862;

        @DimenRes
        public static final int fastscroll_default_thickness = 2131230863;
        @DimenRes
        public static final int fastscroll_margin = 2131230864;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230865;
        @DimenRes
        public static final int floating_label_text_size = 2131230866;
        @DimenRes
        public static final int fund_detail_bottom_btn_tv_size = 2131230867;
        @DimenRes
        public static final int fund_detail_bottom_drawable_padding = 2131230868;
        @DimenRes
        public static final int fund_detail_bottom_size = 2131230869;
        @DimenRes
        public static final int fund_detail_bottom_tv_size = 2131230870;

        @DimenRes
        public static final int fund_detail_chart_height = 2131230871;
        @DimenRes
        public static final int fund_detail_tab_height = 2131230872;
        @DimenRes
        public static final int fund_survey_name_width = 2131230873;

        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230874;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230875;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230876;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230877;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230878;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230879;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230880;
        @DimenRes
        public static final int home_left_padding = 2131230881;

        @DimenRes
        public static final int inner_components_spacing = 2131230882;
        @DimenRes
        public static final int inner_padding_left = 2131230883;
        @DimenRes
        public static final int inner_padding_right = 2131230884;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230885;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230886;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230887;

        @DimenRes
        public static final int line_chart_axis_text_size = 2131230888;
        @DimenRes
        public static final int line_chart_axis_width = 2131230889;
        @DimenRes
        public static final int line_chart_line_width = 2131230890;

        @DimenRes
        public static final int min_bottom_sheet_height = 2131230891;
        @DimenRes
        public static final int notification_action_icon_size = 2131230892;
        @DimenRes
        public static final int notification_action_text_size = 2131230893;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230894;
        @DimenRes
        public static final int notification_content_margin_start = 2131230895;
        @DimenRes
        public static final int notification_large_icon_height = 2131230896;
        @DimenRes
        public static final int notification_large_icon_width = 2131230897;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230898;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230899;
        @DimenRes
        public static final int notification_right_icon_size = 2131230900;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230901;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230902;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230903;
        @DimenRes
        public static final int notification_subtext_size = 2131230904;
        @DimenRes
        public static final int notification_top_pad = 2131230905;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230906;

        @DimenRes
        public static final int self_choose_fund_item_text_size_large = 2131230907;
        @DimenRes
        public static final int self_choose_margin_left = 2131230908;
        @DimenRes
        public static final int self_choose_text_size_small = 2131230909;
        @DimenRes
        public static final int self_choose_tip_height = 2131230910;
        @DimenRes
        public static final int self_choose_tip_padding_left = 2131230911;
        @DimenRes
        public static final int self_choose_tip_padding_right = 2131230912;
        @DimenRes
        public static final int self_choose_tip_txt_size = 2131230913;
        @DimenRes
        public static final int self_item_drawable_padding_3_dp = 2131230914;
        @DimenRes
        public static final int self_item_padding_right = 2131230915;
        @DimenRes
        public static final int settings_item_height = 2131230916;
        @DimenRes
        public static final int single_big_btn_height = 2131230917;

        @DimenRes
        public static final int text_medium_size = 2131230918;
        @DimenRes
        public static final int text_size_small_11sp = 2131230919;
        @DimenRes
        public static final int toolbar_min_height = 2131230920;
        @DimenRes
        public static final int toolbar_min_height_home_page = 2131230921;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230922;

        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230923;
        @DimenRes
        public static final int tooltip_margin = 2131230924;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230925;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230926;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230927;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230928;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230929;
        @DimenRes
        public static final int top_banner_top_margin = 2131230930;
        /**
         * The ucrop_ names keep their spelling exactly, including "stoke" and "margit". Changing a
         * field name breaks the match with the resource name, even if the id stays the same.
         */
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 2131230931;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 2131230932;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131230933;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131230934;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 2131230935;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 2131230936;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 2131230937;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131230938;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 2131230939;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 2131230940;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131230941;
        /**
         * The name must stay spelled as is to match its resource.
         */
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 2131230942;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 2131230943;
        @DimenRes
        public static final int ucrop_progress_size = 2131230944;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 2131230945;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 2131230946;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 2131230947;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131230948;
        @DimenRes
        public static final int user_settings_item_height = 2131230949;
        @DimenRes
        public static final int user_settings_item_tv_size = 2131230950;

        /**
         * This is the highest dimen id in this class, 0x7F080097 (entry 151). Entries 1 through
         * 151 are each used exactly once.
         */
        @DimenRes
        public static final int yyb_home_item_height = 2131230951;
    }

}
