/*
 * Groups the string values of a store-entry form: location text, coordinates, contact details, a
 * category code, region codes and links to uploaded license and identity pictures. Every member is
 * a String with a plain getter and setter and no checks, so unset members stay null, and any
 * format rules for codes or coordinates rest with whoever fills or reads the object.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class StoreInResultEntity {

    private String address;
    /**
     * categoriesCode is one string, not a list, so several categories would have to be joined by
     * the caller.
     */
    private String categoriesCode;
    private String enterpriseAddress;
    private String contact;
    /**
     * Latitude and longitude are kept as text, not numbers; a caller doing arithmetic on them must
     * parse them and handle null or malformed values itself.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String telephone;
    /**
     * The url members are plain strings; this class neither checks their form nor requires any of
     * them to be set.
     */
    private String businessLicenseUrl;
    private String identityCardsOppositeUrl;
    private String identityCardsPositiveUrl;
    private String otherLicenseUrl;
    /**
     * Area, city and province codes are independent strings; nothing here keeps them consistent
     * with each other or with address.
     */
    private String areaCode;
    private String cityCode;
    private String provinceCode;
    /**
     * The getter and setter for addressVerifiy use the same spelling as the member, so renaming
     * one of them alone would split them apart.
     */
    private String addressVerifiy;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategoriesCode() {
        return categoriesCode;
    }

    public void setCategoriesCode(String categoriesCode) {
        this.categoriesCode = categoriesCode;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getIdentityCardsOppositeUrl() {
        return identityCardsOppositeUrl;
    }

    public void setIdentityCardsOppositeUrl(String identityCardsOppositeUrl) {
        this.identityCardsOppositeUrl = identityCardsOppositeUrl;
    }

    public String getIdentityCardsPositiveUrl() {
        return identityCardsPositiveUrl;
    }

    public void setIdentityCardsPositiveUrl(String identityCardsPositiveUrl) {
        this.identityCardsPositiveUrl = identityCardsPositiveUrl;
    }

    public String getOtherLicenseUrl() {
        return otherLicenseUrl;
    }

    public void setOtherLicenseUrl(String otherLicenseUrl) {
        this.otherLicenseUrl = otherLicenseUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getAddressVerifiy() {
        return addressVerifiy;
    }

    public void setAddressVerifiy(String addressVerifiy) {
        this.addressVerifiy = addressVerifiy;
    }
}
