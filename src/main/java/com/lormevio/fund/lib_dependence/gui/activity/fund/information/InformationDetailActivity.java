/*
 * Shows one information article in an embedded web fragment with a praise and tread bar below it.
 * On create, the presenter loads the public counts and the user's own vote; each count replaces
 * its default label only when non-zero, and the user's vote marks a button selected. A click votes
 * through the presenter when logged in, or opens login for a result and replays the vote once
 * login returns OK. A selected button on either side blocks both further votes, and the success
 * handlers show the cached count plus one without reloading.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.information.CommentPageBean;
import com.lormevio.fund.lib_dependence.bean.information.UserCommentStateBean;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.contract.information.InformationDetailContract;
import com.lormevio.fund.lib_dependence.gui.fragment.web.InformationDetailFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.information.InformationDetailPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

public class InformationDetailActivity extends PresenterActivity<InformationDetailContract.View, InformationDetailContract.Presenter> implements InformationDetailContract.View {

    private static final String INFO_ID = "info_id";
    private static final String KEY_URI = "uri";
    /**
     * Request codes for the login screen, telling onActivityResult which vote to replay after
     * login.
     */
    private static final int CODE_TREAD = 100;
    private static final int CODE_PRAISE = 200;

    @BindView(R.id.tv_tread)
    TextView mTvTread;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.ll_comment)
    LinearLayout mLinearLayout;

    @InstanceState
    private String mInfoId;
    @InstanceState
    private Uri mUri;
    /**
     * Last counts from the server, cached so the success handlers can show the new totals
     * directly.
     */
    private int mPraiseCount;
    private int mTreadCount;

    public static Intent newIntent(Context context, String id, Uri uri) {
        return new Intent(context, InformationDetailActivity.class)
                .putExtra(INFO_ID, id)
                .putExtra(KEY_URI, uri);
    }

    @NonNull
    @Override
    public InformationDetailContract.Presenter onCreatePresenter() {
        return new InformationDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        // Extras must be parsed before the presenter load and the fragment, which both use
        // mInfoId.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);

        getPresenter().loadCommentData(mInfoId);
        mTvTread.setText(R.string.tread_once);
        mTvPraise.setText(R.string.praise_once);
        // Without an article id there is nothing to vote on, so the comment bar is hidden.
        mLinearLayout.setVisibility(StringUtil.isEmpty(mInfoId) ? View.GONE : View.VISIBLE);
        // Replace rather than add, so the container holds just this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, InformationDetailFragment.newInstance(mInfoId, mUri, ""))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            mInfoId = getIntent().getStringExtra(INFO_ID);
            mUri = getIntent().getParcelableExtra(KEY_URI);
        }
    }

    @Override
    public void onLoadCommentSuccess(CommentPageBean commentPageBean) {
        mPraiseCount = commentPageBean.getPraiseCount();
        mTreadCount = commentPageBean.getTreadCount();
        // A zero count leaves the default label set in onCreate; for a tread count of 5 the label
        // is formatted from tread_count with 5.
        if (commentPageBean.getTreadCount() != 0) {
            mTvTread.setText(String.format(getString(R.string.tread_count), commentPageBean.getTreadCount()));
        }
        if (commentPageBean.getPraiseCount() != 0) {
            mTvPraise.setText(String.format(getString(R.string.praise_count), commentPageBean.getPraiseCount()));
        }
    }

    @Override
    public void onLoadUserCommentStatesSuccess(UserCommentStateBean stateBean) {
        // Praise wins when both counts are non-zero, so at most one button is marked selected
        // here.
        if (stateBean.getPraiseCount() != 0) {
            mTvPraise.setSelected(true);
        } else if (stateBean.getTreadCount() != 0) {
            mTvTread.setSelected(true);
        }
    }

    @Override
    public void praiseSuccess() {
        mTvPraise.setSelected(true);
        // Uses the count cached by the last load; with 7 cached, the label shows 8.
        mTvPraise.setText(String.format(getString(R.string.praise_count), mPraiseCount + 1));
    }

    @Override
    public void praiseFail(String message) {
        showToast(message);
    }

    @Override
    public void treadSuccess() {
        mTvTread.setSelected(true);
        mTvTread.setText(String.format(getString(R.string.tread_count), mTreadCount + 1));
    }

    @Override
    public void treadFail(String message) {
        showToast(message);
    }

    /**
     * Supplies the contract with the phone number held in the account repository.
     */
    @Override
    public String getPhoneNum() {
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @OnClick({R.id.tv_tread, R.id.tv_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tread:
                onTreadClick();
                break;
            case R.id.tv_praise:
                onPraiseClick();
                break;
            default:
                break;
        }
    }

    private void onPraiseClick() {
        ApiFactory.getStatisticsApi().onEvent(this, "information_detial_positive_judge");
        // A selected button on either side means the user has voted already, so a second vote of
        // either kind is refused with a notice.
        if (mTvTread.isSelected() || mTvPraise.isSelected()) {
            showToast(R.string.you_have_praised_already);
        } else if (BaseApplication.get().isLogin()) {
            getPresenter().praiseInfo(mInfoId);
        } else {
            // Anonymous users go to login; the CODE_PRAISE result brings them back into
            // onActivityResult to finish the vote.
            startActivityForResult(LoginActivity.newIntent(this, null), CODE_PRAISE);
        }
    }

    private void onTreadClick() {
        ApiFactory.getStatisticsApi().onEvent(this, "information_detial_negative_judge");
        // Same rule as onPraiseClick, with the login result tagged CODE_TREAD.
        if (mTvTread.isSelected() || mTvPraise.isSelected()) {
            showToast(R.string.you_have_praised_already);
        } else if (BaseApplication.get().isLogin()) {
            getPresenter().treadInfo(mInfoId);
        } else {
            startActivityForResult(LoginActivity.newIntent(this, null), CODE_TREAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result counts; the counts are reloaded, then the pending vote is sent for the
        // request code that started the login, and other codes only reload.
        if (Activity.RESULT_OK == resultCode) {
            getPresenter().loadCommentData(mInfoId);
            switch (requestCode) {
                case CODE_PRAISE:
                    getPresenter().praiseInfo(mInfoId);
                    break;
                case CODE_TREAD:
                    getPresenter().treadInfo(mInfoId);
                    break;
                default:
                    break;
            }
        }
    }
}
