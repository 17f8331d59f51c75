/*
 * MVP view contract with two callbacks: one delivers a voucher list with an int type, the other
 * signals success without data.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.VoucherEntity;

import java.util.List;

public interface ReceiverVoucherView extends MvpView {
    void receiverVoucherList(List<VoucherEntity> list,int type);

    void reciverSuccess();
}
