/*
 * Shows a paged list of finance-school articles, each row with a title, a time and an optional
 * picture, and opens an article's detail page when a row is tapped. The presenter made in
 * onCreatePresenter supplies FinanceSchoolData pages. convertData and convertLoadMoreData turn
 * each page's article list into cell_finance_school cells, all bound by one shared binder. A tap
 * also records the article id in the cache repository and sets the bean's read flag, so the
 * rebound row turns grey.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.information;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.information.FinanceSchoolPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FinanceSchoolFragment extends AbstractRVFragment<FinanceSchoolPresenter.FinanceSchoolData,
        PullToRefreshContract.View<FinanceSchoolPresenter.FinanceSchoolData>, FinanceSchoolPresenter> {

    /**
     * Shared by every row of every page. Title and time turn light grey once the bean reports
     * read. The picture view is hidden when the bean has no first photo, and Glide loads the photo
     * centre-cropped with a placeholder.
     */
    private DataBinder<FinanceSchoolInformationBean> mInfoDataBinder = new DataBinder<FinanceSchoolInformationBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final FinanceSchoolInformationBean bean) {
            viewHolder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_time, bean.getArticleTime())
                    .setVisibility(R.id.iv_information, StringUtil.isEmpty(bean.getFirstPhoto()) ? View.GONE : View.VISIBLE)
                    .setTextColorRes(R.id.tv_title, bean.isRead() ? R.color.light_read_gray : R.color.text_black)
                    .setTextColorRes(R.id.tv_time, bean.isRead() ? R.color.light_read_gray : R.color.text_black);
            Glide.with(mActivity).load(bean.getFirstPhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.bt_zixun_zwt).centerCrop())
                    .into((ImageView) viewHolder.getView(R.id.iv_information));
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi()
                            .onEvent(mActivity, "information_tab_financing_classroom_detail");
                    String id = String.valueOf(bean.getId());
                    startActivity(InformationDetailActivity.newIntent(
                            mActivity,
                            id,
                            Uri.parse(UrlUtil.getInformationDetailUrl(String.valueOf(id)))));
                    // The id is saved in the cache repository and the bean is flagged read. The
                    // row is then rebound at the holder's adapter position at tap time, which
                    // repaints both texts in the read colour.
                    DataManager.getInstance().getCacheRepo().saveFinanceSchoolInfoId(bean.getId());
                    bean.setRead(true);
                    getAdapter().notifyItemChanged(((RVViewHolder) viewHolder).getAdapterPosition());
                }
            });
        }
    };

    /**
     * Factory with an empty argument bundle; the fragment reads no parameters.
     */
    public static FinanceSchoolFragment newInstance() {
        Bundle args = new Bundle();

        FinanceSchoolFragment fragment = new FinanceSchoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FinanceSchoolPresenter onCreatePresenter() {
        return new FinanceSchoolPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // Turns on paging, whose extra pages this class converts in convertLoadMoreData.
        setLoadMoreEnable( true );
    }

    @Override
    public List<Cell> convertData(FinanceSchoolPresenter.FinanceSchoolData data) {
        List<Cell> cells = new ArrayList<>();
        // One cell per article, in list order; an empty article list gives no cells.
        cells.addAll(MultiCell.convert2(R.layout.cell_finance_school, data.getFinanceSchoolInfos(), mInfoDataBinder));
        return cells;
    }

    @Override
    protected List<Cell> convertLoadMoreData(FinanceSchoolPresenter.FinanceSchoolData data) {
        List<Cell> cells = new ArrayList<>();
        // Same conversion as for a refresh page; where these cells are placed is left to the base
        // class.
        cells.addAll(MultiCell.convert2(R.layout.cell_finance_school, data.getFinanceSchoolInfos(), mInfoDataBinder));
        return cells;
    }
}
