/*
 * Shows the hot news list: a header of pinned top items, entries from the presenter, and a refresh
 * cell. Each successful refresh replaces the header and inserts the new entries at the top of the
 * existing list, and from the second refresh on it moves the single refresh cell between the new
 * batch and what was shown before; tapping that cell scrolls up and starts refreshing again. List
 * rows are drawn by mHotDataBinder and header rows by addHeaderView; on a click both log a
 * statistics event, open the detail screen, store the read id and gray the item.
 */
package com.lormevio.fund.trade.gui.fragment.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.bean.db.HotInformationEntity;
import com.lormevio.fund.trade.bean.db.LabelEntity;
import com.lormevio.fund.trade.bean.information.TopInformationBean;
import com.lormevio.fund.trade.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.trade.gui.contract.information.HotInformationContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.information.HotInformationPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.utils.RVUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotInformationFragment extends AbstractRVFragment<HotInformationContract.InformationData, HotInformationContract.View, HotInformationPresenter> implements HotInformationContract.View {

    /**
     * True until the first onRefreshSuccess; the refresh cell is inserted only on later refreshes,
     * when older entries sit below the new ones.
     */
    private boolean isFirstLoad = true;

    /**
     * One cell instance for the whole fragment, so removeData followed by addDataAtFirst moves it
     * instead of adding a second copy.
     */
    private MultiCell<String> refreshCell = MultiCell.convert(R.layout.cell_information_refresh, "", new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder rh, String s) {
            rh.setOnClickListener(R.id.ll_refresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the top, where onRefreshSuccess inserts new entries, then puts the
                    // list into its refreshing state.
                    getRecyclerView().scrollToPosition(0);
                    setRefreshing(true);
                }
            });
        }
    });

    public static HotInformationFragment newInstance() {
        Bundle args = new Bundle();
        HotInformationFragment fragment = new HotInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected HotInformationPresenter onCreatePresenter() {
        return new HotInformationPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        setLoadMoreEnable(true);
        // Header support has to be on before onRefreshSuccess adds the top-items header cell.
        getAdapter().setHeaderEnable(true);
        // All item animation durations are zeroed and change animation is disabled, so inserting a
        // batch at the top and redrawing a row after a click take effect instantly.
        getRecyclerView().getItemAnimator().setAddDuration(0);
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().getItemAnimator().setMoveDuration(0);
        getRecyclerView().getItemAnimator().setRemoveDuration(0);
        RVUtil.setChangeAnimationEnable(getRecyclerView(), false);
    }

    @Override
    public FundTradeApp context() {
        return FundTradeApp.get();
    }

    @Override
    public List<Cell> convertData(HotInformationContract.InformationData data) {
        // Returns null; onRefreshSuccess builds its cells with convertRefreshData, and load-more
        // pages use convertLoadMoreData.
        return null;
    }

    @Override
    protected List<Cell> convertRefreshData(HotInformationContract.InformationData data) {
        List<Cell> cells = new ArrayList<>();
        // One cell_hot_information cell per entity, in order, bound by mHotDataBinder; the
        // load-more version below is identical.
        cells.addAll(MultiCell.convert2(R.layout.cell_hot_information, data.getHotInformationEntities(), mHotDataBinder));
        return cells;
    }

    @Override
    protected List<Cell> convertLoadMoreData(HotInformationContract.InformationData data) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_hot_information, data.getHotInformationEntities(), mHotDataBinder));
        return cells;
    }

    /**
     * Shared binder for all list rows. The label area and its divider are hidden when there are no
     * labels, the image view when there is no first photo, and tv_top always, since only header
     * rows fill it.
     */
    private DataBinder<HotInformationEntity> mHotDataBinder = new DataBinder<HotInformationEntity>() {
        @Override
        public void bindData(IViewHolder holder, final HotInformationEntity bean) {
            final RVViewHolder viewHolder = (RVViewHolder) holder;
            viewHolder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_source, bean.getSourceName())
                    .setVisibility(R.id.iv_information, StringUtil.isEmpty(bean.getFirstPhoto()) ? View.GONE : View.VISIBLE)
                    .setVisibility(R.id.view_line, ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE)
                    .setVisibility(R.id.ll_tag, ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE)
                    .setVisibility(R.id.tv_top, View.GONE)
                    .setTextColorRes(R.id.tv_title, bean.getIsRead() ? R.color.light_read_gray : R.color.text_black)
                    .setTextColorRes(R.id.tv_source, bean.getIsRead() ? R.color.light_read_gray : R.color.text_black);
            // Same click flow as the header rows, but the redraw goes through notifyItemChanged
            // because list rows are adapter items; the position is read at click time.
            viewHolder.setOnClickListener(R.id.ll_hot_information_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "information_tab_hot_spot_detail");
                    startActivity(InformationDetailActivity.newIntent(mActivity, String.valueOf(bean.getId())));
                    // Storing the id records the read state outside this bean; setIsRead then
                    // makes the rebind choose gray for title, source and tags.
                    DataManager.getInstance().getCacheRepo().saveReadInformationId(bean.getId());
                    bean.setIsRead(true);
                    getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                }
            });
            LinearLayout tagLayout = (LinearLayout) viewHolder.getView(R.id.ll_tag);
            // Row views are recycled, so tags from the item last bound to this view are removed
            // before this item's labels are added.
            tagLayout.removeAllViews();
            if (!ListUtil.isEmpty(bean.getLabels())) {
                for (LabelEntity label : bean.getLabels()) {
                    View viewTag = View.inflate(mActivity, R.layout.information_tag, null);
                    TextView tvTag = (TextView) viewTag.findViewById(R.id.tv_tag);
                    tvTag.setText(label.getLabelName());
                    // Tags follow the same read rule as the title, with brownishGrey instead of
                    // black for unread items.
                    tvTag.setTextColor(ContextCompat.getColor(mActivity, bean.getIsRead() ? R.color.light_read_gray : R.color.brownishGrey));
                    tagLayout.addView(tvTag);
                }
            }
            loadPic(((ImageView) viewHolder.getView(R.id.iv_information)), bean.getFirstPhoto());
        }
    };

    /**
     * Used by both list rows and header rows: the placeholder shows while loading, then the
     * picture is center-cropped into the view.
     */
    private void loadPic(ImageView imageView, String url) {
        Glide.with(mActivity).load(url).apply(new RequestOptions()
                .placeholder(R.drawable.bt_zixun_zwt)
                .centerCrop()).into(imageView);
    }

    @Override
    public void onRefreshSuccess(HotInformationContract.InformationData data) {
        // Only one header is kept: the previous top-items header, if any, is dropped before the
        // one for this data is added.
        if (getAdapter().getHeaderItemCount() > 0) {
            getAdapter().removeHeaderCellAt(0);
        }
        addHeaderView(data);
        List<Cell> cells = convertRefreshData(data);
        if (!isFirstLoad) {
            // Example: before the second refresh the list holds old entries only; the refresh cell
            // goes to the top, then the new batch is inserted above it, giving new entries,
            // refresh cell, old entries. On a third refresh it is taken from that spot and placed
            // above the second batch.
            getAdapter().removeData(refreshCell);
            getAdapter().addDataAtFirst(refreshCell);
        }
        isFirstLoad = false;
        getAdapter().addDataListAtFirst(cells);
        // Scrolling to position 0 brings the header and the newest entries into view after the
        // insertion.
        getRecyclerView().scrollToPosition(0);
    }

    /**
     * Adds a header cell whose binder captures this refresh's data; its rows are built by hand
     * inside one layout and are not adapter items.
     */
    private void addHeaderView(final HotInformationContract.InformationData data) {
        getAdapter().addHeaderCell(MultiCell.convert(R.layout.cell_information_header, "", new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder rh, String s) {
                LinearLayout headerLayout = (LinearLayout) rh.getView(R.id.ll_information_header);
                // The header can be bound again on the same view. Rows are rebuilt only when the
                // layout was last built for other data, so a later bind with the same data keeps
                // the rows and click handlers from the first one.
                if (headerLayout.getTag(R.id.ll_information_header) != data) {
                    headerLayout.removeAllViews();
                    headerLayout.setTag(R.id.ll_information_header, data);

                    // Each top item reuses the list-row layout but is filled directly; tv_top gets
                    // its text from a string resource, unlike list rows where it is hidden, and
                    // unread source text is brownishGrey.
                    if (!ListUtil.isEmpty(data.getTopInformationBeans())) {
                        for (final TopInformationBean bean : data.getTopInformationBeans()) {
                            View view = View.inflate(mActivity, R.layout.cell_hot_information, null);
                            final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            final TextView tvTop = (TextView) view.findViewById(R.id.tv_top);
                            final TextView tvSource = (TextView) view.findViewById(R.id.tv_source);
                            final View viewLine = view.findViewById(R.id.view_line);
                            final ImageView ivInformation = (ImageView) view.findViewById(R.id.iv_information);
                            final LinearLayout llLabel = (LinearLayout) view.findViewById(R.id.ll_tag);
                            tvTitle.setText(bean.getTitle());
                            tvTitle.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.text_black));
                            tvTop.setText(R.string.to_top);
                            tvSource.setText(bean.getSource());
                            tvSource.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.brownishGrey));
                            ivInformation.setVisibility(StringUtil.isEmpty(bean.getPhoto()) ? View.GONE : View.VISIBLE);
                            viewLine.setVisibility(ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE);
                            llLabel.setVisibility(ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE);
                            loadPic(ivInformation, bean.getPhoto());
                            if (!ListUtil.isEmpty(bean.getLabels()) && llLabel.getChildCount() == 0) {//仅在不为空且没有子view的情况下添加标签（否则页面还会叠加）
                                for (TopInformationBean.LabelsBean labelsBean : bean.getLabels()) {
                                    View viewTag = View.inflate(mActivity, R.layout.information_tag, null);
                                    TextView tvTag = (TextView) viewTag.findViewById(R.id.tv_tag);
                                    tvTag.setText(labelsBean.getLabelName());
                                    tvTag.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.brownishGrey));
                                    llLabel.addView(tvTag);
                                }
                            }
                            // Header rows are not adapter items, so a click recolors the views
                            // right here; bean.setRead keeps the data in step, and since the
                            // header is not rebuilt for the same data the gray colors stay.
                            view.findViewById(R.id.ll_hot_information_item).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApiFactory.getStatisticsApi().onEvent(mActivity, "information_tab_hot_spot_detail");
                                    startActivity(InformationDetailActivity.newIntent(mActivity, String.valueOf(bean.getId())));
                                    DataManager.getInstance().getCacheRepo().saveReadInformationId(bean.getId());
                                    bean.setRead(true);
                                    tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));
                                    tvSource.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));
                                    // Each child's tv_tag is looked up and grayed; children
                                    // without one are skipped.
                                    if (llLabel.getChildCount() > 0) {
                                        for (int i = 0; i < llLabel.getChildCount(); i++) {
                                            View viewTag = llLabel.getChildAt(i);
                                            if (viewTag != null) {
                                                TextView tvTag = (TextView) viewTag.findViewById(R.id.tv_tag);
                                                if (tvTag != null) {
                                                    tvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            // Rows are appended in the order getTopInformationBeans returns them.
                            headerLayout.addView(view);
                        }
                    }
                }
            }
        }));
    }
}
