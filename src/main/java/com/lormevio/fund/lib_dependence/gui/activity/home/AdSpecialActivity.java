/*
 * Shows a web page for the URI carried by the launching intent by placing AdSpecialFragment into
 * the web view layout's container.
 */
package com.lormevio.fund.lib_dependence.gui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.web.AdSpecialFragment;

/**
 * A special-subject (ad) web page, shown by AdSpecialFragment.
 */
public class AdSpecialActivity extends BaseActivity {

    /**
     * The URI travels as the intent's data rather than as an extra, and reaches the fragment
     * through getIntent().getData().
     */
    public static Intent newIntent(Context context, Uri uri) {
        return new Intent(context, AdSpecialActivity.class).setData(uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            // replace clears whatever the container already holds before adding the fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, AdSpecialFragment.newInstance(getIntent().getData()))
                    .commit();
        }
    }
}
