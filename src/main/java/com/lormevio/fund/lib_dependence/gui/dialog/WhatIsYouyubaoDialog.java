/*
 * Shows a centred informational dialog whose headline combines a yield percentage with its trading
 * date. Once the view is created the presenter is asked to load data. setupDialogContent, this
 * class's contract View method, turns a WeeklyYieldRateBean into the headline and feature texts.
 * ButterKnife binds the view fields in onCreateView and releases them in onDestroyView, so they
 * are usable only between those two callbacks.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.wallet.WeeklyYieldRateBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WhatIsYouyubaoContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WhatIdYouyubaoPresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.TextSizeFixHelper;

import java.math.BigDecimal;

public class WhatIsYouyubaoDialog extends PresenterDialog<WhatIsYouyubaoContract.View, WhatIsYouyubaoContract
        .Presenter> implements WhatIsYouyubaoContract.View {


    @BindView(R.id.tv_highest_seven_day_year_income)
    TextView mTvHighestSevenDayYearIncome;
    @BindView(R.id.tv_youyubao_main_fund_feature)
    TextView mTvYouyubaoMainFundFeature;
    @BindView(R.id.tv_other_fund_feature)
    TextView mTvOtherFundFeature;
    Unbinder unbinder;

    /**
     * 获取实例
     */
    public static WhatIsYouyubaoDialog newInstance() {
        Bundle bundle = new Bundle();
        WhatIsYouyubaoDialog whatIsYouyubaoDialog = new WhatIsYouyubaoDialog();
        whatIsYouyubaoDialog.setArguments(bundle);
        return whatIsYouyubaoDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_what_is_youyubao, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    protected WhatIsYouyubaoContract.Presenter onCreatePresenter() {
        return new WhatIdYouyubaoPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is requested after binding, so the TextViews exist by the time content is
        // written into them.
        getPresenter().loadData();
        new TextSizeFixHelper().attachToTextView(mTvOtherFundFeature);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gravity and width are applied again on every resume.
        setDialogGravity(Gravity.CENTER);
        setDialogWidth(0.808f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setupDialogContent(WeeklyYieldRateBean data) {
        // Null data leaves the views as they were inflated from the layout.
        if (data == null) {
            return;
        }
        BigDecimal analysisWeeklyYieldRate = data.getLatestweeklyyield();
        //转换为百分比显示
        String incomeRateStr = StringUtil.toNonNullString(mActivity, R.string.string_percent_4,
                analysisWeeklyYieldRate);

        // The trading day is a millisecond timestamp that DateUtil reduces to a month-day string.
        // Together with the percentage it fills the two placeholders of the headline resource,
        // which is rendered as HTML.
        long timeinmill = data.getTradingday();
        String date = DateUtil.toMonthDay(timeinmill);
        ViewUtil.setHtmlText(mTvHighestSevenDayYearIncome, getString(R.string
                .highest_seven_day_year_income_with_date, date, incomeRateStr));
        mTvYouyubaoMainFundFeature.setText(R.string.youyubao_main_fund_feature);
        // Size-fix helpers are attached only after these texts are set. The other-feature view,
        // whose text is not set here, already got its helper in onViewCreated.
        new TextSizeFixHelper().attachToTextView(mTvHighestSevenDayYearIncome);
        new TextSizeFixHelper().attachToTextView(mTvYouyubaoMainFundFeature);
    }
}
