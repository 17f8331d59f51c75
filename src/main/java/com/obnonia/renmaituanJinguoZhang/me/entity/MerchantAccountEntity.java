/*
 * Holds four asset amounts as doubles: total, extract, extracted and freeze. Nothing here ties
 * them together or checks them.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class MerchantAccountEntity {

    /**
     * Each amount reads 0.0 when unset. Binary floating point cannot hold most decimal fractions
     * exactly, so 0.1 plus 0.2 gives 0.30000000000000004; format values before showing them.
     */
    private double assetTotal;
    private double assetExtract;
    private double assetExtracted;
    private double assetFreeze;

    public double getAssetTotal() {
        return assetTotal;
    }

    public void setAssetTotal(double assetTotal) {
        this.assetTotal = assetTotal;
    }

    public double getAssetExtract() {
        return assetExtract;
    }

    public void setAssetExtract(double assetExtract) {
        this.assetExtract = assetExtract;
    }

    public double getAssetExtracted() {
        return assetExtracted;
    }

    public void setAssetExtracted(double assetExtracted) {
        this.assetExtracted = assetExtracted;
    }

    public double getAssetFreeze() {
        return assetFreeze;
    }

    public void setAssetFreeze(double assetFreeze) {
        this.assetFreeze = assetFreeze;
    }
}
