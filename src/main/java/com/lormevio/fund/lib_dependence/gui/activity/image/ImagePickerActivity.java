/*
 * Shows the device's images in a four-column grid, lets the user tick some, and returns the ticked
 * ones to the caller. onCreate binds the views, and initViews sets up the toolbar, grid and
 * counter, then asks the permission dispatcher to check storage access. Once access is granted,
 * the presenter loads the images and reports back through onGetImageInfoList, which fills
 * mImageInfos, ticks again any choices restored by path, and hands the list to the cell adapter.
 * Each cell click flips an item's checked flag and rebuilds chooseImageInfo from all items. The
 * complete menu item then sends chooseImageInfo back as the result.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.image.ImagePickerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter.ImageInfo;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ImagePickerActivity extends PresenterActivity<ImagePickerContract.View, ImagePickerContract.Presenter<ImagePickerContract.View>> implements ImagePickerContract.View {
    /**
     * Extra key under which setCompleteResult puts the chosen list when it returns RESULT_OK.
     */
    public static final String PIC_DATA = "pic_data";
    @BindView(R2.id.title_bar)
    AppToolbar mToolbar;
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_selected_num)
    TextView mTvSelectedNum;
    /**
     * Every loaded image in display order; the click handler scans it to rebuild the chosen list,
     * so it must hold the same objects the grid binds.
     */
    private List<ImageInfo> mImageInfos = new ArrayList<>();
    private CellAdapter cellAdapter = new CellAdapter(this);
    /**
     * Chosen images, kept in grid order rather than click order; it is marked as instance state
     * and matched back by path once the images load again.
     */
    @InstanceState
    private ArrayList<ImageInfo> chooseImageInfo = new ArrayList<>();
    /**
     * Binds one grid cell: it loads the file at the image's path, shows whether the image is
     * chosen, and routes clicks on both the image and the checkbox to the same toggle.
     */
    private DataBinder<ImageInfo> imageInfoDataBinder = new DataBinder<ImageInfo>() {
        @Override
        public void bindData(IViewHolder rvViewHolder, ImageInfo imageInfo) {
            Glide.with(ImagePickerActivity.this).load(new File(imageInfo.getPath())).into((ImageView) rvViewHolder.getView(R.id.m_image_view));
            // Clearing the checked-change listener before setting the state means no listener left
            // on a reused cell reacts to this change made by code.
            rvViewHolder.setOnCheckedChangeListener(R.id.m_check_box, null);
            rvViewHolder.setChecked(R.id.m_check_box, chooseImageInfo.contains(imageInfo));
            rvViewHolder.setOnClickListener(R.id.m_image_view, selectImageListener(rvViewHolder, imageInfo));
            rvViewHolder.setOnClickListener(R.id.m_check_box, selectImageListener(rvViewHolder, imageInfo));
        }
    };

    /**
     * Toggles the image's own checked flag, then rebuilds the whole chosen list from every loaded
     * item rather than adding or removing one. Example: with A, B and C shown, ticking C and then
     * A gives [A, C], and the counter shows 2.
     */
    private View.OnClickListener selectImageListener(final IViewHolder rvViewHolder, final ImageInfo imageInfo) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageInfo.setChecked(!imageInfo.isChecked());
                rvViewHolder.setChecked(R.id.m_check_box, imageInfo.isChecked());
                chooseImageInfo.clear();
                for (int i = 0; i < mImageInfos.size(); i++) {
                    if (mImageInfos.get(i).isChecked())
                        chooseImageInfo.add(mImageInfos.get(i));
                }
                mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num), chooseImageInfo.size()));
            }
        };
    }

    /**
     * Plain launch intent; the picker reports back only through setResult, so the caller reads the
     * choices under PIC_DATA.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ImagePickerActivity.class);
    }

    @NonNull
    @Override
    public ImagePickerContract.Presenter<ImagePickerContract.View> onCreatePresenter() {
        return new ImagePickerPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up the toolbar, grid and
        // counter in it, and initViews then relies on those fields.
        setContentView(R.layout.activity_image_picker);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setAppTitle(R.string.choose_pictures_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Four columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(cellAdapter);
        // The counter starts at zero. It is updated again when images load and on each click.
        mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num), 0));
        // Images load only after the dispatcher finds the permission granted, so without it the
        // grid stays empty.
        ImagePickerActivityPermissionsDispatcher.onNeedReadSDPermissionWithCheck(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }

    @Override
    public void onGetImageInfoList(List<ImageInfo> imageInfoList) {
        // Null or empty input returns early, which leaves any earlier list and counter as they
        // were.
        if (null == imageInfoList || imageInfoList.isEmpty())
            return;
        mImageInfos.clear();
        mImageInfos.addAll(imageInfoList);
        // Restored choices are other objects than the loaded ones, so they are matched by path,
        // and the chosen list then holds the loaded items, as the click handler builds it.
        List<ImageInfo> restored = new ArrayList<>(chooseImageInfo);
        chooseImageInfo.clear();
        for (ImageInfo info : mImageInfos) {
            for (ImageInfo chosen : restored)
                if (TextUtils.equals(chosen.getPath(), info.getPath()))
                    info.setChecked(true);
            if (info.isChecked())
                chooseImageInfo.add(info);
        }
        mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num), chooseImageInfo.size()));
        // The adapter gets the same objects as mImageInfos, so the ticks in cells and the chosen
        // list refer to one set of items.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_image_picker, imageInfoList, imageInfoDataBinder));
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeedReadSDPermission() {
        // Called only by the dispatcher once the permission is held; the presenter answers through
        // onGetImageInfoList.
        getPresenter().loadAllImages(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        ImagePickerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onReadSDPermissionRationale(PermissionRequest request) {
        // Asks the system again straight away instead of showing an explanation first.
        request.proceed();
        Log.i("Test", "=========onReadSDPermissionRationale========");
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onReadSDPermissionDenied() {
        Log.i("Test", "=========onReadSDPermissionDenied========");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onReadSDPermissionNeverAsk() {
        Log.i("Test", "=========onReadSDPermissionNeverAsk========");
        // Reached when the system will no longer prompt, so the only route left is the app's
        // settings page.
        settingPermissionDialog();
    }

    private void settingPermissionDialog() {
        // The positive button opens this app's details in system settings; both buttons dismiss
        // the dialog.
        this.showAlert(null, getString(R.string.need_permission_tip), getString(R.string.to_app_setting), getString(R.string.cancel), new AlertDialogView.Listener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                IntentUtil.startInstalledAppDetails(ImagePickerActivity.this);
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_complete) {
            setCompleteResult();
        }
        // The superclass still receives every item, including the complete item.
        return super.onOptionsItemSelected(item);
    }

    private void setCompleteResult() {
        Intent intent = new Intent();
        // With nothing chosen, the activity closes without setting a result, so the caller gets
        // the default canceled result.
        if (ListUtil.isEmpty(chooseImageInfo)) {
            finish();
            return;
        }
        // More than ten choices are refused with a toast and the picker stays open; exactly ten
        // are accepted.
        if (chooseImageInfo.size() > 10) {
            showToast("最多选择10张图片");
            return;
        }
        intent.putExtra(PIC_DATA, chooseImageInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
