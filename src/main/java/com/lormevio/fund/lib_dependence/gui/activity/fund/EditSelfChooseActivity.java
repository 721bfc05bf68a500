/*
 * Shows the user's chosen funds as an editable vertical list where rows can be multi-selected,
 * deleted, pinned to the top or reordered by dragging. The fund beans arrive through the Intent
 * and go to the presenter, which answers through onLoadSelfChooseDataSuccess with entities that
 * are appended to mFundEntities. That single list instance is shared with the adapter and the drag
 * callback, and each presenter call receives it. The success callbacks only redraw or trim that
 * list. Tapping the complete menu item posts an EditSelfChooseEvent carrying the remaining count
 * and closes the screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;
import com.lormevio.fund.lib_dependence.event.EditSelfChooseEvent;
import com.lormevio.fund.lib_dependence.gui.adapter.EditSelfChooseAdapter;
import com.lormevio.fund.lib_dependence.gui.contract.fund.EditSelfChooseContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.selfchoose.EditSelfChoosePresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.rv.RvItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基金管理activity
 */

public class EditSelfChooseActivity extends PresenterActivity<EditSelfChooseContract.View, EditSelfChooseContract.Presenter> implements EditSelfChooseContract.View {


    //基金数据
    private static final String FUND_DATA = "funds_data";
    @InstanceState
    private ArrayList<SelfChooseFundBean> mSelfChooseFundBeans;
    //当前为自选基金数据
    private List<SelfChooseFundEntity> mFundEntities = new ArrayList<>();
    /**
     * Built in setUpRecyclerView around the same mFundEntities instance, so changing that list and
     * then calling notifyDataSetChanged is how the rows on screen change.
     */
    private EditSelfChooseAdapter mAdapter;
    /**
     * True when the selected count reported by the adapter equals the list size, and flipped by
     * chooseAll; it decides whether the next choose-all press checks or clears every row. With an
     * empty list a count of 0 already makes it true.
     */
    private boolean isAllSelected;
    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R.id.rv_self_choose)
    RecyclerView mRvSelfChoose;
    @BindView(R.id.tv_delete_chosen_funds)
    TextView mTvDeleteChosenFunds;


    /**
     * 外界启动本页面
     */
    public static Intent netIntent(Context context, ArrayList<SelfChooseFundBean> needEditFunds) {
        Intent intent = new Intent(context, EditSelfChooseActivity.class);
        // Stored under FUND_DATA, the same key parseIntent reads back with
        // getParcelableArrayListExtra.
        intent.putParcelableArrayListExtra(FUND_DATA, needEditFunds);
        return intent;
    }

    @NonNull
    @Override
    public EditSelfChooseContract.Presenter onCreatePresenter() {
        return new EditSelfChoosePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_self_choose);
        ButterKnife.bind(this);
        // Order matters: views must be bound before the toolbar and list are set up, and the
        // adapter must exist before loading starts, because the load callback notifies mAdapter.
        parseIntent(savedInstanceState);
        initAppToolbar();
        setUpRecyclerView();
        getPresenter().loadSelfChooseData(mSelfChooseFundBeans);
    }

    private void parseIntent(Bundle savedInstanceState) {
        // On a recreate the Intent is not read again, so the field keeps whatever state
        // restoration put in it.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mSelfChooseFundBeans = getIntent().getParcelableArrayListExtra(FUND_DATA);
            }
        }
    }

    private void initAppToolbar() {
        setSupportActionBar(mAppToolbar);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mAppToolbar.setAppTitle(getString(R.string.edit_self_choose_fund));
    }

    private void setUpRecyclerView() {
        mRvSelfChoose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new EditSelfChooseAdapter(this, mFundEntities);
        mRvSelfChoose.setAdapter(mAdapter);
        mAdapter.setChangeListener(new EditSelfChooseAdapter.SelectedChangeListener() {
            @Override
            public void getSelectedCount(int count) {
                // Example: with 3 of 5 funds selected the button shows the numbered delete text
                // with 3 in brownGolden; at 0 it falls back to the plain text in brownishGrey.
                mTvDeleteChosenFunds.setText(count == 0 ?
                        getString(R.string.delete_chosen_fund) : String.format(getString(R.string.delete_chosen_fund_num), count));
                mTvDeleteChosenFunds.setTextColor(ContextCompat.getColor(EditSelfChooseActivity.this,
                        count == 0 ? R.color.brownishGrey : R.color.brownGolden));
                // Keeps isAllSelected in step with single taps, so after every row is ticked by
                // hand the next choose-all press clears them all.
                isAllSelected = count == mFundEntities.size();
            }
        });

        // 置顶回调
        mAdapter.setToTopListener(new EditSelfChooseAdapter.ToTopListener() {
            @Override
            public void moveToTop(SelfChooseFundEntity entity) {
                ApiFactory.getStatisticsApi().onEvent(EditSelfChooseActivity.this, "self_choose_edit_set_top");
                // The presenter gets the shared list plus the tapped entity; toTopUpdateSuccess
                // only calls notifyDataSetChanged, so the rows then show whatever order
                // mFundEntities holds.
                getPresenter().toTopUpdate(mFundEntities, entity);
            }
        });

        // The drag callback gets the adapter and the same mFundEntities list, and reports the
        // dragged result through the SaveOrderListener set below.
        RvItemTouchHelperCallback callback = new RvItemTouchHelperCallback(this, mAdapter, mFundEntities);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvSelfChoose);

        // 排序回调
        callback.setSaveOrderListener(new RvItemTouchHelperCallback.SaveOrderListener() {
            @Override
            public void saveFundsOrders(List<SelfChooseFundEntity> items) {
                ApiFactory.getStatisticsApi().onEvent(EditSelfChooseActivity.this, "self_choose_edit_drag");
                // Both the shared list and the items reported by the drag callback go to the
                // presenter; saveOrderSuccess then only redraws.
                getPresenter().saveFundsOrders(mFundEntities, items);
            }
        });
    }

    /************************************ override method*************************************************/
    /**
     * 数据加载完毕
     */
    @Override
    public void onLoadSelfChooseDataSuccess(List<SelfChooseFundEntity> fundEntities) {
        // Appends rather than replaces; the list starts empty and is filled here when a load
        // succeeds.
        mFundEntities.addAll(fundEntities);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 置顶数据加载成功
     */
    @Override
    public void toTopUpdateSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 顺序保存成功
     */
    @Override
    public void saveOrderSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 基金删除成功
     */
    @Override
    public void deleteFundSuccess(List<SelfChooseFundEntity> deletedFunds) {
        // Removes the deleted entities from the shared list, matched by equals, and resets the
        // delete button to its zero-selection text and grey colour.
        mFundEntities.removeAll(deletedFunds);
        mTvDeleteChosenFunds.setText(getString(R.string.delete_chosen_fund));
        mTvDeleteChosenFunds.setTextColor(ContextCompat.getColor(EditSelfChooseActivity.this, R.color.brownishGrey));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 基金删除失败
     */
    @Override
    public void deleteFundFail(String msg) {
        showToast(msg);
    }


    /************************************ onClick************************************************/


    @OnClick({R.id.tv_choose_all, R.id.tv_delete_chosen_funds})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_choose_all) {
            //全选
            chooseAll();
        } else if (id == R.id.tv_delete_chosen_funds) {
            //删除已选中基金
            ApiFactory.getStatisticsApi().onEvent(this, "self_choose_edit_delete");
            // Deletes whatever the adapter reports as selected; the outcome comes back through
            // deleteFundSuccess or deleteFundFail.
            getPresenter().deleteFunds(mAdapter.getSelectedEntities());
        }
    }

    /**
     * Toggles every row at once. Example: 4 funds with 2 ticked and isAllSelected false, so all 4
     * are checked, the flag becomes true and the button reads the numbered text with 4. Only the
     * select-all path pushes the list back into the adapter with setItems; both paths then redraw.
     */
    private void chooseAll() {
        ApiFactory.getStatisticsApi().onEvent(this, "self_choose_edit_choose_all");
        for (int i = 0; i < mFundEntities.size(); i++) {
            mFundEntities.get(i).setChecked(!isAllSelected);
        }
        isAllSelected = !isAllSelected;
        if (isAllSelected) {
            mAdapter.setItems(mFundEntities);
        }
        mAdapter.notifyDataSetChanged();
        mTvDeleteChosenFunds.setText(isAllSelected ?
                String.format(getString(R.string.delete_chosen_fund_num), mFundEntities.size()) : getString(R.string.delete_chosen_fund));
        mTvDeleteChosenFunds.setTextColor(ContextCompat.getColor(EditSelfChooseActivity.this, isAllSelected ? R.color.brownGolden : R.color.brownishGrey));
    }

    /******************************** menu **********************************************************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.self_choose_edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
                //完成编辑，通知更新自选列表
                EventBus.getDefault().post(new EditSelfChooseEvent(mFundEntities.size()));
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
