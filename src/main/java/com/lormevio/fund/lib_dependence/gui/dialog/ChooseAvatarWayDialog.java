/*
 * Shows a bottom-sheet dialog offering to take a photo, open the gallery or cancel, and reports
 * the first two choices to a listener the caller supplies. The layout is inflated and bound in
 * onCreateView and the binding is released in onDestroyView, so the click handler runs only while
 * the views exist.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;

public class ChooseAvatarWayDialog extends BaseDialog {
    Unbinder unbinder;
    private OnChooseAvatarWayListener mOnChooseAvatarWayListener;

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_choose_avatar_way, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume rather than at creation so the full width is set again each time the
        // dialog returns to the foreground.
        setDialogWidth(1f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_open_gallery, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Each choice closes the dialog after notifying the listener; with no listener set, the
        // photo and gallery rows still close it, just like cancel.
        switch (view.getId()) {
            case R.id.tv_take_photo:
                if(mOnChooseAvatarWayListener!=null){
                    mOnChooseAvatarWayListener.takePhoto();
                }
                dismiss();
                break;
            case R.id.tv_open_gallery:
                if(mOnChooseAvatarWayListener!=null){
                    mOnChooseAvatarWayListener.openGallery();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnChooseAvatarWayListener {
        void takePhoto();

        void openGallery();
    }

    /**
     * May be set at any time before a tap, since the field is read only when a row is clicked.
     */
    public void setOnChooseAvatarWayListener(OnChooseAvatarWayListener listener) {
        mOnChooseAvatarWayListener = listener;
    }
}
