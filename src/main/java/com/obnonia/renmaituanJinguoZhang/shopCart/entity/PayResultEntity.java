/*
 * Serializable payment outcome: charge id, credential string, success flags for balance and
 * integral payment, failure reason and description, exposed through plain getters and setters.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart.entity;

import java.io.Serializable;

public class PayResultEntity implements Serializable {
  private String chargeId;         //支付成功订单编号
  /**
   * Kept as a raw string; nothing here parses it.
   */
  private String credential;          //第三方支付返回信息
  /**
   * Both flags are false until set, so a result where they were never set cannot be told apart
   * from one that reports false.
   */
  private boolean balancePayStatus;   //余额支付状态
  private boolean integralPayStatus;  //积分支付状态
  private String failureMsg;          //支付失败原因
  private String description;      //说明

  public String getChargeId() {
    return chargeId;
  }

  public void setChargeId(String chargeId) {
    this.chargeId = chargeId;
  }

  public String getCredential() {
    return credential;
  }

  public void setCredential(String credential) {
    this.credential = credential;
  }

  public boolean isBalancePayStatus() {
    return balancePayStatus;
  }

  public void setBalancePayStatus(boolean balancePayStatus) {
    this.balancePayStatus = balancePayStatus;
  }

  public boolean isIntegralPayStatus() {
    return integralPayStatus;
  }

  public void setIntegralPayStatus(boolean integralPayStatus) {
    this.integralPayStatus = integralPayStatus;
  }

  public String getFailureMsg() {
    return failureMsg;
  }

  public void setFailureMsg(String failureMsg) {
    this.failureMsg = failureMsg;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
