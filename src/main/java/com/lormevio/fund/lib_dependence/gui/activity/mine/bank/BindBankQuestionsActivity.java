/*
 * Hosts BindBankQuestionFragment, which receives the Uri given in the intent and the
 * common-problem title. The Uri is saved in onSaveInstanceState and read back from that bundle
 * when the activity is recreated.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.web.BindBankQuestionFragment;

/**
 * Function：绑定银行卡的常见问题
 */
public class BindBankQuestionsActivity extends BaseActivity {
    /**
     * Key used both for the intent extra and for the saved-state bundle.
     */
    private static final String URI = "uri";
    private Uri mUri;
    public static Intent newIntent(Context context, Uri uri) {
        return new Intent(context, BindBankQuestionsActivity.class).putExtra(URI, uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_question);
        // Must run before the fragment is built, because newInstance takes mUri.
        parseIntent(savedInstanceState);
        // Runs on every creation, including recreation, so the container's fragment is replaced
        // each time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, BindBankQuestionFragment.newInstance(mUri, getString(R.string.common_problem))).commit();
    }

    /**
     * Reads the Uri from the intent on first creation, and from the saved state afterwards.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mUri = getIntent().getParcelableExtra(URI);
        } else {
            mUri = savedInstanceState.getParcelable(URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the Uri so that parseIntent can restore it from the bundle.
        outState.putParcelable(URI, mUri);
    }
}
