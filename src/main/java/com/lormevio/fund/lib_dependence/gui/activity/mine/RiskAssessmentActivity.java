/*
 * Shows a risk assessment web page inside RiskAssessmentFragment. On a fresh start, onCreate reads
 * the level code from the intent, then chooses the page. When StringUtil.isEmpty holds for the
 * code, it builds getVersion01RiskAssessmentUrl for the current client id; otherwise it builds
 * getRiskAssessmentResultUrl for that client and code. The chosen URL and the risk_assessment
 * title go to a new fragment placed in the container.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.web.RiskAssessmentFragment;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;

public class RiskAssessmentActivity extends BaseActivity {
    /**
     * Intent extra key shared by both newIntent overloads and by parseIntent.
     */
    private static final String LEVEL_CODE = "level_code";
    @InstanceState
    private String mLevelCode;

    public static Intent newIntent(Context context) {
        // Stores an empty string under LEVEL_CODE, while the other overload stores the caller's
        // code; StringUtil.isEmpty in onCreate then decides which URL is built.
        return new Intent(context, RiskAssessmentActivity.class).putExtra(LEVEL_CODE,"");
    }

    public static Intent newIntent(Context context,String levelCode) {
        return new Intent(context, RiskAssessmentActivity.class).putExtra(LEVEL_CODE,levelCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_assessment);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);
        // The client id is read on each onCreate, so the URL follows whichever account DataManager
        // holds at that moment.
        String clientId = DataManager.getInstance().getAccountInfoRepo().getClientId();
        String url = StringUtil.isEmpty(mLevelCode) ?
                UrlUtil.getVersion01RiskAssessmentUrl(clientId) : UrlUtil.getRiskAssessmentResultUrl(clientId, mLevelCode);
                // replace removes any fragment already in the container, so after recreation a new
                // fragment is created with a freshly built URL.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                        RiskAssessmentFragment.newInstance(Uri.parse(url), getString(R.string.risk_assessment))).commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mLevelCode = getIntent().getStringExtra(LEVEL_CODE);
        }
    }
}
