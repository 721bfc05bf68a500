/*
 * Gives the resources of one Android package named int constants, sorted into nine nested holder
 * classes, one per resource kind, ranging from theme attributes and colors to view ids and
 * strings. No code runs here: every field is a public static final int set from a literal, so
 * javac treats it as a compile-time constant. The compiler copies that number into each class that
 * reads the field, and the field may appear in switch case labels and annotation arguments. The
 * support-library annotation on each field tells lint which kind of id the int is. Lookups through
 * Resources, Theme, Context or View succeed only when a literal equals the id packaged for that
 * resource.
 */
package com.lormevio.fund.lib_dependence;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/*
 * Nested string and integer resource-id holders, which map resource names to their
 * numeric ids.
 */
/**
 * This class only holds int constants for view ids, grouped under the nested id class. The warning
 * suppression covers both this class and the nested id class.
 */
// Holder of resource identifier constants.
/**
 * Generated resource identifiers.
 * The nested drawable class holds drawable resource ids, each a constant of the form
 * R2.drawable.name.
 */
@SuppressWarnings("ALL")
public final class R2 {

    /**
     * Namespace for array resource ids, reached statically as R2.array plus the field name; the
     * class has no instance state. The int goes to Resources#getStringArray, getIntArray or
     * obtainTypedArray, whichever suits the items the array resource declares. A TypedArray from
     * obtainTypedArray should be recycled once its items have been read.
     */
    public static final class array {
        @ArrayRes
        public static final int FundCompanyTitleArr = 0x7f030001;
    }

    /**
     * Namespace for attribute ids, 0x7f040001 through 0x7f04016a, one step per declared name in
     * the order shown. An attribute id names a slot that a theme or style fills in; it is not the
     * value. To read what the current theme stores, call Theme#resolveAttribute(id, typedValue,
     * true), which returns false when the theme leaves the slot empty, or read the attribute from
     * a TypedArray. Handing an attribute id straight to a color, dimen or drawable getter skips
     * that resolution and does not produce the themed value.
     */
    public static final class attr {
        /**
         * The capitalised names come first because the ordering follows character codes, in which
         * 'A' to 'Z' (65 to 90) precede 'a' to 'z' (97 to 122). The seven capitalised names
         * therefore take 0x7f040001 to 0x7f040007, and actionBarDivider, the first lowercase name,
         * takes 0x7f040008. The one-line layout used down to app_title is only formatting; the
         * annotation still binds to the field declared after it.
         */
        @AttrRes public static final int AppToolbarStyle=0x7f040001;
        @AttrRes public static final int ClearEditLayoutStyle=0x7f040002;
        @AttrRes public static final int GesturePasswordViewStyle=0x7f040003;
        /**
         * LargeCircleColor and LargeCircleRadius (0x7f040004, 0x7f040005) are attributes separate
         * from circleColor and circleRadius (0x7f04006a, 0x7f04006b) further down, even though the
         * names differ only by a prefix and letter case. A style that sets one pair leaves the
         * other pair unset. Code reading both pairs has to cope with either being absent, for
         * instance through the default argument of TypedArray#getColor or getDimension.
         */
        @AttrRes public static final int LargeCircleColor=0x7f040004;
        @AttrRes public static final int LargeCircleRadius=0x7f040005;
        @AttrRes public static final int RulerViewStyle=0x7f040006;
        @AttrRes public static final int TDWheelViewStyle=0x7f040007;
        /**
         * When several of these ids are read together from an AttributeSet, obtainStyledAttributes
         * expects the int[] of attribute ids in ascending order. The TypedArray index is then the
         * position in that array, not the id. For example, {R2.attr.actionBarDivider,
         * R2.attr.actionBarItemBackground} is {0x7f040008, 0x7f040009}, which is already
         * ascending, so index 0 reads actionBarDivider and index 1 reads actionBarItemBackground.
         * Recycle the TypedArray once the values are copied out.
         */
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
         * This alpha, 0x7f040030, belongs to this package. The platform's android:alpha is a
         * different attribute whose id lies in the framework's range. In XML the namespace prefix
         * decides which of the two a value sets, and a TypedArray built from this id does not see
         * a value written for android:alpha.
         */
        @AttrRes public static final int alpha=0x7f040030;
        @AttrRes public static final int alphabeticModifiers=0x7f040031;
        @AttrRes public static final int app_main_title=0x7f040032;
        @AttrRes public static final int app_main_title_text_color=0x7f040033;
        @AttrRes public static final int app_main_title_text_size=0x7f040034;
        @AttrRes public static final int app_shadow_support=0x7f040035;
        @AttrRes public static final int app_sub_title=0x7f040036;
        @AttrRes public static final int app_sub_title_text_color=0x7f040037;
        @AttrRes public static final int app_sub_title_text_size=0x7f040038;
        @AttrRes public static final int app_title=0x7f040039;
        @AttrRes
        public static final int app_title_text_color = 0x7f04003a;
        @AttrRes
        public static final int app_title_text_size = 0x7f04003b;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04003c;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04003d;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04003e;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04003f;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f040040;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f040041;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040042;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040043;
        @AttrRes
        public static final int background = 0x7f040044;
        @AttrRes
        public static final int backgroundSplit = 0x7f040045;
        @AttrRes
        public static final int backgroundStacked = 0x7f040046;
        @AttrRes
        public static final int backgroundTint = 0x7f040047;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040048;
        @AttrRes
        public static final int barLength = 0x7f040049;
        @AttrRes
        public static final int behavior_autoHide = 0x7f04004a;
        @AttrRes
        public static final int behavior_hideable = 0x7f04004b;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04004c;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04004d;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04004e;
        @AttrRes
        public static final int borderWidth = 0x7f04004f;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040050;
        @AttrRes
        public static final int bottomLineColor = 0x7f040051;
        @AttrRes
        public static final int bottomLineWidth = 0x7f040052;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040053;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040054;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040055;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040056;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040057;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040058;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040059;
        @AttrRes
        public static final int buttonGravity = 0x7f04005a;
        @AttrRes
        public static final int buttonIconDimen = 0x7f04005b;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f04005c;
        @AttrRes
        public static final int buttonStyle = 0x7f04005d;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f04005e;
        @AttrRes
        public static final int buttonTint = 0x7f04005f;
        @AttrRes
        public static final int buttonTintMode = 0x7f040060;
        /**
         * cardBackgroundColor through cardViewStyle are seven ids, 0x7f040061 to 0x7f040067. An
         * attribute used as the defStyleAttr argument of obtainStyledAttributes plays a different
         * role from the others. It names the theme slot whose style supplies defaults for the
         * view, and it is not normally listed in the int[] of attributes being read.
         */
        @AttrRes
        public static final int cardBackgroundColor = 0x7f040061;
        @AttrRes
        public static final int cardCornerRadius = 0x7f040062;
        @AttrRes
        public static final int cardElevation = 0x7f040063;
        @AttrRes
        public static final int cardMaxElevation = 0x7f040064;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f040065;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f040066;
        @AttrRes
        public static final int cardViewStyle = 0x7f040067;
        @AttrRes
        public static final int checkboxStyle = 0x7f040068;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040069;
        @AttrRes
        public static final int circleColor = 0x7f04006a;
        @AttrRes
        public static final int circleRadius = 0x7f04006b;
        /**
         * The five civ_ ids are contiguous and ascending, 0x7f04006c to 0x7f040070, so an int[]
         * listing them as written already meets the order obtainStyledAttributes expects. Index 0
         * then reads civ_border_color, index 2 civ_border_width and index 4 civ_fill_color.
         * Inserting another attribute into such an array shifts every index after it.
         */
        @AttrRes
        public static final int civ_border_color = 0x7f04006c;
        @AttrRes
        public static final int civ_border_overlay = 0x7f04006d;
        @AttrRes
        public static final int civ_border_width = 0x7f04006e;
        @AttrRes
        public static final int civ_circle_background_color = 0x7f04006f;
        @AttrRes
        public static final int civ_fill_color = 0x7f040070;
        /**
         * clearDrawablePadding (0x7f040072) is followed by four side-specific ids in alphabetical,
         * not geometric, order: Bottom 0x7f040073, Left 0x7f040074, Right 0x7f040075, Top
         * 0x7f040076. A view that lets a side value override the shared padding must look up each
         * side by name. TypedArray#hasValue distinguishes a side that was never set from one set
         * to zero.
         */
        @AttrRes
        public static final int clearDrawable = 0x7f040071;
        @AttrRes
        public static final int clearDrawablePadding = 0x7f040072;
        @AttrRes
        public static final int clearDrawablePaddingBottom = 0x7f040073;
        @AttrRes
        public static final int clearDrawablePaddingLeft = 0x7f040074;
        @AttrRes
        public static final int clearDrawablePaddingRight = 0x7f040075;
        @AttrRes
        public static final int clearDrawablePaddingTop = 0x7f040076;
        @AttrRes
        public static final int closeIcon = 0x7f040077;
        @AttrRes
        public static final int closeItemLayout = 0x7f040078;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040079;
        @AttrRes
        public static final int collapseIcon = 0x7f04007a;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f04007b;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f04007c;
        @AttrRes
        public static final int color = 0x7f04007d;
        /**
         * R2.attr.colorAccent (0x7f04007e) is a theme attribute, while R2.color.colorAccent
         * (0x7f06003d) is a color resource with the same simple name. Resolving the attribute
         * through the theme gives whatever the theme assigns to the slot. That may or may not
         * point at the color resource of the same name, and nothing in this class links the two.
         */
        @AttrRes
        public static final int colorAccent = 0x7f04007e;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f04007f;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040080;
        @AttrRes
        public static final int colorControlActivated = 0x7f040081;
        @AttrRes
        public static final int colorControlHighlight = 0x7f040082;
        @AttrRes
        public static final int colorControlNormal = 0x7f040083;
        @AttrRes
        public static final int colorError = 0x7f040084;
        @AttrRes
        public static final int colorPrimary = 0x7f040085;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040086;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040087;
        @AttrRes
        public static final int columnCount = 0x7f040088;
        @AttrRes
        public static final int columnOrderPreserved = 0x7f040089;
        @AttrRes
        public static final int commitIcon = 0x7f04008a;
        @AttrRes
        public static final int constraintSet = 0x7f04008b;
        @AttrRes
        public static final int contentDescription = 0x7f04008c;
        @AttrRes
        public static final int contentInsetEnd = 0x7f04008d;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f04008e;
        @AttrRes
        public static final int contentInsetLeft = 0x7f04008f;
        @AttrRes
        public static final int contentInsetRight = 0x7f040090;
        @AttrRes
        public static final int contentInsetStart = 0x7f040091;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040092;
        @AttrRes
        public static final int contentPadding = 0x7f040093;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f040094;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f040095;
        @AttrRes
        public static final int contentPaddingRight = 0x7f040096;
        @AttrRes
        public static final int contentPaddingTop = 0x7f040097;
        @AttrRes
        public static final int contentScrim = 0x7f040098;
        @AttrRes
        public static final int controlBackground = 0x7f040099;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f04009a;
        @AttrRes
        public static final int counterEnabled = 0x7f04009b;
        @AttrRes
        public static final int counterMaxLength = 0x7f04009c;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f04009d;
        @AttrRes
        public static final int counterTextAppearance = 0x7f04009e;
        @AttrRes
        public static final int customNavigationLayout = 0x7f04009f;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400a0;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f0400a1;
        @AttrRes
        public static final int dialogTheme = 0x7f0400a2;
        @AttrRes
        public static final int displayOptions = 0x7f0400a3;
        @AttrRes
        public static final int divider = 0x7f0400a4;
        @AttrRes
        public static final int dividerColor = 0x7f0400a5;
        @AttrRes
        public static final int dividerHeight = 0x7f0400a6;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0400a7;
        @AttrRes
        public static final int dividerLength = 0x7f0400a8;
        @AttrRes
        public static final int dividerPadding = 0x7f0400a9;
        @AttrRes
        public static final int dividerValue = 0x7f0400aa;
        @AttrRes
        public static final int dividerVertical = 0x7f0400ab;
        @AttrRes
        public static final int dividerWidth = 0x7f0400ac;
        @AttrRes
        public static final int dragEnable = 0x7f0400ad;
        @AttrRes
        public static final int drawableSize = 0x7f0400ae;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0400af;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0400b0;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0400b1;
        @AttrRes
        public static final int editTextBackground = 0x7f0400b2;
        @AttrRes
        public static final int editTextColor = 0x7f0400b3;
        @AttrRes
        public static final int editTextStyle = 0x7f0400b4;
        @AttrRes
        public static final int elevation = 0x7f0400b5;
        @AttrRes
        public static final int errorEnabled = 0x7f0400b6;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400b7;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400b8;
        @AttrRes
        public static final int expanded = 0x7f0400b9;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400ba;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400bb;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400bc;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400bd;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400be;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400bf;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400c0;
        @AttrRes
        public static final int fabCustomSize = 0x7f0400c1;
        @AttrRes
        public static final int fabSize = 0x7f0400c2;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f0400c3;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400c4;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400c5;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400c6;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400c7;
        /**
         * The ten font ids run from 0x7f0400c8 to 0x7f0400d1. font comes first because a name
         * sorts before any longer name it prefixes. fontFamily ('F', 70) precedes the six
         * fontProvider ids ('P', 80), which in turn precede fontStyle ('S', 83) and fontWeight
         * ('W', 87).
         */
        @AttrRes
        public static final int font = 0x7f0400c8;
        @AttrRes
        public static final int fontFamily = 0x7f0400c9;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400ca;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400cb;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400cc;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400cd;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400ce;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400cf;
        @AttrRes
        public static final int fontStyle = 0x7f0400d0;
        @AttrRes
        public static final int fontWeight = 0x7f0400d1;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400d2;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400d3;
        @AttrRes
        public static final int goIcon = 0x7f0400d4;
        @AttrRes
        public static final int gravityInLine = 0x7f0400d5;
        @AttrRes
        public static final int groupDivideHeight = 0x7f0400d6;
        @AttrRes
        public static final int groupTextColor = 0x7f0400d7;
        @AttrRes
        public static final int groupTextSize = 0x7f0400d8;
        @AttrRes
        public static final int groupValue = 0x7f0400d9;
        @AttrRes
        public static final int headerLayout = 0x7f0400da;
        @AttrRes
        public static final int height = 0x7f0400db;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400dc;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400dd;
        @AttrRes
        public static final int hintEnabled = 0x7f0400de;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400df;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400e0;
        @AttrRes
        public static final int homeLayout = 0x7f0400e1;
        /**
         * R2.attr.icon is 0x7f0400e2, while R2.id.icon is 2131493127, which is 0x7f0c0107. The
         * same simple name in two holders gives two unrelated numbers. A static import of both
         * holders makes a bare icon ambiguous, and javac rejects the reference, so such code
         * qualifies the name with its holder.
         */
        @AttrRes
        public static final int icon = 0x7f0400e2;
        @AttrRes
        public static final int iconTint = 0x7f0400e3;
        @AttrRes
        public static final int iconTintMode = 0x7f0400e4;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400e5;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400e6;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400e7;
        @AttrRes
        public static final int indicatorLineColor = 0x7f0400e8;
        @AttrRes
        public static final int indicatorLineHeight = 0x7f0400e9;
        @AttrRes
        public static final int indicatorLineWidth = 0x7f0400ea;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400eb;
        @AttrRes
        public static final int insetForeground = 0x7f0400ec;
        @AttrRes
        public static final int ios = 0x7f0400ed;
        @AttrRes
        public static final int isLightTheme = 0x7f0400ee;
        @AttrRes
        public static final int isYAxisInside = 0x7f0400ef;
        @AttrRes
        public static final int isxAxisBeyondYAxis = 0x7f0400f0;
        @AttrRes
        public static final int itemBackground = 0x7f0400f1;
        @AttrRes
        public static final int itemIconTint = 0x7f0400f2;
        @AttrRes
        public static final int itemPadding = 0x7f0400f3;
        @AttrRes
        public static final int itemSpacing = 0x7f0400f4;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400f5;
        @AttrRes
        public static final int itemTextColor = 0x7f0400f6;
        @AttrRes
        public static final int itemWidth = 0x7f0400f7;
        @AttrRes
        public static final int keylines = 0x7f0400f8;
        @AttrRes
        public static final int layout = 0x7f0400f9;
        @AttrRes
        public static final int layoutManager = 0x7f0400fa;
        @AttrRes
        public static final int layout_anchor = 0x7f0400fb;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400fc;
        @AttrRes
        public static final int layout_aspectRatio = 0x7f0400fd;
        @AttrRes
        public static final int layout_behavior = 0x7f0400fe;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400ff;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f040100;
        @AttrRes
        public static final int layout_column = 0x7f040101;
        @AttrRes
        public static final int layout_columnSpan = 0x7f040102;
        @AttrRes
        public static final int layout_columnWeight = 0x7f040103;
        /**
         * The layout_constraint block holds 34 contiguous ids, from
         * layout_constraintBaseline_creator at 0x7f040104 to layout_constraintWidth_min at
         * 0x7f040125. Within the block, names group by their side or axis word because sorting
         * stops at the first differing character. For example, the three Bottom ids (0x7f040106 to
         * 0x7f040108) come before the End ids at 0x7f04010a and 0x7f04010b.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f040104;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f040105;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f040106;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f040107;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f040108;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f040109;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f04010a;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f04010b;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f04010c;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f04010d;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f04010e;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f04010f;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f040110;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f040111;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f040112;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f040113;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f040114;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f040115;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040116;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040117;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f040118;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f040119;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f04011a;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f04011b;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f04011c;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f04011d;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f04011e;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f04011f;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f040120;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f040121;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f040122;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f040123;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f040124;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f040125;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040126;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040127;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040128;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f040129;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f04012a;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f04012b;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f04012c;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f04012d;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f04012e;
        @AttrRes
        public static final int layout_gravity = 0x7f04012f;
        /**
         * layout_heightPercent (0x7f040130) and layout_widthPercent (0x7f040142) are far apart,
         * and the seven layout_margin…Percent ids (0x7f040133 to 0x7f040139) sit between them.
         * Alphabetical order puts related names like these wherever their first differing letter
         * falls, so nearness in meaning says nothing about nearness in value.
         */
        @AttrRes
        public static final int layout_heightPercent = 0x7f040130;
        @AttrRes
        public static final int layout_insetEdge = 0x7f040131;
        @AttrRes
        public static final int layout_keyline = 0x7f040132;
        @AttrRes
        public static final int layout_marginBottomPercent = 0x7f040133;
        @AttrRes
        public static final int layout_marginEndPercent = 0x7f040134;
        @AttrRes
        public static final int layout_marginLeftPercent = 0x7f040135;
        @AttrRes
        public static final int layout_marginPercent = 0x7f040136;
        @AttrRes
        public static final int layout_marginRightPercent = 0x7f040137;
        @AttrRes
        public static final int layout_marginStartPercent = 0x7f040138;
        @AttrRes
        public static final int layout_marginTopPercent = 0x7f040139;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f04013a;
        @AttrRes
        public static final int layout_row = 0x7f04013b;
        @AttrRes
        public static final int layout_rowSpan = 0x7f04013c;
        @AttrRes
        public static final int layout_rowWeight = 0x7f04013d;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f04013e;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04013f;
        @AttrRes
        public static final int layout_srlBackgroundColor = 0x7f040140;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 0x7f040141;
        @AttrRes
        public static final int layout_widthPercent = 0x7f040142;
        @AttrRes
        public static final int leftSwipe = 0x7f040143;
        @AttrRes
        public static final int letterSpacing = 0x7f040144;
        @AttrRes
        public static final int letters = 0x7f040145;
        @AttrRes
        public static final int lineColor = 0x7f040146;
        @AttrRes
        public static final int lineGravity = 0x7f040147;
        @AttrRes
        public static final int lineWidth = 0x7f040148;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040149;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04014a;
        @AttrRes
        public static final int listItemLayout = 0x7f04014b;
        @AttrRes
        public static final int listLayout = 0x7f04014c;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f04014d;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f04014e;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04014f;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040150;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040151;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040152;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040153;
        @AttrRes
        public static final int location = 0x7f040154;
        @AttrRes
        public static final int logo = 0x7f040155;
        @AttrRes
        public static final int logoDescription = 0x7f040156;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040157;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040158;
        /**
         * This maxLines, 0x7f040159, is the package's own attribute and is distinct from the
         * platform's android:maxLines. A value written with the android prefix is not found under
         * this id, and a value written with the other namespace is not found under the platform
         * id. A view that honours both has to read both.
         */
        @AttrRes
        public static final int maxLines = 0x7f040159;
        @AttrRes
        public static final int maxRectWidth = 0x7f04015a;
        @AttrRes
        public static final int maxValue = 0x7f04015b;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f04015c;
        @AttrRes
        public static final int menu = 0x7f04015d;
        /**
         * The thirteen met_ ids occupy 0x7f04015e to 0x7f04016a and close the attr holder, so
         * 0x7f04016a is the largest attribute id here. In decimal that is 2131034474, the sum of
         * 0x7f040000 (2130968576) and 0x16a (362), which matches the 362 names declared in the
         * holder.
         */
        @AttrRes
        public static final int met_accentTypeface = 0x7f04015e;
        @AttrRes
        public static final int met_autoValidate = 0x7f04015f;
        @AttrRes
        public static final int met_baseColor = 0x7f040160;
        @AttrRes
        public static final int met_bottomTextSize = 0x7f040161;
        @AttrRes
        public static final int met_checkCharactersCountAtBeginning = 0x7f040162;
        @AttrRes
        public static final int met_clearButton = 0x7f040163;
        @AttrRes
        public static final int met_errorColor = 0x7f040164;
        @AttrRes
        public static final int met_floatingLabel = 0x7f040165;
        @AttrRes
        public static final int met_floatingLabelAlwaysShown = 0x7f040166;
        @AttrRes
        public static final int met_floatingLabelAnimating = 0x7f040167;
        @AttrRes
        public static final int met_floatingLabelPadding = 0x7f040168;
        @AttrRes
        public static final int met_floatingLabelText = 0x7f040169;
        @AttrRes
        public static final int met_floatingLabelTextColor = 0x7f04016a;
    }

    /**
     * Namespace for boolean resource ids, 0x7f050001 to 0x7f050005 in listed order. The value
     * comes from Resources#getBoolean; the id is a non-zero int and cannot be used directly as a
     * true or false flag.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 0x7f050001, which is 2131034113 in decimal. A boolean
         * resource can declare alternate values for different configurations, so getBoolean can
         * answer differently for the same id after a rotation or on another screen size. Callers
         * that need the current answer read it again rather than keeping a copy across
         * configuration changes.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs=0x7f050001;
        @BoolRes public static final int abc_allow_stacked_button_bar=0x7f050002;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps=0x7f050003;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;
    }

    public static final class color {
        /**
         * TranslucentBlue (0x7f060001) and TranslucentPurple (0x7f060002) head the list because
         * capitals sort before lowercase letters, which places
         * abc_background_cache_hint_selector_material_dark third, at 0x7f060003.
         */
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
         * This colorAccent is the color resource 0x7f06003d. A class that static-imports both
         * R2.color.* and R2.attr.* cannot use the bare name colorAccent, because javac reports the
         * reference as ambiguous. Writing R2.color.colorAccent or R2.attr.colorAccent resolves it,
         * and the same holds for colorPrimary and colorPrimaryDark.
         */
        @ColorRes public static final int colorAccent=0x7f06003d;
        @ColorRes public static final int colorBlack=0x7f06003e;
        @ColorRes public static final int colorGray=0x7f06003f;
        @ColorRes public static final int colorHalfTransparent=0x7f060040;
        @ColorRes public static final int colorItemBackgroundDark=0x7f060041;
        /**
         * colorLose1 to colorLose3 are 0x7f060042 to 0x7f060044, and colorWin1 to colorWin3 are
         * 0x7f060051 to 0x7f060053, with twelve names from colorPrimary to colorWhiteAlpha84
         * between them. Mapping a rank to one of these colors reads more directly as an int[] such
         * as {colorWin1, colorWin2, colorWin3} than as arithmetic on the values.
         */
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
         * Names compare character by character, not numerically. colorWhiteAlpha8 (0x7f06004f)
         * therefore lands after colorWhiteAlpha70 (0x7f06004e), since '8' exceeds '7', and before
         * colorWhiteAlpha84 (0x7f060050), since the shorter name is a prefix of the longer one.
         */
        @ColorRes public static final int colorWhiteAlpha8=0x7f06004f;
        @ColorRes public static final int colorWhiteAlpha84=0x7f060050;
        @ColorRes public static final int colorWin1=0x7f060051;
        @ColorRes public static final int colorWin2=0x7f060052;
        @ColorRes public static final int colorWin3=0x7f060053;
        /**
         * color_bt_add_self_choose (0x7f060054) follows colorWin3 (0x7f060053). After the shared
         * prefix "color", the underscore (95) sorts above every capital letter (65 to 90), so all
         * the camel-case color… names come before the color_… ones.
         */
        @ColorRes public static final int color_bt_add_self_choose=0x7f060054;
        @ColorRes public static final int color_fund_detail_bottom_tv=0x7f060055;
        @ColorRes public static final int color_fund_detail_bottom_tv_pressed=0x7f060056;
        /**
         * The five compare_result_fund_ ids follow the spelling of the number words, not their
         * numeric order: five 0x7f060057, four 0x7f060058, one 0x7f060059, three 0x7f06005a, two
         * 0x7f06005b. Code that picks a color for the n-th compared fund needs an explicit table
         * in one-to-five order; adding n to compare_result_fund_one does not work.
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
        /**
         * industry1 to industry8 are contiguous, 0x7f06007c to 0x7f060083, so in these literals
         * industry1 + 7 equals industry8. Index arithmetic of that kind depends on this run
         * staying unbroken, whereas an int[] of the eight constants keeps working whatever numbers
         * they hold.
         */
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
         * material_grey_50 (0x7f060098) sits between material_grey_300 (0x7f060097) and
         * material_grey_600 (0x7f060099). After "material_grey_" the character '5' sorts after '3'
         * and before '6'. The shade number in a name is therefore no guide to a field's position
         * here.
         */
        @ColorRes public static final int material_grey_50=0x7f060098;
        @ColorRes public static final int material_grey_600=0x7f060099;
        @ColorRes public static final int material_grey_800=0x7f06009a;
        @ColorRes public static final int material_grey_850=0x7f06009b;
        @ColorRes public static final int material_grey_900=0x7f06009c;
        @ColorRes public static final int notification_action_color_filter=0x7f06009d;
        @ColorRes public static final int notification_icon_bg_color=0x7f06009e;
        @ColorRes public static final int notification_material_background_media_default_color=0x7f06009f;
        /**
         * orange (0x7f0600a0) precedes orange2 (0x7f0600a1), which precedes orange33 (0x7f0600a2).
         * The bare name comes first as a prefix of the others, and '2' (50) sorts before '3' (51).
         */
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
        /**
         * R2.color.transparent is the id 0x7f0600d5. It is not Color.TRANSPARENT, which is the int
         * 0. What the color looks like depends on the resource, read through getColor. Passing the
         * id where a color int is expected does not give a transparent result.
         */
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
        /**
         * youyubao_line_start_color, at 0x7f0600e9, ends the color holder. 0xe9 is 233, which
         * matches the number of color names declared above.
         */
        @ColorRes public static final int youyubao_line_start_color=0x7f0600e9;
    }

    /**
     * Namespace for dimension ids, written as decimal literals: 2131230721 equals 0x7f080001, and
     * every value here shares the 0x7f08 high half. The values are not in listed order.
     * activity_horizontal_padding and activity_vertical_padding are declared first but hold
     * 2131230796 and 2131230797 (0x7f08004c and 0x7f08004d), which fall between
     * abc_text_size_title_material_toolbar (2131230795) and bottom_bar_height (2131230798).
     */
    public static final class dimen {
        /**
         * A dimen id is read through Resources. getDimension returns float pixels scaled for the
         * display; for instance, a 16dp resource at density 2.0 gives 32.0. getDimensionPixelSize
         * rounds and forces a non-zero value to at least one pixel, while getDimensionPixelOffset
         * truncates. A value of 2.6px yields 3 and 2 from these two methods, and 0.3px yields 1
         * and 0.
         */
        @DimenRes
        public static final int activity_horizontal_padding = 2131230796;
        @DimenRes
        public static final int activity_vertical_padding = 2131230797;

        /**
         * abc_action_bar_content_inset_material, 2131230721, is 0x7f080001, because 2131230721
         * minus 0x7f080000 (2131230720) is 1. The abc_ run then rises by one per name up to
         * abc_text_size_title_material_toolbar at 2131230795, which is 0x7f08004b, giving 75 ids
         * in all.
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
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230795;

        /**
         * bottom_bar_height is 2131230798, that is 2131230720 + 78, or 0x7f08004e. It resumes the
         * run just after the two activity_ ids. From here to the end of the holder, each declared
         * value is one more than the one before it.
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
         * design_appbar_elevation, 2131230815 (0x7f08005f), opens a run of 38 design_ ids that
         * ends with design_tab_text_size_2line at 2131230852. dialog_horizontal_margin follows at
         * 2131230853.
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
        /**
         * The name mentions a size, but the field holds only an id, 2131230919 (0x7f0800c7). The
         * dimension actually returned is whatever the resource declares for the current
         * configuration, and getDimension scales it to pixels, so the result is not the number in
         * the name.
         */
        @DimenRes
        public static final int text_size_small_11sp = 2131230919;
        @DimenRes
        public static final int toolbar_min_height = 2131230920;
        @DimenRes
        public static final int toolbar_min_height_home_page = 2131230921;
        /**
         * The value behind a dimen id can differ between configurations, for example through width
         * or density qualifiers, while the id stays fixed. A pixel size computed from
         * tooltip_corner_radius (2131230922) and kept past a configuration change can therefore be
         * stale; reading it again through Resources gives the current value.
         */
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
         * yyb_home_item_height, 2131230951, is 0x7f0800e7 and is the largest dimen id declared.
         */
        @DimenRes
        public static final int yyb_home_item_height = 2131230951;
    }

    /**
     * Drawable ids are written in three stretches that form one unbroken run. Decimal literals run
     * up to bg_rect_radius2_solid_white_border_golden, 2131296372 (0x7f090074). Hex literals run
     * from 0x7f090075 to vertical_gradient_style_bg at 0x7f090196. Decimal resumes at
     * xxts_bt_shadowbg, 2131296663 (0x7f090197), and ends at zxjj_icon_chiyou, 2131296691
     * (0x7f0901b3).
     */
    public static final class drawable {
        /**
         * abc_ab_share_pack_mtrl_alpha, 2131296257, is 0x7f090001, because 0x7f090000 is
         * 2131296256. ContextCompat#getDrawable returns a new Drawable on each call, but instances
         * from the same id share one ConstantState. Changing the alpha, tint or color filter on
         * one instance without calling mutate() first can therefore show up wherever the same
         * drawable is displayed.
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
        /**
         * The 16dp, 36dp and 48dp in these names are not sizes the code can rely on; the three ids
         * are 0x7f090020 to 0x7f090022. Drawable#getIntrinsicWidth and getIntrinsicHeight report
         * the actual size once the drawable is loaded, and they return -1 for a drawable with no
         * intrinsic size, such as a plain color.
         */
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
        @DrawableRes
        public static final int bg_rect_radius2_solid_white_border_golden = 2131296372;
        /**
         * The switch to hex notation does not break the numbering: the previous field, 2131296372,
         * is 0x7f090074, and this one is 0x7f090075. A literal written in either base is the same
         * int to the compiler.
         */
        @DrawableRes
        public static final int bg_rect_radius2_solid_white_border_grey=0x7f090075;

        @DrawableRes
        public static final int bg_rectangle_radius_100=0x7f090076;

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

        /**
         * label_industry_1 to label_industry_8 are contiguous, 0x7f090132 to 0x7f090139, parallel
         * in count to the colors industry1 to industry8 (0x7f06007c to 0x7f060083). Pairing a
         * label with its color is clearest through two int[] of equal length indexed together,
         * because the two holders number their ids independently.
         */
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

        /**
         * label_lose1 to label_lose3 (0x7f09013a to 0x7f09013c) and label_win1 to label_win3
         * (0x7f09013e to 0x7f090140) are separated by label_round_rect at 0x7f09013d. The two
         * triples are therefore not one block of six.
         */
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

        /**
         * The selector_ names make up 34 contiguous ids, 0x7f090157 for
         * selector_add_self_choose_btn through 0x7f090178 for selector_youyubao. The prefix is
         * only part of the name; what the drawable resource is made of is decided by its XML or
         * image, not by this class.
         */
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

        /**
         * The drawable ids tab_one, tab_three and tab_two are 0x7f090180, 0x7f090181 and
         * 0x7f090182, in alphabetical order, so three sits between one and two. The string holder
         * has fields with the same three names at 0x7f150465 to 0x7f150467, and they are unrelated
         * ids.
         */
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

        /**
         * The eight ucrop_ic_ ids run 0x7f09018a to 0x7f090191, from ucrop_ic_angle to
         * ucrop_ic_scale. ucrop_shadow_upside, ucrop_vector_ic_crop and two loader ids follow up
         * to 0x7f090195.
         */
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
         * vertical_gradient_style_bg, 0x7f090196, is the last hex drawable literal. In decimal it
         * is 2131296662, one below the next field.
         */
        @DrawableRes
        public static final int vertical_gradient_style_bg=0x7f090196;

        /**
         * Decimal notation resumes here: 2131296663 minus 2131296256 is 407, which is 0x197, so
         * this field is 0x7f090197.
         */
        @DrawableRes
        public static final int xxts_bt_shadowbg = 2131296663;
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
         * zxjj_icon_chiyou, 2131296691, is 0x7f0901b3, the largest drawable id declared. 0x1b3 is
         * 435, which matches the number of drawable names in the holder.
         */
        @DrawableRes
        public static final int zxjj_icon_chiyou = 2131296691;
    }

    /**
     * Namespace for view and tag ids. Values start at FixedBehind, 2131492865 (0x7f0c0001). They
     * are decimal through layout_aspect_ratio, then hex and tab-indented from
     * layout_opened_setting (0x7f0c0157) to tv_sale_short_term_explain (0x7f0c02cb), then decimal
     * again from tv_search. View#findViewById returns null when no view in the searched hierarchy
     * carries the id, so a result used without a check can throw a NullPointerException.
     */
    public static final class id {


        /**
         * FixedBehind, FixedFront, MatchLayout, Scale and Translate take 2131492865 to 2131492869
         * because their capital first letters sort before lowercase. account_statement follows at
         * 2131492870.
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

        /**
         * Generic names such as bottom, center, left, right and top are view ids like any other
         * here. They are not the Gravity flags: R2.id.bottom is 2131492904, while Gravity.BOTTOM
         * is 80, and likewise Gravity.LEFT is 3, Gravity.RIGHT is 5, Gravity.TOP is 48 and
         * Gravity.CENTER is 17.
         */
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

        /**
         * bt_view1 to bt_view4 are 2131492964 to 2131492967, four consecutive ids. A loop over
         * them reads more directly as an int[] of the four constants than as bt_view1 + i, because
         * the array keeps its order even if the numbers move.
         */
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
         * et_sms_code is 2131493051, and et_sms_code1 to et_sms_code6 follow as 2131493052 to
         * 2131493057. The unsuffixed name precedes the numbered ones because a name sorts before
         * any longer name it prefixes. Code that walks the six numbered fields in order can list
         * them in an int[] and rely on that order.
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

        /**
         * fl_choose_identity1 and fl_choose_identity2 are 2131493070 and 2131493071, but the third
         * identity id is spelled ll_choose_identity3 and sits at 0x7f0c016d, far away under the
         * ll_ prefix. An array of the three must name each constant; no offset from the first two
         * reaches the third.
         */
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

        /**
         * icon is 2131493127 (0x7f0c0107). A short id like this can appear in more than one
         * layout. View#findViewById returns the view itself if its own id matches, otherwise the
         * first matching descendant. Searching from a parent that contains two views with this id
         * finds one of them, so searching from the nearest common container narrows the match.
         */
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

        /**
         * iv_icon is 2131493176, and iv_icon1 to iv_icon4 are 2131493177 to 2131493180. The bare
         * name precedes the numbered ones, so iv_icon1 is iv_icon + 1 in these literals, a
         * relation that follows only from the sorting.
         */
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

        /**
         * key_tag_view_holder is 2131493204, or 0x7f0c0154. View#setTag(int, Object) throws
         * IllegalArgumentException for keys that belong to the framework or to no package at all.
         * An application id such as this one is accepted as a key, whereas a bare int such as 1 is
         * rejected. The tag is read back with View#getTag using the same constant.
         */
        @IdRes
        public static final int key_tag_view_holder = 2131493204;

        @IdRes
        public static final int largeLabel = 2131493205;

        /**
         * layout_aspect_ratio, 2131493206, is the last decimal literal before the hex stretch:
         * 2131493206 minus 0x7f0c0000 (2131492864) is 342, which is 0x156, so this field equals
         * 0x7f0c0156.
         */
        @IdRes
        public static final int layout_aspect_ratio = 2131493206;
		/**
		 * The tab indentation and hex notation that begin here change only the formatting. This
		 * field is 0x7f0c0157, one above layout_aspect_ratio.
		 */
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
		@IdRes
		public static final int line_chart_view=0x7f0c015d;
		@IdRes
		public static final int line_phone=0x7f0c015e;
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
		 * The ten ll_stock_ number ids sort by the spelling of the number words: eight 0x7f0c01a3,
		 * five 0x7f0c01a4, four 0x7f0c01a5, nine 0x7f0c01a7, one 0x7f0c01a8, seven 0x7f0c01a9, six
		 * 0x7f0c01aa, ten 0x7f0c01ab, three 0x7f0c01ac, two 0x7f0c01ad. ll_stock_item, at
		 * 0x7f0c01a6, falls inside that run. Visiting them from one to ten takes an explicit int[]
		 * in that order.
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
		/**
		 * m_recycler_view is 0x7f0c01c6. findViewById with this id returns null when the current
		 * layout has no view carrying it, for example when the lookup runs before setContentView
		 * or inflation, or against a different layout.
		 */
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
		 * rb_hold_one_month, rb_hold_six_month and rb_hold_three_month are 0x7f0c0200, 0x7f0c0201
		 * and 0x7f0c0202. Six sorts before three, so the values run one, six, three; code mapping
		 * a checked button to a period compares against each constant rather than assuming a
		 * duration order.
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
		/**
		 * RadioGroup#getCheckedRadioButtonId returns the checked button's id, or -1 when nothing
		 * is checked. Because these fields are compile-time constants, a switch on that result may
		 * use them as case labels, and -1 matches none of them. Note that rb_one (0x7f0c0206),
		 * rb_three (0x7f0c020c) and rb_two (0x7f0c020e) are not adjacent.
		 */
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
		/**
		 * An id from this holder can also be given to a view built in code through View#setId.
		 * View.NO_ID, which is -1, marks a view without an id, and findViewById returns null for a
		 * negative id such as that one.
		 */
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
		@IdRes
		public static final int tv_bug_in=0x7f0c02a9;
		@IdRes
		public static final int tv_cancel=0x7f0c02aa;
		@IdRes
		public static final int tv_common_enchashment_tips=0x7f0c02ab;
		@IdRes
		public static final int tv_common_enchashment_title=0x7f0c02ac;
		@IdRes
		public static final int tv_company_name=0x7f0c02ad;
		@IdRes
		public static final int tv_company_size=0x7f0c02b1;
		@IdRes
		public static final int tv_content=0x7f0c02b2;
		@IdRes
		public static final int tv_daily_growth=0x7f0c02b3;
		@IdRes
		public static final int tv_date=0x7f0c02b5;
		@IdRes
		public static final int tv_date2=0x7f0c02b6;
		@IdRes
		public static final int tv_date3=0x7f0c02b7;
		@IdRes
		public static final int tv_dest_fund=0x7f0c02b8;
		@IdRes
		public static final int tv_dest_fund_balance=0x7f0c02b9;
		@IdRes
		public static final int tv_edit_previous=0x7f0c02ba;
		@IdRes
		public static final int tv_error=0x7f0c02bb;
		@IdRes
		public static final int tv_estimate_growth=0x7f0c02bc;
		@IdRes
		public static final int tv_forget_pwd=0x7f0c02bd;
		@IdRes
		public static final int tv_growth_flag=0x7f0c02be;
		@IdRes
		public static final int tv_hold_end_date=0x7f0c02bf;
		@IdRes
		public static final int tv_income_day=0x7f0c02c0;
		@IdRes
		public static final int tv_latest_price_flag=0x7f0c02c1;
		@IdRes
		public static final int tv_login_tip=0x7f0c02c2;
		@IdRes
		public static final int tv_login_to_see_asset=0x7f0c02c3;
		@IdRes
		public static final int tv_purchase_remind=0x7f0c02c4;
		@IdRes
		public static final int tv_quick_enchashment_explain=0x7f0c02c5;
		@IdRes
		public static final int tv_quick_enchashment_tips=0x7f0c02c6;
		@IdRes
		public static final int tv_quick_enchashment_title=0x7f0c02c7;
		@IdRes
		public static final int tv_reason=0x7f0c02c8;
		@IdRes
		public static final int tv_recently_three_month_income=0x7f0c02c9;
		@IdRes
		public static final int tv_recharge=0x7f0c02ca;
		/**
		 * tv_sale_short_term_explain, 0x7f0c02cb, is the last hex literal in the id holder;
		 * decimal notation resumes on the next field.
		 */
		@IdRes
		public static final int tv_sale_short_term_explain=0x7f0c02cb;
        /**
         * tv_search is written as 2131493863 and marks the return to decimal literals, which
         * continue to the end of the id holder. Each later field is one more than the field before
         * it, up to wrapper_states at 2131494039.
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
        /**
         * tv_tab_one, tv_tab_three and tv_tab_two are 2131493895 to 2131493897, in alphabetical
         * order. They are distinct from the string fields tab_one, tab_three and tab_two and from
         * the drawable fields with those names. Wiring a tab's view to its text and icon means
         * pairing constants from three holders by name.
         */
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
        /**
         * tv_tips (2131493910) precedes tv_tips1 to tv_tips4 (2131493911 to 2131493914), and
         * tv_title (2131493915) likewise precedes tv_title1 to tv_title4 (2131493916 to
         * 2131493919). Each bare name sits just ahead of its numbered variants.
         */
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
         * view_gesture_point1 to view_gesture_point9 are nine consecutive ids, 2131493996 to
         * 2131494004. A single-digit suffix keeps text order and numeric order the same here; a
         * tenth name ending in 10 would sort between point1 and point2.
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
        @IdRes
        public static final int visible = 2131494023;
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
        @IdRes
        public static final int wrap = 2131494034;
        /**
         * R2.id.wrap_content is the view id 2131494035. It is not
         * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passed as a width or height, it would
         * ask for an exact size of about two billion pixels, so layout sizes must come from
         * LayoutParams.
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
         * wrapper_states, 2131494039, is the largest id declared in the id holder.
         */
        @IdRes
        public static final int wrapper_states = 2131494039;
    }

    /**
     * Namespace for integer resource ids, 0x7f0d0001 to 0x7f0d000c in listed order. The number a
     * caller wants comes from Resources#getInteger(id). The id is only a handle to that number.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur is 0x7f0d0001, which is 2131558401 in decimal, because
         * 0x7f0d0000 is 2131558400.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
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
        /**
         * hide_password_duration is the id 0x7f0d0008, or 2131558408, and show_password_duration
         * is 0x7f0d0009. A name that mentions a duration does not make the field one: passing the
         * id to an Animator#setDuration call would request 2131558408 milliseconds. The intended
         * value is getInteger(R2.integer.hide_password_duration).
         */
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0008;
        @IntegerRes
        public static final int show_password_duration = 0x7f0d0009;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000a;
        @IntegerRes
        public static final int tag_key_cell = 0x7f0d000b;
        /**
         * ucrop_progress_loading_anim_time, 0x7f0d000c, ends the integer holder. 0xc is 12, which
         * matches the twelve names declared.
         */
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 0x7f0d000c;
    }

    /**
     * Namespace for string ids, 0x7f1503d8 to 0x7f150510, 313 names in listed order.
     * Context#getString returns a plain String, with styling spans from the resource dropped.
     * Context#getText returns a CharSequence that keeps them, so styled text should go through
     * getText.
     */
    public static final class string {
        /**
         * remind_min_gesture_point is 0x7f1503d8, which is 2132083672 in decimal: 0x7f150000 is
         * 2132082688, and 0x3d8 adds 984. The text returned for the id depends on the current
         * locale configuration, so the same id can yield different strings on different devices.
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
        @StringRes
        public static final int same_theme_fund = 0x7f150400;
        @StringRes
        public static final int same_type_fund = 0x7f150401;
        /**
         * The day-name ids are scattered by alphabetical order: saturday 0x7f150402, sunday
         * 0x7f15045f, thursday 0x7f150481, tuesday 0x7f1504ab, wednesday 0x7f1504db. Turning a
         * weekday number into text needs an explicit table of these constants, because no offset
         * links them.
         */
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
        /**
         * seven_day_year_income and its ten variants form eleven contiguous ids, 0x7f150421 to
         * 0x7f15042b. The bare name comes first and seven_day_year_income_rate last, because
         * suffixes sort by their letters.
         */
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
         * string_float_2 (0x7f15044a) and string_float_4 (0x7f15044b) are ids only; the text
         * belongs to the resource. If a string resource holds a format pattern,
         * Context#getString(id, args) applies it with String.format rules. For example, a pattern
         * of %.2f with 3.14159 gives "3.14", while getString(id) alone returns the pattern
         * unformatted.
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
        /**
         * The string ids tab_one, tab_three and tab_two are 0x7f150465 to 0x7f150467. They share
         * their simple names with the drawable fields 0x7f090180 to 0x7f090182, so a static import
         * of both holders makes each bare name ambiguous to javac.
         */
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
        /**
         * The thirteen type_ ids run 0x7f1504ac to 0x7f1504b8, from type_average to
         * type_short_finance. The order is alphabetical, so a list of categories shown to users
         * takes its order from an explicit array, not from these values.
         */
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
        /**
         * unpaid_income_with_detail_down, _up and _zero are 0x7f1504c5, 0x7f1504c6 and 0x7f1504c7.
         * Alphabetical order happens to place them as down, up, zero, but choosing one by the sign
         * of an amount still means comparing the amount and naming the constant.
         */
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
        /**
         * The string id up, 0x7f1504ca, and the view id up, 2131493975, share a name but nothing
         * else; which one an expression means depends on the holder it is qualified with.
         */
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
         * win0_5, win10_more and win5_10 are 0x7f1504e1, 0x7f1504e2 and 0x7f1504e3. Comparing
         * characters puts '1' before '5', so the ten-and-more entry sits between the two lower
         * ranges; numeric ranges need their own ordering.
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
         * zero_poundage, at 0x7f150510, is the largest string id declared. 0x510 minus 0x3d8 plus
         * 1 is 313, which matches the count of string names in the holder.
         */
        @StringRes
        public static final int zero_poundage = 0x7f150510;
    }
}
