/*
 * Builds a banner cell: a horizontal RecyclerView of image pages with a snap helper, plus a dot
 * indicator kept in step with it. onViewCreated wires the views once, and onBindData fills the
 * pages from itemBeans. Attaching starts the scroll listener and countDownHelper, and detaching
 * stops both. When the helper fires, the list moves one page on. Each page change updates the dots
 * and restarts the helper, and a tap on a page reaches OnBannerClickListener.
 */
package com.lormevio.fund.trade.gui.cell;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.homepage.BannerItemBean;
import com.lormevio.fund.trade.utils.CountDownHelper;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.item.OnPageChangeListener;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

public class BannerCell extends BaseCell {
    private List<BannerItemBean> itemBeans;

    public BannerCell(@LayoutRes int layoutResId, List<BannerItemBean> itemBeans) {
        super(layoutResId);
        this.itemBeans = itemBeans;
    }

    public BannerCell(List<BannerItemBean> itemBeans) {
        this(-1, itemBeans);
    }

    /**
     * The runnable skips a tick if the view is detached, the list is moving or empty, or its first
     * child has no adapter position. Otherwise it scrolls from that child's position to the next
     * one.
     */
    private CountDownHelper countDownHelper = new CountDownHelper(5000, new Runnable() {
        @Override
        public void run() {
            RVViewHolder holder = getAttachedViewHolder();
            if (holder == null)
                return;
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.m_recycler_view);
            if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                // 只有在静止的时候才能自动轮播
                return;
            }

            if (mRecyclerView.getChildCount() <= 0)
                return;
            // The first attached child's adapter position is taken as the current page; e.g.
            // position 4 scrolls to 5.
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(0));
            int position = viewHolder.getAdapterPosition();
            if (position < 0)
                return;    // 可能正在移动
            mRecyclerView.smoothScrollToPosition(position + 1);
        }
    });

    @Override
    public void onViewAttachedToWindow(RVViewHolder holder) {
        // The same listener object is added here and removed on detach, so page tracking and
        // auto-scroll run only while the view is attached.
        super.onViewAttachedToWindow(holder);
        ((RecyclerView) holder.getView(R.id.m_recycler_view)).addOnScrollListener(onPageChangeListener);
        countDownHelper.start();
    }

    @Override
    public void onViewDetachedFromWindow(RVViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((RecyclerView) holder.getView(R.id.m_recycler_view)).removeOnScrollListener(onPageChangeListener);
        countDownHelper.stop();
    }

    @Override
    public void onViewCreated(RVViewHolder holder) {
        super.onViewCreated(holder);
        final RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.m_recycler_view);
        Indicator indicator = (Indicator) holder.getView(R.id.m_indicator_view);

        // Picking a dot moves the list from its current position by the gap between the new and
        // old dot; e.g. at position 10, going from dot 1 to dot 3 scrolls to 12.
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // 只有在静止的时候才能滚动
                    return;
                }

                if (mRecyclerView.getChildCount() <= 0)
                    return;
                RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(0));
                int position = viewHolder.getAdapterPosition();
                if (position < 0)
                    return;    // 可能正在移动
                mRecyclerView.smoothScrollToPosition(position + select - preSelect);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        final CellAdapter adapter = new CellAdapter(holder.getView().getContext());
        // The clicked position goes through fixLoopPosition first, and that result is used both to
        // fetch the cell and as the position sent to the listener.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                position = adapter.fixLoopPosition(position);
                MultiCell cell = (MultiCell) adapter.getDataAt(position);
                if (onBannerClickListener != null)
                    onBannerClickListener.onBannerClick(position, (BannerItemBean) cell.getData());
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Snapping makes each scroll settle on a single page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        bindData(holder);
    }


    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int position) {
            // The position is reduced modulo the data count to get a dot index; e.g. with 3
            // banners, position 7 selects dot 1. Returning on a zero count keeps the modulo from
            // dividing by zero.
            int dataCount = getDataCount();
            if (dataCount == 0)
                return;
            RVViewHolder holder = getAttachedViewHolder();
            if (holder == null) {
                return;
            }

            Indicator indicator = (Indicator) holder.getView(R.id.m_indicator_view);
            indicator.setCurrentItem(position % dataCount);

            // Restarting on every page change, whether it came from auto-scroll or a swipe, starts
            // the wait before the next automatic move again.
            countDownHelper.restart();
        }
    };

    /**
     * One dot per banner. Each dot is an ImageView with the selector drawable, reused when the
     * indicator passes back an old view.
     */
    class InternalIndicatorAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return itemBeans == null ? 0 : itemBeans.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView iv;
            if (convertView == null) {
                iv = new ImageView(container.getContext());
            } else {
                iv = (ImageView) convertView;
            }
            // 1.5dp on the left and right gives 3dp between neighbouring dots.
            int border = DensityUtil.dp2px(container.getContext(), 1.5f);
            iv.setPadding(border, 0, border, 0);
            iv.setImageResource(R.drawable.selector_home_indicator);
            return iv;
        }
    }

    private OnBannerClickListener onBannerClickListener;

    public OnBannerClickListener getOnBannerClickListener() {
        return onBannerClickListener;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    private int getDataCount() {
        return itemBeans == null ? 0 : itemBeans.size();
    }

    /**
     * A null holder means there is nothing to fill. A new indicator adapter is set on each bind so
     * the dot count follows itemBeans.
     */
    private void bindData(@Nullable RVViewHolder holder) {
        if (holder == null)
            return;
        Indicator indicator = (Indicator) holder.getView(R.id.m_indicator_view);
        indicator.setAdapter(new InternalIndicatorAdapter());

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.m_recycler_view);
        CellAdapter adapter = (CellAdapter) mRecyclerView.getAdapter();

        // A null or empty list clears the pages, and the indicator adapter then counts zero dots.
        if (itemBeans == null || itemBeans.isEmpty()) {
            adapter.removeAll();
        } else {
            // With a single banner, looping is switched off and the dots are hidden with
            // INVISIBLE, which keeps their space. The cast below needs the layout's indicator to
            // be a FixedIndicatorView.
            boolean disable = itemBeans.size() <= 1;
            adapter.setLoopEnable(!disable);
            ((FixedIndicatorView) indicator).setVisibility(disable ? View.INVISIBLE : View.VISIBLE);

            adapter.setDataList(MultiCell.convert2(R.layout.item_banner, itemBeans, new DataBinder<BannerItemBean>() {
                @Override
                public void bindData(IViewHolder holder, BannerItemBean item) {
                    Glide.with(holder.getView().getContext()).load(item.getPictureaddress()).into((ImageView) holder.getView(R.id.iv_banner_image));
                }
            }));
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position, BannerItemBean item);
    }

    /**
     * Returns the cell's own list reference, so changes made through it show on the next bind.
     */
    public List<BannerItemBean> getItemBeans() {
        return itemBeans;
    }


}
