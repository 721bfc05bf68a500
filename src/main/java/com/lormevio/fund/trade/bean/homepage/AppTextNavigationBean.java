package com.lormevio.fund.trade.bean.homepage;

import java.util.List;

/**
 * A text navigation (id "1" rank, "2" theme) with its columns.
 */
public class AppTextNavigationBean {

    private String id;
    private String name;
    private List<AppTextColInfoBean> appTextColInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AppTextColInfoBean> getAppTextColInfos() {
        return appTextColInfos;
    }

    public void setAppTextColInfos(List<AppTextColInfoBean> appTextColInfos) {
        this.appTextColInfos = appTextColInfos;
    }
}
