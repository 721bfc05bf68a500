/*
 * Shows a dialog that lists short-term financing holdings so the user can pick one to sell or
 * convert. newInstance puts the holdings list and a mode into the arguments bundle, and onCreate
 * reads them back. onViewCreated sets the title for the mode, then setUpRv fills the RecyclerView
 * with one cell per holding through a CellAdapter and a DataBinder. Tapping an enabled cell hands
 * that holding to the Listener and dismisses. The listener is held only in a field, not in the
 * bundle, so a recreated dialog has none until setListener is called again.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseSaleShortTermFinancingShareDialog extends BaseDialog {

    private static final String KEY_HOLDINGS = "holdingsBeans";
    private static final String KEY_DIALOG_WAY = "key_way";
    /**
     * WAY_SALE selects the sale title; any other value, WAY_CONVERT included, selects the generic
     * choose-share title.
     */
    public static final int WAY_SALE = 0;
    public static final int WAY_CONVERT = 1;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sale_short_term_explain)
    TextView mTvSaleShortTermExplain;
    @BindView(R.id.rv_sale_share)
    RecyclerView mRvSaleShare;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views exist only between
     * those two calls.
     */
    Unbinder unbinder;

    public interface Listener {
        void onShareSelect(RegularProHoldShareBean bean);
    }

    private ArrayList<RegularProHoldShareBean> mFundHoldings;
    private int mNavigateWay;
    private Listener mListener;

    @Override
    protected boolean useBottomSheet() {
        return false;
    }

    /**
     * Storing the list and mode as fragment arguments lets them survive when the framework
     * recreates the dialog, which plain fields would not.
     */
    public static ChooseSaleShortTermFinancingShareDialog newInstance(@NonNull ArrayList<RegularProHoldShareBean> holdings,
                                                                            int way) {

        final ChooseSaleShortTermFinancingShareDialog dialog = new ChooseSaleShortTermFinancingShareDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_HOLDINGS, holdings);
        bundle.putInt(KEY_DIALOG_WAY, way);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the mode stays 0 (WAY_SALE) and the list stays null, so setUpRv
        // returns early and the list stays empty.
        if (getArguments() != null) {
            mNavigateWay = getArguments().getInt(KEY_DIALOG_WAY);
            mFundHoldings = getArguments().getParcelableArrayList(KEY_HOLDINGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_choose_sale_share, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvTitle.setText(mNavigateWay == WAY_SALE ? R.string.choose_sale_share : R.string.choose_share);
        mTvSaleShortTermExplain.setText(R.string.sale_short_term_explain);
        mTvSaleShortTermExplain.setVisibility(View.VISIBLE);
        setUpRv();
    }

    private void setUpRv() {
        // A null or empty list leaves the RecyclerView with no layout manager or adapter.
        if (ListUtil.isEmpty(mFundHoldings)) return;
        // Five or more holdings cap the list height at half the screen minus 50dp. For example, a
        // 1920px screen at density 3 gives 960 - 150 = 810px. Shorter lists keep the layout's own
        // height.
        if (mFundHoldings.size() >= 5) {
            final ViewGroup.LayoutParams layoutParams = mRvSaleShare.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(mActivity) / 2 - DensityUtil.dp2px(mActivity, 50f);
            mRvSaleShare.setLayoutParams(layoutParams);
        }
        mRvSaleShare.setLayoutManager(new LinearLayoutManager(mActivity));
        final CellAdapter adapter = new CellAdapter(mActivity);
        mRvSaleShare.setAdapter(adapter);
        ViewUtil.setRecyclerViewDivider(mRvSaleShare, true);
        adapter.setDataList(MultiCell.convert2(R.layout.item_short_term_financing_pay_way, mFundHoldings, new DataBinder<RegularProHoldShareBean>() {
            @Override
            public void bindData(IViewHolder ivh, final RegularProHoldShareBean data) {
                // bank name
                final TextView payWayTitle = (TextView) ivh.getView(R.id.tv_pay_way_title);
                // Only the last four characters of the card number are shown, e.g.
                // "1234567890123456" becomes "3456"; an empty number shows the invalid-data text
                // instead.
                String bankCardNo = data.getBankCardNo();
                if (!StringUtil.isEmpty(bankCardNo)) {
                    bankCardNo = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
                } else {
                    bankCardNo = getString(R.string.invalid_data);
                }

                payWayTitle.setText(StringUtil.format(mActivity, R.string.format_separated_content_line, data.getBankCardName(), bankCardNo));

                // share
                final TextView tvShare = (TextView) ivh.getView(R.id.tv_share);
                tvShare.setText(StringUtil.format(mActivity, R.string.format_share_unit, data.getAvailVol()));

                // tradeType
                ivh.setVisibility(R.id.tv_pay_way_source, needShowShareSource() ? View.VISIBLE : View.GONE);
                ivh.setText(R.id.tv_pay_way_source, data.getTradeType());

                // allow redeem date scope
                final String sRedeemDate;
                // Both redeem bounds are needed to show a date range. isExpire "1" picks the
                // maturity wording over the pre-maturity wording, both here and in the "updating"
                // fallback below.
                if (data.getAllowRedemptStartTime() != null && data.getAllowRedemptEndTime() != null) {
                    sRedeemDate = StringUtil.format(mActivity,
                            "1".equals(data.getIsExpire()) ? R.string.format_maturity_date : R.string.format_prematurity,
                            DateUtil.convertToMonthDayTime(data.getAllowRedemptStartTime()),
                            DateUtil.convertToMonthDayTime(data.getAllowRedemptEndTime()));
                } else
                    sRedeemDate = getString("1".equals(data.getIsExpire()) ? R.string.maturity_date_updating : R.string.prematurity_updating);
                ivh.setText(R.id.tv_pay_way_hold_term, sRedeemDate);

                // iv flag
                ivh.setVisibility(R.id.iv_flag, "1".equals(data.getIsExpire()) ? View.VISIBLE : View.INVISIBLE);

                // 选项是否可点击
                ivh.getView().setEnabled("1".equals(data.getIsExpire()));
                // The listener is attached to every row, but a row disabled above does not fire
                // clicks, so only holdings with isExpire "1" can be chosen.
                ivh.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap does nothing and the dialog stays open.
                        if (null != mListener) {
                            mListener.onShareSelect(data);
                            dismiss();
                        }
                    }
                });
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1.0f);
        setDialogBottom();
    }

    /**
     * Returns true as soon as any holding has a trade code other than "001"; a null code also
     * counts, since "001".equals(null) is false.
     */
    private boolean needShowShareSource() {
        if (ListUtil.isEmpty(mFundHoldings)) return false;
        for (RegularProHoldShareBean holdShare : mFundHoldings) {
            if (!"001".equals(holdShare.getTradeCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancel dismisses without calling the listener.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }
}
