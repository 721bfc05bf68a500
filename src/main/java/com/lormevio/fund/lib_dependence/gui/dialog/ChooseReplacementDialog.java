/*
 * Presents a bottom sheet listing ConvertFundBean funds that a holding can be switched to, and
 * marks the currently selected one. newInstance puts the list and the current choice in the
 * arguments, and onCreate copies them into fields only on first creation. onViewCreated fills the
 * list, and the row binder hands a tapped fund plus this dialog to the listener. The dialog does
 * not dismiss itself on a selection, so the listener decides whether to close it; the close icon
 * always dismisses it.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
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
import com.lormevio.fund.lib_dependence.bean.wallet.ConvertFundBean;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseReplacementDialog extends BaseDialog {

    /**
     * Argument keys: newInstance writes these values and onCreate reads them back with the same
     * strings.
     */
    private static final String TRANSFER_DATA = "transfer_data";
    private static final String TRANSFER_SELECTED_DATA = "transfer_selected_data";

    @BindView(R2.id.rv_placement_fund)
    RecyclerView mRvPlacementFund;
    Unbinder unbinder;

    /**
     * Filled from the arguments in onCreate only when savedInstanceState is null.
     */
    @InstanceState
    private ArrayList<ConvertFundBean> mTransferFundData;
    @InstanceState
    private ConvertFundBean mTransferSelectedData;

    private OnReplaceFundSelectedListener mOnReplaceFundSelectedListener;

    public static ChooseReplacementDialog newInstance(ArrayList<ConvertFundBean> destFundBeanList, ConvertFundBean selectedData) {
        Bundle args = new Bundle();
        ChooseReplacementDialog fragment = new ChooseReplacementDialog();
        args.putParcelableArrayList(TRANSFER_DATA, destFundBeanList);
        args.putParcelable(TRANSFER_SELECTED_DATA, selectedData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the arguments are skipped, so these fields are not reset from the Bundle
        // here.
        if (savedInstanceState == null && getArguments() != null) {
            mTransferFundData = getArguments().getParcelableArrayList(TRANSFER_DATA);
            mTransferSelectedData = getArguments().getParcelable(TRANSFER_SELECTED_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_replacement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRvPlacementFund.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is attached before the null check, so the list has an adapter even when no
        // data was supplied.
        CellAdapter cellAdapter = new CellAdapter(mActivity);
        mRvPlacementFund.setAdapter(cellAdapter);
        ViewUtil.setRecyclerViewDivider(mRvPlacementFund);

        // With no fund list the adapter is left with no rows.
        if (mTransferFundData == null) {
            return;
        }

        cellAdapter.setDataList(MultiCell.convert2(R.layout.cell_transfer_dest_fund, mTransferFundData, mTransferDestFundBeanDataBinder));
    }

    private DataBinder<ConvertFundBean> mTransferDestFundBeanDataBinder = new DataBinder<ConvertFundBean>() {

        @Override
        public void bindData(IViewHolder holder, final ConvertFundBean data) {
            holder.setText(R.id.tv_fund_name, data.getProdShortName());

            // The text is invalid_data when the weekly yield is missing; otherwise the yield is
            // formatted with string_percent_4.
            String percent = getString(R.string.invalid_data);
            BigDecimal latestWeeklyYield = data.getLatestWeeklyYield();
            if (latestWeeklyYield != null) {
                percent = String.format(getString(R.string.string_percent_4), latestWeeklyYield);
            }

            // The amount and the percent text are merged into one string that setHtmlText renders,
            // so the resource text can carry markup.
            String fundDetailDesc = String.format(getString(R.string.youyubao_transfer_dest_fund_desc), data.getAmount(), percent);

            TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
            ViewUtil.setHtmlText(tvDesc, fundDetailDesc);

            // Only the row equal to the current selection shows the flag and is disabled, so a
            // disabled row does not fire its click and the current fund cannot be picked again.
            holder.setVisibility(R.id.iv_choose_flag, mTransferSelectedData.equals(data) ? View.VISIBLE : View.GONE);

            holder.getView().setEnabled(!mTransferSelectedData.equals(data));

            // The listener is read at click time, so setOnReplaceFundSelectedListener can be
            // called after the dialog is shown.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnReplaceFundSelectedListener != null) {
                        // Passing the dialog lets the caller dismiss it or keep it open; nothing
                        // here dismisses on a selection.
                        mOnReplaceFundSelectedListener.onSelectedReplaceFund(data, ChooseReplacementDialog.this);
                    }
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnReplaceFundSelectedListener(OnReplaceFundSelectedListener onReplaceFundSelectedListener) {
        mOnReplaceFundSelectedListener = onReplaceFundSelectedListener;
    }

    /**
     * Receives the chosen destination fund together with the dialog that offered it.
     */
    public interface OnReplaceFundSelectedListener {
        void onSelectedReplaceFund(ConvertFundBean destFundBean, ChooseReplacementDialog dialog);
    }

    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
