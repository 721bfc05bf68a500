/*
 * Opens a web page in a host activity. newIntent packs the page Uri, a fallback title and a
 * dynamic-title flag into an Intent. On first launch onCreate reads them back and passes them to a
 * BaseWebViewFragment placed in the layout's container.
 */
package com.lormevio.fund.lib_dependence.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.BaseWebViewFragment;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

/**
 * 动态WebView
 */
public class WebViewActivity extends BaseActivity {
    @InstanceState
    private String defaultTitle;
    @InstanceState
    private Uri data;
    @InstanceState
    private boolean isUseDynamicTitle;

    /**
     * Short form for a plain URL string: the title is empty and the dynamic-title flag is true.
     */
    public static Intent newIntent(Context context, String url) {
        return newIntent(context, Uri.parse(url), "", true);
    }

    public static Intent newIntent(Context context, Uri data, String defaultTitle) {
        return newIntent(context, data, defaultTitle, true);
    }

    public static Intent newIntent(Context context, Uri data, String defaultTitle,
        boolean isUseDynamicTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(data);
        intent.putExtra("defaultTitle", defaultTitle);
        intent.putExtra("isUseDynamicTitle", isUseDynamicTitle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // Only a first launch reads the intent; on recreation the @InstanceState fields keep their
        // earlier values. The boolean default applies only to intents that lack the extra, which
        // each newIntent overload sets, and it is true exactly when defaultTitle is empty.
        if (savedInstanceState == null) {
            defaultTitle = getIntent().getStringExtra("defaultTitle");
            data = getIntent().getData();
            isUseDynamicTitle = getIntent()
                .getBooleanExtra("isUseDynamicTitle", StringUtil.isEmpty(defaultTitle));
        }

        // The fragment is replaced on every onCreate, recreation included, so a new fragment is
        // built from the current field values each time.
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.fl_fragment_container,
                                        BaseWebViewFragment.newInstance(data, defaultTitle,
                                            isUseDynamicTitle))
                                   .commit();
    }
}
