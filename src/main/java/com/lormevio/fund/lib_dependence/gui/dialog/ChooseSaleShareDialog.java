/*
 * Lets the user pick one FundBankHoldingsBean for either a sale or a conversion, listing each with
 * its bank name, last four account digits and available share. newInstance stores the holdings and
 * a WAY_SALE or WAY_CONVERT mode in the arguments, and onCreate copies them into fields on first
 * creation. onViewCreated then sets the title from the mode and builds the list. Tapping a row
 * notifies the listener and dismisses; without a listener the tap does nothing, while the cancel
 * text always dismisses. It returns false from useBottomSheet and in onResume pins itself to the
 * bottom at full width.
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
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundBankHoldingsBean;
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

public class ChooseSaleShareDialog extends BaseDialog {

    private static final String KEY_HOLDINGS = "holdingsBeans";
    private static final String KEY_DIALOG_WAY = "key_way";

    /**
     * Values for navigateWay: WAY_SALE selects the choose_sale_share title, and any other value
     * shows choose_share.
     */
    public static final int WAY_SALE = 0;
    public static final int WAY_CONVERT = 1;

    @InstanceState
    private ArrayList<FundBankHoldingsBean> holdingsBeans;
    @InstanceState
    private int navigateWay;

    @BindView(R2.id.rv_sale_share)
    RecyclerView mRvSaleShare;
    @BindView(R2.id.tv_sale_short_term_explain)
    TextView tvSaleShortTermExplain;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    Unbinder unbinder;

    private Listener listener;

    public static ChooseSaleShareDialog newInstance(ArrayList<FundBankHoldingsBean> holdingsBeans, int way) {
        ChooseSaleShareDialog dialog = new ChooseSaleShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_HOLDINGS, holdingsBeans);
        bundle.putInt(KEY_DIALOG_WAY, way);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when there is no saved state, so on recreation these fields are
        // not reset from the Bundle here.
        if (getArguments() != null && savedInstanceState == null) {
            holdingsBeans = getArguments().getParcelableArrayList(KEY_HOLDINGS);
            // Bundle.getInt returns 0 for a missing key, and 0 equals WAY_SALE.
            navigateWay = getArguments().getInt(KEY_DIALOG_WAY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_sale_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean useBottomSheet() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText(navigateWay == WAY_SALE ? R.string.choose_sale_share : R.string.choose_share);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        // When ListUtil reports the list empty, the recycler view gets no layout manager or
        // adapter.
        if (ListUtil.isEmpty(holdingsBeans)) {
            return;
        }
        // From five rows up, the list height is capped at half the screen minus 50dp. For example,
        // if dp2px returns 150 for 50dp, a 1920px screen gives 960 - 150 = 810px.
        if (holdingsBeans.size() >= 5) {
            ViewGroup.LayoutParams params = mRvSaleShare.getLayoutParams();
            int screenHeight = ScreenUtil.getScreenHeight(mActivity);
            params.height = screenHeight / 2 - DensityUtil.dp2px(mActivity, 50);
            mRvSaleShare.setLayoutParams(params);
        }
        mRvSaleShare.setLayoutManager(new LinearLayoutManager(mActivity));
        CellAdapter adapter = new CellAdapter(mActivity);
        mRvSaleShare.setAdapter(adapter);
        ViewUtil.setRecyclerViewDivider(mRvSaleShare, true);
        adapter.setDataList(MultiCell.convert2(R.layout.item_choose_share_way, holdingsBeans, new DataBinder<FundBankHoldingsBean>() {
            @Override
            public void bindData(IViewHolder holder, final FundBankHoldingsBean data) {
                TextView tvBank = (TextView) holder.getView(R.id.tv_pay_way_title);
                String bankaccount = data.getBankaccount();
                // Only the last four characters of the account number are shown; an empty account
                // shows invalid_data instead.
                String account = StringUtil.isEmpty(bankaccount) ?
                        getString(R.string.invalid_data) :
                        bankaccount.substring(bankaccount.length() - 4, bankaccount.length());
                String bankString = StringUtil.format(mActivity, R.string.format_separated_content_line, data.getBankname(), account);
                tvBank.setText(bankString);
                TextView tvShare = (TextView) holder.getView(R.id.tv_share);
                tvShare.setText(StringUtil.format(mActivity, R.string.format_share_unit, data.getAvailablevol()));
                // Computed per row but it depends on the whole list, so all rows show or hide the
                // source label together.
                boolean showSource = needShowShareSource();
                holder.setVisibility(R.id.tv_pay_way_source, showSource ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_pay_way_source, data.getSharesource());

                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set the tap neither reports nor dismisses.
                        if (listener != null) {
                            listener.onShareSelect(data);
                            dismiss();
                        }
                    }
                });
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1.0f);
        setDialogBottom();
    }

    /**
     * Returns true at the first holding whose sharecode is not "001", including a null sharecode,
     * and false for an empty list or when every code is "001"; codes "001","002" return true at
     * the second entry.
     */
    private boolean needShowShareSource() {
        if (ListUtil.isEmpty(holdingsBeans)) {
            return false;
        }
        for (FundBankHoldingsBean bankHoldingsBean : holdingsBeans) {
            String sharecode = bankHoldingsBean.getSharecode();
            if (!"001".equals(sharecode)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onShareSelect(FundBankHoldingsBean holdingsBean);
    }
}
