/*
 * Shows a full-size risk notice whose HTML body comes from the content argument and asks the user
 * to agree or disagree. The toolbar's navigation button only dismisses the dialog. The cancel and
 * confirm buttons dismiss first and then call onDisagreeClick or onAgreeClick on the listener, if
 * one is set. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.lormevio.fund.trade.gui.dialog;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class RiskNoticeDialog extends BaseDialog {


    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    private String content;
    private OnButtonClickListener onButtonClickListener;

    public static RiskNoticeDialog newInstance(@NonNull String content) {
        RiskNoticeDialog dialog = new RiskNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle from newInstance; getArguments is not null-checked.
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
        mTitleBar.setAppTitle(R.string.risk_notice);
        // Back navigation closes the dialog without reaching OnButtonClickListener, so the caller
        // sees neither choice.
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewUtil.setHtmlText(tvContent, content);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // dismiss comes before the callback, so a listener that opens another screen or
                // dialog does so after this one has started closing.
                dismiss();
                if (onButtonClickListener != null) {
                    onButtonClickListener.onDisagreeClick();
                }
                break;
            case R.id.bt_confirm:
                dismiss();
                if (onButtonClickListener != null) {
                    onButtonClickListener.onAgreeClick();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume so the dialog keeps its full-size layout.
        setDialogMatchParent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onAgreeClick();

        void onDisagreeClick();
    }
}
