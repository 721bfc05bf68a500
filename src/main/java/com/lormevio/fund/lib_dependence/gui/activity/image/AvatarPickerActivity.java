/*
 * Lets the user pick one picture for an avatar from a four-column grid. onCreate sets up the grid
 * and asks ImagePickerPresenter to load all images. The presenter returns them through
 * onGetImageInfoList, which wraps each ImageInfo in a cell drawn by imageInfoDataBinder. Tapping a
 * picture sets the result and finishes at once, so there is no selection state to keep.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.contract.image.ImagePickerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.image.ImagePickerPresenter.ImageInfo;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.io.File;
import java.util.List;

/**
 * Picks one picture from the gallery for the avatar. The caller holds the storage permission;
 * tapping a picture finishes with RESULT_OK and the ImageInfo under ImagePickerActivity.PIC_DATA.
 */
public class AvatarPickerActivity extends PresenterActivity<ImagePickerContract.View, ImagePickerContract.Presenter<ImagePickerContract.View>> implements ImagePickerContract.View {
    @BindView(R.id.title_bar)
    AppToolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created with the activity and attached to the grid in onCreate. Its data list is replaced as
     * a whole each time images arrive.
     */
    private CellAdapter cellAdapter = new CellAdapter(this);

    /**
     * Shared by every cell. Each bind loads the image file with Glide, hides the layout's check
     * box since one tap picks, and sets a click that returns that cell's own ImageInfo.
     */
    private DataBinder<ImageInfo> imageInfoDataBinder = new DataBinder<ImageInfo>() {
        @Override
        public void bindData(IViewHolder holder, final ImageInfo imageInfo) {
            Glide.with(AvatarPickerActivity.this).load(new File(imageInfo.getPath())).into((ImageView) holder.getView(R.id.m_image_view));
            holder.setVisibility(R.id.m_check_box, View.GONE);
            holder.setOnClickListener(R.id.m_image_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses ImagePickerActivity's PIC_DATA key, but here the extra holds a single
                    // ImageInfo, whereas FeedbackActivity reads a list under that key.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(ImagePickerActivity.PIC_DATA, imageInfo));
                    finish();
                }
            });
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, AvatarPickerActivity.class);
    }

    @NonNull
    @Override
    public ImagePickerContract.Presenter<ImagePickerContract.View> onCreatePresenter() {
        return new ImagePickerPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_picker);
        ButterKnife.bind(this);
        mToolbar.setAppTitle(R.string.choose_avatar);
        mToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(cellAdapter);
        // Passes the activity as context. The results arrive later in onGetImageInfoList.
        getPresenter().loadAllImages(this);
    }

    @Override
    public void onGetImageInfoList(List<ImageInfo> imageInfoList) {
        // With no pictures the toast shows and the grid keeps its earlier content, which is empty
        // on first load.
        if (null == imageInfoList || imageInfoList.isEmpty()) {
            showToast(R.string.no_picture);
            return;
        }
        // convert2 pairs each ImageInfo with the item layout and binder, giving one cell per
        // picture.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_image_picker, imageInfoList, imageInfoDataBinder));
    }
}
