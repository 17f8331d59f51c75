/*
 * Serializable record of a driver's authentication submission, with public fields for identity
 * card, driver card, travel card, car photo and insurance images, plus audit results.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

public class DriverAuthentication implements Serializable {
    public int id;
    public String userId;
    public String idCardImageFront; //身份证照片正面
    public String idCardImageBack; //身份证照片反面
    public String driverCardImageFront; //司机证正面照片
    public String driverCardImageAttached; //司机证反面照片
    public String travelCardImageFront; //行驶证正面
    public String travelCardImageAttached; //行驶证背面
    public String carPhotoFront;  //车正面照片
    public String carPhotoBack; //车背面照片
    public String carPhotoSide; //车侧面照片
    public String createdUserId;
    public String createdTime;
    public String lastUpdateUserId;
    public String lastUpdateTime;
    public boolean enableState;
    /**
     * auditState and errorCode are plain ints that read 0 if never set; the timestamps here are
     * strings, unlike the long times in BudgetCost.
     */
    public int auditState; //审核状态
    public String compulsoryInsuranceImage; //交强险照片
    public int errorCode;
    public String auditExplain;

}
