/*
 * Shows a phone number with cancel and dial buttons; dial hands the number to IntentUtil.dial and
 * then closes the dialog. The number comes from newInstance, either passed in or taken from the
 * cached service phone. It is kept in the arguments and in an @InstanceState field. onViewCreated
 * writes it to the text view, and onResume sets the dialog width.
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
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.IntentUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

public class DialDialog extends BaseDialog {
    private static final String KEY_PHONE_NUM = "phone_num";

    @InstanceState
    private String mPhoneNum;
    @BindView(R.id.tv_tel_phone)
    TextView mTvTelPhone;
    Unbinder unbinder;

    /**
     * Uses the service number held in the DataManager cache repository; whatever it holds at call
     * time becomes the shown number.
     */
    public static DialDialog newInstance() {
        return newInstance(DataManager.getInstance().getCacheRepo().getServiceTelPhone());
    }

    public static DialDialog newInstance(String phoneNum) {
        Bundle args = new Bundle();
        args.putString(KEY_PHONE_NUM, phoneNum);
        DialDialog fragment = new DialDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            mPhoneNum = getArguments().getString(KEY_PHONE_NUM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dial, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTelPhone.setText(mPhoneNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 0.72 width factor is reapplied each time the dialog resumes.
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_dial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_dial:
                // An empty number skips dialing, but the dialog still closes below.
                if (!StringUtil.isEmpty(mPhoneNum)) {
                    IntentUtil.dial(mActivity, mPhoneNum);
                }
                dismiss();
                break;
        }
    }
}
