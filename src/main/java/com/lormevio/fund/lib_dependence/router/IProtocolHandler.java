/*
 * Declares a callback that acts on a protocol URL with a Context.
 */
package com.lormevio.fund.lib_dependence.router;

import android.content.Context;

public interface IProtocolHandler {
    void handProtocol(Context context, String url);
}
