/*
 * Lets the user pick a fund to convert into from a list grouped by product type. The presenter
 * reads the fund code from the arguments through getFundCode and loads the candidate funds.
 * convertData turns those funds into title and item cells. Pressing an item's transfer-in button
 * passes that fund to the OnFundSelectListener set by the host, if there is one.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ChooseTransferFundContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.ChooseTransferPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseConvertFundFragment extends AbstractRVFragment<List<ConvertFundItem>, ChooseTransferFundContract.View, ChooseTransferFundContract.Presenter> implements ChooseTransferFundContract.View {


    /**
     * Bound by the ViewBinding class from fragment_choose_convert_fund, the layout that
     * getLayoutResId supplies in place of the default.
     */
    @BindView(R.id.view_sticky)
    View mViewSticky;
    private String fundCode;
    /**
     * Set by the host; while it is null, transfer-in taps do nothing.
     */
    private OnFundSelectListener onFundSelectListener;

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
        // Assumes arguments exist, which holds because newInstance always sets them.
        fundCode = getArguments().getString("fundCode");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addOnScrollListener(syncViewListener);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_convert_fund;
    }

    /**
     * Part of the view contract; it lets the presenter read the fund code this fragment was opened
     * for.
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
    public List<Cell> convertData(List<ConvertFundItem> fundList) {
        List<Cell> list = new ArrayList<>();
        // A null list gives no cells.
        int count = fundList == null ? 0 : fundList.size();
        String lastType = null;
        // Only adjacent items are grouped: types A, A, B, A yield title A and two items, then
        // title B and one item, then title A again and one item. The list must therefore arrive
        // ordered by type to get one title per type.
        for (int i = 0; i < count; i++) {
            ConvertFundItem item = fundList.get(i);
            String prodType = item.getProdType();
            // A title cell starts each run of funds of the same type
            if (lastType == null || !lastType.equals(prodType)) {
                // The title shows getProdTypeName, while runs are detected by comparing
                // getProdType.
                list.add(MultiCell.convert(R.layout.cell_transfer_fund_title, item.getProdTypeName(), titleDataBinder));
                lastType = item.getProdType();
            }
            list.add(MultiCell.convert(R.layout.cell_transfer_fund_item, item, contentDataBinder));
        }
        return list;
    }

    DataBinder<String> titleDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_type, data);
        }
    };

    /**
     * Binds a fund's name and code; the button click hands the bound item, not the row position,
     * to the listener.
     */
    DataBinder<ConvertFundItem> contentDataBinder = new DataBinder<ConvertFundItem>() {
        @Override
        public void bindData(IViewHolder holder, final ConvertFundItem data) {
            holder.setText(R.id.tv_fund_name, data.getProdName());
            holder.setText(R.id.tv_fund_code, data.getProdCode());
            holder.setOnClickListener(R.id.btn_transfer_in, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFundSelectListener != null) {
                        onFundSelectListener.onFundSelect(data);
                    }
                }
            });
        }
    };

    public void setOnFundSelectListener(OnFundSelectListener onFundSelectListener) {
        this.onFundSelectListener = onFundSelectListener;
    }

    RecyclerView.OnScrollListener syncViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Implemented by the host to receive the chosen fund.
     */
    public interface OnFundSelectListener {
        void onFundSelect(ConvertFundItem fundItem);
    }

}
