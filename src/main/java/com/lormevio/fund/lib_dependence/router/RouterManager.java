/*
 * Keeps one process-wide list of module routers and fans protocol URLs out to them. Routers stay
 * in registration order, and a router already present, compared by equals, is not added again.
 * handProtocol hands each URL to every router whose handler is not null.
 */
package com.lormevio.fund.lib_dependence.router;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块路由管理类 <p/>
 * 实现类：
 * com.lormevio.fund.lib_dependence.router.IRouter
 */
public class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    private final List<IRouter> mRouters = new ArrayList<>();

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    private void registerRouter(IRouter router) {
        if (isRouterRegister(router)) {
            return;
        }
        mRouters.add(router);
    }

    public static void register(IRouter router){
        getInstance().registerRouter(router);
    }


    public void unRegisterRouter(IRouter router) {
        if (!isRouterRegister(router)) {
            // Unregistering a router that was never registered throws instead of being ignored.
            throw new RuntimeException("router : " + router.getClass().getName() + " has not bean register");
        }
        mRouters.remove(router);
    }

    private boolean isRouterRegister(IRouter router) {
        return mRouters.contains(router);
    }

    /**
     * 路由处理，交由所有注册到RouterManager的router类处理
     * @param url 路由链接
     */
    public void handProtocol(Context context, String url) {
        // Dispatch does not stop at the first handler, and getProtocolHandler is called again on
        // every dispatch.
        for (IRouter router : mRouters) {
            IProtocolHandler protocolHandler = router.getProtocolHandler();
            if (protocolHandler == null) {
                continue;
            }
            protocolHandler.handProtocol(context,url);
        }
    }
}
