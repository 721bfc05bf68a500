/*
 * Shows a one-message notice whose text comes from getContentRes, with a single "known" button
 * that dismisses it. The text is set right after binding in onCreateView, so a subclass changes
 * the message only by overriding getContentRes, as NoAvailableShortTermShareDialog does.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;

/**
 * 暂无可用份额提示，"知道了"关闭
 */
public class NoAvailableShareDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;

    public static NoAvailableShareDialog newInstance() {
        return new NoAvailableShareDialog();
    }

    /**
     * Called from onCreateView, so an override must not rely on state set later in the lifecycle,
     * and it must return a string resource id.
     */
    protected int getContentRes() {
        return R.string.no_available_share;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_available_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs tvContent, which the bind call on the line above fills in; moving this before the
        // bind would hit a null field.
        tvContent.setText(getContentRes());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.8106667f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_known)
    public void onViewClicked() {
        dismiss();
    }
}
