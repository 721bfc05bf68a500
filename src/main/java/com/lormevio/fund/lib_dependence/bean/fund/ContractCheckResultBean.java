/*
 * Result of a contract check: a primitive ifsignContract flag that is false until set, and a list
 * of ContractItemBean entries stored and returned by reference.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.util.List;

public class ContractCheckResultBean {

    private boolean ifsignContract;
    private List<ContractItemBean> list;

    public boolean isIfsignContract() {
        return ifsignContract;
    }

    public void setIfsignContract(boolean ifsignContract) {
        this.ifsignContract = ifsignContract;
    }

    public List<ContractItemBean> getList() {
        return list;
    }

    public void setList(List<ContractItemBean> list) {
        this.list = list;
    }
}
