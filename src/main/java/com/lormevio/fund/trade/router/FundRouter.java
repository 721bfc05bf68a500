/*
 * Router that returns a new ProtocolHandlerImpl on every getProtocolHandler call, so callers share
 * no handler instance.
 */
package com.lormevio.fund.trade.router;

import com.lormevio.fund.lib_dependence.router.IProtocolHandler;
import com.lormevio.fund.lib_dependence.router.IRouter;

public class FundRouter implements IRouter {
    @Override
    public IProtocolHandler getProtocolHandler() {
        return new ProtocolHandlerImpl();
    }
}
