/*
 * Shows a paged list of finance school articles with pull-to-refresh and load-more, both kinds of
 * page turned into cells with the same layout and the shared binder mInfoDataBinder. The binder
 * grays read rows and hides the image view when there is no first photo. A click logs a statistics
 * event, opens the detail screen, stores the article id through the cache repository, marks the
 * bean read and asks the adapter to redraw that one row.
 */
package com.lormevio.fund.trade.gui.fragment.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.information.FinanceSchoolInformationBean;
import com.lormevio.fund.trade.gui.activity.fund.information.InformationDetailActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.information.FinanceSchoolPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FinanceSchoolFragment extends AbstractRVFragment<FinanceSchoolPresenter.FinanceSchoolData, PullToRefreshContract.View<FinanceSchoolPresenter.FinanceSchoolData>, FinanceSchoolPresenter> {

    public static FinanceSchoolFragment newInstance() {
        Bundle args = new Bundle();
        FinanceSchoolFragment fragment = new FinanceSchoolFragment();
        // Attaches an empty arguments bundle; the fragment takes no parameters.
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
        setLoadMoreEnable(true);
    }

    @Override
    public List<Cell> convertData(FinanceSchoolPresenter.FinanceSchoolData data) {
        List<Cell> cells = new ArrayList<>();
        // convert2 makes one cell_finance_school cell per article, in list order, each bound by
        // mInfoDataBinder; convertLoadMoreData below does the same for later pages.
        cells.addAll(MultiCell.convert2(R.layout.cell_finance_school, data.getFinanceSchoolInfos(), mInfoDataBinder));
        return cells;
    }

    @Override
    protected List<Cell> convertLoadMoreData(FinanceSchoolPresenter.FinanceSchoolData data) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_finance_school, data.getFinanceSchoolInfos(), mInfoDataBinder));
        return cells;
    }

    /**
     * One binder instance serves every row from both convert methods, so a change here applies to
     * first and later pages alike.
     */
    private DataBinder<FinanceSchoolInformationBean> mInfoDataBinder = new DataBinder<FinanceSchoolInformationBean>() {
        @Override
        public void bindData(IViewHolder rh, final FinanceSchoolInformationBean s) {
            // Title and time follow one rule, gray when isRead() is true and black otherwise, so a
            // row read earlier comes back gray on every rebind.
            rh.setText(R.id.tv_title, s.getTitle())
                    .setText(R.id.tv_time, s.getArticleTime())
                    .setVisibility(R.id.iv_information, StringUtil.isEmpty(s.getFirstPhoto()) ? View.GONE : View.VISIBLE)
                    .setTextColorRes(R.id.tv_title, s.isRead() ? R.color.light_read_gray : R.color.text_black)
                    .setTextColorRes(R.id.tv_time, s.isRead() ? R.color.light_read_gray : R.color.text_black);
            // The image is requested even when the view was just hidden; the placeholder shows
            // until loading finishes and the picture is center-cropped.
            Glide.with(mActivity).load(s.getFirstPhoto()).apply(new RequestOptions()
                    .placeholder(R.drawable.bt_zixun_zwt)
                    .centerCrop()).into((ImageView) rh.getView(R.id.iv_information));
            rh.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "information_tab_financing_classroom_detail");
                    startActivity(InformationDetailActivity.newIntent(mActivity, String.valueOf(s.getId())));
                    // Storing the id records the read state outside this bean, while setRead
                    // followed by notifyItemChanged rebinds the row at once with the gray colors.
                    DataManager.getInstance().getCacheRepo().saveFinanceSchoolInfoId(s.getId());
                    s.setRead(true);
                    // The position is read at click time rather than captured at bind time, so it
                    // still matches if rows were inserted above since binding.
                    RVViewHolder rvViewHolder = (RVViewHolder) rh;
                    getAdapter().notifyItemChanged(rvViewHolder.getAdapterPosition());
                }
            });
        }
    };
}
