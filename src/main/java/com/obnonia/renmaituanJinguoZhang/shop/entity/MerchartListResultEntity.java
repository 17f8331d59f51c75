/*
 * Carries the filters of the nearby merchant list request (city, position, category, name search
 * and paging) as plain string fields that a caller sets one by one before sending the object.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Request body of the nearby merchant list.
 */
public class MerchartListResultEntity {
    private String cityCode;
    /**
     * Longitude and latitude stay as text, so nothing here checks that they are numbers or within
     * range; any format rule belongs to whoever reads them.
     */
    private String longitude;
    private String latitude;
    private String categoriesCode;
    private String name;
    /**
     * Unlike ShopRequestEntity, page and page size are strings here, so a caller must turn its
     * counters into text, e.g. "1" and "20", before setting them.
     */
    private String page;
    private String pageSize;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCategoriesCode() {
        return categoriesCode;
    }

    public void setCategoriesCode(String categoriesCode) {
        this.categoriesCode = categoriesCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
