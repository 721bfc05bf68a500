/*
 * Shows an HTML-formatted warning passed in at creation and offers three buttons. Each button
 * dismisses the dialog and then, if a Listener is set, calls the matching callback. The text
 * travels through the arguments Bundle: newInstance stores it, onCreate reads it into content, and
 * onViewCreated renders it into tvContent after ButterKnife has bound the view. The binding is
 * released in onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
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

/**
 * Tells a user who is not logged in that the fund's risk may exceed what suits them. The three
 * buttons go on viewing, go to the risk test, or back out; each dismisses first.
 */
public class OverRiskDialog extends BaseDialog {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;

    /**
     * Read once in onCreate from the arguments; it is null if newInstance was given null.
     */
    private String content;
    /**
     * Optional. With none set, a click only dismisses the dialog.
     */
    private Listener listener;

    public static OverRiskDialog newInstance(String content) {
        OverRiskDialog dialog = new OverRiskDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the dialog must be built with newInstance.
        content = getArguments().getString("content");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_over_risk, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so tvContent is already bound when ViewUtil.setHtmlText fills
        // it.
        ViewUtil.setHtmlText(tvContent, content);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth();
    }

    @OnClick({R2.id.bt_confirm, R2.id.bt_go_test, R2.id.bt_cancel})
    public void onViewClicked(View view) {
        // Dismiss comes first, so any callback runs while this dialog is already closing. With no
        // listener, the click ends here.
        dismiss();
        if (listener == null) {
            return;
        }
        // Ids are compared against R.id values, the same ids the binding class attaches its
        // listeners to.
        int id = view.getId();
        if (id == R.id.bt_confirm) {
            listener.onConfirm();
        } else if (id == R.id.bt_go_test) {
            listener.onGoTest();
        } else if (id == R.id.bt_cancel) {
            listener.onCancel();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface Listener {
        void onConfirm();

        void onGoTest();

        void onCancel();
    }
}
