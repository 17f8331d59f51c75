/*
 * Holds the data for one commodity detail view as a serializable bean: stock, codes, prices,
 * scores, store fields, group-buy settings, flags, photos, share info and a nested comment result.
 * Every member is a field with a plain getter and setter, except that two getters add logic.
 * getGroupInfoResponses returns an empty list when the field is null, and getMallProduce returns
 * an empty string when ToolValidate.isNotEmpty rejects the text. The mallProduce and
 * commodityProduce accessor pairs read and write one shared field, so a value set through either
 * is seen by both. No call order is needed, and any field left unset keeps Java's default of null,
 * zero or false.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization succeeds only if every non-transient
 * field's runtime object is serializable too, including the nested entities, lists and arrays.
 */
public class MallDetailResultEntity implements Serializable {
    private boolean discount;

    /**
     * When the field holds a list, that same list is returned. When it is null, a new ArrayList is
     * returned without being stored, so each call gives a separate empty list and anything added
     * to it is lost.
     */
    public List<GroupInfoResponseEntity> getGroupInfoResponses() {
        return groupInfoResponses != null ? groupInfoResponses : new ArrayList<>();
    }

    /**
     * Stores the reference as given, without copying. Later changes to the caller's list show
     * through, and a null set here is read back by the getter as an empty list.
     */
    public void setGroupInfoResponses(List<GroupInfoResponseEntity> groupInfoResponses) {
        this.groupInfoResponses = groupInfoResponses;
    }

    /**
     * A long that stays 0 until set, so an unset stock cannot be told apart from a stock of zero.
     */
    private long commodityStock;
    private String commodityCode;
    private List<GroupInfoResponseEntity> groupInfoResponses;
    private CommentResultEntity commentInfoAndSumResponse;
    private String rongCloudId;
    private String flag;
    /**
     * Typed as Object, so any payload fits here and callers must check the runtime type before
     * casting.
     */
    private Object errorInfo;
    private String commodityProduce;//商品简介
    private String commodityType;//商品类型
    private double commoditySalePrice;//商品优惠价
    private double commodityNormalSalePrice;//单独购买
    /**
     * The count is held as a double, so a value of 12 reads back as 12.0 and needs formatting
     * before it is shown as a whole number.
     */
    private double commoditySaleNum;//销售数量
    private String commentTm;//用户头像
    private String customerName;//用户名称
    private String storeIcon;//头像
    private String commentContentl;//评价内容
    private String mallNorms;
    private long timing;
    private String storeCode;
    private String storeName;
    private String storeProcude;//food内容
    private int commodityAmount;//套餐数量
    private int storeCareAmount;//店铺关注人数
    /**
     * This and the next two scores are stored as int, though their getters return double.
     */
    private int commodityScore;//商品评价
    private int storeScore;//店铺评价
    private int logisticsScore;//物流评价
    private String photoIcon;


    private double commodityGroupPrice;
    private int groupPersonNum;

    private boolean collection;
    private boolean buy;
    private boolean groupBuy;

    /**
     * This array and the next one are stored and returned by reference, so changing an element
     * through a getter's result changes this entity.
     */
    private String[] commodityHeartProduces;
    private String[] commodityEnsures;
    private List<MallDetailPhotoEntity> commodityPhotoInfo;
    private ShareInfoResponseEntity shareInfoResponse;
    /**
     * Stored separately from commodityNormalSalePrice; no code here keeps the two prices in step.
     */
    private double commodityBuySeparatelyPrice;
    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public long getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(long commodityStock) {
        this.commodityStock = commodityStock;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public CommentResultEntity getCommentInfoAndSumResponse() {
        return commentInfoAndSumResponse;
    }

    public void setCommentInfoAndSumResponse(CommentResultEntity commentInfoAndSumResponse) {
        this.commentInfoAndSumResponse = commentInfoAndSumResponse;
    }

    public String getRongCloudId() {
        return rongCloudId;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Gives callers a non-null fallback: the shared commodityProduce text when
     * ToolValidate.isNotEmpty accepts it, otherwise an empty string.
     */
    public String getMallProduce() {
        return ToolValidate.isNotEmpty(commodityProduce) ? commodityProduce : "";
    }

    /**
     * Writes commodityProduce, the same field used by setCommodityProduce, so whichever setter
     * runs last wins.
     */
    public void setMallProduce(String mallProduce) {
        this.commodityProduce = mallProduce;
    }

    /**
     * Returns the raw shared field, which can be null, unlike getMallProduce.
     */
    public String getCommodityProduce() {
        return commodityProduce;
    }

    public void setCommodityProduce(String commodityProduce) {
        this.commodityProduce = commodityProduce;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public double getCommoditySalePrice() {
        return commoditySalePrice;
    }

    public void setCommoditySalePrice(double commoditySalePrice) {
        this.commoditySalePrice = commoditySalePrice;
    }

    public double getCommodityNormalSalePrice() {
        return commodityNormalSalePrice;
    }

    public void setCommodityNormalSalePrice(double commodityNormalSalePrice) {
        this.commodityNormalSalePrice = commodityNormalSalePrice;
    }

    public double getCommoditySaleNum() {
        return commoditySaleNum;
    }

    public void setCommoditySaleNum(double commoditySaleNum) {
        this.commoditySaleNum = commoditySaleNum;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCommentTm() {
        return commentTm;
    }

    public void setCommentTm(String commentTm) {
        this.commentTm = commentTm;
    }

    public String getCommentContentl() {
        return commentContentl;
    }

    public void setCommentContentl(String commentContentl) {
        this.commentContentl = commentContentl;
    }

    public String getMallNorms() {
        return mallNorms;
    }

    public void setMallNorms(String mallNorms) {
        this.mallNorms = mallNorms;
    }

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreProcude() {
        return storeProcude;
    }

    public void setStoreProcude(String storeProcude) {
        this.storeProcude = storeProcude;
    }

    public int getCommodityAmount() {
        return commodityAmount;
    }

    public void setCommodityAmount(int commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public int getStoreCareAmount() {
        return storeCareAmount;
    }

    public void setStoreCareAmount(int storeCareAmount) {
        this.storeCareAmount = storeCareAmount;
    }

    /**
     * The int score is widened to double on return, so a stored 4 reads as 4.0. The setter takes
     * an int, so fractional scores cannot be stored.
     */
    public double getCommodityScore() {
        return commodityScore;
    }

    public void setCommodityScore(int commodityScore) {
        this.commodityScore = commodityScore;
    }

    /**
     * Widened from int in the same way, so 5 reads as 5.0.
     */
    public double getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(int storeScore) {
        this.storeScore = storeScore;
    }

    /**
     * Widened from int in the same way as the other two score getters.
     */
    public double getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(int logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getPhotoIcon() {
        return photoIcon;
    }

    public void setPhotoIcon(String photoIcon) {
        this.photoIcon = photoIcon;
    }

    public double getCommodityGroupPrice() {
        return commodityGroupPrice;
    }

    public void setCommodityGroupPrice(double commodityGroupPrice) {
        this.commodityGroupPrice = commodityGroupPrice;
    }

    public int getGroupPersonNum() {
        return groupPersonNum;
    }

    public void setGroupPersonNum(int groupPersonNum) {
        this.groupPersonNum = groupPersonNum;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String[] getCommodityHeartProduces() {
        return commodityHeartProduces;
    }

    public void setCommodityHeartProduces(String[] commodityHeartProduces) {
        this.commodityHeartProduces = commodityHeartProduces;
    }

    public String[] getCommodityEnsures() {
        return commodityEnsures;
    }

    public void setCommodityEnsures(String[] commodityEnsures) {
        this.commodityEnsures = commodityEnsures;
    }

    /**
     * Unlike getGroupInfoResponses, this getter gives no empty-list fallback, so callers must
     * check for null.
     */
    public List<MallDetailPhotoEntity> getCommodityPhotoInfo() {
        return commodityPhotoInfo;
    }

    public void setCommodityPhotoInfo(List<MallDetailPhotoEntity> commodityPhotoInfo) {
        this.commodityPhotoInfo = commodityPhotoInfo;
    }

    public ShareInfoResponseEntity getShareInfoResponse() {
        return shareInfoResponse;
    }

    public void setShareInfoResponse(ShareInfoResponseEntity shareInfoResponse) {
        this.shareInfoResponse = shareInfoResponse;
    }

    public double getCommodityBuySeparatelyPrice() {
        return commodityBuySeparatelyPrice;
    }

    public void setCommodityBuySeparatelyPrice(double commodityBuySeparatelyPrice) {
        this.commodityBuySeparatelyPrice = commodityBuySeparatelyPrice;
    }
}
