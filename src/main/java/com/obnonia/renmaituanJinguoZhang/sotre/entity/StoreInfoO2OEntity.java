package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Store detail record for the O2O store page. Every field is held as a string, and only the three
 * score getters convert to numbers. The class declares no setters and no constructor that assigns
 * fields.
 */
public class StoreInfoO2OEntity  implements Serializable{

    /**
     * {
     "code": "string", // 商户编号
     "businessSecondTypeCode": "string", // 二级品牌
     "name": "string", // 商户简称
     "icon": "string", // 商户logo
     "monthlySales": 0, // 月销量
     "delivery": "string", // 配送费
     "basicsExpressMoney": "string", // 起送金额 
     "expressMoney": "string", // 配送金额
     "city": "string", // 城市名称
     "area": "string", // 区域名称
     "address": "string", // 地址
     "lng": "string", // 经度
     "lat": "string", // 维度
     "averageConsumptionPrice": "string", // 人均消费
     "serviceScore": "string", // 服务评分
     "environmentalScore": "string", // 环境评分
     "qualityScore": "string", // 质量评分
     "operateStartTime": "string", // 运营开始时间
     "operateEndTime": "string", // 运营结束时间
     "tel": "string", // 商户电话
     "deliveryStartTime": "string", // 配送时间-开始,如果营业时间为非时间段，此行为空
     "deliveryEndTime": "string", // 配送时间-结束,如果营业时间为非时间段，此行为空
     "maxGroupCouponNumber": "string", // 组合优惠券限制张数
     "distance": "string" // 距离
     }
     */
    private String code;//商户编号
    private String businessSecondTypeCode;//二级品牌
    private String name;//商户简称
    private String icon;//商户logo
    private String monthlySales;//月销量
    private String delivery;//配送费
    private String basicsExpressMoney;//起送金额
    private String expressMoney;//配送金额
    private String city;//城市名称
    private String area;//区域名称
    private String address;//地址
    private String lng;//经度
    private String lat;//维度
    /**
     * This field is not in the JSON sample above. Its own comment gives the range as 1 to 5 stars.
     */
    private String starLevel;//1-5星
    private String serviceScore;//服务评分
    private String environmentalScore;//环境评分
    private String qualityScore;//质量评分
    private String averageConsumptionPrice;//人均消费
    private String operateStartTime;//运营开始时间
    private String operateEndTime;//运营结束时间
    private String tel;//商户电话
    private String deliveryStartTime;//配送时间开始
    private String deliveryEndTime;//配送时间结束
    private String maxGroupCouponNumber;//组合优惠券限制张数
    private String distance;//距离
    /**
     * Album entries use the nested StoreAlbum type, which holds a full image path and a thumbnail
     * path.
     */
    private List<StoreAlbum> imgInfoResponses;//相册
    /**
     * Names of the services the store offers, kept as plain strings.
     */
    private List<String> businessSupportingServicereNames;//服务列表
    private String userId;
    private ShareInfoResponseEntity shareInfoResponse;//分享模板


    public ShareInfoResponseEntity getShareInfoResponse() {
        return shareInfoResponse;
    }

    public String getUserId() {
        return userId;
    }

    public String getCode() {
        return code;
    }

    public String getBusinessSecondTypeCode() {
        return businessSecondTypeCode;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getBasicsExpressMoney() {
        return basicsExpressMoney;
    }

    public String getExpressMoney() {
        return expressMoney;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getStarLevel() {
        return starLevel;
    }

    /**
     * The score is stored as a string and parsed on every call, so "4.5" gives 4.5f. What an empty
     * or non-numeric score yields is decided by ParseUtil.parseFloat.
     */
    public float getServiceScore() {
        return ParseUtil.parseFloat(serviceScore);
    }

    public float getEnvironmentalScore() {
        return ParseUtil.parseFloat(environmentalScore);
    }

    public float getQualityScore() {
        return ParseUtil.parseFloat(qualityScore);
    }

    public String getAverageConsumptionPrice() {
        return averageConsumptionPrice;
    }

    public String getOperateStartTime() {
        return operateStartTime;
    }

    public String getOperateEndTime() {
        return operateEndTime;
    }

    public String getTel() {
        return tel;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getMaxGroupCouponNumber() {
        return maxGroupCouponNumber;
    }

    /**
     * The distance is returned exactly as received, with no unit conversion or formatting here.
     */
    public String getDistance() {
        return distance;
    }

    public List<StoreAlbum> getImgInfoResponses() {
        return imgInfoResponses;
    }


    public List<String> getBusinessSupportingServicereNames() {
        return businessSupportingServicereNames;
    }


    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * StoreInfoO2OEntity. Its fields are public and have no getters.
     */
    public class StoreAlbum implements Serializable{
        public String imgPath;
        public String thumbnailPath;

    }



}
