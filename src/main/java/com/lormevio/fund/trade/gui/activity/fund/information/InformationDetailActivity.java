/*
 * Shows one information article in a web fragment, with praise and tread buttons below it. The
 * article is opened either by an info id, which is turned into a detail url, or by a ready-made
 * uri. onCreate asks the presenter for the comment counts, which arrive through
 * onLoadCommentSuccess. A click first checks whether either button is already selected and whether
 * the user is logged in, then calls the presenter or starts the login screen. After a successful
 * login, onActivityResult reloads the counts and repeats the vote chosen before login.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.information.CommentPageBean;
import com.lormevio.fund.trade.bean.information.UserCommentStateBean;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.contract.information.InformationDetailContract;
import com.lormevio.fund.trade.gui.fragment.web.InformationDetailFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.information.InformationDetailPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;

public class InformationDetailActivity
        extends PresenterActivity<InformationDetailContract.View, InformationDetailContract.Presenter>
        implements InformationDetailContract.View {
    private static final String INFO_ID = "info_id";
    private static final String KEY_URI = "uri";
    /**
     * Request codes for the login screen; they tell onActivityResult which vote to repeat after
     * login.
     */
    private static final int CODE_PRAISE = 200;
    private static final int CODE_TREAD = 100;

    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.tv_tread)
    TextView mTvTread;
    @InstanceState
    private String mInfoId;

    @InstanceState
    private Uri mUri;

    /**
     * The last counts loaded from the server; the success callbacks show these plus one instead of
     * reloading.
     */
    private int mPraiseCount;

    private int mTreadCount;

    /**
     * Two entry points: by info id, or by a uri when no id is known.
     */
    public static Intent newIntent(Context context, String infoId) {
        return new Intent(context, InformationDetailActivity.class).putExtra(INFO_ID, infoId);
    }

    public static Intent newIntent(Context context, Uri uri) {
        return new Intent(context, InformationDetailActivity.class).putExtra(KEY_URI, uri);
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
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);
        getPresenter().loadCommentData(mInfoId);
        // These placeholder texts stay in place wherever the loaded count is zero.
        mTvTread.setText(R.string.tread_once);
        mTvPraise.setText(R.string.praise_once);
        Uri uri;
        // A non-empty info id wins: its detail url is used and mUri is ignored.
        if (!StringUtil.isEmpty(mInfoId)) {
            uri = Uri.parse(UrlUtil.getInformationDetailUrl(mInfoId));
        } else {
            uri = mUri;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container,
                        InformationDetailFragment.newInstance(mInfoId, uri, ""))
                .commit();
    }


    private void parseIntent(Bundle savedInstanceState) {
        // On recreation the fields are left as they are and the intent is not read again.
        if (savedInstanceState == null) {
            mInfoId = getIntent().getStringExtra(INFO_ID);
            mUri = getIntent().getParcelableExtra(KEY_URI);
        }
    }

    @Override
    public void onLoadCommentSuccess(CommentPageBean commentData) {
        mPraiseCount = commentData.getPraiseCount();
        mTreadCount = commentData.getTreadCount();
        // Example: a praise count of 5 and a tread count of 0 show the praise_count text with 5
        // and keep the tread placeholder.
        if (commentData.getTreadCount() != 0) {
            mTvTread.setText(String.format(getString(R.string.tread_count),
                    commentData.getTreadCount()));
        }
        if (commentData.getPraiseCount() != 0) {
            mTvPraise.setText(String.format(getString(R.string.praise_count),
                    commentData.getPraiseCount()));
        }
    }

    @Override
    public void onLoadUserCommentStatesSuccess(UserCommentStateBean userCommentStates) {
        // Praise takes precedence: if both of the user's counts are non-zero, only the praise
        // button is marked.
        if (userCommentStates.getPraiseCount() != 0) {
            mTvPraise.setSelected(true);
        } else if (userCommentStates.getTreadCount() != 0) {
            mTvTread.setSelected(true);
        }
    }

    @Override
    public void praiseSuccess() {
        mTvPraise.setSelected(true);
        // Example: if 5 was loaded earlier, the button now shows 6.
        mTvPraise.setText(String.format(getString(R.string.praise_count), mPraiseCount + 1));
    }

    @Override
    public void praiseFail(String msg) {
        showToast(msg);
    }

    @Override
    public void treadSuccess() {
        mTvTread.setSelected(true);
        mTvTread.setText(String.format(getString(R.string.tread_count), mTreadCount + 1));
    }

    @Override
    public void treadFail(String msg) {
        showToast(msg);
    }

    @Override
    public String getPhoneNum() {
        return DataManager.getInstance().getAccountInfoRepo().getPhoneNumber();
    }

    @OnClick( {R.id.tv_tread, R.id.tv_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_praise:
                onPraiseClick();
                break;
            case R.id.tv_tread:
                onTreadClick();
                break;
        }
    }

    private void onPraiseClick() {
        ApiFactory.getStatisticsApi().onEvent(this, "information_detial_positive_judge");
        // One vote per article: if either button is selected, both praise and tread are blocked.
        if (mTvTread.isSelected() || mTvPraise.isSelected()) {
            showToast(R.string.you_have_praised_already);
            return;
        }
        if (FundTradeApp.get().isLogin()) {
            getPresenter().praiseInfo(mInfoId);
        } else {
            // When the user is not logged in, the vote waits until the login screen returns with
            // RESULT_OK.
            startActivityForResult(LoginActivity.newIntent(this, null), CODE_PRAISE);
        }
    }

    private void onTreadClick() {
        ApiFactory.getStatisticsApi().onEvent(this, "information_detial_negative_judge");
        if (mTvTread.isSelected() || mTvPraise.isSelected()) {
            showToast(R.string.you_have_praised_already);
            return;
        }
        if (FundTradeApp.get().isLogin()) {
            getPresenter().treadInfo(mInfoId);
        } else {
            startActivityForResult(LoginActivity.newIntent(this, null), CODE_TREAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login does nothing. A successful one reloads the counts and then sends the
        // vote tied to the request code.
        if (resultCode == RESULT_OK) {
            getPresenter().loadCommentData(mInfoId);
            switch (requestCode) {
                case CODE_TREAD:
                    getPresenter().treadInfo(mInfoId);
                    break;
                case CODE_PRAISE:
                    getPresenter().praiseInfo(mInfoId);
                    break;
            }
        }
    }
}
