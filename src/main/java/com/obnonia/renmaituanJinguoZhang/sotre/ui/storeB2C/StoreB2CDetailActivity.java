/*
 * Shows one store's details from a StoreGoodsInfoEntity handed over in the launching Intent.
 * start() puts the entity under the "storeInfo" key, initParms reads it back into storeInfo, and
 * init fills the bound views from it. Tapping the qr_code view opens a full-screen popup holding a
 * QR bitmap built from the store's QR string. The popup is made on the first tap and reused after
 * that. The back key closes an open popup before it leaves the screen.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreGoodsInfoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolQRCode;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 实体店详情
 */

public class StoreB2CDetailActivity extends MvpActivity {

    /**
     * The annotated view fields below are set by the matching binding class once the layout is
     * inflated, and are nulled again on unbind.
     */
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.the_main_tv)
    TextView theMainTv;
    @BindView(R.id.store_fen)
    TextView storeFen;
    @BindView(R.id.store_name)
    TextView storeMame;

    @BindView(R.id.commodityRemark)
    TextView commodityRemark;
    @BindView(R.id.storeRemark)
    TextView storeRemark;
    @BindView(R.id.logisticsRemark)
    TextView logisticsRemark;

    @BindView(R.id.service_phone)
    TextView servicePhone;

    @BindView(R.id.qr_code)
    View qrCode;
    @BindView(R.id.root_layout)
    View rootLayout;
    /**
     * Stays null until the first QR tap and is then reused, so the QR bitmap is built only once
     * per activity instance.
     */
    private PopupWindow popupWindow;
    /**
     * Set once in initParms and read later by init and showPopupWin.
     */
    private StoreGoodsInfoEntity storeInfo;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_store_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // The key must match the one start() writes, and the extra must be Serializable for
        // getSerializable to return it.
        storeInfo = (StoreGoodsInfoEntity) parms.getSerializable("storeInfo");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_store_detail));
        // The views are filled only when the binding has set storeIcon; after that, every text
        // view reads straight from storeInfo.
        if (storeIcon != null) {
            ToolFresco.glideDisplayImage(this, storeInfo.getStoreIcon(), storeIcon);
            // One store_remark format string is used for all three rating rows (commodity, store
            // and logistics), each given its own score and remark.
            commodityRemark.setText(getString(R.string.store_remark, storeInfo.getCommodityScore(), storeInfo.getCommodityRemark()));
            storeRemark.setText(getString(R.string.store_remark, storeInfo.getStoreScore(), storeInfo.getStoreRemark()));
            logisticsRemark.setText(getString(R.string.store_remark, storeInfo.getLogisticsScore(), storeInfo.getLogisticsRemark()));
            servicePhone.setText(storeInfo.getContactPhone());
            storeNameTv.setText(storeInfo.getStoreName());
            // The store name appears twice, in storeNameTv and in storeMame.
            storeMame.setText(storeInfo.getStoreName());
            theMainTv.setText(storeInfo.getStoreIntroduce());
            // tv_fen formats the collection count, for example 12 becomes the string with 12 put
            // into its placeholder.
            storeFen.setText(getString(R.string.tv_fen, storeInfo.getCollectionNum()));


        }
        titleBar.addRightImage(R.mipmap.lepin_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnClick(R.id.qr_code)
    public void onClick(View view) {
        showPopupWin();
    }

    /**
     * The first call inflates the layout, sizes the window to MATCH_PARENT both ways, and draws
     * the QR code from storeInfo.getQrCode() at size argument 500. Later calls only show the
     * window again, so a change to storeInfo after the first tap is not picked up.
     */
    private void showPopupWin() {
        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_qr_code, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView qrView = (ImageView) contentView.findViewById(R.id.qr_view);
            Bitmap qrCodeWithLogo = ToolQRCode.createQRCode(storeInfo.getQrCode(), 500);
            qrView.setImageBitmap(qrCodeWithLogo);
            popupWindow.setAnimationStyle(R.style.pop_anim_style);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
        }
        // The popup is anchored to rootLayout and centred with no offset; because it is
        // MATCH_PARENT in both directions, it covers the whole screen.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    protected MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public MvpView getView() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * initParms reads back the "storeInfo" extra set here, so the entity must go through the
     * Serializable overload of putExtra.
     */
    public static void start(Context mContext, StoreGoodsInfoEntity storeInfo) {
        Intent intent = new Intent(mContext, StoreB2CDetailActivity.class);
        intent.putExtra("storeInfo", storeInfo);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open QR popup; otherwise it runs the normal back action. Either way
        // it returns true, so no other handler sees this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                onBackPressed();
            }
            return true;
        }
        // Keys other than back go on to the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
