/*
 * A Toolbar that ignores the built-in title and instead shows either one title or a main title
 * with a subtitle, all from an inflated child layout. initView reads the text, color and pixel
 * size of each of the three TextViews once. The values come from the AppToolbar attributes, with
 * the AppToolbarStyle theme attribute as default style, or from fixed defaults when no attributes
 * are given. invalidateVisibility shows the single title only when both the main title and the
 * subtitle are empty. The setters update the stored field and the view together; only the
 * main-title and subtitle setters rerun the visibility choice.
 */
package com.lormevio.fund.trade.widget;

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
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.utils.DensityUtil;

public class AppToolbar extends Toolbar {

    /**
     * The single-title group: its text, its color and its size in pixels.
     */
    private String appTitle;
    private int appTitleTextColor;
    private int appTitleTextSize;

    /**
     * The main-title group, shown together with the subtitle group whenever either text is
     * non-empty.
     */
    private String appMainTitle;
    private int appMainTitleTextColor;
    private int appMainTitleTextSize;

    private String appSubTitle;
    private int appSubTitleTextColor;
    private int appSubTitleTextSize;

    private boolean shadowSupport;

    /**
     * Found in initView, which every constructor calls, so the setters can use these views
     * directly.
     */
    private TextView titleTextView;
    private TextView mainTitleTextView;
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
     * Inflates the child views first, because invalidateVisibility and the text calls below need
     * them to exist.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_child, this);
        if (null != attrs) {
            // Attributes are read by position in the styleable array rather than by named
            // constant, so these indices must match the styleable's order.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, R.attr.AppToolbarStyle, 0);
            appTitle = ta.getString(7);
            appTitleTextColor = ta.getColor(8, ContextCompat.getColor(getContext(), R.color.text_black));
            // The default is converted from sp to pixels here and later applied with
            // COMPLEX_UNIT_PX, so it is not scaled a second time.
            appTitleTextSize = ta.getDimensionPixelSize(9, DensityUtil.sp2px(getContext(), 17));

            appMainTitle = ta.getString(0);
            appMainTitleTextColor = ta.getColor(1, ContextCompat.getColor(getContext(), R.color.text_black));
            appMainTitleTextSize = ta.getDimensionPixelSize(2, DensityUtil.sp2px(getContext(), 15));

            appSubTitle = ta.getString(4);
            appSubTitleTextColor = ta.getColor(5, ContextCompat.getColor(getContext(), R.color.text_black));
            appSubTitleTextSize = ta.getDimensionPixelSize(6, DensityUtil.sp2px(getContext(), 13));

            shadowSupport = ta.getBoolean(3, false);
            // The TypedArray is recycled only after every value has been copied into the fields.
            ta.recycle();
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
        // Must run after the three lookups, because it sets visibility and selection on all three
        // views.
        invalidateVisibility();

        // Without attrs the text fields are null, and the size and color fields hold the same
        // defaults as the attribute path.
        titleTextView.setText(appTitle);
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
     * Shows the single title only when both the main title and the subtitle are empty. For
     * example, an empty main title with a subtitle "X" still shows the pair, with the main-title
     * slot blank. The selected flag follows visibility, so only visible views are selected.
     */
    private void invalidateVisibility() {
        if (TextUtils.isEmpty(appMainTitle) && TextUtils.isEmpty(appSubTitle)) {
            mainTitleTextView.setVisibility(GONE);
            subTitleTextView.setVisibility(GONE);
            titleTextView.setVisibility(VISIBLE);
            //标题显示
            titleTextView.setSelected(true);
            mainTitleTextView.setSelected(false);
            subTitleTextView.setSelected(false);
        } else {
            mainTitleTextView.setVisibility(VISIBLE);
            subTitleTextView.setVisibility(VISIBLE);
            titleTextView.setVisibility(GONE);
            //主标题/子标题显示
            titleTextView.setSelected(false);
            mainTitleTextView.setSelected(true);
            subTitleTextView.setSelected(true);
        }
    }

    /**
     * Does nothing, so the Toolbar's own title never appears; setAppTitle is the way to set text.
     */
    @Override
    @Deprecated
    public void setTitle(@StringRes int resId) {
        //no-op
    }

    @Override
    @Deprecated
    public void setTitle(CharSequence title) {
        //no-op
    }

    public String getAppTitle() {
        return appTitle;
    }

    /**
     * Does not rerun invalidateVisibility, so while a main title or subtitle is set, the new title
     * stays hidden.
     */
    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        titleTextView.setText(appTitle);
    }

    /**
     * Resolves the string resource and then takes the same path as the String overload.
     */
    public void setAppTitle(@StringRes int id) {
        setAppTitle(getResources().getString(id));
    }

    public int getAppTitleTextSize() {
        return appTitleTextSize;
    }

    /**
     * The value is taken as pixels, the same unit initView uses.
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

    public void setAppMainTitle(String appMainTitle) {
        this.appMainTitle = appMainTitle;
        mainTitleTextView.setText(appMainTitle);
        //根据主标题/子标题是否为空切换标题的显示
        invalidateVisibility();
    }

    /**
     * Resolves the resource and delegates, so the visibility switch also runs.
     */
    public void setAppMainTitle(@StringRes int id) {
        setAppMainTitle(getResources().getString(id));
    }

    public int getAppMainTitleTextSize() {
        return appMainTitleTextSize;
    }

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
     * Clearing both this and the main title to null or empty brings the single title back.
     */
    public void setAppSubTitle(String appSubTitle) {
        this.appSubTitle = appSubTitle;
        subTitleTextView.setText(appSubTitle);
        invalidateVisibility();
    }

    public void setAppSubTitle(@StringRes int id) {
        setAppSubTitle(getResources().getString(id));
    }

    public int getAppSubTitleTextSize() {
        return appSubTitleTextSize;
    }

    /**
     * Pixels, as with the other size setters.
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
