/*
 * Lists the funds the given fund can be converted into, grouped under type headings, and reports
 * the chosen fund to a listener. The fund code from the arguments is exposed through getFundCode
 * for the presenter. The presenter's list comes back through convertData, which inserts a heading
 * whenever the product type changes. Each row's transfer-in button calls the OnFundSelectListener
 * set by the host, if there is one.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;
import com.lormevio.fund.trade.gui.contract.fund.ChooseTransferFundContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.ChooseTransferPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseConvertFundFragment extends AbstractRVFragment<List<ConvertFundItem>, ChooseTransferFundContract.View, ChooseTransferFundContract.Presenter>
        implements ChooseTransferFundContract.View {
    private String fundCode;
    @BindView(R.id.view_sticky)
    View mViewSticky;
    /**
     * Set by the host through setOnFundSelectListener. It may stay null, in which case transfer-in
     * taps do nothing.
     */
    private OnFundSelectListener onFundSelectListener;

    /**
     * Binds a type heading cell to the type's display name.
     */
    DataBinder<String> titleDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder viewHolder, String s) {
            viewHolder.setText(R.id.tv_type, s);
        }
    };

    DataBinder<ConvertFundItem> contentDataBinder = new DataBinder<ConvertFundItem>() {
        @Override
        public void bindData(IViewHolder viewHolder, final ConvertFundItem fundItem) {
            viewHolder.setText(R.id.tv_fund_name, fundItem.getProdName());
            viewHolder.setText(R.id.tv_fund_code, fundItem.getProdCode());
            // Only the transfer-in button reacts to taps, and it reports the fund bound to this
            // row.
            viewHolder.setOnClickListener(R.id.btn_transfer_in, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFundSelectListener != null) {
                        onFundSelectListener.onFundSelect(fundItem);
                    }
                }
            });
        }
    };

    RecyclerView.OnScrollListener syncViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public static ChooseConvertFundFragment newInstance(String fundCode) {
        ChooseConvertFundFragment fragment = new ChooseConvertFundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the code under the same key that newInstance uses.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addOnScrollListener(syncViewListener);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    /**
     * Supplies the fund whose conversion targets are listed.
     */
    @Override
    public String getFundCode() {
        return fundCode;
    }

    @NonNull
    @Override
    protected ChooseTransferFundContract.Presenter onCreatePresenter() {
        return new ChooseTransferPresenter();
    }

    @Override
    public List<Cell> convertData(List<ConvertFundItem> data) {
        List<Cell> cells = new ArrayList<>();
        int size = data == null ? 0 : data.size();
        String lastFundType = null;
        for (int i = 0; i < size; i++) {
            ConvertFundItem fund = data.get(i);
            String type = fund.getProdType();
            // The null check forces a heading before the first item.
            if (lastFundType == null || !lastFundType.equals(type)) {
                cells.add(MultiCell.convert(R.layout.cell_transfer_fund_title, fund.getProdTypeName(), titleDataBinder));
                lastFundType = fund.getProdType();
            }
            cells.add(MultiCell.convert(R.layout.cell_transfer_fund_item, fund, contentDataBinder));
        }
        return cells;
    }

    /**
     * Uses a custom layout, which must contain the view_sticky view bound into mViewSticky.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_convert_fund;
    }

    public void setOnFundSelectListener(OnFundSelectListener onFundSelectListener) {
        this.onFundSelectListener = onFundSelectListener;
    }

    /**
     * Callback that receives the fund picked with its transfer-in button.
     */
    public interface OnFundSelectListener {
        void onFundSelect(ConvertFundItem fund);
    }
}
