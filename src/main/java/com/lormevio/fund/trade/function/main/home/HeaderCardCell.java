package com.lormevio.fund.trade.function.main.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.homepage.AppGraphicNavigationBean.AppPicColInfoBean;
import com.lormevio.fund.trade.bean.homepage.HomeInformationBean;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

/**
 * The card under the banner: a row of picture navigation buttons, then the home headlines with a
 * link to the information screen. Either list may be null.
 */
public class HeaderCardCell extends BaseCell {

    private List<AppPicColInfoBean> picColInfos;
    private List<HomeInformationBean> informations;
    private OnQuickFunctionClickListener onQuickFunctionClickListener;

    public HeaderCardCell(List<AppPicColInfoBean> picColInfos, List<HomeInformationBean> informations) {
        super(R.layout.cell_home_header_card);
        this.picColInfos = picColInfos;
        this.informations = informations;
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        holder.setVisibility(R.id.ll_functions, ListUtil.isEmpty(picColInfos) ? View.GONE : View.VISIBLE);
        ViewUtil.smartFillViewGroup((ViewGroup) holder.getView(R.id.ll_functions), picColInfos, R.layout.item_home_function,
                new ViewUtil.SmartDataBinder<AppPicColInfoBean>() {
                    @Override
                    public void onBindData(IViewHolder itemHolder, @NonNull List<AppPicColInfoBean> list, final int index, @NonNull final AppPicColInfoBean item) {
                        Glide.with(itemHolder.getView().getContext()).load(item.getPhoto()).into((ImageView) itemHolder.getView(R.id.iv_icon));
                        ViewUtil.setHtmlText((TextView) itemHolder.getView(R.id.tv_title), item.getTitle());
                        itemHolder.setText(R.id.tv_tips, item.getDescribe());
                        itemHolder.setVisibility(R.id.tv_tips, TextUtils.isEmpty(item.getDescribe()) ? View.GONE : View.VISIBLE);
                        itemHolder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onQuickFunctionClickListener != null) {
                                    onQuickFunctionClickListener.onQuickFunctionClick(index, item.getLink());
                                }
                            }
                        });
                    }
                });
        ViewUtil.smartFillViewGroup((ViewGroup) holder.getView(R.id.ll_information), informations, R.layout.item_home_information,
                new ViewUtil.SmartDataBinder<HomeInformationBean>() {
                    @Override
                    public void onBindData(IViewHolder itemHolder, @NonNull List<HomeInformationBean> list, int index, @NonNull final HomeInformationBean item) {
                        ViewUtil.setHtmlText((TextView) itemHolder.getView(R.id.tv_title), item.getTitle());
                        itemHolder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onQuickFunctionClickListener != null) {
                                    onQuickFunctionClickListener.onInformationClick(item.getLink());
                                }
                            }
                        });
                    }
                });
        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuickFunctionClickListener != null) {
                    onQuickFunctionClickListener.onMoreInformationClick();
                }
            }
        });
    }

    public void setOnQuickFunctionClickListener(OnQuickFunctionClickListener onQuickFunctionClickListener) {
        this.onQuickFunctionClickListener = onQuickFunctionClickListener;
    }

    public interface OnQuickFunctionClickListener {
        void onQuickFunctionClick(int position, String url);

        void onInformationClick(String link);

        void onMoreInformationClick();
    }
}
