/*
 * Shows risk-notice content through setHtmlText under a toolbar, sized to match its parent on each
 * resume. The content string comes in through newInstance and the arguments. Cancel and confirm
 * both dismiss the dialog and then report disagree or agree to an optional OnButtonClickListener,
 * while the toolbar's navigation button only dismisses and reports nothing.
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
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class RiskNoticeDialog extends BaseDialog {
    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;

    private String content;

    public static RiskNoticeDialog newInstance(@NonNull String content) {
        RiskNoticeDialog fragment = new RiskNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not checked, so the dialog must be created through newInstance.
        content = getArguments().getString("content");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_risk_notice, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set in onViewCreated because mTitleBar stays null until ButterKnife.bind runs in
        // onCreateView.
        mTitleBar.setAppTitle(R.string.risk_notice);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewUtil.setHtmlText(tvContent, content);
    }

    @OnClick({R2.id.bt_cancel, R2.id.bt_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            // Dismiss runs before the callback, so the dialog closes even when no listener is set.
            dismiss();
            if (null != onButtonClickListener) {
                onButtonClickListener.onDisagreeClick();
            }
        } else if (id == R.id.bt_confirm) {
            dismiss();
            if (null != onButtonClickListener) {
                onButtonClickListener.onAgreeClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the full-size layout is re-applied each time.
        setDialogMatchParent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A plain field and not an argument, so it is lost on recreation and must be set again.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onAgreeClick();
        void onDisagreeClick();
    }
}
