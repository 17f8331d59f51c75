/*
 * Displays one meal package, fetched by its code, and offers buying it, viewing its
 * picture-and-text images full screen, and sharing it. start packs the code and a type number into
 * the intent, initParms unpacks them, and init asks the injected MealDetailPresenter for the
 * details. successData, the MealDetailView callback, keeps the returned entity and fills the
 * texts, image and goods list from it; the click handlers and the share button read that entity
 * later. Type 2 shows the coupon block and lists goods by quantity; any other type hides the block
 * and lists goods with unit and price.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinesGoods;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinesMealDetailEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.MealDetailPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.MealDetailView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.calc.GoodsImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class MealDetailActivity extends MvpActivity implements MealDetailView {
    /**
     * MealDetailActivity_MembersInjector writes this field directly from the same package, so it
     * must stay non-private.
     */
    @Inject
    MealDetailPresenter mealPresenter;

    @BindView(R.id.goods_img)
    GoodsImageView goodsImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.welfareNames)
    TextView welfareNames;
    @BindView(R.id.purchaseNumber)
    TextView purchaseNumber;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.aead_time)
    TextView aeadTime;
    @BindView(R.id.use_time_tv)
    TextView useTimeTv;
    @BindView(R.id.use_methad_tv)
    TextView useMethadTv;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.init_price)
    TextView initPrice;
    @BindView(R.id.shopping_btn)
    Button shoppingBtn;
    @BindView(R.id.coupons_name)
    TextView couponsName;
    @BindView(R.id.coupons_price)
    TextView couponsPrice;
    @BindView(R.id.coupons_content)
    TextView couponsContent;
    @BindView(R.id.coupons_layout)
    View couponsLayout;
    @BindView(R.id.lock_detail)
    View lockDetail;

    /**
     * Meal code from the "mealCode" extra; init sends it to the presenter.
     */
    private String code;
    //确认购买方式
    private int type;

    /**
     * Stays null until successData runs. The click handlers and the share button read it, so they
     * do nothing until the details have loaded.
     */
    private BusinesMealDetailEntity mealDetailEntity;
    /**
     * Built on the first share click and then reused, so the link and text it holds come from the
     * entity as it was at that click.
     */
    private ToolShareDialog toolShareDialog;


    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_meal_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        code = (String) parms.get("mealCode");
        // The "type" extra is cast straight to int, so the intent must carry it, as start does; 2
        // selects the coupon layout.
        type = (int)parms.get("type");
    }

    /**
     * Writes the two extras initParms reads back, so the key strings in both places must match.
     */
    public static void start(Context context,String mealCode,int type) {
        Intent intent = new Intent(context, MealDetailActivity.class);
        intent.putExtra("mealCode", mealCode);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @OnClick({R.id.shopping_btn,R.id.lock_detail})
    public void onClick(View v) {
        if (mealDetailEntity == null) {
            return;
        }
        switch (v.getId()) {
            // Passes the loaded entity's purchase price, business code, meal code and cash-coupon
            // type to the order screen.
            case R.id.shopping_btn:
                //套餐详情中取用
                CommitOrderActivity.start(this, mealDetailEntity.getPurchasePrice(), mealDetailEntity.getBusinessCode()
                        , mealDetailEntity.getCode(),mealDetailEntity.getCashCouponType());
                break;
            case R.id.lock_detail:
                Intent intent = new Intent(this, ShowProductBigActivity.class);
                // 组装大图显示需要是用的图片实体
                ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                // split takes a regular expression, so the bar is escaped; a bare "|" would split
                // between every character. For example "a.jpg|b.jpg" gives two entries, each
                // wrapped in a BigImgEntity with both numbers 0.
                String[] imgList = mealDetailEntity.getImgTextInfoPath().split("\\|");

                for (String s : imgList) {
                    BigImgEntity item = new BigImgEntity(s,0,0);
                    urlLists.add(item);
                }
                // The viewer gets the whole list and starts at index 0, with isdelete set to 1;
                // 400 is the request code for the result.
                intent.putExtra("urls",urlLists);
                intent.putExtra("position",0);
                intent.putExtra("isdelete",1);
                startActivityForResult(intent, 400);
                break;
        }
    }


    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_meal_detail));
        // The icon's listener builds the share dialog only when both the entity and its share info
        // exist; a tap before then is ignored.
        titleBar.addRightImage(R.mipmap.lepin_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mealDetailEntity != null && mealDetailEntity.getShareInfoResponse() != null) {
                    if (toolShareDialog == null) {
                        ShareInfoResponseEntity shareInfoResponse = mealDetailEntity.getShareInfoResponse();
                        // The link is the share URL with the meal code appended and no separator
                        // added: URL "X?id=" and code "42" give "X?id=42".
                        toolShareDialog = new ToolShareDialog(MealDetailActivity.this,
                                shareInfoResponse.getUrl() + mealDetailEntity.getCode()
                                , shareInfoResponse.getTitle(), shareInfoResponse.getIco(), shareInfoResponse.getSynopsis());
                    }
                    toolShareDialog.showDialog();
                }
            }
        });
        mealPresenter.mealDetailInfo(code);
        // successData fills the coupon texts whatever the type; for types other than 2 they are
        // filled but hidden.
        if(type == 2){
            couponsLayout.setVisibility(View.VISIBLE);
        }else{
            couponsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected MvpPresenter setPresenter() {
        // Returns null if injection has not yet run, since the field is only set by the injector.
        return mealPresenter;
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
    public void successData(BusinesMealDetailEntity mealDetailEntity) {
        this.mealDetailEntity = mealDetailEntity;
        couponsName.setText(mealDetailEntity.getName());//券别名
        couponsPrice.setText(getString(R.string.price, ParseUtil.parseFloat(mealDetailEntity.getPurchasePrice())));//券的售价
        String str = "";
        // Each bar-separated part becomes a bulleted line: "A|B" turns into "·A<br>·B<br>", which
        // Html.fromHtml renders as two lines.
        for(String s : mealDetailEntity.getCashCouponExplain().split("\\|")){
            str += "·"+s+"<br>";
        }
        couponsContent.setText(Html.fromHtml(str));//券说明
        ToolFresco.glideDisplayImage(this, mealDetailEntity.getIcon(), goodsImg);
        titleTv.setText(Html.fromHtml(getString(R.string.meal_detal_title,
                mealDetailEntity.getBusinessName(), mealDetailEntity.getDepicting())));

        String textWelfare = "";
        // All welfare names go on one line, each with a leading dot and a trailing space: ["Wifi",
        // "Parking"] gives "·Wifi ·Parking ".
        for (String welfareName : mealDetailEntity.getWelfareNames()) {
            textWelfare += "·" + welfareName + " ";
        }
        welfareNames.setText(textWelfare);
        String num = mealDetailEntity.getPurchaseNumber();//购买人数
        purchaseNumber.setText(getString(R.string.purchase_num, num));

        // Without this, a repeated successData would stack a second set of goods rows.
        goodsLayout.removeAllViews();
        for (BusinesGoods businesGoods : mealDetailEntity.getCashCouponContentRequests()) {
            goodsLayout.addView(getGoodsItem(businesGoods));
        }

        aeadTime.setText(ToolDate.timeFormat(mealDetailEntity.getStartTime()) + "-" + ToolDate.timeFormat(mealDetailEntity.getAeadTime()));//有效时间
        // replaceAll also takes a regex, so the bar is escaped; "10:00|14:00" becomes
        // "10:00、14:00".
        String time = mealDetailEntity.getUsrTime().replaceAll("\\|", "、");
        useTimeTv.setText(time);//每日

        // Built the same way as the coupon explanation: one bulleted line per bar-separated rule.
        String usrRule = "";
        for (String s : mealDetailEntity.getUsrRule().split("\\|")) {
            usrRule += "·" + s + "<br>";
        }
        useMethadTv.setText(Html.fromHtml(usrRule));
        realPrice.setText(getString(R.string.price, ParseUtil.parseFloat(mealDetailEntity.getPurchasePrice())));
        initPrice.setText(getString(R.string.price, ParseUtil.parseFloat(mealDetailEntity.getPrice())));
    }

    /**
     * Inflates one goods row without a parent, and the caller adds it to goodsLayout. Type 2 shows
     * the name, plus the number through html_part. Any other type shows "name(number unit)" and
     * the parsed price; name "Tea", number "2" and unit "cups" give "Tea(2cups)".
     */
    public View getGoodsItem(BusinesGoods businesGoods) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_busines_goods, null);
        if(type == 2){
            TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
            TextView goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            goodsName.setText(businesGoods.getName());
            goodsPrice.setText(getString(R.string.html_part,businesGoods.getNumber()));
        }else{
            TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
            TextView goodsPrice = (TextView) view.findViewById(R.id.goods_price);
            goodsName.setText(businesGoods.getName() + "(" + businesGoods.getNumber() + businesGoods.getUnit() + ")");
            goodsPrice.setText(getString(R.string.price, ParseUtil.parseFloat(businesGoods.getPrice())));
        }
        return view;
    }

}
