/*
 * Shows a fund company's profile screen for the fund code passed in the launching intent: a
 * collapsing header with logo, name and size text, and three tabbed fragments below it. onCreate
 * reads the code, binds views, builds the pager, registers itself for app bar offset changes and
 * asks the presenter to load basic info, which comes back through showBasicCompanyInfo to fill the
 * header. As the header collapses, onOffsetChanged uses changeAlpha to fade the toolbar background
 * from transparent to white and its title and back icon from transparent to black.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.lib_dependence.gui.adapter.CompanyPagerAdapter;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundCompanyContract;
import com.lormevio.fund.lib_dependence.gui.fragment.company.CompanyDetailInfoFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.company.CompanyFundFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.company.CompanyManagerFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundCompanyPresenter;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.graphics.Blur;

public class FundCompanyActivity extends PresenterActivity<FundCompanyContract.View,FundCompanyContract.Presenter> implements FundCompanyContract.View,AppBarLayout.OnOffsetChangedListener {

    /**
     * Extra key shared by newIntent and onCreate; both sides must use the same key or the fund
     * code arrives as null.
     */
    private final static String FUND_CODE = "fund_code";
    @BindView(R2.id.iv_company_logo)
    ImageView mIvCompanyLogo;
    @BindView(R2.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.tv_company_size)
    TextView mTvCompanySize;
    @BindView(R2.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R2.id.tl_company_tab)
    FixedIndicatorView mTlCompanyTab;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R2.id.vp_company)
    ViewPager mVpCompany;
    @BindView(R2.id.ll_title_bg)
    LinearLayout mLlTitleBg;
    @BindView(R2.id.iv_company_bg)
    ImageView mIvHeadBg;
    @BindView(R2.id.ctl_company)
    CollapsingToolbarLayout mCtlCompany;

    @InstanceState
    private String mFundCode;
    /**
     * Tab titles handed to the pager adapter; their order must match the fragment order in
     * setUpViewPager (fund list, managers, detail info).
     */
    @BindArray(R2.array.FundCompanyTitleArr)
    String[] mCompanyTitles;


    @NonNull
    @Override
    public FundCompanyContract.Presenter onCreatePresenter() {
        return new FundCompanyPresenter();
    }

    /**
     * 获取跳转Intent
     *
     * @param context  上下文
     * @param fundCode 基金编码
     */
    public static Intent newIntent(Context context, String fundCode) {
        // A null fundCode is stored as is and later passed unchanged to the fragments and to the
        // presenter.
        Intent intent = new Intent(context, FundCompanyActivity.class);
        intent.putExtra(FundCompanyActivity.FUND_CODE, fundCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made half-transparent so the header can draw beneath it; initToolbar
        // then pads the toolbar by the status bar height.
        StatusBarUtil.setStatusBarHalfTransparent(this);
        setContentView(R.layout.activity_fund_company);
        // On a recreate the intent is not read again, so the restored field value is kept.
        if (savedInstanceState == null) {
            mFundCode = getIntent().getStringExtra(FUND_CODE);
        }
        // Binding must precede setUpViewPager and initToolbar, which use the bound views and
        // mCompanyTitles.
        ButterKnife.bind(this);

        // mFundCode must already be set here, because each fragment receives it when created.
        setUpViewPager();
        mAppBar.addOnOffsetChangedListener(this);
        // The result arrives asynchronously in showBasicCompanyInfo.
        getPresenter().loadBasicCompanyInfo(mFundCode);
        initToolbar();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // Height and top padding both grow by the status bar height, so the background extends
        // under the status bar while the icon and title sit below it; for example a 48dp toolbar
        // with a 24dp status bar becomes 72dp with 24dp of top padding.
        mAppToolbar.getLayoutParams().height = mAppToolbar.getLayoutParams().height + ScreenUtil
                .getStatusHeight(getApplicationContext());
        mAppToolbar.setPadding(0, ScreenUtil.getStatusHeight(getApplicationContext()), 0, 0);
        // Starts fully transparent over the expanded header; onOffsetChanged changes it as the app
        // bar scrolls.
        mAppToolbar.setBackgroundColor(Color.TRANSPARENT);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mAppToolbar.setNavigationIcon(R.drawable.bt_fanhuiwhite);
    }

    /**
     * 设置ViewPager
     */
    private void setUpViewPager() {
        // Positions 0, 1 and 2 in this list are the tab indices the statistics listener below maps
        // to events.
        List<Fragment> fundCompanyFragList = new ArrayList<>();
        CompanyFundFragment companyFundFragment = CompanyFundFragment.newInstance(mFundCode);
        CompanyManagerFragment companyManagerFragment = CompanyManagerFragment.newInstance(mFundCode);
        CompanyDetailInfoFragment companyDetailInfoFragment = CompanyDetailInfoFragment.newInstance(mFundCode);

        fundCompanyFragList.add(companyFundFragment);
        fundCompanyFragList.add(companyManagerFragment);
        fundCompanyFragList.add(companyDetailInfoFragment);

        CompanyPagerAdapter companyPagerAdapter = new CompanyPagerAdapter(getSupportFragmentManager());
        companyPagerAdapter.setFragments(fundCompanyFragList);
        companyPagerAdapter.setTitles(mCompanyTitles);

        mTlCompanyTab.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mTlCompanyTab, mVpCompany);
        indicatorViewPager.setAdapter(companyPagerAdapter);
        // Shows the indicator's current tab without a page-scroll animation.
        indicatorViewPager.setCurrentItem(mTlCompanyTab.getCurrentItem(), false);
        // A limit equal to the fragment count (3) keeps every tab's fragment alive, so switching
        // tabs does not rebuild them.
        mVpCompany.setOffscreenPageLimit(fundCompanyFragList.size());

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                // The second argument is treated as the newly selected tab; each of positions 0 to
                // 2 sends its own statistics event and any other position sends none.
                if (i1 == 0) {
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_tab_fund");
                } else if (i1 == 1) {
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_tab_fund_manager");
                } else if (i1 == 2) {
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_simple_info");
                }
            }
        });
    }

    /**
     * Called by the presenter once the company's basic info has loaded.
     */
    @Override
    public void showBasicCompanyInfo(FundCompanyBasicInfoBean companyBasicInfoBean) {
        mTvCompanyName.setText(companyBasicInfoBean.getCompanyName());
        String companySizeStr;
        // With no scale value the size line shows only the manager count; otherwise it shows both
        // the scale and the manager count.
        if (companyBasicInfoBean.getScale() == null) {
            companySizeStr = String.format(getString(R.string.fund_company_basic_info_manager), companyBasicInfoBean.getManagerNumber());
        } else {
            companySizeStr = String.format(getString(R.string.fund_company_scale_manager), companyBasicInfoBean.getScale(), companyBasicInfoBean.getManagerNumber());
        }
        mTvCompanySize.setText(companySizeStr);
        // The company name also becomes the toolbar title, whose colour onOffsetChanged fades in
        // as the header collapses.
        mAppToolbar.setAppTitle(companyBasicInfoBean.getCompanyName());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.bt_morenyuan);

        Glide.with(this)
                .asBitmap()
                .load(companyBasicInfoBean.getCompanyLogo())
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        //显示默认的背景
                        mIvHeadBg.setImageResource(R.drawable.bg_pic_1);
                        // Returning false leaves failure handling to Glide; the header keeps the
                        // default background set just above.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the bitmap go on to the SimpleTarget below.
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The one loaded bitmap serves both as the logo and, blurred, as the header
                // background.
                mIvCompanyLogo.setImageBitmap(bitmap);
                // The background view is drawn at twice its size on both axes.
                mIvHeadBg.setScaleX(2);
                mIvHeadBg.setScaleY(2);
                // The bitmap from Bitmap.createBitmap is stack-blurred with radius 50 before it is
                // shown.
                mIvHeadBg.setImageBitmap(Blur.onStackBlur(Bitmap.createBitmap(bitmap), 50));
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when fully expanded and falls to minus the total scroll range when fully
        // collapsed, so alpha runs from 0 to 1; for example, with a range of 300 and an offset of
        // -150, alpha is 0.5.
        float alpha = Math.abs(i * 1f) / appBarLayout.getTotalScrollRange();
        // At alpha 0.5 the background is white with alpha 127.
        mAppToolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
        mAppToolbar.setAppTitleTextColor(changeAlpha(Color.BLACK, alpha));
        // The icon is checked for null because the toolbar may have no navigation icon.
        if(mAppToolbar.getNavigationIcon() != null) {
            // SRC_ATOP tints the icon black at the same alpha as the title.
            mAppToolbar.getNavigationIcon().setColorFilter(changeAlpha(Color.BLACK,alpha), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Keeps the colour's RGB and multiplies its existing alpha by fraction, cutting toward zero;
     * for example, WHITE at 0.5 gives 255 × 0.5 = 127.5, stored as alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newAlpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(newAlpha, red, green, blue);
    }
}
