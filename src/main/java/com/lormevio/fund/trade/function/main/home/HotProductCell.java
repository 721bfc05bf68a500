package com.lormevio.fund.trade.function.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.homepage.AppHotProductBean;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

/**
 * The hot products section: one card per product with its yield and a buy button that follows
 * the product's link.
 */
public class HotProductCell extends BaseCell {

    private List<AppHotProductBean> products;
    private OnButtonClickListener onButtonClickListener;

    public HotProductCell(List<AppHotProductBean> products) {
        super(R.layout.cell_home_hot_product);
        this.products = products;
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        ViewUtil.smartFillViewGroup((ViewGroup) holder.getView(R.id.ll_container), products, R.layout.item_home_hot_product,
                new ViewUtil.SmartDataBinder<AppHotProductBean>() {
                    @Override
                    public void onBindData(IViewHolder itemHolder, @NonNull List<AppHotProductBean> list, int index, @NonNull final AppHotProductBean item) {
                        Context context = itemHolder.getView().getContext();
                        itemHolder.setText(R.id.tv_income_percent, StringUtil.toNonNullString(context, item.getYieldValue()));
                        itemHolder.setText(R.id.tv_income_desc, item.getYieldName());
                        itemHolder.setText(R.id.tv_title, item.getTitle());
                        itemHolder.setText(R.id.tv_content, item.getSubtitle());
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onButtonClickListener != null) {
                                    onButtonClickListener.onButtonClick(item.getLink());
                                }
                            }
                        };
                        itemHolder.getView().setOnClickListener(listener);
                        itemHolder.setOnClickListener(R.id.bt_buy, listener);
                    }
                });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String url);
    }
}
