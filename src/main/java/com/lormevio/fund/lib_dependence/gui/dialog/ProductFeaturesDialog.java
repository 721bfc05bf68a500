/*
 * Explains a fund's trading features from a FundTermTypeBean passed through the arguments.
 * onCreate reads the bean, ButterKnife binds the views in onCreateView, and onViewCreated fills
 * the explanation and the fund line. It also shows or hides five fixed rows according to the
 * bean's flags. The cancel button dismisses the dialog, and the binding is released in
 * onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.fund.FundTermTypeBean;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

/**
 * Explains a fund's trade features: the general (or wallet) rule text, and one row for each
 * special flag of the fund that is "1".
 */
public class ProductFeaturesDialog extends BaseDialog {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    /**
     * view1 to view5 follow getTermfundflag, getCurrencyfundflag, getQuickenchashmentflag,
     * getLargepurchaseflag and getBrokeragefundflag, in that order.
     */
    @BindView(R2.id.view_1)
    LinearLayout view1;
    @BindView(R2.id.view_2)
    LinearLayout view2;
    @BindView(R2.id.view_3)
    LinearLayout view3;
    @BindView(R2.id.view_4)
    LinearLayout view4;
    @BindView(R2.id.view_5)
    LinearLayout view5;
    Unbinder unbinder;

    /**
     * Must be non-null by the time onViewCreated runs, because its getters are called there
     * without checks.
     */
    private FundTermTypeBean data;

    public static ProductFeaturesDialog newInstance(FundTermTypeBean data) {
        ProductFeaturesDialog dialog = new ProductFeaturesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so build the dialog through newInstance.
        data = getArguments().getParcelable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_features, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact string "1" selects the wallet text; null, "0" or any other value uses the
        // general explanation.
        boolean wallet = "1".equals(data.getCoinpursefundflag());
        ViewUtil.setHtmlText(tvContent, wallet ? R.string.product_wallet_features_explain : R.string
                .product_features_explain);
        // The product_features_fund format receives the product name as its first argument and the
        // product code as its second.
        tvContent2.setText(getString(R.string.product_features_fund, data.getProdname(), data.getProdcode()));
        // Each row follows the same rule: it is visible only for "1", and otherwise GONE so it
        // takes no space. For example, flags "1", "0", null, "1", "0" show only rows 1 and 4.
        view1.setVisibility("1".equals(data.getTermfundflag()) ? View.VISIBLE : View.GONE);
        view2.setVisibility("1".equals(data.getCurrencyfundflag()) ? View.VISIBLE : View.GONE);
        view3.setVisibility("1".equals(data.getQuickenchashmentflag()) ? View.VISIBLE : View.GONE);
        view4.setVisibility("1".equals(data.getLargepurchaseflag()) ? View.VISIBLE : View.GONE);
        view5.setVisibility("1".equals(data.getBrokeragefundflag()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth();
    }

    /**
     * The click is bound through the R2 id, and the only action is to dismiss the dialog.
     */
    @OnClick(R2.id.bt_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
