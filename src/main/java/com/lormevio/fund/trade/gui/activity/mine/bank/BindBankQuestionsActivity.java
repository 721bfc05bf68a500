/*
 * Shows the bank-binding questions page by hosting BindBankQuestionFragment with a Uri and the
 * common-problem title. On first creation the Uri comes from the launching intent; after
 * recreation it comes from the saved state, and onSaveInstanceState writes it back under the same
 * key.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.gui.fragment.web.BindBankQuestionFragment;

public class BindBankQuestionsActivity extends BaseActivity {

    private static final String URI = "uri";
    private Uri mUri;

    public static Intent newIntent(Context context,Uri uri){

        return new Intent(context,BindBankQuestionsActivity.class).putExtra(URI,uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_question);
        parseIntent(savedInstanceState);
        // The fragment is replaced on every onCreate, including after recreation, so it is always
        // built with the Uri that parseIntent resolved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, BindBankQuestionFragment.newInstance(mUri,getString(R.string
                .common_problem))).commit();
    }

    private void parseIntent(Bundle savedInstanceState){
        if (savedInstanceState == null) {
            mUri = getIntent().getParcelableExtra(URI);
        } else {
            mUri = savedInstanceState.getParcelable(URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(URI, mUri);
    }



}
