/*
 * Shows a horizontal carousel of banner images with a dot indicator. onViewCreated builds the
 * RecyclerView's layout manager, CellAdapter and PagerSnapHelper. onBindData then fills that
 * adapter with one image cell per entity and turns on looping when there is more than one. While
 * the view is attached, countDownHelper moves the carousel one page forward each time it fires.
 * The page-change listener moves the selected dot and restarts the countdown, so a manual swipe
 * also resets the wait. Tapping a dot scrolls by the distance between dots, and tapping a banner
 * reports it to OnBannerClickListener.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.entity.BannerItemEntity;
import com.lormevio.fund.lib_dependence.utils.CountDownHelper;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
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

/**
 * 轮播图
 */

public class BannerCell extends BaseCell {

    /**
     * Each tick finds the adapter position of the first child on screen and scrolls to the next
     * one. For example, if the first child is at position 7, it scrolls to 8. It does nothing
     * while the cell is detached, while a scroll is in progress, when there are no children, or
     * when the child has no adapter position yet.
     */
    private CountDownHelper countDownHelper = new CountDownHelper(5000, new Runnable() {
        @Override
        public void run() {
            RVViewHolder attachedViewHolder = getAttachedViewHolder();
            if (attachedViewHolder == null) {
                return;
            }
            RecyclerView mRecyclerView = (RecyclerView) attachedViewHolder.getView(R.id.m_recycler_view);
            // Skipping non-idle states keeps auto-advance from fighting a drag or a snap that is
            // still settling.
            if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            int childCount = mRecyclerView.getChildCount();
            if (childCount <= 0) {
                return;
            }
            View child = mRecyclerView.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(child);
            int position = viewHolder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            ++position;
            mRecyclerView.smoothScrollToPosition(position);
        }
    });

    public interface OnBannerClickListener {
        void onBannerClick(int position, BannerItemEntity entity);
    }

    private List<BannerItemEntity> itemBeans;
    private OnBannerClickListener onBannerClickListener;

    /**
     * This is registered as a scroll listener on attach, so it tracks pages while the carousel is
     * on screen.
     */
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int position) {
            // The zero check also guards the modulo below against dividing by zero.
            int dataCount = getDataCount();
            if (dataCount == 0) {
                return;
            }
            RVViewHolder attachedViewHolder = getAttachedViewHolder();
            if (attachedViewHolder == null) {
                return;
            }
            Indicator mIndicatorView = (Indicator) attachedViewHolder.getView(R.id.m_indicator_view);
            // With looping, adapter positions can run past the data size, so they are folded with
            // modulo. For example, with 3 banners, page 7 selects dot 1.
            mIndicatorView.setCurrentItem(position % dataCount);
            // Restarting means the next automatic move waits a full interval after any page
            // change, including one made by hand.
            countDownHelper.restart();
        }
    };

    /**
     * Draws one dot per banner entity, with 1.5dp of side padding. The count is read from
     * itemBeans on each call.
     */
    class InternalIndicatorAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            if (itemBeans == null) {
                return 0;
            }
            return itemBeans.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(container.getContext());
            } else {
                imageView = (ImageView) convertView;
            }
            int padding = DensityUtil.dp2px(container.getContext(), 1.5f);
            imageView.setPadding(padding, 0, padding, 0);
            imageView.setImageResource(R.drawable.selector_home_indicator);
            return imageView;
        }
    }

    public BannerCell(List<BannerItemEntity> itemBeans) {
        this(-1, itemBeans);
    }

    public BannerCell(@LayoutRes int layoutResId, List<BannerItemEntity> itemBeans) {
        super(layoutResId);
        this.itemBeans = itemBeans;
    }

    /**
     * The scroll listener and countdown exist only while the cell is on screen. Removing the
     * listener on detach stops a second copy being added when the cell is attached again.
     */
    @Override
    public void onViewAttachedToWindow(RVViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.m_recycler_view);
        mRecyclerView.addOnScrollListener(onPageChangeListener);
        countDownHelper.start();
    }

    @Override
    public void onViewDetachedFromWindow(RVViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.m_recycler_view);
        mRecyclerView.removeOnScrollListener(onPageChangeListener);
        countDownHelper.stop();
    }

    @Override
    public void onViewCreated(final RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        final RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.m_recycler_view);
        Indicator mIndicatorView = (Indicator) viewHolder.getView(R.id.m_indicator_view);
        // Turns a dot tap into a relative scroll from the current page. For example, if the
        // current page is 7 and the user moves from dot 0 to dot 2, it scrolls to 9.
        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                int childCount = mRecyclerView.getChildCount();
                if (childCount <= 0) {
                    return;
                }
                View child = mRecyclerView.getChildAt(0);
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                mRecyclerView.smoothScrollToPosition(position + select - preSelect);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.getView().getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        final CellAdapter adapter = new CellAdapter(viewHolder.getView().getContext());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // The clicked adapter position goes through fixLoopPosition, and the result is
                // used both to fetch the cell and as the position passed to the listener.
                int fixPosition = adapter.fixLoopPosition(position);
                MultiCell cell = (MultiCell) adapter.getDataAt(fixPosition);
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(fixPosition, ((BannerItemEntity) cell.getData()));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Snapping makes each scroll settle on a single banner, so the first child on screen is
        // the current page that the timer and dot taps count from.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onBindData(RVViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        Indicator mIndicatorView = (Indicator) viewHolder.getView(R.id.m_indicator_view);
        // A new indicator adapter is set on each bind so the number of dots follows the current
        // itemBeans.
        mIndicatorView.setAdapter(new InternalIndicatorAdapter());
        RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.m_recycler_view);
        // This cast depends on onViewCreated having already installed a CellAdapter on this
        // RecyclerView.
        CellAdapter adapter = (CellAdapter) mRecyclerView.getAdapter();
        // With no data, the old banners are cleared; the indicator set just above already reports
        // zero dots.
        if (itemBeans == null || itemBeans.isEmpty()) {
            adapter.removeAll();
            return;
        }

        // A single banner neither loops nor shows dots; INVISIBLE keeps the indicator's space in
        // the layout.
        boolean justOneItem = itemBeans.size() <= 1;
        adapter.setLoopEnable(!justOneItem);
        ((FixedIndicatorView) mIndicatorView).setVisibility(justOneItem ? View.INVISIBLE : View.VISIBLE);
        // Each entity becomes an item_banner cell, and its image is loaded by Glide from the
        // entity's photo when that cell is bound.
        adapter.setDataList(MultiCell.convert2(R.layout.item_banner, itemBeans, new DataBinder<BannerItemEntity>() {
            @Override
            public void bindData(IViewHolder viewHolder, BannerItemEntity data) {
                ImageView mBannerIv = (ImageView) viewHolder.getView(R.id.iv_banner_image);
                Glide.with(viewHolder.getView().getContext()).load(data.getPhoto()).into(mBannerIv);
            }
        }));
    }

    public List<BannerItemEntity> getItemBeans() {
        return itemBeans;
    }

    /**
     * Null-safe count used by the page listener before it applies the modulo.
     */
    private int getDataCount() {
        return itemBeans == null ? 0 : itemBeans.size();
    }

    public OnBannerClickListener getOnBannerClickListener() {
        return onBannerClickListener;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
