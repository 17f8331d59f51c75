/*
 * Holds a merchant's details as eleven strings, set and read one by one. None is parsed or checked
 * here, so the coordinates, rating and opening times stay as text until someone converts them.
 * Each field is null until its setter is called.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * A merchant's shop: name, address, place, hours and contact.
 */
public class MerchantInfoBean {
    private String name;
    private String logo;
    private String userId;
    private String categoriesName;
    private String address;
    /**
     * Text, not a number: anyone who needs the value must parse it and handle null or bad input.
     */
    private String latitude;
    private String longitude;
    private String telephone;
    /**
     * Stored as text; nothing here limits its range or format.
     */
    private String avgRating;
    /**
     * Start and end are separate strings, and nothing here checks that the start comes before the
     * end.
     */
    private String businessTimeStart;
    private String businessTimeEnd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategoriesName() {
        return categoriesName;
    }

    public void setCategoriesName(String categoriesName) {
        this.categoriesName = categoriesName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getBusinessTimeStart() {
        return businessTimeStart;
    }

    public void setBusinessTimeStart(String businessTimeStart) {
        this.businessTimeStart = businessTimeStart;
    }

    public String getBusinessTimeEnd() {
        return businessTimeEnd;
    }

    public void setBusinessTimeEnd(String businessTimeEnd) {
        this.businessTimeEnd = businessTimeEnd;
    }
}
