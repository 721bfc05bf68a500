/*
 * Shows a fund company's detail screen and its three tabs for one fund code. onCreate reads the
 * code from the launching intent, binds views, builds the pager, listens to app bar scrolling,
 * asks the presenter for basic company info and styles the toolbar. The presenter answers through
 * showBasicCompanyInfo, which fills in the name and scale texts and loads the logo with Glide. The
 * loaded logo is used twice, as the logo and as a blurred, enlarged header background. As the app
 * bar collapses, onOffsetChanged fades the toolbar from transparent to a white background with a
 * black title and icon.
 */
package com.lormevio.fund.trade.gui.activity.fund.company;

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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundCompanyBasicInfoBean;
import com.lormevio.fund.trade.gui.adapter.CompanyPagerAdapter;
import com.lormevio.fund.trade.gui.contract.fund.FundCompanyContract;
import com.lormevio.fund.trade.gui.fragment.company.CompanyDetailInfoFragment;
import com.lormevio.fund.trade.gui.fragment.company.CompanyFundFragment;
import com.lormevio.fund.trade.gui.fragment.company.CompanyManagerFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundCompanyPresenter;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.blur.StackBlur;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金公司详情
 */
public class FundCompanyActivity extends PresenterActivity<FundCompanyContract.View, FundCompanyContract.Presenter>
        implements FundCompanyContract.View, AppBarLayout.OnOffsetChangedListener {


    /**
     * Intent extra key shared by newIntent, which writes the fund code, and onCreate, which reads
     * it back.
     */
    private final static String FUND_CODE = "fund_code";                      //参数FUND_CODE基金代码 是string类型

    @BindView(R.id.iv_company_logo)
    ImageView mIvCompanyLogo;        //基金公司logo

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_company_size)
    TextView mTvCompanySize;

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;

    @BindView(R.id.tl_company_tab)
    FixedIndicatorView mTlCompanyTab;       //TabLayout

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    @BindView(R.id.vp_company)
    ViewPager mVpCompany;

    @BindView(R.id.ll_title_bg)
    LinearLayout mLlTitleBg;

    @BindView(R.id.iv_company_bg)
    ImageView mIvHeadBg;

    @BindView(R.id.ctl_company)
    CollapsingToolbarLayout mCtlCompany;

    @BindArray(R.array.FundCompanyTitleArr)
    String mCompanyTitles[];                        //基金公司详情tab名字


    /**
     * Assigned from the intent only when there is no saved state, so on recreation this class
     * leaves it to whatever handles the InstanceState annotation.
     */
    @InstanceState
    private String mFundCode;

    @NonNull
    @Override
    public FundCompanyContract.Presenter onCreatePresenter() {
        return new FundCompanyPresenter();
    }

    /**
     * Builds the launch intent; a null fundCode is stored as is and then reaches the presenter and
     * all three fragments as null.
     */
    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, FundCompanyActivity.class);
        intent.putExtra(FUND_CODE, fundCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarHalfTransparent(this);
        setContentView(R.layout.activity_fund_company);
        // The intent is read only on first creation, so a restored value is not overwritten by the
        // intent.
        if (savedInstanceState==null){
            //初始页面值
            Intent intent = getIntent();
            mFundCode = intent.getStringExtra(FUND_CODE);
        }
        // Binding must come before setUpViewPager and the listener registration, because both use
        // bound views and the pager titles come from the bound string array.
        ButterKnife.bind(this);
        setUpViewPager();
        mAppBar.addOnOffsetChangedListener(this);
        // The result comes back asynchronously through showBasicCompanyInfo; the fund code must
        // already be set at this point.
        getPresenter().loadBasicCompanyInfo(mFundCode);
        initToolbar();
    }

    private void initToolbar() {
        // Grows the toolbar by the status bar height and pads its top by the same amount so its
        // content sits below the half-transparent status bar set in onCreate.
        mAppToolbar.getLayoutParams().height += ScreenUtil.getStatusHeight(getApplicationContext());
        mAppToolbar.setPadding(0, ScreenUtil.getStatusHeight(getApplicationContext()), 0, 0);
        // Starts fully transparent, matching the zero-collapse state that onOffsetChanged computes
        // when the app bar is expanded.
        mAppToolbar.setBackgroundColor(0x00000000);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));//导航栏
        mAppToolbar.setNavigationIcon(R.drawable.bt_fanhuiwhite);

    }

    //设置TabLayout
    private void setUpViewPager() {
        // The order of this list fixes the tab indices 0, 1 and 2 that the titles array and the
        // statistics events below rely on.
        List<Fragment> fragments = new ArrayList<Fragment>();
        CompanyFundFragment fundFragment = CompanyFundFragment.newInstance(mFundCode);
        CompanyManagerFragment managerFragment = CompanyManagerFragment.newInstance(mFundCode);
        CompanyDetailInfoFragment detailInfoFragment = CompanyDetailInfoFragment.newInstance(mFundCode);
        fragments.add(fundFragment);
        fragments.add(managerFragment);
        fragments.add(detailInfoFragment);

        CompanyPagerAdapter companyPagerAdapter = new CompanyPagerAdapter(getSupportFragmentManager());
        companyPagerAdapter.setFragments(fragments);
        companyPagerAdapter.setTitles(mCompanyTitles);
        mTlCompanyTab.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mTlCompanyTab, mVpCompany);
        indicatorViewPager.setAdapter(companyPagerAdapter);
        // Selects whatever tab the indicator already reports, without a page-change animation.
        indicatorViewPager.setCurrentItem(mTlCompanyTab.getCurrentItem(), false);
        // A limit equal to the page count (3) keeps every tab page alive while switching, so no
        // fragment is torn down and rebuilt.
        mVpCompany.setOffscreenPageLimit(fragments.size());
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                // The second argument is the newly selected page index; only 0, 1 and 2 send an
                // event, and any other index sends none.
                if(i1 == 0){
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_tab_fund");
                }else if(i1 == 1){
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_tab_fund_manager");
                }else if(i1 == 2){
                    ApiFactory.getStatisticsApi().onEvent(FundCompanyActivity.this, "fund_company_simple_info");
                }
            }
        });


    }

    /**
     * 显示基金公司基本信息
     */
    @Override
    public void showBasicCompanyInfo(FundCompanyBasicInfoBean data) {
        mTvCompanyName.setText(data.getCompanyName());
        // Chooses the text format: with no scale only the manager count is shown, otherwise both
        // scale and manager count fill the second format.
        String scaleStr = null;
        if (data.getScale() == null) {
            scaleStr = String.format(getString(R.string.fund_company_basic_info_manager), data.getManagerNumber());
        } else {
            scaleStr = String.format(getString(R.string.fund_company_scale_manager), data.getScale(), data.getManagerNumber());
        }
        mTvCompanySize.setText(scaleStr);           //基金公司基本信息
        mAppToolbar.setAppTitle(data.getCompanyName());

        // Loads the logo as a Bitmap so it can be blurred; if loading fails the header gets a
        // fixed background image instead.
        Glide.with(this).asBitmap().load(data.getCompanyLogo())
                .apply(new RequestOptions().placeholder(R.drawable.bt_morenyuan))
                .listener(new RequestListener<Bitmap>() {
                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                  mIvHeadBg.setImageResource(R.drawable.bg_pic_1);
                                  // Returning false from both callbacks lets Glide go on with its
                                  // normal handling, so the target below still gets called on
                                  // success.
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                  return false;
                              }
                          }
                ).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mIvCompanyLogo.setImageBitmap(resource);
                // The header view is scaled to twice its size and shows the logo blurred with
                // radius 50, so the small logo fills the header as a soft background.
                mIvHeadBg.setScaleX(2.0f);
                mIvHeadBg.setScaleY(2.0f);
                Bitmap blurBitmap = StackBlur.blurNatively(resource, 50, false);
                mIvHeadBg.setImageBitmap(blurBitmap);
            }
        });

    }

    /**
     * Offset is 0 when the bar is fully expanded and falls to minus the total scroll range when it
     * is collapsed; for example range 400 and offset -100 give percent 0.25, a white background
     * with alpha (int)(255 × 0.25) = 63, and a black title with the same alpha.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        //折叠进度
        float percent = Math.abs(offset * 1f) / appBarLayout.getTotalScrollRange();
        int changeAlphaColor = Color.argb((int) ((float) Color.alpha(0xFFFFFFFF) * percent),
                Color.red(0xFFFFFFFF), Color.green(0xFFFFFFFF), Color.blue(0xFFFFFFFF));//转換顏色

        mAppToolbar.setBackgroundColor(changeAlphaColor);   //toolbar背景
        mAppToolbar.setAppTitleTextColor(changeAlpha(0xFF000000, percent));

        // The navigation icon may be missing, so the tint is applied only when there is one;
        // SRC_ATOP recolours the white back icon toward black as the bar collapses.
        if (mAppToolbar.getNavigationIcon() != null) {
            mAppToolbar.getNavigationIcon().setColorFilter(changeAlpha(0xFF000000, percent), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Keeps the colour's RGB and scales only its alpha; for example 0xFF000000 with fraction 0.5
     * gives alpha (int)(255 × 0.5) = 127, that is 0x7F000000.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        return Color.argb((int) (alpha * fraction), red, green, blue);
    }

}
