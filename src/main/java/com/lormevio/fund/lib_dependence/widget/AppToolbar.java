/*
 * Replaces the Toolbar's own title with an inflated layout of three text views: one single title,
 * or a main title paired with a subtitle. Text, color and pixel size come from the AppToolbar
 * attributes, with the theme's AppToolbarStyle as default style, or otherwise from text_black and
 * 17, 15 and 13 sp converted to pixels. invalidateVisibility shows the single title when both main
 * title and subtitle are empty and the pair otherwise. Each setter stores its value and pushes it
 * to its view; only the main title and subtitle setters re-run the visibility check. Both
 * framework setTitle overloads do nothing.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;

public class AppToolbar extends Toolbar {


    /**
     * All three size fields hold pixels, which is why every setTextSize call passes
     * COMPLEX_UNIT_PX.
     */
    private int appTitleTextSize;
    private int appTitleTextColor;
    private String appTitle;

    private int appSubTitleTextSize;
    private int appSubTitleTextColor;
    private String appSubTitle;

    private int appMainTitleTextSize;
    private int appMainTitleTextColor;
    private String appMainTitle;

    private boolean shadowSupport;//阴影支持

    private TextView mainTitleTextView;
    private TextView titleTextView;
    private TextView subTitleTextView;

    public AppToolbar(Context context) {
        super(context);
        initView(context, null);
    }

    public AppToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AppToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Attributes are read only when attrs is non-null. When built from code, titles stay null and
     * sizes and colors take the attribute defaults.
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflation must come first so the findViewById calls below can find tv_title,
        // tv_main_title and tv_sub_title.
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_child, this);
        //获取属性
        if (attrs != null) {
            // AppToolbarStyle as the default style attribute lets a theme set these values for
            // every toolbar; the array is recycled once read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, R.attr.AppToolbarStyle, 0);
            appTitle = typedArray.getString(R.styleable.AppToolbar_app_title);
            appTitleTextColor = typedArray.getColor(R.styleable.AppToolbar_app_title_text_color, ContextCompat.getColor(getContext(), R.color.text_black));
            // getDimensionPixelSize returns pixels, so the fallback is converted from 17 sp to
            // pixels for the current density to match.
            appTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.AppToolbar_app_title_text_size, DensityUtil.sp2px(getContext(), 17));

            appMainTitle = typedArray.getString(R.styleable.AppToolbar_app_main_title);
            appMainTitleTextColor = typedArray.getColor(R.styleable.AppToolbar_app_main_title_text_color, ContextCompat.getColor(getContext(), R.color.text_black));
            appMainTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.AppToolbar_app_main_title_text_size, DensityUtil.sp2px(getContext(), 15));

            appSubTitle = typedArray.getString(R.styleable.AppToolbar_app_sub_title);
            appSubTitleTextColor = typedArray.getColor(R.styleable.AppToolbar_app_sub_title_text_color, ContextCompat.getColor(getContext(), R.color.text_black));
            appSubTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.AppToolbar_app_sub_title_text_size, DensityUtil.sp2px(getContext(), 13));

            shadowSupport = typedArray.getBoolean(R.styleable.AppToolbar_app_shadow_support,false);
            typedArray.recycle();
        } else {
            appTitleTextColor = ContextCompat.getColor(getContext(), R.color.text_black);
            appTitleTextSize = DensityUtil.sp2px(getContext(), 17);
            appMainTitleTextColor = ContextCompat.getColor(getContext(), R.color.text_black);
            appMainTitleTextSize = DensityUtil.sp2px(getContext(), 15);
            appSubTitleTextColor = ContextCompat.getColor(getContext(), R.color.text_black);
            appSubTitleTextSize = DensityUtil.sp2px(getContext(), 13);
        }

        titleTextView = findViewById(R.id.tv_title);
        mainTitleTextView = findViewById(R.id.tv_main_title);
        subTitleTextView = findViewById(R.id.tv_sub_title);

        //设置可见性
        invalidateVisibility();

        //设置文字和样式
        titleTextView.setText(appTitle);
        // Passing the pixel unit keeps the stored value from being scaled a second time as sp.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appTitleTextSize);
        titleTextView.setTextColor(appTitleTextColor);

        mainTitleTextView.setText(appMainTitle);
        mainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appMainTitleTextSize);
        mainTitleTextView.setTextColor(appMainTitleTextColor);

        subTitleTextView.setText(appSubTitle);
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSubTitleTextSize);
        subTitleTextView.setTextColor(appSubTitleTextColor);
    }

    /**
     * Example: main title "Fund" with an empty subtitle takes the else branch, so both pair views
     * show, the subtitle empty. The selected state always matches visibility: shown views are
     * selected, hidden ones are not.
     */
    private void invalidateVisibility() {
        if (TextUtils.isEmpty(appMainTitle) && TextUtils.isEmpty(appSubTitle)) {
            mainTitleTextView.setVisibility(View.GONE);
            subTitleTextView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setSelected(true);
            mainTitleTextView.setSelected(false);
            subTitleTextView.setSelected(false);
        } else {
            mainTitleTextView.setVisibility(View.VISIBLE);
            subTitleTextView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.GONE);
            titleTextView.setSelected(false);
            mainTitleTextView.setSelected(true);
            subTitleTextView.setSelected(true);
        }
    }

    /**
     * Both setTitle overloads are empty, so title text set through the Toolbar API has no effect
     * here; setAppTitle is the route.
     */
    @Override
    @Deprecated //请用 setAppTitle
    public void setTitle(@StringRes int resId) {
    }

    @Override
    @Deprecated//请用 setAppTitle
    public void setTitle(CharSequence title) {
    }

    public String getAppTitle() {
        return appTitle;
    }

    /**
     * Does not re-run invalidateVisibility, so a title set while a main title or subtitle is
     * present stays hidden.
     */
    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        titleTextView.setText(appTitle);
    }

    /**
     * Resolves the string through getResources; an unknown id throws Resources.NotFoundException.
     */
    public void setAppTitle(@StringRes int resId){
        setAppTitle(getResources().getString(resId));
    }

    public int getAppTitleTextSize() {
        return appTitleTextSize;
    }

    /**
     * The argument is taken as pixels, not sp.
     */
    public void setAppTitleTextSize(int appTitleTextSize) {
        this.appTitleTextSize = appTitleTextSize;
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appTitleTextSize);
    }

    public int getAppTitleTextColor() {
        return appTitleTextColor;
    }

    public void setAppTitleTextColor(int appTitleTextColor) {
        this.appTitleTextColor = appTitleTextColor;
        titleTextView.setTextColor(appTitleTextColor);
    }

    public String getAppMainTitle() {
        return appMainTitle;
    }

    /**
     * Re-runs the visibility check, so setting null or "" while the subtitle is empty swaps back
     * to the single title.
     */
    public void setAppMainTitle(String appMainTitle) {
        this.appMainTitle = appMainTitle;
        mainTitleTextView.setText(appMainTitle);
        invalidateVisibility();
    }

    public void setAppMainTitle(@StringRes int resId){
        setAppMainTitle(getResources().getString(resId));
    }

    public int getAppMainTitleTextSize() {
        return appMainTitleTextSize;
    }

    /**
     * Pixels, like the other size setters.
     */
    public void setAppMainTitleTextSize(int appMainTitleTextSize) {
        this.appMainTitleTextSize = appMainTitleTextSize;
        mainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appMainTitleTextSize);
    }

    public int getAppMainTitleTextColor() {
        return appMainTitleTextColor;
    }

    public void setAppMainTitleTextColor(int appMainTitleTextColor) {
        this.appMainTitleTextColor = appMainTitleTextColor;
        mainTitleTextView.setTextColor(appMainTitleTextColor);
    }

    public String getAppSubTitle() {
        return appSubTitle;
    }

    /**
     * Re-runs the visibility check like setAppMainTitle; a non-empty subtitle alone is enough to
     * show the pair.
     */
    public void setAppSubTitle(String appSubTitle) {
        this.appSubTitle = appSubTitle;
        subTitleTextView.setText(appSubTitle);
        invalidateVisibility();
    }

    public void setAppSubTitle(@StringRes int resId){
        setAppSubTitle(getResources().getString(resId));
    }

    public int getAppSubTitleTextSize() {
        return appSubTitleTextSize;
    }

    /**
     * Pixels, like the other size setters.
     */
    public void setAppSubTitleTextSize(int appSubTitleTextSize) {
        this.appSubTitleTextSize = appSubTitleTextSize;
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appSubTitleTextSize);
    }

    public int getAppSubTitleTextColor() {
        return appSubTitleTextColor;
    }

    public void setAppSubTitleTextColor(int appSubTitleTextColor) {
        this.appSubTitleTextColor = appSubTitleTextColor;
        subTitleTextView.setTextColor(appSubTitleTextColor);
    }
}
