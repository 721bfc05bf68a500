/*
 * Lists the user's bound bank cards with a fixed footer that offers adding a card and a help page.
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy. A successful card
 * addition therefore triggers a presenter refresh, which feeds convertData. Each card row shows a
 * masked number, a logo and a background image, and opens that card's detail screen.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.bank.MyBankBean;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankQuestionsActivity;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.bank.MyBankCardsPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardsFragment extends AbstractRVFragment<List<MyBankBean>, PullToRefreshContract.View<List<MyBankBean>>, MyBankCardsPresenter> {
    /**
     * No arguments are needed, because the card list comes entirely from the presenter.
     */
    public static MyBankCardsFragment newInstance() {
        return new MyBankCardsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the fragment receives
        // AddBankCardSuccessEvent for its whole life, including while its view is not shown.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    protected MyBankCardsPresenter onCreatePresenter() {
        return new MyBankCardsPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer is enabled and added once, when the view is created. Its data is an unused
        // empty string, because the binder only wires click listeners.
        getAdapter().setFooterEnable(true);
        getAdapter().addFooterCell(MultiCell.convert(R.layout.cell_my_bank_card_footer, "", new DataBinder<String>() {
            @Override
            public void bindData(IViewHolder holder, String data) {
                holder.setOnClickListener(R.id.tv_add_bank_card, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A statistics event is recorded before the bind-card screen opens.
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "my_bank_cards_add_bank_card");
                        startActivity(BindBankCardActivity.newIntent(mActivity));
                    }
                }).setOnClickListener(R.id.tv_common_problem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the help screen with the URL from UrlUtil, parsed into a Uri.
                        startActivity(BindBankQuestionsActivity.newIntent(mActivity, Uri.parse(UrlUtil.getBindBankCardQuestionsUrl())));
                    }
                });
            }
        }));
    }

    /**
     * Runs on the main thread, as the annotation requires, so refresh can update the list
     * directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankCardSuccess(AddBankCardSuccessEvent event) {
        getPresenter().refresh();
    }

    /**
     * An empty result only clears the rows instead of showing an empty cell, so the footer with
     * the add-card link can remain visible.
     */
    @Override
    protected void showEmptyCell() {
        getAdapter().removeAll();
    }

    @Override
    public List<Cell> convertData(List<MyBankBean> myBankList) {
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_my_bank_card, myBankList, new DataBinder<MyBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final MyBankBean data) {
                // The displayed number is masked by StringUtil.hideBankCard, while the click
                // handler below passes the unmasked number on.
                String bankCardNo = StringUtil.hideBankCard(data.getBankCardNo());
                holder.setText(R.id.tv_bank_name, data.getBankName())
                        .setText(R.id.tv_bank_type, R.string.saving_deposit_card)
                        .setText(R.id.tv_bank_num, bankCardNo);
                // The card-number text is fitted to the screen width minus 110 dp (converted to
                // px), the room left after the rest of the row.
                ViewUtil.fixTextSize((TextView) holder.getView(R.id.tv_bank_num), ScreenUtil.getScreenWidth(mActivity) -
                        DensityUtil.dp2px(mActivity, 110.0F));
                // Both images use placeholder drawables, which are shown while loading.
                Glide.with(mActivity).load(data.getLogo()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into((ImageView) holder.getView(R.id.iv_bank_logo));
                Glide.with(mActivity).load(data.getBgimage()).apply(new RequestOptions().placeholder(R.drawable.bt_zsbg_kong)).into((ImageView) holder.getView(R.id.iv_bank_bg));
                holder.setOnClickListener(R.id.rl_user_bank, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "my_bank_cards_bank_detail");
                        // The detail screen receives the full card number as its key.
                        startActivity(BankDetailActivity.newIntent(mActivity, data.getBankCardNo()));
                    }
                });
            }
        }));
        return cells;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), matching the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
