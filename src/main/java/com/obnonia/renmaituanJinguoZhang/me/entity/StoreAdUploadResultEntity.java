/*
 * Holds a business code together with a list of StoreAdUploadEntity items, through plain getters
 * and setters; implementing Serializable lets it be passed in serialized form.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;
import java.util.List;

public class StoreAdUploadResultEntity implements Serializable {

    private String businessCode;

    /**
     * Stored and returned as given, not copied, and null until set.
     */
    private List<StoreAdUploadEntity> merchantAdvertisementRequests;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public List<StoreAdUploadEntity>   getMerchantAdvertisementRequests() {
        return merchantAdvertisementRequests;
    }

    public void setMerchantAdvertisementRequests(List<StoreAdUploadEntity> merchantAdvertisementRequests) {
        this.merchantAdvertisementRequests = merchantAdvertisementRequests;
    }

}
