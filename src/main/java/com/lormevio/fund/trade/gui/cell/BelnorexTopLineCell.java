/*
 * Runs a home-list cell that rotates short information items in a ViewSwitcher, on a helper
 * started when the cell attaches to the window and stopped when it detaches. With no pinned item,
 * the first switcher flips between pages of two items. With a pinned item, that item sits in a
 * fixed container and the second switcher cycles one list item per step. Each bind and each tick
 * go through updateViewInfo, which fills the hidden child and flips to it, advancing a static
 * position. Tapping the cell opens the fund information screen and logs an event.
 */
package com.lormevio.fund.trade.gui.cell;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.homepage.InformationItemBean;
import com.lormevio.fund.trade.gui.activity.fund.information.FundInformationActivity;
import com.lormevio.fund.trade.utils.CountDownHelper;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

public class BelnorexTopLineCell extends BaseCell {
    /**
     * Pinned item: null selects the two-items-per-page mode, non-null shows it in ll_container and
     * uses the one-item rotation.
     */
    private @Nullable
    InformationItemBean topInformation;

    /**
     * Items to rotate; when null or empty, updateViewInfo returns at once and the switchers keep
     * what they last showed.
     */
    private @Nullable
    List<InformationItemBean> informationList;

    private CountDownHelper countDownHelper;
    /**
     * Being static, the index survives re-creation of the cell, so a new cell resumes from
     * wherever any earlier one stopped.
     */
    private static int mCurrentPosition = 0;

    public BelnorexTopLineCell(@Nullable InformationItemBean topInformation, @Nullable List<InformationItemBean> informationList) {
        super(R.layout.cell_belnorex_top_line);
        this.topInformation = topInformation;
        this.informationList = informationList;
        init();
    }

    private void init() {
        // The helper gets 5000 and the runnable, and is driven only by the attach and detach
        // callbacks below.
        this.countDownHelper = new CountDownHelper(5000, switchTextRunnable);
    }

    @Override
    public void onViewCreated(RVViewHolder holder) {
        super.onViewCreated(holder);
        Context context = holder.getView().getContext();
        final ViewSwitcher viewSwitcher = (ViewSwitcher) holder.getView(R.id.m_view_switcher);
        // setFactory makes the switcher build its two children through makeView, so both pages
        // carry the rows that updateViewInfo looks up by id.
        viewSwitcher.setFactory(new ViewFactoryImpl(context, viewSwitcher));
        ViewSwitcher viewSwitcher2 = (ViewSwitcher) holder.getView(R.id.m_view_switcher2);
        viewSwitcher2.setFactory(new ViewFactoryImpl2(context, viewSwitcher2));
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        ViewSwitcher viewSwitcher = (ViewSwitcher) holder.getView(R.id.m_view_switcher);

        View container = holder.getView(R.id.ll_container);
        // The mode is picked on every bind from topInformation alone, so visibility always matches
        // the data held by this cell.
        if (topInformation == null) {
            container.setVisibility(View.GONE);
            viewSwitcher.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            viewSwitcher.setVisibility(View.GONE);
            fillInformation(holder.getView(R.id.view_top_information), topInformation);
        }
        // Runs on bind as well, so every rebind advances the rotation one step without waiting for
        // a tick.
        updateViewInfo(holder);

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(FundInformationActivity.newIntent(v.getContext()));
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "home_belnorex_top_line");
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RVViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        countDownHelper.start();
    }

    @Override
    public void onViewDetachedFromWindow(RVViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        countDownHelper.stop();
    }

    private Runnable switchTextRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick can arrive while no view is attached; it is then skipped and the position
            // does not move.
            RVViewHolder viewHolder = getAttachedViewHolder();
            if (viewHolder == null) {
                return;
            }
            updateViewInfo(viewHolder);
        }
    };

    private void updateViewInfo(@NonNull RVViewHolder holder) {
        if (informationList == null || informationList.isEmpty()) {
            return;
        }
        // 位置为所有实例共享，列表变短时从头开始
        if (mCurrentPosition >= informationList.size()) {
            mCurrentPosition = 0;
        }
        if (topInformation == null && informationList != null) {
            // Both rows of the hidden page are filled, wrapping after each read. With 3 items and
            // position 0, the page shows items 0 and 1 and leaves position at 2. The next tick
            // shows 2 and 0 and leaves 1. With 1 item, both rows show item 0.
            ViewSwitcher viewSwitcher = (ViewSwitcher) holder.getView(R.id.m_view_switcher);
            View nextView = viewSwitcher.getNextView();
            fillInformation(nextView.findViewById(R.id.view_information1), informationList.get(mCurrentPosition));
            mCurrentPosition++;
            if (mCurrentPosition >= informationList.size()) {
                mCurrentPosition = 0;
            }
            fillInformation(nextView.findViewById(R.id.view_information2), informationList.get(mCurrentPosition));
            mCurrentPosition++;
            if (mCurrentPosition >= informationList.size()) {
                mCurrentPosition = 0;
            }
            // Flips to the page just filled, so the visible page stays unchanged until this call.
            viewSwitcher.showNext();
        } else if (topInformation != null && informationList != null) {
            ViewSwitcher viewSwitcher2 = (ViewSwitcher) holder.getView(R.id.m_view_switcher2);
            // One item per step. With 3 items, the positions run 0, 1, 2, 0.
            fillInformation(viewSwitcher2.getNextView(), informationList.get(mCurrentPosition));
            mCurrentPosition++;
            if (mCurrentPosition >= informationList.size()) {
                mCurrentPosition = 0;
            }
            viewSwitcher2.showNext();
        }
    }

    private void fillInformation(View informationView, InformationItemBean informationItemBean) {
        // tv_content receives the title and tv_title receives the label, and only the label view
        // gets the optional colors.
        TextView tvTitle = (TextView) informationView.findViewById(R.id.tv_content);
        tvTitle.setText(informationItemBean.getTitle());
        TextView tvSummary = (TextView) informationView.findViewById(R.id.tv_title);
        tvSummary.setText(informationItemBean.getLabel());
        String backdrop = informationItemBean.getBackdrop();
        // The color strings come without a leading '#', which is added before Color.parseColor; a
        // value it cannot parse throws IllegalArgumentException. When a value is empty, the view
        // keeps the color it already had.
        if (!TextUtils.isEmpty(backdrop)) {
            tvSummary.setBackgroundColor(Color.parseColor(String.format("%s%s", "#", backdrop)));
        }
        String font = informationItemBean.getFont();
        if (!TextUtils.isEmpty(font)) {
            tvSummary.setTextColor(Color.parseColor(String.format("%s%s", "#", font)));
        }
    }

    class ViewFactoryImpl implements ViewSwitcher.ViewFactory {
        private Context context;
        private ViewGroup container;
        ViewFactoryImpl(Context context, ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        @Override
        public View makeView() {
            // The switcher is passed only for layout params and is not attached to; ViewSwitcher
            // adds the returned view itself.
            return LayoutInflater.from(context).inflate(R.layout.item_switcher_view,
                    container, false);
        }
    }

    class ViewFactoryImpl2 implements ViewSwitcher.ViewFactory {
        private Context context;
        private ViewGroup container;
        ViewFactoryImpl2(Context context, ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        @Override
        public View makeView() {
            return LayoutInflater.from(context).inflate(R.layout.common_item_belnorex_top_tips,
                    container, false);
        }
    }
}
