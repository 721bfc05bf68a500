package com.lormevio.fund.trade.function.storage;

import com.lormevio.fund.lib_dependence.thirdparty.data.ConfigRepo;

/**
 * desc: 用来存储app的配置信息
 */
public interface AppConfigRepo extends ConfigRepo {
}
