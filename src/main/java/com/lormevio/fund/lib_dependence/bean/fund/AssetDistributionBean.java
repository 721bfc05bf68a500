/*
 * Describes an asset distribution as a long reportdate plus a list of ItemBean entries, each
 * pairing an asset type string with a BigDecimal ratio. The setter stores the list reference it is
 * given and the getter returns that same reference, so a change made through either is shared; the
 * list is null until set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;
import java.util.List;

public class AssetDistributionBean {

    private long reportdate;
    private List<ItemBean> distributeDetailList;

    public long getReportdate() {
        return reportdate;
    }

    public void setReportdate(long reportdate) {
        this.reportdate = reportdate;
    }

    public List<ItemBean> getDistributeDetailList() {
        return distributeDetailList;
    }

    public void setDistributeDetailList(List<ItemBean> distributeDetailList) {
        this.distributeDetailList = distributeDetailList;
    }

    /**
     * Static nested class, so items can be created without an outer AssetDistributionBean.
     */
    public static class ItemBean {

        private BigDecimal ratioinTotalAsset;
        private String assetType;

        public String getAssetType() {
            return assetType;
        }

        public void setAssetType(String assetType) {
            this.assetType = assetType;
        }

        public BigDecimal getRatioinTotalAsset() {
            return ratioinTotalAsset;
        }

        public void setRatioinTotalAsset(BigDecimal ratioinTotalAsset) {
            this.ratioinTotalAsset = ratioinTotalAsset;
        }
    }
}
