/*
 * Loads the platform vouchers a user can claim and claims one by group code.
 * ReceiverVoucherActivity is both the attached view and the direct target of the refresh calls.
 * findVoucherList parses the whole response as a VoucherEntity list and passes the fixed value 1
 * to both finishRefreshAndLoadMoer and receiverVoucherList. selectCoupons wraps its request
 * between showLoading and dismissfxLoading.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.VoucherEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.ReceiverVoucherActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.ReceiverVoucherView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import java.util.List;

public class ReceiverVoucherPresenter extends MvpPresenter<ReceiverVoucherView> {
    private ReceiverVoucherActivity activity;

    public ReceiverVoucherPresenter(ReceiverVoucherActivity activity) {
        this.activity = activity;
        attachView(this.activity);
    }

    public void findVoucherList() {
        sendRequestByPost("ordercenter/api/Discount/findPlatformDiscount", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<VoucherEntity> voucherEntities= ToolFastJson.stringToList(response,VoucherEntity.class);
                // The refresh and load-more state is closed before the list is delivered, with 1
                // on both success and failure.
                activity.finishRefreshAndLoadMoer(1);
                mvpView.receiverVoucherList(voucherEntities,1);
            }

            @Override
            public void onFail(String msg) {

                activity.finishRefreshAndLoadMoer(1);


            }
        });
    }

    public void selectCoupons(String groupCode) {
        // Both callbacks dismiss the loading indicator shown here, so it is closed whatever the
        // outcome; only success goes on to reciverSuccess.
        mvpView.showLoading();
        addParams("groupCode",groupCode);
        sendRequestByPost("ordercenter/api/Discount/discountReceive", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {

                mvpView.dismissfxLoading();
                mvpView.reciverSuccess();

            }
            @Override
            public void onFail(String msg) {
                mvpView.dismissfxLoading();

            }
        });
    }
}
