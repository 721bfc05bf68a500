/*
 * Shows hot information: a header of pinned top articles above a list of hot articles, refreshed
 * and paged through HotInformationPresenter. onRefreshSuccess does its own placement. It replaces
 * the header cell, prepends the new rows and, from the second refresh on, puts a tap-to-refresh
 * cell between the new rows and those already shown. Paged rows come from convertLoadMoreData, and
 * both refreshed and paged rows share mHotDataBinder. Opening any article records its id as read
 * in the cache repository and greys its texts. List rows are greyed by rebinding, while header
 * rows are recoloured directly.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.information;

import android.net.Uri;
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
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.db.LabelEntity;
import com.lormevio.fund.lib_dependence.bean.information.TopInformationBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.information.HotInformationContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.information.HotInformationPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.utils.RVUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotInformationFragment extends AbstractRVFragment<HotInformationContract.InformationData,
        HotInformationContract.View, HotInformationPresenter> implements HotInformationContract.View {

    /**
     * True until the first successful refresh. It keeps the refresh cell out of the first load,
     * when nothing older sits below the new rows.
     */
    private boolean isFirstLoad = true;

    /**
     * A single instance reused across refreshes, so onRefreshSuccess can remove it by identity and
     * re-insert it instead of stacking copies. Tapping it jumps back to position 0 and puts the
     * list into the refreshing state.
     */
    private MultiCell<String> refreshCell = MultiCell.convert(R.layout.cell_information_refresh, "", new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder viewHolder, String data) {
            viewHolder.setOnClickListener(R.id.ll_refresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecyclerView().scrollToPosition(0);
                    setRefreshing(true);
                }
            });
        }
    });

    /**
     * Binds both refreshed and paged rows. Every visibility and colour is set on each bind,
     * because holders are recycled between read and unread or labelled and unlabelled articles.
     * tv_top is always hidden here, since only header rows set the top marker.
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
                    .setVisibility(R.id.tv_top,View.GONE)
                    .setTextColorRes(R.id.tv_title, bean.getIsRead() ? R.color.light_read_gray : R.color.text_black)
                    .setTextColorRes(R.id.tv_source, bean.getIsRead() ? R.color.light_read_gray : R.color.text_black);
            viewHolder.setOnClickListener(R.id.ll_hot_information_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi()
                            .onEvent(mActivity, "information_tab_hot_spot_detail");
                    String id = String.valueOf(bean.getId());
                    startActivity(InformationDetailActivity.newIntent(mActivity, id,
                            Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(id)))));
                    // The id is saved in the cache repository and the bean is flagged read. The
                    // row is then rebound at the holder's position at tap time, so the texts and
                    // tags switch to the read colour.
                    DataManager.getInstance().getCacheRepo().saveReadInformationId(bean.getId());
                    bean.setIsRead(true);
                    getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                }
            });

            LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_tag);
            // A recycled holder still carries the previous article's tags; clearing first leaves
            // exactly one tag per label of this bean.
            linearLayout.removeAllViews();
            if (!ListUtil.isEmpty(bean.getLabels())) {
                for (LabelEntity label : bean.getLabels()) {
                    View view = View.inflate(mActivity, R.layout.information_tag, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                    textView.setText(label.getLabelName());
                    // Tag colour follows the read flag, as the texts do: light grey once read,
                    // brownish grey before.
                    textView.setTextColor(ContextCompat.getColor(mActivity, bean.getIsRead() ? R.color.light_read_gray : R.color.brownishGrey));
                    linearLayout.addView(textView);
                }
            }

            loadPic((ImageView) viewHolder.getView(R.id.iv_information), bean.getFirstPhoto());
        }
    };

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
        // Enables the header area that onRefreshSuccess fills with the top-article cell.
        getAdapter().setHeaderEnable(true);

        // 禁止动画，避免点击后闪烁
        getRecyclerView().getItemAnimator().setAddDuration(0);
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().getItemAnimator().setMoveDuration(0);
        getRecyclerView().getItemAnimator().setRemoveDuration(0);
        RVUtil.setChangeAnimationEnable(getRecyclerView(), false);
    }

    @Override
    public List<Cell> convertData(HotInformationContract.InformationData data) {
        return null;
    }

    @Override
    public BaseApplication context() {
        // Gives the contract the application-wide context from BaseApplication rather than the
        // hosting activity.
        return BaseApplication.get();
    }

    @Override
    protected List<Cell> convertRefreshData(HotInformationContract.InformationData data) {
        // Only the hot entities become list rows here; the top articles of the same data go into
        // the header through addHeaderView.
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_hot_information, data.getHotInformationEntities(), mHotDataBinder));
        return cells;
    }

    @Override
    protected List<Cell> convertLoadMoreData(HotInformationContract.InformationData data) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_hot_information, data.getHotInformationEntities(), mHotDataBinder));
        return cells;
    }

    private void loadPic(ImageView imageView, String firstPhoto) {
        Glide.with(mActivity).load(firstPhoto).apply(new RequestOptions().placeholder(R.drawable.bt_zixun_zwt).centerCrop()).into(imageView);
    }

    @Override
    public void onRefreshSuccess(final HotInformationContract.InformationData data) {

        // Removing the previous refresh's header first leaves one header cell, built from the
        // latest data.
        if (getAdapter().getHeaderItemCount() > 0) {
            getAdapter().removeHeaderCellAt(0);
        }

        addHeaderView(data);

        List<Cell> cells = convertRefreshData(data);
        // Worked order on a second refresh, with new rows R2 over earlier rows R1. The refresh
        // cell is taken out and put back at the top, then R2 is inserted above it, giving R2,
        // refresh cell, R1. On the first load this step is skipped, giving just the rows.
        if (!isFirstLoad) {
            getAdapter().removeData(refreshCell);
            getAdapter().addDataAtFirst(refreshCell);
        }
        isFirstLoad = false;
        // The new cells are prepended rather than replacing the list, so rows from earlier
        // refreshes stay below.
        getAdapter().addDataListAtFirst(cells);
        // Jumps back to the top so the newly added rows are in view.
        getRecyclerView().scrollToPosition(0);
    }

    /**
     * The header cell keeps this refresh's data. Rows built for other data are cleared first, and
     * rows are built only while the container is empty, so rebinding the same view does not
     * duplicate them.
     */
    private void addHeaderView(final HotInformationContract.InformationData data) {
        getAdapter().addHeaderCell(MultiCell.convert(R.layout.cell_information_header, "", new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder viewHolder, String data1) {
                LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.ll_information_header);
                // The tag is compared by reference. An equal but separate data object from a new
                // refresh therefore still clears and rebuilds the rows.
                if (linearLayout.getTag(R.id.ll_information_header) != data) {
                    linearLayout.removeAllViews();
                    linearLayout.setTag(R.id.ll_information_header, data);
                }
                // Rows are built only when the container is empty and there are top articles; an
                // empty top list leaves the header with no rows.
                if (linearLayout.getChildCount() == 0 && !ListUtil.isEmpty(data.getTopInformationBeans())) {

                    for (final TopInformationBean bean : data.getTopInformationBeans()) {
                        // Each top article reuses the hot-row layout but is inflated straight into
                        // the header, outside the adapter. It is therefore bound by hand here
                        // rather than by mHotDataBinder.
                        View view = View.inflate(mActivity, R.layout.cell_hot_information, null);
                        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        final TextView tvTop = (TextView) view.findViewById(R.id.tv_top);
                        final TextView tvSource = (TextView) view.findViewById(R.id.tv_source);
                        final View viewLine = view.findViewById(R.id.view_line);
                        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_information);
                        final LinearLayout llLabel = (LinearLayout) view.findViewById(R.id.ll_tag);

                        tvTitle.setText(bean.getTitle());
                        tvTitle.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.text_black));
                        // Marks the row as a top article; list rows bound by mHotDataBinder hide
                        // this view.
                        tvTop.setText(R.string.to_top);
                        tvSource.setText(bean.getSource());
                        tvSource.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.brownishGrey));
                        imageView.setVisibility(StringUtil.isEmpty(bean.getPhoto()) ? View.GONE : View.VISIBLE);
                        viewLine.setVisibility(ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE);
                        llLabel.setVisibility(ListUtil.isEmpty(bean.getLabels()) ? View.GONE : View.VISIBLE);

                        loadPic(imageView, bean.getPhoto());

                        if (!ListUtil.isEmpty(bean.getLabels())) {

                            if (llLabel.getChildCount() == 0) {
                                for (TopInformationBean.LabelsBean label : bean.getLabels()) {
                                    View view1 = View.inflate(mActivity, R.layout.information_tag, null);
                                    TextView textView = (TextView) view1.findViewById(R.id.tv_tag);
                                    textView.setText(label.getLabelName());
                                    textView.setTextColor(ContextCompat.getColor(mActivity, bean.isRead() ? R.color.light_read_gray : R.color.brownishGrey));
                                    llLabel.addView(textView);
                                }

                            }

                        }

                        // These views are not adapter rows, so notifyItemChanged cannot repaint
                        // them. After saving the id and flagging the bean, the click greys the
                        // title, the source and each tag directly.
                        view.findViewById(R.id.ll_hot_information_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiFactory.getStatisticsApi()
                                        .onEvent(mActivity, "information_tab_hot_spot_detail");
                                String id = String.valueOf(bean.getId());
                                startActivity(InformationDetailActivity.newIntent(mActivity, id,
                                        Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(id)))));
                                DataManager.getInstance().getCacheRepo().saveReadInformationId(bean.getId());
                                bean.setRead(true);
                                tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));
                                tvSource.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));

                                if (llLabel.getChildCount() > 0) {
                                    // Walks the tag children by index, skipping any child that has
                                    // no tv_tag view.
                                    for (int i = 0; i < llLabel.getChildCount(); i++) {
                                        View child = llLabel.getChildAt(i);
                                        if (child != null) {
                                            TextView textView = (TextView) child.findViewById(R.id.tv_tag);
                                            if (textView != null) {
                                                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.light_read_gray));
                                            }
                                        }
                                    }


                                }

                            }
                        });
                        // Rows are appended in the order of the top-article list.
                        linearLayout.addView(view);
                    }
                }
            }
        }));
    }
}
