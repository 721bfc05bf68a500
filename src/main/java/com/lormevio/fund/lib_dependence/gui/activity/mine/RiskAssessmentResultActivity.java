/*
 * Displays a page whose address the caller supplies. newIntent stores the URL under RESULT_URL,
 * and parseIntent reads it on a fresh start. A new RiskAssessmentResultFragment is then placed in
 * the container with that Uri and an empty second argument.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.fragment.web.RiskAssessmentResultFragment;

public class RiskAssessmentResultActivity extends BaseActivity {
    private static final String RESULT_URL = "result_url";

    public static Intent newIntent(Context context,String url) {
        return new Intent(context,RiskAssessmentResultActivity.class).putExtra(RESULT_URL,url);
    }

    /**
     * Annotated for saved-state handling; on recreation parseIntent does not overwrite it.
     */
    @InstanceState
    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_assessment_result);
        parseIntent(savedInstanceState);
        // mUrl must be set by this point, so the intent that launches this screen needs the
        // RESULT_URL extra on a fresh start.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                RiskAssessmentResultFragment.newInstance(Uri.parse(mUrl),"")).commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mUrl = getIntent().getStringExtra(RESULT_URL);
        }
    }
}
