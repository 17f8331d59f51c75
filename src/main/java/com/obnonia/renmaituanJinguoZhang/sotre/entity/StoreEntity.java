/*
 * Mutable store summary for listings: code, name, icon, monthly sales, delivery and express fees,
 * average spend, star level, distance, owning user id and a list of PreferentialInfo activities.
 * Every field except the activity list is text; getStarLevel is the one accessor that converts,
 * parsing the stored text with ParseUtil.parseFloat on each call. Setters store values unchecked.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;
import java.util.List;

public class StoreEntity implements Serializable {

    private String code;
    private String name;
    private String icon;
    private String monthlySales;
    private String delivery;
    /**
     * basicsExpressMoney and expressMoney are separate fee strings; nothing here compares or
     * combines them.
     */
    private String basicsExpressMoney;
    private String expressMoney;
    private String averageConsumptionPrice;
    private String starLevel;
    private String distance;
    /**
     * The getter returns this list itself, so a caller that adds or removes items changes this
     * store's activities.
     */
    private List<PreferentialInfo> businessPreferentialActivitiesResponses;
    private String userId;


  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setMonthlySales(String monthlySales) {
    this.monthlySales = monthlySales;
  }

  public void setDelivery(String delivery) {
    this.delivery = delivery;
  }

  public void setBasicsExpressMoney(String basicsExpressMoney) {
    this.basicsExpressMoney = basicsExpressMoney;
  }

  public void setExpressMoney(String expressMoney) {
    this.expressMoney = expressMoney;
  }

  public void setAverageConsumptionPrice(String averageConsumptionPrice) {
    this.averageConsumptionPrice = averageConsumptionPrice;
  }

  /**
   * Accepts text; getStarLevel later turns it into a float, so "4.5" reads back as 4.5f.
   */
  public void setStarLevel(String starLevel) {
    this.starLevel = starLevel;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public void setBusinessPreferentialActivitiesResponses(List<PreferentialInfo> businessPreferentialActivitiesResponses) {
    this.businessPreferentialActivitiesResponses = businessPreferentialActivitiesResponses;
  }

  public List<PreferentialInfo> getBusinessPreferentialActivitiesResponses() {
    return businessPreferentialActivitiesResponses;
  }

  public String getUserId() {
    return userId;
  }

  public String getCode() {
    return code;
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

  public String getAverageConsumptionPrice() {
    return averageConsumptionPrice;
  }

  /**
   * Parses on every call rather than caching, so a later setStarLevel shows up at once.
   */
  public float getStarLevel() {
    return ParseUtil.parseFloat(starLevel);
  }

  public String getDistance() {
    return distance;
  }
}
