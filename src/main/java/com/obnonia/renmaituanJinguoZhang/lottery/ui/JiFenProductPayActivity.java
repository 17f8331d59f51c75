/*
 * Shows a single product to be exchanged for points and places the exchange. Product details
 * arrive as Bundle strings in initParms and are written into the views by initview, so initParms
 * has to run first. doBusiness opens a progress dialog and loads the default shipping address, and
 * the user may replace it through ReceiveAddressActivity, whose result lands in onActivityResult.
 * Both paths fill the shared addressBean field, which the exchange button needs before getDuiHuan
 * posts the request. On a reply, getDuiHuan hands the prize serial number to LotteryJiangPinDetail
 * and closes this screen.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingplusplus.android.PingppLog;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.PayAddressEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.JiFenDuiHianEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.GetAddressResultBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddressActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks on the address row and the exchange button both go through the single onClick switch
 * below.
 */
public class JiFenProductPayActivity extends BaseMapActivity implements View.OnClickListener {

    private TextView payBtn;//立即购买
    private ImageView payImg;//商品图片
    private TextView payName;//商品名字
    private TextView payCount;//商品购买数量
    private TextView payMoney;//商品总价钱
    private String imgurl;
    private String commodityCode;
    private String name;
    /**
     * money is only used for display; the exchange request does not send it.
     */
    private String money;
    private String commodityClassCode;
    private String prizeRuleCode;
    private String requiredProductFraction;
    private String integral;
    /**
     * 收货人信息start
     **/
    private LinearLayout seletAddressLl;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserAddress;
    /**
     * Read by getDuiHuan; it stays null until the default address loads or the picker returns one.
     */
    private GetAddressResultBean addressBean;
    /**
     * 收货人信息end
     **/
    private TextView productJifenTv;
    private TextView meJifenTv;
    private RelativeLayout duihuanBtn;


    @Override
    public int bindLayout() {
        return R.layout.activity_jifenproduct_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        imgurl = parms.getString("imgurl");
        commodityCode = parms.getString("commodityCode");
        name = parms.getString("name");
        money = parms.getString("money");
        commodityClassCode = parms.getString("commodityClassCode");
        prizeRuleCode = parms.getString("prizeRuleCode");
        requiredProductFraction = parms.getString("requiredProductFraction");
        integral = parms.getString("integral");

    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Picks the white title bar style through the inherited themeStyle field.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The flag is static, so this turns on debug logging in the pingplusplus payment library
        // for the whole process.
        PingppLog.DEBUG = true;
        initBackTitleBar("支付", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();
    }


    @Override
    public void doBusiness(Context mContext) {
        // The dialog opened here is closed in both callbacks of getDefaultAddress.
        ToolProgressBar.showProgressBar(JiFenProductPayActivity.this, "请稍后...");
        getDefaultAddress();
    }

    public void initview() {
        payImg = (ImageView) findViewById(R.id.pay_img);
        ToolFresco.glideFullPathImg(this, imgurl, payImg);
        payName = (TextView) findViewById(R.id.pay_name);
        payName.setText(name);
        payMoney = (TextView) findViewById(R.id.pay_money);
        // An empty or missing money falls back to a fixed ￥0.00; otherwise the text goes through
        // formatMoney.
        if (ToolValidate.isNotEmpty(money)) {
            payMoney.setText("￥" + ToolValidate.formatMoney(money));
        } else {
            payMoney.setText("￥0.00");
        }
        payCount = (TextView) findViewById(R.id.pay_count);
        // The count is fixed at one, and the exchange request carries no quantity.
        payCount.setText("X 1");
        /**收货人信息start**/
        seletAddressLl = (LinearLayout) findViewById(R.id.selet_address_ll);
        seletAddressLl.setOnClickListener(this);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
        /**收货人信息end**/
        productJifenTv = (TextView) findViewById(R.id.product_jifen_tv);
        // Values are shown as received, e.g. an integral of 300 gives 300积分; a missing extra would
        // show as null积分 through string concatenation.
        productJifenTv.setText(requiredProductFraction + "积分");
        meJifenTv = (TextView) findViewById(R.id.me_jifen_tv);
        meJifenTv.setText(integral + "积分");
        duihuanBtn = (RelativeLayout) findViewById(R.id.duihuan_btn);
        duihuanBtn.setOnClickListener(this);
    }

    /**
     * Shows the name and phone views again because getDefaultAddress hides them when no default
     * exists; area and detailed address are joined with no separator, so area A and detail B show
     * as AB.
     */
    public void setAddressData(GetAddressResultBean addressBean) {
        tvUserName.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserName.setText(addressBean.getName());
        tvUserPhone.setText(addressBean.getMobile());
        tvUserAddress.setText(addressBean.getArea() + addressBean.getDetailedAddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selet_address_ll://选择地址
                Intent intent = new Intent(this, ReceiveAddressActivity.class);
                intent.putExtra("type", "getAddress");
                // Request code 500 must match the check in onActivityResult, or the chosen address
                // is ignored.
                startActivityForResult(intent, 500);
                break;
            case R.id.duihuan_btn:
                // addressBean is set by getDefaultAddress or by the address picker. Until one of
                // them gives an address, the exchange is blocked with a toast.
                if (addressBean != null) {
                    getDuiHuan();
                } else {
                    ToolToast.showShort(JiFenProductPayActivity.this, "请选择收货地址~");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker answers request 500 with result code 1 and the chosen "address".
        if (requestCode == 500 && resultCode == 1) {
            addressBean = (GetAddressResultBean) data.getSerializableExtra("address");
            setAddressData(addressBean);
        }
    }


    /**
     * 进行积分兑换商品
     */
    public void getDuiHuan() {
        // The token goes out with a Bearer prefix, and the address is sent as name, mobile and
        // detailed address only, so the area shown on screen is not part of the request.
        Call<JiFenDuiHianEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getDuiHuanJP("Bearer "+ConstantUtil.TOKEN, prizeRuleCode, commodityCode, commodityClassCode, addressBean.getName(), addressBean.getMobile(), addressBean.getDetailedAddress());
        call.enqueue(new Callback<JiFenDuiHianEntity>() {
            @Override
            public void onResponse(Call<JiFenDuiHianEntity> call, Response<JiFenDuiHianEntity> response) {
                // Only a non-null body moves on; a null body or a failed call leaves the user on
                // this screen with no message.
                if (response.body() != null) {
                    JiFenDuiHianEntity jiFenDuiHianEntity = response.body();
                    Operation op = new Operation(JiFenProductPayActivity.this);
                    op.addParameter("prizeSerialNumber", jiFenDuiHianEntity.getPrizeSerialNumber());
                    op.forward(LotteryJiangPinDetail.class);
                    // Finishing after the forward means back navigation from the detail screen
                    // does not return to this exchange screen.
                    JiFenProductPayActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<JiFenDuiHianEntity> call, Throwable t) {

            }
        });
    }

    /**
     * 获取地址默认
     */
    public void getDefaultAddress() {
        Call<PayAddressEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getDefaultAddress("Bearer "+ConstantUtil.TOKEN);
        call.enqueue(new Callback<PayAddressEntity>() {
            @Override
            public void onResponse(Call<PayAddressEntity> call, Response<PayAddressEntity> response) {
                // Closed first so the dialog goes away whatever the body holds.
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    PayAddressEntity payAddressEntity = response.body();
                    // When the body carries no address, the name and phone rows are hidden and the
                    // address line becomes a prompt to set a default.
                    if (payAddressEntity != null) {
                        addressBean = payAddressEntity.getAddress();
                        if (addressBean != null) {
                            setAddressData(addressBean);
                        } else {
                            tvUserName.setVisibility(View.GONE);
                            tvUserPhone.setVisibility(View.GONE);
                            tvUserAddress.setText("请点击设置默认地址~");
                        }
                    } else {
                        tvUserName.setVisibility(View.GONE);
                        tvUserPhone.setVisibility(View.GONE);
                        tvUserAddress.setText("请点击设置默认地址~");
                    }
                }
            }

            @Override
            public void onFailure(Call<PayAddressEntity> call, Throwable t) {
                // On failure only the dialog closes; addressBean stays null, so the exchange
                // button keeps showing the select-address toast until the picker supplies an
                // address.
                ToolProgressBar.closeProgressBar();
            }
        });
    }


}
