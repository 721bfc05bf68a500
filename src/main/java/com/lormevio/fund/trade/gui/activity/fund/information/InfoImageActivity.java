/*
 * Full-screen image gallery for one information item. The intent carries an info id, a list of
 * image beans and a starting index; onCreate reads them and builds a swipeable pager of zoomable
 * photo views loaded with Glide, and mIndex follows the page on screen. The save button goes
 * through the permission dispatcher, which calls onSavePictureNeedPermission once write access to
 * storage is granted. That method asks the presenter to save the current image, and the presenter
 * reports back through onSaveImageSuccess. A refusal either shows a toast or offers to open the
 * app's settings.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.information.InfoImageBean;
import com.lormevio.fund.trade.gui.contract.image.ImageDetailContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.image.ImageDetailPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.IntentUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.LogUtil;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.github.chrisbanes.photoview.PhotoView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class InfoImageActivity
        extends PresenterActivity<ImageDetailContract.View, ImageDetailContract.Presenter>
        implements ImageDetailContract.View {
    /**
     * Intent extra keys. newIntent writes them and parseIntent reads them, so both must use these
     * same constants.
     */
    private static final String KEY_IMAGE_DATA = "image_data";
    private static final String KEY_INDEX = "index";
    private static final String KEY_INFO_ID = "info_id";
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.vp_info_img)
    SViewPager mVpInfoImg;
    @InstanceState
    private ArrayList<InfoImageBean> mImageBeans;
    @InstanceState
    private int mIndex;
    @InstanceState
    private String mInfoId;

    /**
     * index is the page shown first and is stored as mIndex; id becomes part of the saved file
     * name.
     */
    public static Intent newIntent(Context context,
                                   String id,
                                   ArrayList<InfoImageBean> imgData,
                                   int index) {
        return new Intent(context, InfoImageActivity.class)
                .putExtra(KEY_INFO_ID, id)
                .putParcelableArrayListExtra(KEY_IMAGE_DATA, imgData)
                .putExtra(KEY_INDEX, index);
    }

    @NonNull
    @Override
    public ImageDetailContract.Presenter onCreatePresenter() {
        return new ImageDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_img);
        // The extras are read before initViews, which needs mImageBeans and mIndex to build and
        // position the pager.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after bind because it touches the bound title bar and pager.
        initViews();
        setInterruptAllEvent(false);
    }

    private void initViews() {
        setUpTitleBar();
        mVpInfoImg.setCanScroll(true);
        mVpInfoImg.setAdapter(new ImgPagerAdapter(mImageBeans));
        // Jumps to the page without animation. If no index extra was given, mIndex is still -1
        // here.
        mVpInfoImg.setCurrentItem(mIndex, false);
        mVpInfoImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so that a later save picks the image the user is looking
                // at.
                mIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setUpTitleBar() {
        StatusBarUtil.setDarkStatusBar(this);
        StatusBarUtil.setMargin(this, mTitleBar);
        // The title is empty, so the black bar shows only the white back icon, which finishes the
        // activity.
        mTitleBar.setAppTitle("");
        setSupportActionBar(mTitleBar);
        mTitleBar.setBackgroundResource(R.color.colorBlack);
        mTitleBar.setNavigationIcon(R.drawable.bt_fanhuiwhite);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // -1 marks "no index given" and is checked again before saving.
            mIndex = getIntent().getIntExtra(KEY_INDEX, -1);
            mImageBeans = getIntent().getParcelableArrayListExtra(KEY_IMAGE_DATA);
            mInfoId = getIntent().getStringExtra(KEY_INFO_ID);
        }
    }


    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // The click never saves directly; the dispatcher first checks for, or asks for, the
        // storage permission.
        InfoImageActivityPermissionsDispatcher.onSavePictureNeedPermissionWithCheck(
                this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSavePictureNeedPermission() {
        // Returns without saving when there are no images, no index or no info id. Otherwise the
        // file name is a fixed prefix plus the info id and page index, so id 42 on page 3 ends in
        // _42_3.
        if (ListUtil.isEmpty(mImageBeans) || mIndex == -1 || StringUtil.isEmpty(mInfoId)) {
            return;
        }
        getPresenter().saveImage(mImageBeans.get(mIndex).getUrl(),
                "youyufund_" + mInfoId + "_" + mIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result so the dispatcher can choose between saving, the denied toast and
        // the settings dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InfoImageActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode,
                grantResults);
    }

    @OnShowRationale( {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        // Goes straight on to the system prompt instead of showing an explanation first.
        request.proceed();
        LogUtil.i("TAG", " --- Rational ---");
    }

    @OnPermissionDenied( {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        showToast("您拒绝了权限，无法保存图片哦~");
    }

    @OnNeverAskAgain( {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        // The system will no longer prompt, so the user is offered a way to the app's settings
        // page.
        settingPermissionDialog();
    }

    private void settingPermissionDialog() {
        showAlert(null,
                getString(R.string.need_permission_tip),
                getString(R.string.to_app_setting),
                getString(R.string.cancel),
                new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // Opens the installed-app details screen, where the permission can be
                        // granted by hand.
                        IntentUtil.startInstalledAppDetails(InfoImageActivity.this);
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onSaveImageSuccess(String path) {
        showToast("成功保存到" + path);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each page inflates a layout holding a PhotoView and loads the bean's url into it; the
     * inflated view itself serves as the page key.
     */
    class ImgPagerAdapter extends PagerAdapter {

        private List<InfoImageBean> mImageBeans;

        ImgPagerAdapter(List<InfoImageBean> imageBeans) {
            this.mImageBeans = imageBeans;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so instantiateItem is never reached.
            return mImageBeans == null ? 0 : mImageBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // This works because instantiateItem returns the page view as its key object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), R.layout.layout_info_image, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.img_item);
            Glide.with(container.getContext()).load(mImageBeans.get(position).getUrl()).into(
                    photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem so the pager keeps no stale pages.
            container.removeView((View) object);
        }
    }
}
