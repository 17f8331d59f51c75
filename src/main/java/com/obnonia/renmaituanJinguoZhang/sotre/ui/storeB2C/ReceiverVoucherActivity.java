/*
 * Screen listing vouchers the user can claim. init sets the title and pull-to-refresh, then builds
 * an adapter whose rows show the price text, the claim rate and a button. It then calls httpData,
 * which asks the presenter for the list. Results arrive through receiverVoucherList, which merges
 * them into stringList and redraws the list. Tapping an unclaimed voucher asks the presenter to
 * claim it, and reciverSuccess then reloads the whole list. Tapping a claimed voucher opens that
 * voucher's store.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.VoucherEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.ReceiverVoucherPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.ReceiverVoucherView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiverVoucherActivity extends MvpActivity implements ReceiverVoucherView {

    @BindView(R.id.voucher_list)
    ListView voucherList;
    @BindView(R.id.refresh)
    SpringView refresh;
    private BaseLvAdapter apVoucher;

    @Inject
    ReceiverVoucherPresenter receiverVoucherPresenter;
    /**
     * Single list bound to the adapter; receiverVoucherList changes it in place and rebinds it.
     */
    private List<VoucherEntity> stringList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_receiver_voucher;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.reivcer_counps_center));
        initRefresh(refresh);
        apVoucher = new BaseLvAdapter<VoucherEntity>(this, R.layout.item_receiver_voucher) {
            @Override
            public void convert(BaseViewHolder holder, final VoucherEntity s, int position) {

                ImageView voucherImg = (ImageView) holder.getView(R.id.voucher_img);
                TextView voucherName = (TextView) holder.getView(R.id.voucher_name);
                TextView voucher_price = (TextView) holder.getView(R.id.voucher_price);
                TextView already_rob_tv = (TextView) holder.getView(R.id.already_rob_tv);
                ImageView un_img = (ImageView) holder.getView(R.id.un_img);
                ImageButton receiver_btn = (ImageButton) holder.getView(R.id.receiver_btn);


                // Fills an HTML string resource with the discount and remark labels, then parses
                // it so its markup renders in the text view.
                voucher_price.setText(Html.fromHtml(getString(R.string.html_voucher_price, s.getDiscountInfosLabel(), s.getDiscountRemarkLabel())));
                // The row's entity rides on the button tag, so the click handler reads the item
                // bound to that row at the moment of the click.
                receiver_btn.setTag(s);
                // receive is compared as the string "true"; any other value, including null, shows
                // the unclaimed state with the claim-rate text and the claim icon.
                if ("true".equals(s.getReceive())) {
                    un_img.setVisibility(View.VISIBLE);
                    already_rob_tv.setVisibility(View.GONE);
                    receiver_btn.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.voucher_use));
                } else {
                    un_img.setVisibility(View.GONE);
                    already_rob_tv.setVisibility(View.VISIBLE);
                    receiver_btn.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.voucher_to_revicer));
                }

                // The percent sign is appended after formatting, so a take-up rate of 35 shows as
                // the formatted string followed by "%".
                already_rob_tv.setText(getString(R.string.voucher_rob, s.getTakeupRate()) + "%");
                receiver_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VoucherEntity s = (VoucherEntity) view.getTag();
                        // Uses the same string test as the rendering: claimed vouchers open their
                        // store, and all others send a claim request by group code.
                        if ("true".equals(s.getReceive())) {
                            StoreB2CActivity.start(ReceiverVoucherActivity.this,s.getStoreCode());
                        } else {
                            receiverVoucherPresenter.selectCoupons(s.getGroupCode());
                        }
                    }
                });

            }

        };
        voucherList.setAdapter(apVoucher);
        // Binds the still-empty list first, so the list view has an adapter before any data
        // arrives.
        apVoucher.bindData(stringList);
        apVoucher.notifyDataSetChanged();
        httpData();
    }

    @Override
    public void httpData() {
        receiverVoucherPresenter.findVoucherList();
    }

    @Override
    protected MvpPresenter setPresenter() {
        return receiverVoucherPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void receiverVoucherList(List<VoucherEntity> stringList, int isLasePage) {
        // A flag value of 1 drops the old entries before appending; any other value appends to
        // what is already shown.
        if (isLasePage == 1) {
            this.stringList.clear();
        }
        this.stringList.addAll(stringList);
        apVoucher.bindData(this.stringList);
        apVoucher.notifyDataSetChanged();
    }

    @Override
    public void reciverSuccess() {
        // After a successful claim, the list is fetched again so the row switches to its claimed
        // look.
        receiverVoucherPresenter.findVoucherList();
    }

    /**
     * Launches with no extras; only a FragmentActivity is accepted as the starting context.
     */
    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, ReceiverVoucherActivity.class);
        activity.startActivity(intent);
    }
}
