/*
 * Shows a prompt about recharging a B fund, built from an A fund name and code and a B fund name
 * passed to newInstance. The three strings travel in the fragment arguments, are read back in
 * onCreate, and are formatted into the tip text and the detail-button label once the view exists.
 * Taps on recharge and detail are forwarded to a caller-supplied DialogListener along with the A
 * fund code, while cancel just cancels the dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.content.DialogInterface;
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
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

/**
 * <pre>
 * @describe  提醒充值B基金
 * </pre>
 */
public class RemindRechargeBFundDialog extends BaseDialog {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.bt_look_detail)
    TextView btLookDetail;
    Unbinder unbinder;
    private String aFundName;
    private String aFundCode;
    private String bFundName;
    private DialogListener dialogListener;

    /**
     * Keeping the values in the arguments Bundle rather than only in fields lets them survive the
     * system recreating the fragment.
     */
    public static RemindRechargeBFundDialog newInstance(String aFundName, String aFundCode, String bFundName) {
        RemindRechargeBFundDialog fragment = new RemindRechargeBFundDialog();
        Bundle bundle = new Bundle();
        bundle.putString("aFundCode", aFundCode);
        bundle.putString("aFundName", aFundName);
        bundle.putString("bFundName", bFundName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the instance must come from newInstance,
        // and these keys must match the ones written there.
        aFundName = getArguments().getString("aFundName");
        aFundCode = getArguments().getString("aFundCode");
        bFundName = getArguments().getString("bFundName");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remind_recharge_b_fund, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The A fund name fills both the first and third placeholders of the tip string and the B
        // fund name the second; each passes through toNonNullString before formatting.
        ViewUtil.setHtmlText(tvContent, StringUtil.format(mActivity, R.string.recharge_b_fund_tips, StringUtil.toNonNullString(mActivity, aFundName), StringUtil.toNonNullString(mActivity, bFundName), StringUtil.toNonNullString(mActivity, aFundName)));
        btLookDetail.setText(StringUtil.format(mActivity, R.string.look_something, aFundName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the width is re-applied each time the dialog comes back to the
        // foreground.
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tvContent and btLookDetail are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick({R2.id.bt_recharge_now, R2.id.bt_look_detail, R2.id.bt_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // With no listener set, recharge and detail taps do nothing and the dialog stays open;
        // only cancel closes it here.
        if (id == R.id.bt_recharge_now) {
            if (dialogListener != null) {
                dialogListener.onRecharge(this, aFundCode, aFundName);
            }
        } else if (id == R.id.bt_look_detail) {
            if (dialogListener != null) {
                dialogListener.onLookFundDetail(this, aFundCode);
            }
        } else if (id == R.id.bt_cancel) {
            cancel();
        }
    }

    /**
     * The listener lives in a plain field and not in the arguments, so it is gone after recreation
     * and must be set again.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        // 马上充值
        void onRecharge(DialogInterface dialog, String fundCode, String fundName);
        // 查看 fundName 详情
        void onLookFundDetail(DialogInterface dialog, String fundCode);
    }
}
