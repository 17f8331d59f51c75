package com.obnonia.renmaituanJinguoZhang.lepin.entity;

/**
 * One refund reason offered for an offline order: its code (sent back as refundReasonCode) and
 * the text shown for it; the same fields as MenuTypeEntity.
 */
public class RefundReasonsEntity extends MenuTypeEntity {
}
