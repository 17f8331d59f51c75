/*
 * Shows a bottom-anchored picker over one XRecyclerView that is loaded in one of three modes.
 * onSelectCoupon lists UseDisCountEntity items and reports a choice as soon as a row is tapped.
 * onDelivery lists FreightListEntity shipping options and reports the choice only when the confirm
 * button is pressed. onGetCoupon lists FindCouponListEntity coupons, each with its own receive
 * button. Each mode builds a BaseRvAdapter subclass whose convert binds a row from flags kept on
 * the entities themselves; click handlers change those flags and call notifyDataSetChanged to
 * redraw. Every result goes through OnLepinClickListener.onSelect, with the entity in the slot for
 * its mode and null in the other two. The mode methods use views found in onCreate, so they are
 * called after the dialog has been created, for example after show().
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FreightListEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.UseDisCountEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;

import java.util.List;

/**
 * 选择配送方式、优惠券
 */
public class LepinSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Shown and filled by setTitleText.
     */
    private TextView selectTitle;
    private TextView closeBtn;
    /**
     * Visible only in delivery mode, where it confirms the selected option.
     */
    private TextView trueBtn;

    private Context context;

    private XRecyclerView selectList;
    private LinearLayoutManager layoutManager;
    /**
     * One adapter per mode; only the one installed by the latest mode call is shown in selectList.
     */
    private BaseRvAdapter baseDeliveryRvAdapter;
    private BaseRvAdapter baseSelectCouponRvAdapter;
    private BaseRvAdapter baseGetCouponRvAdapter;
    private OnLepinClickListener mConfirmClickListener;

    /**
     * Delivery options, scanned by the confirm button for the selected entry.
     */
    private List<FreightListEntity> list;
    private String mContentText;

    /**
     * Coupon list kept so a tap can clear the selection on every other entry.
     */
    List<UseDisCountEntity> useDisCountEntitys;

    public LepinSelectDialog(Context context) {

        super(context);

        this.context = context;

        // Makes the platform title divider transparent if it exists; exceptions are caught so
        // construction still completes.
        try {
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);

            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public LepinSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_confirm_select);

        setCancelable(true);
        // The back key cancels, but taps outside the panel do not.
        setCanceledOnTouchOutside(false);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setContentView(R.layout.dialog_confirm_select);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.mystyle);

        //设置window背景
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());


        selectTitle = (TextView) findViewById(R.id.select_title);

        //获取控件对象
        closeBtn = (TextView) findViewById(R.id.close_btn);
        trueBtn = (TextView) findViewById(R.id.true_btn);
        //设置相应的点击事件
        trueBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        selectList = (XRecyclerView) findViewById(R.id.select_list);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical linear list; paging and pull-to-refresh are switched off below because the
        // whole list is supplied at once.
        selectList.setLayoutManager(layoutManager);
        //禁止加载更多
        selectList.setLoadingMoreEnabled(false);
        //禁止下拉刷新
        selectList.setPullRefreshEnabled(false);

    }


    /**
     * Single choice that is reported at once: a tap clears select on every entity in
     * useDisCountEntitys, marks the tapped one, redraws and calls onSelect. Tapping the row that
     * is already selected reports it again.
     */
    private void initSelectCouponRvItemData() {

        baseSelectCouponRvAdapter = new BaseRvAdapter<UseDisCountEntity>(context, R.layout.dialog_confirm_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final UseDisCountEntity useDisCountEntity, int position) {
                // Prefixing "" turns getFullPrice into its string form, so a value of 100 shows as
                // "100".
                holder.setTvText(R.id.item_name, "" + useDisCountEntity.getFullPrice());
                if (useDisCountEntity.isSelect()) {
                    holder.setImgResource(R.id.item_img, R.mipmap.btn_sel);
                } else {
                    holder.setImgResource(R.id.item_img, R.mipmap.btn_nor);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (UseDisCountEntity u : useDisCountEntitys) {
                            u.setSelect(false);
                        }
                        useDisCountEntity.setSelect(true);
                        notifyDataSetChanged();
                        mConfirmClickListener.onSelect(LepinSelectDialog.this, useDisCountEntity, null, null);
                    }
                });
            }
        };

    }


    /**
     * Toggle with at most one selection. Tapping an unselected row clears all the others and
     * selects it; tapping the selected row deselects it, leaving none. For example, with A
     * selected, tapping B gives B only, and tapping B again gives no selection, so confirm then
     * does nothing.
     */
    private void initDeliveryRvItemData() {

        baseDeliveryRvAdapter = new BaseRvAdapter<FreightListEntity>(context, R.layout.dialog_confirm_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final FreightListEntity freightTemplateEntity, int position) {
                // The label is the shipping name, two spaces, a yuan sign and the freight, e.g.
                // "Express  ￥10".
                holder.setTvText(R.id.item_name, freightTemplateEntity.getShippingName() + "  ￥" + freightTemplateEntity.getFreight());
                if (freightTemplateEntity.isSelect()) {
                    holder.setImgResource(R.id.item_img, R.mipmap.btn_sel);
                } else {
                    holder.setImgResource(R.id.item_img, R.mipmap.btn_nor);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!freightTemplateEntity.isSelect()) {
                            for (FreightListEntity templateEntity : list) {
                                templateEntity.setSelect(false);
                            }
                            freightTemplateEntity.setSelect(true);
                            notifyDataSetChanged();

                        } else {
                            freightTemplateEntity.setSelect(false);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };

    }


    /**
     * Each coupon row shows its discount label, remark and validity range, plus a receive icon
     * chosen by isReceive. Tapping receive on an unreceived coupon reports it through onSelect and
     * only then sets receive to true, so the listener still sees isReceive false and later taps on
     * that coupon are ignored.
     */
    private void initGetCouponRvItemData() {

        baseGetCouponRvAdapter = new BaseRvAdapter<FindCouponListEntity>(context, R.layout.dialog_coupon_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final FindCouponListEntity findCouponListEntity, int position) {


                holder.setTvText(R.id.discount_tv, findCouponListEntity.getDiscountInfosLabel());
                holder.setTvText(R.id.use_tv, findCouponListEntity.getDiscountRemarkLabel());
                // Both ends are formatted as yyyy.MM.dd, joined by "-", and passed as the argument
                // of the html_use_time string resource.
                holder.setTvText(R.id.date_tv, mContext.getString(R.string.html_use_time, ToolDate.getDateByYYYYMMDD(findCouponListEntity.getStartTm(), "yyyy.MM.dd") +
                        "-" + ToolDate.getDateByYYYYMMDD(findCouponListEntity.getEndTm(), "yyyy.MM.dd")));

                if (findCouponListEntity.isReceive()) {
                    holder.setImgResource(R.id.receive_btn, R.mipmap.conpou_sel);
                } else {
                    holder.setImgResource(R.id.receive_btn, R.mipmap.conpou_nor);
                }

                holder.setOnClickListener(R.id.receive_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!findCouponListEntity.isReceive()) {
                            mConfirmClickListener.onSelect(LepinSelectDialog.this, null, null, findCouponListEntity);
                            findCouponListEntity.setReceive(true);
                        }

                    }
                });
            }
        };

    }


    /**
     * Stores the text and returns this. The title is shown and filled only when selectTitle
     * already exists and the text is non-null; otherwise the value is just kept in mContentText.
     */
    public LepinSelectDialog setTitleText(String contentText) {
        this.mContentText = contentText;
        if (selectTitle != null && mContentText != null) {
            selectTitle.setVisibility(View.VISIBLE);
            selectTitle.setText(mContentText);
        }
        return this;
    }


    /**
     * Hides the confirm button because this mode reports on tap. It builds a fresh adapter on
     * every call, installs it and binds the given list.
     */
    public LepinSelectDialog onSelectCoupon(List<UseDisCountEntity> useDisCountEntitys) {

        this.useDisCountEntitys = useDisCountEntitys;
        trueBtn.setVisibility(View.GONE);

        initSelectCouponRvItemData();
        selectList.setAdapter(baseSelectCouponRvAdapter);
        baseSelectCouponRvAdapter.bindData(useDisCountEntitys);

        return this;
    }


    /**
     * Shows the confirm button and keeps the list for the confirm scan. It rebuilds and installs a
     * fresh adapter on every call.
     */
    public LepinSelectDialog onDelivery(List<FreightListEntity> list) {

        trueBtn.setVisibility(View.VISIBLE);

        this.list = list;

        initDeliveryRvItemData();
        selectList.setAdapter(baseDeliveryRvAdapter);
        baseDeliveryRvAdapter.bindData(list);

        return this;
    }


    public LepinSelectDialog onGetCoupon(List<FindCouponListEntity> findCouponListEntityList) {

        trueBtn.setVisibility(View.GONE);

        // The coupon adapter is created and installed only on the first call; later calls rebind
        // the same adapter with the new list.
        if (baseGetCouponRvAdapter == null) {

            initGetCouponRvItemData();
            selectList.setAdapter(baseGetCouponRvAdapter);
        }

        baseGetCouponRvAdapter.bindData(findCouponListEntityList);
        baseGetCouponRvAdapter.notifyDataSetChanged();


        return this;
    }


    public LepinSelectDialog setConfirmClickListener(OnLepinClickListener clickListener) {

        this.mConfirmClickListener = clickListener;

        return this;
    }


    /**
     * One callback serves all three modes; the non-null entity argument tells which mode produced
     * the result.
     */
    public interface OnLepinClickListener {
        void onSelect(LepinSelectDialog lepinSelectDialog, UseDisCountEntity useDisCountEntity, FreightListEntity freightListEntity, FindCouponListEntity findCouponListEntity);
    }


    @Override
    public void onClick(View view) {
        // Close dismisses without calling the listener.
        if (view.getId() == R.id.close_btn) {
            dismiss();
        } else if (view.getId() == R.id.true_btn) {

            // 未选中任何配送方式时不关闭
            for (FreightListEntity templateEntity : list) {
                if (templateEntity.isSelect()) {
                    //确认被点击
                    mConfirmClickListener.onSelect(this, null, templateEntity, null);
                    dismiss();
                    return;
                }
            }
        }
    }

}
