/*
 * Shows a user's short-term financing holdings as a list and reports the one the user taps through
 * the Listener. newInstance packs the holdings and a mode flag into the arguments. onCreate reads
 * them back, onViewCreated sets the title and explanation, and setUpRv binds each holding to a
 * row. Each row shows the card name with the card's last four digits, the available share, an
 * optional source label and the redemption window. Only rows whose isExpire is "1" are enabled; a
 * tap on one passes its bean to the listener and dismisses the dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.fund.RegularProHoldShareBean;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseSaleShortTermFinancingShareDialog extends BaseDialog {
    /**
     * KEY_HOLDINGS carries the parcelable holdings list in the arguments, and KEY_DIALOG_WAY below
     * carries the mode.
     */
    private static final String KEY_HOLDINGS = "holdingsBeans";

    /**
     * Mode values for navigateWay. Only WAY_SALE is tested; any other value gets the generic
     * title.
     */
    public static final int WAY_SALE = 0;
    public static final int WAY_CONVERT = 1;
    private static final String KEY_DIALOG_WAY = "key_way";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sale_short_term_explain)
    TextView mTvSaleShortTermExplain;
    @BindView(R.id.rv_sale_share)
    RecyclerView mRvSaleShare;
    Unbinder unbinder;

    /**
     * Receives the tapped holding. While it is null, row taps do nothing and the dialog stays
     * open.
     */
    private Listener mListener;

    private int mNavigateWay;
    private ArrayList<RegularProHoldShareBean> mFundHoldings;

    /**
     * The list is stored as parcelable arguments, so a recreated dialog rebuilds the same rows.
     */
    public static ChooseSaleShortTermFinancingShareDialog newInstance(ArrayList<RegularProHoldShareBean> holdings, int navigateWay) {

        Bundle args = new Bundle();

        args.putParcelableArrayList(KEY_HOLDINGS, holdings);
        args.putInt(KEY_DIALOG_WAY, navigateWay);
        ChooseSaleShortTermFinancingShareDialog fragment = new ChooseSaleShortTermFinancingShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept across recreation, so they are read on every creation.
        if (getArguments() != null) {
            mNavigateWay = getArguments().getInt(KEY_DIALOG_WAY);
            mFundHoldings = getArguments().getParcelableArrayList(KEY_HOLDINGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_sale_share, container, false);
        // Fills the @BindView fields from the inflated view. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // WAY_SALE picks the sale title; WAY_CONVERT or any other value gets choose_share.
        mTvTitle.setText(mNavigateWay == WAY_SALE ? R.string.choose_sale_share : R.string.choose_share);

        mTvSaleShortTermExplain.setText(R.string.sale_short_term_explain);
        mTvSaleShortTermExplain.setVisibility(View.VISIBLE);
        setUpRv();
    }

    private void setUpRv() {
        // With a null or empty list, no layout manager or adapter is set, so the list area stays
        // blank.
        if (ListUtil.isEmpty(mFundHoldings)) {
            return;
        }
        // Five or more rows fix the list height at half the screen minus 50 dp, so a long list
        // scrolls inside that box. For example, a 1920 px screen with dp2px returning 150 gives
        // 960 - 150 = 810 px. Fewer rows keep the layout's own height.
        if (mFundHoldings.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = mRvSaleShare.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(mActivity) / 2 - DensityUtil.dp2px(mActivity, 50);
            mRvSaleShare.setLayoutParams(layoutParams);
        }
        mRvSaleShare.setLayoutManager(new LinearLayoutManager(mActivity));
        CellAdapter mAdapter = new CellAdapter(mActivity);
        mRvSaleShare.setAdapter(mAdapter);
        ViewUtil.setRecyclerViewDivider(mRvSaleShare, true);
        // Each holding becomes one cell of the item layout, and the binder below runs for each row
        // as it is bound.
        mAdapter.setDataList(MultiCell.convert2(R.layout.item_short_term_financing_pay_way,
                mFundHoldings, new DataBinder<RegularProHoldShareBean>() {
                    @Override
                    public void bindData(IViewHolder holder, final RegularProHoldShareBean data) {
                        TextView tvBankName = holder.getView(R.id.tv_pay_way_title);
                        String cardNo = data.getBankCardNo();
                        // Keeps the last four characters of the card number, so "6222001234" gives
                        // "1234". An empty number shows the invalid_data string instead.
                        String cardSuffix = !StringUtil.isEmpty(cardNo) ? cardNo.substring(cardNo.length() - 4,
                                cardNo.length()) : getString(R.string.invalid_data);
                        tvBankName.setText(StringUtil.format(mActivity, R.string.format_separated_content_line,
                                data.getBankCardName(), cardSuffix));

                        ((TextView) holder.getView(R.id.tv_share)).setText(
                                StringUtil.format(mActivity, R.string.format_share_unit,
                                        data.getAvailVol()));

                        // needShowShareSource looks at the whole list, so every row gets the same
                        // answer: source labels appear on all rows or on none.
                        final boolean showShareSource = needShowShareSource();

                        holder.setVisibility(R.id.tv_pay_way_source, showShareSource ?
                                View.VISIBLE : View.GONE);

                        holder.setText(R.id.tv_pay_way_source, data.getTradeType());

                        String strHoldTerm = null;
                        // When both redemption times are present, the term is a formatted
                        // start-to-end range in month/day form. If either time is null, an
                        // "updating" string is shown instead. In both cases isExpire picks the
                        // maturity or the prematurity wording.
                        if (data.getAllowRedemptStartTime() != null &&
                                data.getAllowRedemptEndTime() != null) {
                            String strEnd = StringUtil.format(mActivity, "1".equals(data.getIsExpire()) ?
                                            R.string.format_maturity_date : R.string.format_prematurity,
                                    DateUtil.convertToMonthDayTime(data.getAllowRedemptStartTime()),
                                    DateUtil.convertToMonthDayTime(data.getAllowRedemptEndTime()));
                            strHoldTerm = strEnd;
                        } else {
                            strHoldTerm = getString("1".equals(data.getIsExpire()) ? R.string.maturity_date_updating
                                    : R.string.prematurity_updating);
                        }

                        holder.setText(R.id.tv_pay_way_hold_term, strHoldTerm);
                        // INVISIBLE rather than GONE keeps the flag's space, so rows line up
                        // whether or not the flag shows.
                        holder.setVisibility(R.id.iv_flag, "1".equals(data.getIsExpire()) ?
                                View.VISIBLE : View.INVISIBLE);
                        // Android does not deliver touch clicks to a disabled view, so only rows
                        // with isExpire "1" reach the click handler below.
                        holder.getView().setEnabled("1".equals(data.getIsExpire()));
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dismiss sits inside the null check, so a tap with no listener
                                // leaves the dialog open.
                                if (mListener != null) {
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
        // Width and bottom placement are reapplied through BaseDialog every time the dialog
        // resumes.
        setDialogWidth(1);
        setDialogBottom();
    }

    /**
     * Returns true as soon as any holding has a trade code other than "001". Codes ["001","002"]
     * give true; an empty list or all "001" gives false. The whole list is rescanned each time a
     * row binds.
     */
    private boolean needShowShareSource() {
        if (ListUtil.isEmpty(mFundHoldings)) {
            return false;
        }
        for (RegularProHoldShareBean bean : mFundHoldings) {
            if (!"001".equals(bean.getTradeCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean useBottomSheet() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Call after newInstance and before a tap. The listener is not kept in the arguments, so a
     * recreated dialog has none until this is called again.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }


    /**
     * Callback for the chosen holding, invoked from the row click on the UI thread.
     */
    public interface Listener {
        void onShareSelect(RegularProHoldShareBean data);
    }
}
