/*
 * Collects a driver's enrolment data: two card image values, city and area, the car's plate,
 * brand, type, colour and owner, and the driver's name, id code, first licence date and phone.
 * Fields are written through setters and read through getters with no checks.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so Java computes one from the fields; adding, removing
 * or retyping one makes earlier serialized forms fail to read back.
 */
public class EnrollDriver implements Serializable {

    /**
     * These two fields are public, so code can set them directly and skip the setters; the other
     * fields are private.
     */
    public String driverCardImageFront;
    public String travelCardImageFront;
    private String city;
    private String areaCode;
    private String carPlateNumber;
    private String carBrand;
    private String carType;
    private String carColor;
    private String carOwnerName;
    private String name;
    /**
     * idCode and phone are Strings kept as given, with no format or length check.
     */
    private String idCode;
    /**
     * A long defaulting to 0 when unset; this class fixes no unit or epoch for it.
     */
    private long firstDrivingLicenceDate;
    private String phone;

    public String getDriverCardImageFront() {
        return driverCardImageFront;
    }

    public void setDriverCardImageFront(String driverCardImageFront) {
        this.driverCardImageFront = driverCardImageFront;
    }

    public String getTravelCardImageFront() {
        return travelCardImageFront;
    }

    public void setTravelCardImageFront(String travelCardImageFront) {
        this.travelCardImageFront = travelCardImageFront;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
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

    public long getFirstDrivingLicenceDate() {
        return firstDrivingLicenceDate;
    }

    public void setFirstDrivingLicenceDate(long firstDrivingLicenceDate) {
        this.firstDrivingLicenceDate = firstDrivingLicenceDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
