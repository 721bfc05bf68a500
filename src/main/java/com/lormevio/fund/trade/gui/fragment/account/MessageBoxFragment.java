/*
 * Shows a paged list of messages. During view setup it pads the bottom of the list, enables
 * load-more, updates the cached last message-scan time and posts a MessageScanEvent. Each page
 * from MessageBoxPresenter becomes item_message cells, and after a refresh the page's total is
 * handed to the presenter. Tapping a row passes that message's landing page to ProtocolHandler and
 * logs a statistics event.
 */
package com.lormevio.fund.trade.gui.fragment.account;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.common.MessageBean;
import com.lormevio.fund.trade.event.MessageScanEvent;
import com.lormevio.fund.trade.gui.contract.common.MessageBoxContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.account.MessageBoxPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageBoxFragment extends AbstractRVFragment<PageResult<MessageBean>, MessageBoxContract.View, MessageBoxContract.Presenter> implements MessageBoxContract.View {

    public static MessageBoxFragment newInstance() {
        return new MessageBoxFragment();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        RecyclerView view = getRecyclerView();
        // With clipping off, rows scroll through the extra bottom padding instead of being cut at
        // it, so the last message can rest above the list's bottom edge.
        view.setClipToPadding(false);
        // Adds to the existing bottom padding rather than replacing it. For example, if dp2px
        // returns 40 for 20, a 10 px padding becomes 50 px.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), DensityUtil.dp2px(mActivity, 20) + view.getPaddingBottom());
        setLoadMoreEnable(true);
        // 更新消息中心最后浏览时间
        DataManager.getInstance().getCacheRepo().updateLastMessageScanTime();
        // Posted after the scan time is updated, so the event follows the stored change; this
        // happens every time initView runs.
        EventBus.getDefault().post(new MessageScanEvent());
    }

    @Override
    public void onRefreshSuccess(PageResult<MessageBean> data) {
        super.onRefreshSuccess(data);
        // The total is stored after the base refresh handling, and only on refresh; load-more
        // pages do not pass through here.
        getPresenter().setTotalCount(data.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<MessageBean> data) {
        // Builds one item_message cell per MessageBean in data.getResult(). The binder below runs
        // whenever a cell is bound to a view holder.
        return MultiCell.convert2(R.layout.item_message, data.getResult(), new DataBinder<MessageBean>() {
            @Override
            public void bindData(IViewHolder holder, final MessageBean data) {
                holder.setText(R.id.tv_date, DateUtil.toMillDate(data.getCreateTime()));

                String path = data.getPath();
                // A row without an image path hides the ImageView. A row with one makes it visible
                // again, which matters because RecyclerView reuses holders across rows.
                if (StringUtil.isEmpty(path))
                    holder.setVisibility(R.id.iv_image, View.GONE);
                else {
                    holder.setVisibility(R.id.iv_image, View.VISIBLE);
                    // The load is tied to this fragment's lifecycle, and bt_zixun_zwt is shown
                    // both while loading and when the load fails.
                    Glide.with(MessageBoxFragment.this).load(path)
                            .apply(RequestOptions
                                    .errorOf(R.drawable.bt_zixun_zwt)
                                    .placeholder(R.drawable.bt_zixun_zwt))
                            .into((ImageView) holder.getView(R.id.iv_image));
                }
                holder.setText(R.id.tv_title, data.getTitle());
                holder.setVisibility(R.id.tv_title, StringUtil.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_content, data.getDigest());
                holder.setVisibility(R.id.tv_content, StringUtil.isEmpty(data.getDigest()) ? View.GONE : View.VISIBLE);
                // The detail button shows only when a landing page exists, but the whole-row click
                // listener below is set either way.
                holder.setVisibility(R.id.bt_look_detail, StringUtil.isEmpty(data.getLandingPage()) ? View.GONE : View.VISIBLE);
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 按落地页协议跳转
                        ProtocolHandler.handProtocol(data.getLandingPage(), view.getContext(), new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "msg_center_click_item");
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    protected MessageBoxContract.Presenter onCreatePresenter() {
        return new MessageBoxPresenter();
    }
}
