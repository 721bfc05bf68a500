/*
 * Records which businesses are available as two boolean flags and a list of ItemBean rules, each a
 * business code with an allowable flag. The static isPurchaseEnable helper scans that list to
 * decide whether purchase can proceed, and it returns false for a null bean or an empty rule list.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.utils.ListUtil;

import java.util.List;

public class BusinessAvailableBean {

    private boolean coinpurseflag;
    private boolean consignflag;
    private List<ItemBean> businessrules;

    public List<ItemBean> getBusinessrules() {
        return businessrules;
    }

    public void setBusinessrules(List<ItemBean> businessrules) {
        this.businessrules = businessrules;
    }

    public boolean isCoinpurseflag() {
        return coinpurseflag;
    }

    public void setCoinpurseflag(boolean coinpurseflag) {
        this.coinpurseflag = coinpurseflag;
    }

    public boolean isConsignflag() {
        return consignflag;
    }

    public void setConsignflag(boolean consignflag) {
        this.consignflag = consignflag;
    }

    /**
     * Returns on the first qualifying rule. For example, rules [{1001, false}, {1007, true}]
     * return true at the second item, while [{1002, true}] returns false.
     */
    public static boolean isPurchaseEnable(BusinessAvailableBean bean) {
        if (bean == null) {
            return false;
        }
        List<ItemBean> itemBeans = bean.getBusinessrules();
        // With no rules there is nothing that can allow purchase, so the answer is false.
        if (ListUtil.isEmpty(itemBeans))
            return false;
        // purchase is enabled when business code 1001 or 1007 is allowed
        for (ItemBean item : itemBeans) {
            // Calling equals on the constant keeps a null busincode from throwing; such an item
            // simply does not match.
            if (
                    ("1001".equals(item.getBusincode()) ||
                            "1007".equals(item.getBusincode()))
                            && item.isAllowable()) {
                return true;
            }
        }
        return false;
    }

    public static class ItemBean {

        /**
         * Defaults to false, so a rule whose flag was never set does not enable purchase.
         */
        private boolean allowable;
        private String busincode;

        public boolean isAllowable() {
            return allowable;
        }

        public void setAllowable(boolean allowable) {
            this.allowable = allowable;
        }

        public String getBusincode() {
            return busincode;
        }

        public void setBusincode(String busincode) {
            this.busincode = busincode;
        }
    }
}
