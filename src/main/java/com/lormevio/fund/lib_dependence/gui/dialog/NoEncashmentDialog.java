/*
 * Shows a notice with one confirm button that dismisses it; the text depends on a boolean passed
 * in the arguments. newInstance stores the flag. onViewCreated reads it after ButterKnife has
 * bound mTvContent in onCreateView. onDestroyView releases the binding.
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
 * Tells the user that no wallet balance can be withdrawn (or, with encashment false, switched).
 */
public class NoEncashmentDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    Unbinder unbinder;

    /**
     * The no-argument form still sets arguments, which onViewCreated requires, and it selects the
     * encashment text.
     */
    public static NoEncashmentDialog newInstance() {
        return newInstance(true);
    }

    public static NoEncashmentDialog newInstance(boolean encashment) {
        NoEncashmentDialog dialog = new NoEncashmentDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("encashment", encashment);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns false to BaseDialog's useBottomSheet hook for this dialog.
     */
    @Override
    protected boolean useBottomSheet() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_encashment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the dialog must be created through newInstance. A
        // Bundle without the key reads false and shows the convert text, and so does
        // newInstance(false), which gives R.string.no_convert_money.
        mTvContent.setText(getArguments().getBoolean("encashment") ? R.string.no_encashment_money : R.string.no_convert_money);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
