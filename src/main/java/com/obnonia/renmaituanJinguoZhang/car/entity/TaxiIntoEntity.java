/*
 * Carries the data of a taxi driver entry application: identity and licence details, the company
 * and vehicle, and references for the supplied photos. Every field is a String with a plain getter
 * and setter, so dates, codes and the driver type travel as text exactly as set, with no format or
 * null check. It implements Serializable so an instance can be passed or stored whole. No
 * serialVersionUID is declared, so the default one is derived from the class shape and changes
 * when fields change.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

public class TaxiIntoEntity implements Serializable {
    private String areaCode; //服务区编码 110100
    private String travelCardImageFront; //从业资格证正面
    /**
     * The driver type is a String code, not a number, so it must be compared with equals on the
     * text, e.g. "1", never with ==.
     */
    private String driverType; //司机类型1 个体 2 非个体,
    private String name; //司机姓名,
    private String idCode; //身 份 证 号 码,
    private String idCardImageFront;//身 份 证 正 面
    /**
     * The two date fields use different text shapes in their notes, a bare date here and a date
     * with time for the car register time. Nothing in this class enforces either shape.
     */
    private String firstDrivingLicenceDate;//初 次 领 证 日 期 2018-01-01,
    private String city;//订单城市,
    private String companyCode;//车所在公司编号,
    private String companyName;//车所在公司名称,
    private String carPlateNumber;//车牌号,
    private String carOwnerName;//车辆所属人,
    private String workLicenseNumber;//营运许可证号,
    /**
     * Photo fields, like the other image fields in this class, hold whatever String the caller
     * sets. This class never loads, reads or validates the image itself.
     */
    private String workLicensePhoto;//营运许可证照片,
    private String carPhotoFront;//车辆正面照片,
    private String driverCarPhoto;//合影,
    private String driverPhoto;//司机照片,
    private String carRegisterTime;//车辆初登日期 2018-01-01 00:00:00


    /**
     * Accessors for the two photo fields come first, then the rest roughly in field order. Each
     * one is a direct read or write, and null passes straight through.
     */
    public String getTravelCardImageFront() {
        return travelCardImageFront;
    }

    public void setTravelCardImageFront(String travelCardImageFront) {
        this.travelCardImageFront = travelCardImageFront;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getIdCardImageFront() {
        return idCardImageFront;
    }

    public void setIdCardImageFront(String idCardImageFront) {
        this.idCardImageFront = idCardImageFront;
    }

    public String getFirstDrivingLicenceDate() {
        return firstDrivingLicenceDate;
    }

    public void setFirstDrivingLicenceDate(String firstDrivingLicenceDate) {
        this.firstDrivingLicenceDate = firstDrivingLicenceDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getWorkLicenseNumber() {
        return workLicenseNumber;
    }

    public void setWorkLicenseNumber(String workLicenseNumber) {
        this.workLicenseNumber = workLicenseNumber;
    }

    public String getWorkLicensePhoto() {
        return workLicensePhoto;
    }

    public void setWorkLicensePhoto(String workLicensePhoto) {
        this.workLicensePhoto = workLicensePhoto;
    }

    public String getCarPhotoFront() {
        return carPhotoFront;
    }

    public void setCarPhotoFront(String carPhotoFront) {
        this.carPhotoFront = carPhotoFront;
    }

    public String getDriverCarPhoto() {
        return driverCarPhoto;
    }

    public void setDriverCarPhoto(String driverCarPhoto) {
        this.driverCarPhoto = driverCarPhoto;
    }

    public String getCarRegisterTime() {
        return carRegisterTime;
    }

    public void setCarRegisterTime(String carRegisterTime) {
        this.carRegisterTime = carRegisterTime;
    }
}
