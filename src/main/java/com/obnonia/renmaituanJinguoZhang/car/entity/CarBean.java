/*
 * Describes one car as a mutable bean: a code, a used flag, a front photo value and brand, type,
 * colour, plate and vehicle-type text.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class CarBean {

    private String carCode;
    /**
     * Defaults to false, so a CarBean that was never marked reads as not used; the boolean getter
     * is named isUsed in bean style rather than getUsed.
     */
    private boolean used;
    private String carPhotoFront;
    private String carBrand;
    private String carType;
    private String carColor;
    private String carPlateNumber;
    /**
     * A String, the same type as vehicleType in CreateBespeakEntity and the order beans, so values
     * can be passed between them without conversion.
     */
    private String vehicleType;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getCarPhotoFront() {
        return carPhotoFront;
    }

    public void setCarPhotoFront(String carPhotoFront) {
        this.carPhotoFront = carPhotoFront;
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

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
