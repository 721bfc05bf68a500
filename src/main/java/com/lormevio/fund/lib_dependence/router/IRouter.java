/*
 * Lets a module expose its protocol handler, which RouterManager asks for on each dispatch.
 */
package com.lormevio.fund.lib_dependence.router;

public interface IRouter {
    IProtocolHandler getProtocolHandler();
}
