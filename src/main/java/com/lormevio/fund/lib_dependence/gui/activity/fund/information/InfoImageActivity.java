/*
 * Shows a set of article images full-screen in a swipeable pager and saves the visible one to
 * storage on request. The image list, start index and article id arrive as intent extras; the
 * pager starts at that index and updates mIndex on every page change, so the save button works on
 * the image in view. Saving runs only once the storage write permission is held, through the
 * permissions dispatcher, and the presenter performs the save and reports the path back through
 * onSaveImageSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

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
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.information.InfoImageBean;
import com.lormevio.fund.lib_dependence.gui.contract.image.ImageDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImageDetailPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.LogUtil;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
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

/**
 * The RuntimePermissions annotation pairs with the dispatcher class, which calls the
 * permission-annotated methods below; they are package-private so that class can reach them.
 */
@RuntimePermissions
public class InfoImageActivity extends PresenterActivity<ImageDetailContract.View, ImageDetailContract.Presenter> implements ImageDetailContract.View {

    private static final String KEY_INFO_ID = "info_id";
    private static final String KEY_IMAGE_DATA = "image_data";
    private static final String KEY_INDEX = "index";

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.vp_info_img)
    SViewPager mVpInfoImg;

    /**
     * Start index into mImageBeans, -1 when the intent carried none; kept current by the page
     * listener.
     */
    @InstanceState
    private ArrayList<InfoImageBean> mImageBeans;
    @InstanceState
    private int mIndex;
    @InstanceState
    private String mInfoId;

    /**
     * Packs the article id, the image list and the index of the image to show first into the
     * intent that parseIntent reads.
     */
    public static Intent newIntent(Context context, String infoId, ArrayList<InfoImageBean> imageBeans, int index) {
        return new Intent(context, InfoImageActivity.class)
                .putExtra(KEY_INFO_ID, infoId)
                .putParcelableArrayListExtra(KEY_IMAGE_DATA, imageBeans)
                .putExtra(KEY_INDEX, index);
    }

    @NonNull
    @Override
    public ImageDetailContract.Presenter onCreatePresenter() {
        return new ImageDetailPresenter();
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_img);
        // Extras must be read before initViews, which builds the adapter from mImageBeans and
        // jumps to mIndex.
        parseIntent(savedInstanceState);
        ButterKnife.bind(this);

        initViews();

        setInterruptAllEvent(false);
    }

    private void initViews() {
        setUpTitleBar();
        mVpInfoImg.setCanScroll(true);
        mVpInfoImg.setAdapter(new ImgPagerAdapter(mImageBeans));
        // Jumps straight to the requested image without a scroll animation.
        mVpInfoImg.setCurrentItem(mIndex, false);
        mVpInfoImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mIndex on the shown page so a save targets the image the user is viewing.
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
        // Leaves the bar with no title text over the black background.
        mTitleBar.setAppTitle("");
        setSupportActionBar(mTitleBar);
        mTitleBar.setBackgroundResource(R.color.colorBlack);
        mTitleBar.setNavigationIcon(R.drawable.bt_fanhuiwhite);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Extras are read only on a fresh start; when the activity is recreated with a saved
        // bundle, the @InstanceState fields are left as they are here.
        if (null == savedInstanceState) {
            mIndex = getIntent().getIntExtra(KEY_INDEX, -1);
            mImageBeans = getIntent().getParcelableArrayListExtra(KEY_IMAGE_DATA);
            mInfoId = getIntent().getStringExtra(KEY_INFO_ID);
        }
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Goes through the dispatcher rather than saving directly, so the save runs only once the
        // write permission is held.
        InfoImageActivityPermissionsDispatcher.onSavePictureNeedPermissionWithCheck(this);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSavePictureNeedPermission() {
        // Returns without saving when there is no image list, no valid index or no article id,
        // since the lookup and the file name need all three.
        if (ListUtil.isEmpty(mImageBeans) || mIndex == -1 || StringUtil.isEmpty(mInfoId)) {
            return;
        }
        // The file name is a fixed prefix, the article id and the index; for id 42 on the fourth
        // image it ends in 42_3.
        getPresenter().saveImage(mImageBeans.get(mIndex).getUrl(), "youyufund_" + mInfoId + "_" + mIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the dispatcher can run the save or pick the denied or never-ask
        // handler.
        InfoImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onShowRationale(PermissionRequest request) {
        // Proceeds straight to the system request without showing any explanation; the log line is
        // the only trace.
        request.proceed();
        LogUtil.i("TAG", " --- Rational ---");
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onPermissionDenied() {
        showToast("您拒绝了权限，无法保存图片哦~");
    }

    /**
     * Reached when the user has blocked further prompts, so the app's system settings page is
     * offered as the way to grant it.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onNeverAskAgain() {
        settingPermissionDialog();
    }

    private void settingPermissionDialog() {
        // The positive button opens the installed app details screen where the permission can be
        // granted by hand; the negative button just closes the dialog.
        showAlert(null, getString(R.string.need_permission_tip),
                getString(R.string.to_app_setting), getString(R.string.cancel), new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                        IntentUtil.startInstalledAppDetails(InfoImageActivity.this);
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public Context getContext() {
        // The presenter contract asks the view for a context; the activity itself serves.
        return this;
    }

    /**
     * Pages are plain views, one inflated per position, each showing one image URL in a zoomable
     * PhotoView.
     */
    class ImgPagerAdapter extends PagerAdapter {

        private List<InfoImageBean> mImageBeans;

        ImgPagerAdapter(List<InfoImageBean> imageBeans) {
            mImageBeans = imageBeans;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a crash.
            return mImageBeans == null ? 0 : mImageBeans.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), R.layout.layout_info_image, null);
            PhotoView photoView = view.findViewById(R.id.img_item);
            // Glide loads the image asynchronously into the view, tied to the container's context.
            Glide.with(container.getContext()).load(mImageBeans.get(position).getUrl()).into(photoView);
            container.addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to a View.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onSaveImageSuccess(String path) {
        showToast("成功保存到" + path);
    }
}
