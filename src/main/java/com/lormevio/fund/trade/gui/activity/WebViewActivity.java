/*
 * Hosts a single web-view fragment, built from a URI, a default title and a dynamic-title flag
 * that newIntent packs into the launch intent.
 */
package com.lormevio.fund.trade.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.BaseWebViewFragment;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.utils.StringUtil;

public class WebViewActivity extends BaseActivity{

    @InstanceState
    private String defaultTitle;
    @InstanceState
    private Uri data;
    @InstanceState
    private boolean isUseDynamicTitle;

    /**
     * The short form always passes true for isUseDynamicTitle.
     */
    public static Intent newIntent(Context context,Uri data,String defaultTitle){
        return newIntent(context,data,defaultTitle,true);
    }

    public static Intent newIntent(Context context,Uri data,String defaultTitle,boolean isUseDynamicTitle){
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.setData(data);
        intent.putExtra("defaultTitle",defaultTitle);
        intent.putExtra("isUseDynamicTitle",isUseDynamicTitle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Only a fresh start reads the intent. On recreation the @InstanceState fields are used as
        // they are.
        if (savedInstanceState == null){
            defaultTitle = getIntent().getStringExtra("defaultTitle");
            data = getIntent().getData();
            // The fallback applies only to intents built without newIntent, since newIntent always
            // puts the extra. It then takes whether defaultTitle is empty.
            isUseDynamicTitle = getIntent().getBooleanExtra("isUseDynamicTitle",StringUtil.isEmpty(defaultTitle));
        }
        // This runs on every creation, so after recreation a new fragment replaces the one the
        // fragment manager restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container,
                        BaseWebViewFragment.newInstance(data,defaultTitle,isUseDynamicTitle))
                .commit();
    }
}
