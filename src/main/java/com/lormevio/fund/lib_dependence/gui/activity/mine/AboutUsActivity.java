/*
 * Shows an app information screen. onCreate inflates the layout, binds views with ButterKnife, and
 * fills in the version text from AppUtil and the service phone number from the DataManager cache.
 * It also attaches click listeners to the toolbar back arrow and the logo. Six tappable rows all
 * lead to onViewClicked, which switches on the view id to dial, open the website in a browser,
 * open the app store, open FeedbackActivity, or open WebViewActivity on one of two UrlUtil pages.
 * The presenter is a plain BasePresenterImpl with nothing specific to this screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.image.FeedbackActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.AppUtil;
import com.lormevio.fund.lib_dependence.utils.BaseUrlSwitchListener;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AboutUsActivity extends PresenterActivity<BaseView,BasePresenter<BaseView>> {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_customer_service_phone)
    TextView mTvPhone;

    /**
     * Builds the explicit intent that callers use to open this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context,AboutUsActivity.class);
    }

    @Override
    @NonNull
    public BasePresenter<BaseView> onCreatePresenter() {
        return new BasePresenterImpl<>();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding has to come after setContentView, because it looks up the annotated views in the
        // inflated layout and fails if they are not there yet.
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.about_us);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The version name is inserted into the format_app_version string resource instead of
        // being shown on its own.
        mTvVersion.setText(StringUtil.format(this, R.string.format_app_version,AppUtil.getAppVersionName()));
        mImgLogo.setOnClickListener(new BaseUrlSwitchListener());
        // Shows the phone number cached at this moment; the text is not refreshed while the screen
        // stays open.
        mTvPhone.setText(DataManager.getInstance().getCacheRepo().getServiceTelPhone());
    }


    /**
     * Only the six ids listed in the annotation reach this method, and the switch has no default,
     * so any other id does nothing.
     */
    @OnClick({R.id.fl_contact_customer_service, R.id.fl_official_website, R.id.tv_positive_evaluate, R.id.tv_negative_evaluate, R.id.tv_services_protocol, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_contact_customer_service:
                dial();
                break;
            case R.id.fl_official_website:
                IntentUtil.browser(this,getString(R.string.belnorex_fund_official_website_http));
                break;
            case R.id.tv_positive_evaluate:
                IntentUtil.gotoAppShop(this);
                break;
            case R.id.tv_negative_evaluate:
                startActivity(FeedbackActivity.newIntent(this));
                break;
            case R.id.tv_services_protocol:
                // Both agreement entries parse a UrlUtil address into a Uri and pass it to
                // WebViewActivity with the same empty second argument.
                startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getUserServiceAgreementUrl()),""));
                break;
            case R.id.tv_privacy_policy:
                startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getUserPrivacyPolicyUrl()),""));
                break;
        }
    }
}
