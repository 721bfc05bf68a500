/*
 * Subclass that adds no members, so all of its behaviour comes from the Umeng social library's
 * WXCallbackActivity.
 */
package com.lormevio.fund.trade.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
