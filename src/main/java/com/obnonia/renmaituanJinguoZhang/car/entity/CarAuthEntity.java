/*
 * Plain bean for a car authentication record. It holds the vehicle's brand, colour, owner name,
 * plate number and type, image strings for three car photos, the compulsory insurance and both
 * sides of the travel card, and a user id. Each private field has a matching getter and setter
 * that does no checking, so null or empty strings are stored as given. toString prints every field
 * for logging or debugging.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * This class does not implement Serializable, unlike the other entity classes here, so it cannot
 * be put into an Intent as a Serializable extra as it stands.
 */
public class CarAuthEntity {

    /**
     * carBrand : 车辆品牌
     * carColor : 车辆颜色
     * carOwnerName : 车主姓名
     * carPhotoBack : 车背面照片
     * carPhotoFront : 车正面照片
     * carPhotoSide : 车侧面照片
     * carPlateNumber : 车牌号码
     * carType : 车型
     * compulsoryInsuranceImage : 交强险照片
     * travelCardImageAttached : 行驶证背面
     * travelCardImageFront : 行驶证正面
     * userId : 用户ID
     */

    private String carBrand;
    private String carColor;
    private String carOwnerName;
    private String carPhotoBack;
    private String carPhotoFront;
    private String carPhotoSide;
    private String carPlateNumber;
    private String carType;
    private String compulsoryInsuranceImage;
    private String travelCardImageAttached;
    private String travelCardImageFront;
    private String userId;

    public String getCarBrand() {
        return carBrand;
    }

    /**
     * Setters store the given value as it is, with no trimming or validation, so a blank brand
     * passes through unchanged.
     */
    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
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

    public String getCarPhotoBack() {
        return carPhotoBack;
    }

    public void setCarPhotoBack(String carPhotoBack) {
        this.carPhotoBack = carPhotoBack;
    }

    public String getCarPhotoFront() {
        return carPhotoFront;
    }

    public void setCarPhotoFront(String carPhotoFront) {
        this.carPhotoFront = carPhotoFront;
    }

    public String getCarPhotoSide() {
        return carPhotoSide;
    }

    public void setCarPhotoSide(String carPhotoSide) {
        this.carPhotoSide = carPhotoSide;
    }

    /**
     * The plate number is an unvalidated string, so any format check has to happen before it is
     * set.
     */
    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCompulsoryInsuranceImage() {
        return compulsoryInsuranceImage;
    }

    public void setCompulsoryInsuranceImage(String compulsoryInsuranceImage) {
        this.compulsoryInsuranceImage = compulsoryInsuranceImage;
    }

    public String getTravelCardImageAttached() {
        return travelCardImageAttached;
    }

    public void setTravelCardImageAttached(String travelCardImageAttached) {
        this.travelCardImageAttached = travelCardImageAttached;
    }

    public String getTravelCardImageFront() {
        return travelCardImageFront;
    }

    public void setTravelCardImageFront(String travelCardImageFront) {
        this.travelCardImageFront = travelCardImageFront;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists all twelve fields in declaration order, each wrapped in single quotes; a null field
     * prints as the text null inside the quotes, for example carColor='null'.
     */
    @Override
    public String toString() {
        return "CarAuthEntity{" +
                "carBrand='" + carBrand + '\'' +
                ", carColor='" + carColor + '\'' +
                ", carOwnerName='" + carOwnerName + '\'' +
                ", carPhotoBack='" + carPhotoBack + '\'' +
                ", carPhotoFront='" + carPhotoFront + '\'' +
                ", carPhotoSide='" + carPhotoSide + '\'' +
                ", carPlateNumber='" + carPlateNumber + '\'' +
                ", carType='" + carType + '\'' +
                ", compulsoryInsuranceImage='" + compulsoryInsuranceImage + '\'' +
                ", travelCardImageAttached='" + travelCardImageAttached + '\'' +
                ", travelCardImageFront='" + travelCardImageFront + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
