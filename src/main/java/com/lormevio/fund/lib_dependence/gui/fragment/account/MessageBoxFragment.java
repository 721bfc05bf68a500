/*
 * Shows a paged list of messages, with load-more, backed by MessageBoxPresenter. Creating the view
 * records a new last-scan time in the cache repository and posts a MessageScanEvent on the default
 * EventBus, so other subscribers learn the messages were opened. Each page result becomes
 * item_message cells, and on refresh the page total is handed to the presenter. Tapping an item
 * routes its landing page through ProtocolHandler and logs a statistics event.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.account;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.common.MessageBean;
import com.lormevio.fund.lib_dependence.event.MessageScanEvent;
import com.lormevio.fund.lib_dependence.gui.contract.common.MessageBoxContract;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.account.MessageBoxPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageBoxFragment extends
        AbstractRVFragment<PageResult<MessageBean>, MessageBoxContract.View, MessageBoxContract.Presenter>
        implements MessageBoxContract.View{

    public static MessageBoxFragment newInstance() {
        return new MessageBoxFragment();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        RecyclerView recyclerView = getRecyclerView();
        // With clipping off, the extra 20 dp of bottom padding leaves room under the last item
        // while rows still draw through the padding as they scroll.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom() + DensityUtil.dp2px(mActivity, 20));
        setLoadMoreEnable(true);
        // Marking messages as scanned at view creation means that opening the box counts as
        // reading them, whether or not the list then loads.
        DataManager.getInstance().getCacheRepo().updateLastMessageScanTime();
        EventBus.getDefault().post(new MessageScanEvent());
    }

    @Override
    public void onRefreshSuccess(PageResult<MessageBean> messageBeanPageResult) {
        super.onRefreshSuccess(messageBeanPageResult);
        // Only refreshes pass the total to the presenter; convertData does not, so later load-more
        // pages leave the count as it was.
        getPresenter().setTotalCount(messageBeanPageResult.getTotal());
    }

    @Override
    public List<Cell> convertData(PageResult<MessageBean> result) {
        // Makes one item_message cell per message in the page, and each binder call fills one row.
        return MultiCell.convert2(R.layout.item_message, result.getResult(), new DataBinder<MessageBean>() {
            @Override
            public void bindData(IViewHolder holder, final MessageBean data) {
                holder.setText(R.id.tv_date, DateUtil.toMillDate(data.getCreateTime()));
                String imageUrl = data.getPath();
                // A message without an image path hides the image view. Otherwise Glide loads the
                // image, tied to this fragment's lifecycle, with the same fallback drawable shown
                // while loading and on error.
                if (StringUtil.isEmpty(imageUrl)) {
                    holder.setVisibility(R.id.iv_image, View.GONE);
                } else {
                    holder.setVisibility(R.id.iv_image, View.VISIBLE);
                    Glide.with(MessageBoxFragment.this).load(imageUrl)
                        .apply(RequestOptions.errorOf(R.drawable.bt_zixun_zwt).placeholder(R.drawable.bt_zixun_zwt))
                        .into((ImageView) holder.getView(R.id.iv_image));
                }
                holder.setText(R.id.tv_title, data.getTitle());
                // Title, digest and detail button each collapse to GONE when their text is empty,
                // so a message with only a date shows just that line.
                holder.setVisibility(R.id.tv_title, StringUtil.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_content, data.getDigest());
                holder.setVisibility(R.id.tv_content, StringUtil.isEmpty(data.getDigest()) ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.bt_look_detail,
                        StringUtil.isEmpty(data.getLandingPage()) ? View.GONE : View.VISIBLE);

                // The listener sits on the whole row, not only on the detail button. It is
                // replaced each time the row is rebound, so it always acts on the message
                // currently bound.
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProtocolHandler.handProtocol(data.getLandingPage(), v.getContext(),
                                new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                        // The statistics event is logged after the protocol has been handled, on
                        // every row tap.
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
