/*
 * Shows the device's images in a four-column grid, lets the user tick images, and returns the
 * ticked ones to the caller. onCreate binds the views and asks the permissions dispatcher for
 * storage access; only once access is held does the presenter start loading, and the list arrives
 * in onGetImageInfoList. Each item's checked flag is what counts: every tap flips one flag and
 * rebuilds chooseImageInfo from mImageInfos, and that list drives the counter label and the result
 * sent back from the complete menu item.
 */
package com.lormevio.fund.trade.gui.activity.image;

import android.Manifest;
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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.contract.image.ImagePickerContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.IntentUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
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
public class ImagePickerActivity extends PresenterActivity<ImagePickerContract.View, ImagePickerContract.Presenter<ImagePickerContract.View>>
        implements ImagePickerContract.View{
    @BindView(R.id.title_bar)
    AppToolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_selected_num)
    TextView mTvSelectedNum;

    /**
     * Every loaded item in load order; the click listener scans it to rebuild the chosen list, so
     * it must hold the same objects the grid shows.
     */
    private List<ImagePickerPresenter.ImageInfo> mImageInfos = new ArrayList<>();
    private CellAdapter cellAdapter = new CellAdapter(this);
    /**
     * Chosen items, marked for instance-state restore; after recreation onGetImageInfoList matches
     * its entries by path against the fresh list, and it is also the payload put in the result.
     */
    @InstanceState
    private ArrayList<ImagePickerPresenter.ImageInfo> chooseImageInfo = new ArrayList<>();
    /**
     * Extra key under which setCompleteResult puts the chosen list in the result intent.
     */
    public static final String PIC_DATA = "pic_data";

    private DataBinder<ImagePickerPresenter.ImageInfo> imageInfoDataBinder = new DataBinder<ImagePickerPresenter.ImageInfo>() {
        @Override
        public void bindData(IViewHolder holder, ImagePickerPresenter.ImageInfo imageInfo) {
            Glide.with(ImagePickerActivity.this).load(new File(imageInfo.getPath()))
                    .into((ImageView) holder.getView(R.id.m_image_view));
            // The listener is cleared before setChecked, so a recycled holder does not fire a
            // listener left from an earlier item while its state is set for this one.
            holder.setOnCheckedChangeListener(R.id.m_check_box,null);
            holder.setChecked(R.id.m_check_box,chooseImageInfo.contains(imageInfo));
            // The image and the checkbox toggle the same item, so a tap on either changes its
            // selection.
            holder.setOnClickListener(R.id.m_image_view,selectImageListener(holder,imageInfo));
            holder.setOnClickListener(R.id.m_check_box,selectImageListener(holder,imageInfo));
        }
    };

    @NonNull
    @Override
    public ImagePickerContract.Presenter<ImagePickerContract.View> onCreatePresenter() {
        return new ImagePickerPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setAppTitle(R.string.choose_pictures_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mRecyclerView.setAdapter(cellAdapter);
        // The counter starts at zero; it is set again from the chosen list whenever images load or
        // a tap changes a choice.
        mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num),0));
        // Loading waits on the storage permission: the dispatcher calls onNeedReadSDPermission at
        // once if it is held, otherwise after the user grants it.
        ImagePickerActivityPermissionsDispatcher.onNeedReadSDPermissionWithCheck(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete,menu);
        return true;
    }

    /**
     * The picker's result carries the chosen list under PIC_DATA.
     */
    public static Intent newIntent(Context context){
        return new Intent(context, ImagePickerActivity.class);
    }

    /**
     * Flips the item's flag, mirrors it on the holder's checkbox, then rebuilds chooseImageInfo
     * from scratch by scanning mImageInfos. Example: with items A, B, C and A ticked, tapping C
     * gives [A, C] and the label shows 2; tapping A again gives [C] and 1. The list keeps load
     * order, not tap order.
     */
    private View.OnClickListener selectImageListener(final IViewHolder rvViewHolder, final ImagePickerPresenter.ImageInfo imageInfo){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageInfo.setChecked(!imageInfo.isChecked());
                rvViewHolder.setChecked(R.id.m_check_box,imageInfo.isChecked());
                chooseImageInfo.clear();
                for (int i = 0; i < mImageInfos.size(); i++) {
                    if (mImageInfos.get(i).isChecked()){
                        chooseImageInfo.add(mImageInfos.get(i));
                    }
                }
                mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num),chooseImageInfo.size()));
            }
        };
    }

    @Override
    public void onGetImageInfoList(List<ImagePickerPresenter.ImageInfo> imageInfoList) {
        // A null or empty list leaves the previous items, choices and counter untouched.
        if (imageInfoList==null||imageInfoList.isEmpty()) return;
        mImageInfos.clear();
        mImageInfos.addAll(imageInfoList);
        // Restored choices are other objects than the loaded ones, so they are matched by path,
        // and the chosen list then holds the loaded items, as the click listener builds it.
        List<ImagePickerPresenter.ImageInfo> restored = new ArrayList<>(chooseImageInfo);
        chooseImageInfo.clear();
        // Example: if one restored choice has the path of the third loaded image, that image is
        // flagged and becomes the only chosen item, and the label shows 1. Items already flagged
        // stay chosen even without a matching path.
        for (ImagePickerPresenter.ImageInfo info : mImageInfos) {
            for (ImagePickerPresenter.ImageInfo chosen : restored){
                if (TextUtils.equals(chosen.getPath(), info.getPath())){
                    info.setChecked(true);
                }
            }
            if (info.isChecked()){
                chooseImageInfo.add(info);
            }
        }
        mTvSelectedNum.setText(String.format(getString(R.string.selected_pic_num),chooseImageInfo.size()));
        // The grid gets a fresh cell list; each cell is bound by imageInfoDataBinder, which reads
        // the flags and the chosen list set above.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_image_picker,imageInfoList,imageInfoDataBinder));
    }

    /**
     * Reached only through the dispatcher, after the storage permission check passes.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeedReadSDPermission() {
        getPresenter().loadAllImages(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code and call the load,
        // denied or never-ask handler.
        ImagePickerActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onReadSDPermissionRationale(PermissionRequest request){
        // The rationale case asks the system again right away, with no explanation shown first.
        request.proceed();
        Log.i("Test","=========onReadSDPermissionRationale========");
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onReadSDPermissionDenied(){
        Log.i("Test","=========onReadSDPermissionDenied========");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onReadSDPermissionNeverAsk(){
        Log.i("Test","=========onReadSDPermissionNeverAsk========");
        settingPermissionDialog();
    }

    private void settingPermissionDialog() {
        showAlert(null,getString(R.string.need_permission_tip),getString(R.string.to_app_setting),getString(R.string.cancel),
                new AlertDialogView.Listener() {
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
        if (item.getItemId()==R.id.menu_complete){
            setCompleteResult();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty selection closes without setting a result, so the caller gets the default cancelled
     * code; more than ten shows a toast and leaves the picker open so the user can untick some;
     * otherwise the chosen list goes back with RESULT_OK.
     */
    private void setCompleteResult() {
        Intent intent = new Intent();
        if (ListUtil.isEmpty(chooseImageInfo)){
            finish();
            return;
        }else if (chooseImageInfo.size()>10){
            showToast("最多选择10张图片");
            return;
        }
        intent.putExtra(PIC_DATA,chooseImageInfo);
        setResult(RESULT_OK,intent);
        finish();
    }

}
