/*
 * Shows an order confirmation screen built from a settlement answer passed in the intent, and lets
 * the user choose an address, a coupon, and balance or points payment before submitting. Each
 * switch toggle or coupon choice rebuilds the payment options on the shared request entity and
 * asks the presenter to settle again. A successful settlement replaces currentOrderInfoEntity and
 * rebinds the whole screen through initData; a failed one rolls back to the last settled coupon.
 * Submitting copies the address and buyer message onto the same request entity. When balance or
 * points is switched on, a password dialog must succeed before the order is submitted. The submit
 * result either opens the pay type screen or goes straight to the success screen.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPaySuccessActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddressActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.AdditionalCouponInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ChargeInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.LepinOrderResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySuccessEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.StoreCommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.UserCouponRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.view.ShopCartConfirmView;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.LepinPwdCheckDialog;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives settlement and submit results from the presenter through ShopCartConfirmView, and
 * password results from LepinPwdCheckDialog through OnPwdCheckSuccessListener.
 */
public class LePinConfirmOrderActivity extends BaseLepinActivity implements ShopCartConfirmView, LepinPwdCheckDialog.OnPwdCheckSuccessListener {
    /**
     * Filled by injectActiviy and then registered with setPresenter; every settlement and submit
     * request goes through it.
     */
    @Inject
    ShopCartPrestener presenter;
    /**
     * The address views live in the inflated list header rather than the activity layout, so
     * initHearderView finds them by id instead of ButterKnife binding them.
     */
    RelativeLayout addressLl;
    TextView addressName;
    TextView addressPhone;
    TextView addressTxt;
    /**
     * Last address returned by the address picker, or null if none was returned. While it is
     * non-null, onSettlementCartSuccess copies it onto each new settlement answer.
     */
    private ShipAddressEntity addressBean;
    private View listView_header;
    private BaseRvAdapter baseRvAdapter;
    private BaseRvAdapter baseFeeRvAdapter;
    private BaseRvAdapter baseProductRvAdapter;
    private LinearLayoutManager layoutManager;
    private TextView addressMsg;
    private RelativeLayout addressContent;
    /**
     * Latest settlement answer and the source for every bound view; initParms sets it first and
     * each successful settlement replaces it.
     */
    private CurrentOrderInfoEntity currentOrderInfoEntity;
    private List<StoreCommoditiesInfoEntity> storeCommoditiesInfos;
    private List<ChargeInfoEntity> chargeInfos;
    /**
     * One request object is reused for re-settlement and for the final submit, so payment options,
     * address and buyer message all accumulate on it.
     */
    private CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity;
    /**
     * Coupon sign that belonged to the last successful settlement; onSettlementCartFail copies it
     * back into conpouMsg.
     */
    private String settledConpouMsg;

    /**
     * Both entities travel as Serializable extras under the same keys that initParms reads back,
     * so the key strings must match in both places.
     */
    public static void start( Context mContext, CurrentOrderInfoEntity currentOrderInfoEntity, CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity ) {
        Intent intent = new Intent( mContext, LePinConfirmOrderActivity.class );
        intent.putExtra( "currentOrderInfoEntity", currentOrderInfoEntity );
        intent.putExtra( "currentOrderInfoRequestEntity", currentOrderInfoRequestEntity );
        mContext.startActivity( intent );
    }

    /**
     * Injection has to happen before setPresenter, or a null presenter would be registered.
     */
    @Override
    public void injectActiviy( ActivityComponent activityComponent ) {
        super.injectActiviy( activityComponent );
        activityComponent.inject( this );
        setPresenter( presenter, this );
    }

    @Override
    public void config( Bundle savedInstanceState ) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_confirm_order;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initParms( Bundle parms ) {
        super.initParms( parms );
        // initData dereferences this entity directly, so callers must pass a non-null one through
        // start.
        currentOrderInfoEntity = ( CurrentOrderInfoEntity ) parms.getSerializable( "currentOrderInfoEntity" );
        currentOrderInfoRequestEntity = ( CurrentOrderInfoRequestEntity ) parms.getSerializable( "currentOrderInfoRequestEntity" );
    }

    @Override
    public String setBannerTitle() {
        return getString( R.string.confirm_order );
    }

    @Override
    public void doBusiness( Context mContext ) {
        super.doBusiness( mContext );
    }

    /**
     * Order matters: the header must exist before initOrderListRv adds it, both adapters must be
     * created before initData binds data to them, and initData fills header views found in
     * initHearderView.
     */
    @Override
    public void initView( View view, Bundle savedInstanceState ) {
        super.initView( view, savedInstanceState );
        initHearderView();
        buyermsgValue.addTextChangedListener( watcher );
        layoutManager = new LinearLayoutManager( this );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        initOrderListRv();
        initSwitch();
        initFeeDataRv();
        initData();
    }

    private void initHearderView() {
        // Inflated without a parent and kept in listView_header so initOrderListRv can attach it
        // to orderList as a header view.
        listView_header = LayoutInflater.from( this ).inflate( R.layout.rvhearder_confirm_order, null );
        addressLl = listView_header.findViewById( R.id.address_ll );
        addressLl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                //进入默认地址界面
                Intent intent = new Intent( LePinConfirmOrderActivity.this, ReceiveAddressActivity.class );
                intent.putExtra( "type", "getAddress" );
                // Request code 500 is matched in onActivityResult together with result code 1 to
                // read the chosen address.
                startActivityForResult( intent, 500 );
            }
        } );
        addressName = listView_header.findViewById( R.id.address_name );
        addressPhone = listView_header.findViewById( R.id.address_phone );
        addressTxt = listView_header.findViewById( R.id.address_txt );
        addressMsg = listView_header.findViewById( R.id.address_msg );
        addressContent = listView_header.findViewById( R.id.address_content );
    }

    @BindView( R.id.order_submit )
    TextView orderSubmit;
    @BindView( R.id.order_count )
    TextView orderCount;
    @BindView( R.id.order_money )
    TextView orderMoney;
    @BindView( R.id.order_list )
    XRecyclerView orderList;
    @BindView( R.id.fee_rv )
    RecyclerView feeRv;
    @BindView( R.id.foot_view )
    LinearLayout footView;
    @BindView( R.id.select_conpou_msg )
    TextView selectConpouMsg;
    @BindView( R.id.select_conpou_count )
    TextView selectConpouCount;
    @BindView( R.id.select_conpou_value )
    TextView selectConpouValue;
    @BindView( R.id.conpou_img )
    ImageView conpouImg;
    @BindView( R.id.conpou_ll )
    RelativeLayout conpouLl;
    @BindView( R.id.conpou_value )
    TextView conpouValue;
    @BindView( R.id.deduction_rl )
    RelativeLayout deductionRl;
    @BindView( R.id.deduction_switch )
    ToggleButton deductionSwitch;
    @BindView( R.id.deduction_detail )
    RelativeLayout deductionDetail;
    @BindView( R.id.deduction_order )
    TextView deductionOrder;
    @BindView( R.id.deduction_money )
    TextView deductionMoney;
    @BindView( R.id.balance_rl )
    RelativeLayout balanceRl;
    @BindView( R.id.balance_switch )
    ToggleButton balanceSwitch;
    @BindView( R.id.balance_money )
    TextView balanceMoney;
    @BindView( R.id.buyermsg_value )
    EditText buyermsgValue;

    /**
     * Loading more and pull refresh are turned off because the store list comes complete from the
     * settlement answer. initRvItemData must run first, since it creates baseRvAdapter before
     * setAdapter uses it.
     */
    private void initOrderListRv() {
        orderList.setHasFixedSize( true );
        orderList.setNestedScrollingEnabled( false );
        orderList.setLayoutManager( layoutManager );
        orderList.setLoadingMoreEnabled( false );
        orderList.setPullRefreshEnabled( false );
        initRvItemData();
        orderList.addHeaderView( listView_header );
        orderList.setAdapter( baseRvAdapter );
    }

    /**
     * Holds the charge lines, such as fees, of the current settlement; baseFeeRvAdapter is created
     * here and filled with data later in initData.
     */
    private void initFeeDataRv() {
        feeRv.setHasFixedSize( true );
        feeRv.setNestedScrollingEnabled( false );
        feeRv.setLayoutManager( new LinearLayoutManager( this ) );
        initFeeRvItemData();
        feeRv.setAdapter( baseFeeRvAdapter );
    }

    /**
     * These three fields are filled in initData by matching each additional coupon entry's key.
     * The deduction toggle reads integralPayEntity to show its sign.
     */
    private AdditionalCouponInfoEntity integralPayEntity;
    private AdditionalCouponInfoEntity balancePayEntity;
    private AdditionalCouponInfoEntity couponPayEntity;

    /**
     * Rebuilds the additional payment list on the shared request entity. The same entity is later
     * passed to submitOrder, so the last settlement and the submission carry the same options.
     * balancePay and integralPay are always sent with the current switch states. couponPay is
     * added only when ToolValidate.isNotEmpty(conpouMsg) returns true.
     */
    public void doConfirmRequestData() {
        // A new list is built on every call, so the options from an earlier call are replaced
        // rather than appended.
        List<AdditionalCouponInfoEntity> additionalCouponRequestInfos = new ArrayList<>();
        AdditionalCouponInfoEntity banlanceEntity = new AdditionalCouponInfoEntity();
        banlanceEntity.setKey( "balancePay" );
        banlanceEntity.setUsedPay( balanceSwitch.isopen() );
        additionalCouponRequestInfos.add( banlanceEntity );

        AdditionalCouponInfoEntity integerEntity = new AdditionalCouponInfoEntity();
        integerEntity.setKey( "integralPay" );
        integerEntity.setUsedPay( deductionSwitch.isopen() );
        additionalCouponRequestInfos.add( integerEntity );

        // conpouMsg comes from the coupon picker result. When it is null or empty, no couponPay
        // entry is sent at all.
        if( ToolValidate.isNotEmpty( conpouMsg ) ) {
            AdditionalCouponInfoEntity conpouEntity = new AdditionalCouponInfoEntity();
            conpouEntity.setKey( "couponPay" );
            conpouEntity.setUsedPay( true );
            conpouEntity.setSign( conpouMsg );
            additionalCouponRequestInfos.add( conpouEntity );
        }
        currentOrderInfoRequestEntity.setAdditionalCouponRequestInfos( additionalCouponRequestInfos );
    }

    /**
     * Each toggle shows a loading state, rebuilds the payment options and settles again.
     * onSettlementCartSuccess or onSettlementCartFail dismisses the loading.
     */
    private void initSwitch() {
        balanceSwitch.setOnToggleChanged( new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle( boolean on ) {
                showLoading( getString( R.string.please_wait ) );
                doConfirmRequestData();
                presenter.doConfirmSettlementCart( currentOrderInfoRequestEntity );
            }
        } );
        deductionSwitch.setOnToggleChanged( new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle( boolean on ) {
                // Turning points on before any integralPay entry has arrived returns early, so the
                // detail row stays hidden and no settlement is requested.
                if( on ) {
                    if( integralPayEntity == null ) {
                        return;
                    }
                    // The detail text is the localized the_order string followed by the sign of
                    // the integralPay entry.
                    deductionOrder.setText( getString( R.string.the_order ) + integralPayEntity.getSign() );
                    deductionDetail.setVisibility( View.VISIBLE );
                } else {
                    deductionDetail.setVisibility( View.GONE );
                }
                showLoading( getString( R.string.please_wait ) );
                doConfirmRequestData();
                presenter.doConfirmSettlementCart( currentOrderInfoRequestEntity );
            }
        } );

    }

    /**
     * Rebinds every view from currentOrderInfoEntity; it runs at start and again after every
     * settlement result. Fields for keys missing from the answer keep their earlier values,
     * unknown keys are ignored, and if a key appears twice the last entry wins.
     */
    private void initData() {

        // Without an address the prompt row is shown and the address details are hidden; with one,
        // the reverse.
        if( currentOrderInfoEntity.getAddressInfo() != null ) {
            addressMsg.setVisibility( View.GONE );
            addressContent.setVisibility( View.VISIBLE );
            addressName.setText( currentOrderInfoEntity.getAddressInfo().getName() );
            addressPhone.setText( currentOrderInfoEntity.getAddressInfo().getMobile() );
            addressTxt.setText( currentOrderInfoEntity.getAddressInfo().getDetailedAddress() );
        } else {
            addressMsg.setVisibility( View.VISIBLE );
            addressContent.setVisibility( View.GONE );
        }
        storeCommoditiesInfos = currentOrderInfoEntity.getStoreCommoditiesInfos();
        baseRvAdapter.bindData( storeCommoditiesInfos );
        baseRvAdapter.notifyDataSetChanged();
        orderCount.setText( getString( R.string.total_item_subtotal, "" + currentOrderInfoEntity.getCommodityCount() ) );
        orderMoney.setText( ToolValidate.setCoinStyle( "￥" + currentOrderInfoEntity.getTotalAmount(), 12, 15 ) );
        chargeInfos = currentOrderInfoEntity.getChargeInfos();
        baseFeeRvAdapter.bindData( chargeInfos );
        baseFeeRvAdapter.notifyDataSetChanged();
        // The answer must carry a non-null list of additional coupon infos, since the loop
        // iterates it directly.
        for( AdditionalCouponInfoEntity additionalCouponInfoEntity : currentOrderInfoEntity.getAdditionalCouponInfos() ) {
            if( "integralPay".equals( additionalCouponInfoEntity.getKey() ) ) {
                this.integralPayEntity = additionalCouponInfoEntity;
                deductionMoney.setText( integralPayEntity.getLabel() + integralPayEntity.getValue() + integralPayEntity.getValueSuffix() );
                // The switches follow the server's isUsedPay flags, so after each settlement they
                // show what the server actually applied.
                if( integralPayEntity.isUsedPay() ) {
                    deductionSwitch.setToggleOn();
                } else {
                    deductionSwitch.setToggleOff();
                }
            } else if( "balancePay".equals( additionalCouponInfoEntity.getKey() ) ) {
                this.balancePayEntity = additionalCouponInfoEntity;
                balanceMoney.setText( balancePayEntity.getLabel() + balancePayEntity.getValue() + balancePayEntity.getValueSuffix() );
                if( balancePayEntity.isUsedPay() ) {
                    balanceSwitch.setToggleOn();
                } else {
                    balanceSwitch.setToggleOff();
                }
            } else if( "couponPay".equals( additionalCouponInfoEntity.getKey() ) ) {
                this.couponPayEntity = additionalCouponInfoEntity;
                selectConpouMsg.setText( couponPayEntity.getLabel() );
                selectConpouCount.setText( couponPayEntity.getValuePrefix() + couponPayEntity.getValue() );
                selectConpouValue.setText( couponPayEntity.getValueSuffix() );
            }
        }
    }

    /**
     * Each fee row shows its label and its operator joined to its value, for example operator "-"
     * and value "5.00" give "-5.00".
     */
    private void initFeeRvItemData() {
        baseFeeRvAdapter = new BaseRvAdapter<ChargeInfoEntity>( this, R.layout.rvitem_confirm_fee_order ) {
            @Override
            public void convert( BaseRvViewHolder holder, ChargeInfoEntity chargeInfoEntity, int position ) {
                holder.setTvText( R.id.fee_name, chargeInfoEntity.getLabel() );
                holder.setTvText( R.id.fee_money, chargeInfoEntity.getOperator() + chargeInfoEntity.getValue() );
            }
        };
    }

    /**
     * Each store row shows its name, a link to the store, freight text and totals, and builds its
     * own nested product list.
     */
    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<StoreCommoditiesInfoEntity>( this, R.layout.rvitem_lepin_confirm_order ) {
            @Override
            public void convert( BaseRvViewHolder holder, final StoreCommoditiesInfoEntity storeCommoditiesInfoEntity, int position ) {
                holder.setTvText( R.id.store_name, storeCommoditiesInfoEntity.getStoreName() );
                holder.setOnClickListener( R.id.store_link, new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        StoreB2CActivity.start( LePinConfirmOrderActivity.this, storeCommoditiesInfoEntity.getStoreCode() );
                    }
                } );
                holder.setTvText( R.id.delivery_value, storeCommoditiesInfoEntity.getFreightExplain() );
                holder.setTvText( R.id.total_count, getString( R.string.total_item_total, "" + storeCommoditiesInfoEntity.getCommodityNum() ) );
                holder.setTvTextSpan( R.id.total_money, "￥" + storeCommoditiesInfoEntity.getTotalAmount(), 12, 15 );
                XRecyclerView mOrderRv = holder.getView( R.id.order_rv );
                // Each bound row gets a new LinearLayoutManager, and that instance is also stored
                // in the activity's layoutManager field.
                layoutManager = new LinearLayoutManager( LePinConfirmOrderActivity.this );
                layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
                mOrderRv.setLayoutManager( layoutManager );
                mOrderRv.setLoadingMoreEnabled( false );
                mOrderRv.setPullRefreshEnabled( false );
                // A new product adapter is created on every bind and stored in
                // baseProductRvAdapter, so the field refers to the adapter of the most recently
                // bound row.
                initProductRvItemData();
                mOrderRv.setAdapter( baseProductRvAdapter );
                baseProductRvAdapter.bindData( storeCommoditiesInfoEntity.getCommoditiesList() );
                baseProductRvAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Product rows show image, name, specification, price and quantity; tapping a row opens that
     * product's detail screen.
     */
    private void initProductRvItemData() {
        baseProductRvAdapter = new BaseRvAdapter<CommoditiesInfoEntity>( this, R.layout.rvitem_common_lepin_order ) {
            @Override
            public void convert( BaseRvViewHolder holder, final CommoditiesInfoEntity commoditiesInfoEntity, int position ) {
                holder.setViewBgColor( R.id.common_bg, getResources().getColor( R.color.gray_area_bg ) );
                holder.setGlideImgResource( R.id.order_icon, commoditiesInfoEntity.getCommodityImage() );
                holder.setTvText( R.id.order_name, commoditiesInfoEntity.getCommodityName() );
                // Turns a JSON-like specification into plain text: {"color":"red","size":"L"}
                // becomes " color : red   size : L ". A null specification would throw here.
                holder.setTvText( R.id.order_type, commoditiesInfoEntity.getSpecifications().replace( "\"", " " ).replace( ",", " " ).replace( "{", "" ).replace( "}", "" ) );
                holder.setTvTextSpan( R.id.order_money, "￥" + commoditiesInfoEntity.getCommodityPrice(), 12, 15 );
                holder.setTvText( R.id.order_num, "X " + commoditiesInfoEntity.getCommodityNum() );
                holder.itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        LePinProductDetailActivity.start( LePinConfirmOrderActivity.this, commoditiesInfoEntity.getCommodityCode() );
                    }
                } );
            }
        };
    }

    /**
     * Coupon sign chosen in the coupon screen; doConfirmRequestData sends it as couponPay whenever
     * it is not empty.
     */
    private String conpouMsg;


    /**
     * Handles two results: 500 with result code 1 from the address picker, and 600 with result
     * code 200 from the coupon picker.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if( requestCode == 500 && resultCode == 1 ) {
            // A null address clears addressBean and only changes what the header shows; the
            // address already held in currentOrderInfoEntity is left as it was.
            addressBean = ( ShipAddressEntity ) data.getSerializableExtra( "address" );
            if( addressBean != null ) {
                setAddressData( addressBean );
            } else {
                addressName.setVisibility( View.GONE );
                addressPhone.setVisibility( View.GONE );
                addressTxt.setText( R.string.please_set_default_address );
            }
        } else if( requestCode == 600 && resultCode == 200 ) {
            // conpouMsg is overwritten even when the result is empty. No settlement is sent in
            // that case, but the next doConfirmRequestData call leaves couponPay out.
            conpouMsg = data.getStringExtra( "conpouMsg" );
            if( ToolValidate.isNotEmpty( conpouMsg ) ) {
                showLoading( getString( R.string.please_wait ) );
                doConfirmRequestData();
                presenter.doConfirmSettlementCart( currentOrderInfoRequestEntity );
            }
        }
    }

    /**
     * Called only when the address picker returns an address; it fills the header directly,
     * without waiting for a new settlement.
     */
    public void setAddressData( ShipAddressEntity addressBean ) {
        addressMsg.setVisibility( View.GONE );
        addressContent.setVisibility( View.VISIBLE );
        addressName.setText( addressBean.getName() );
        addressPhone.setText( addressBean.getMobile() );
        addressTxt.setText( addressBean.getDetailedAddress() );
        // The chosen address is stored in currentOrderInfoEntity so it is copied onto the request
        // at submit time. onSettlementCartSuccess puts it on each new settlement answer.
        currentOrderInfoEntity.setAddressInfo( addressBean );
    }

    /**
     * Built by initRequest5PayData from the submit result and passed to the pay type screen.
     */
    private PaySubmitRequestEntity paySubmitRequestEntity;

    /**
     * Stays null until a submit succeeds and is never cleared. Both submit paths check it, so each
     * screen instance submits its order at most once.
     */
    private LepinOrderResultEntity lepinOrderResultEntity;

    /**
     * The commodity code comes from the first product of the first store, so both lists must be
     * non-empty. The batch number becomes the order code.
     */
    private PaySubmitRequestEntity initRequest5PayData() {
        paySubmitRequestEntity = new PaySubmitRequestEntity();
        paySubmitRequestEntity.setOrderCode( lepinOrderResultEntity.getBatchNo() );
        paySubmitRequestEntity.setGroupCode( lepinOrderResultEntity.getGroupCode() );
        paySubmitRequestEntity.setGroupPurchase( lepinOrderResultEntity.isGroupPurchase() );
        paySubmitRequestEntity.setChannelType( OrderCommitTypeEnum.ON_LINE_ORDER.toString() );
        paySubmitRequestEntity.setCommodityCode( storeCommoditiesInfos.get( 0 ).getCommoditiesList().get( 0 ).getCommodityCode() );
        return paySubmitRequestEntity;
    }


    /**
     * If the result needs payment, the fact price becomes the payment amount and the pay type
     * screen opens. Otherwise the success screen opens directly.
     */
    @Override
    public void onSubmitOrderSuccess( LepinOrderResultEntity lepinOrderResultEntity ) {
        dismissfxLoading();
        this.lepinOrderResultEntity = lepinOrderResultEntity;
        initRequest5PayData();
        if( lepinOrderResultEntity.isPayment() ) {
            paySubmitRequestEntity.setPaymentAmount( lepinOrderResultEntity.getFactPrice() );
            LePinPayTypeActivity.start( this, paySubmitRequestEntity );
            ( ( MyApplication ) ( getApplication() ) ).closeBeforePayClass();
        } else {
            PaySuccessEntity paySuccessEntity = new PaySuccessEntity();
            paySuccessEntity.setGroupPurchase( lepinOrderResultEntity.isGroupPurchase() );
            paySuccessEntity.setSubmitOrderType( paySubmitRequestEntity.getChannelType() );
            // The success screen gets the order number when it is non-empty, and the batch number
            // otherwise.
            if( ToolValidate.isNotEmpty( lepinOrderResultEntity.getOrderNo() ) ) {
                paySuccessEntity.setOrderCodes( lepinOrderResultEntity.getOrderNo() );
            } else {
                paySuccessEntity.setOrderCodes( lepinOrderResultEntity.getBatchNo() );
            }
            paySuccessEntity.setGroupCode( lepinOrderResultEntity.getGroupCode() );
            paySuccessEntity.setCommodityCode( storeCommoditiesInfos.get( 0 ).getCommoditiesList().get( 0 ).getCommodityCode() );
            LePinPaySuccessActivity.start( this, paySuccessEntity );
        }
    }


    /**
     * lepinOrderResultEntity stays null here, so the user can press submit again.
     */
    @Override
    public void onSubmitOrderFail( String msg ) {
        dismissfxLoading();
    }

    @Override
    public void onSettlementCartSuccess( CurrentOrderInfoEntity currentOrderInfoEntity ) {
        dismissfxLoading();
        // The server response replaces the whole entity, and initData then rebinds the lists,
        // totals and switches from it. An address chosen from the list is kept.
        this.currentOrderInfoEntity = currentOrderInfoEntity;
        // The coupon in this request was accepted, so it becomes the one to roll back to after a
        // later failure.
        settledConpouMsg = conpouMsg;
        if( addressBean != null ) {
            currentOrderInfoEntity.setAddressInfo( addressBean );
        }
        initData();
    }

    /**
     * Rolls back to the last settled state. initData resets the switches from the previous entity
     * before doConfirmRequestData reads them, so the request matches the screen again, and these
     * two calls must stay in this order.
     */
    @Override
    public void onSettlementCartFail( String msg ) {
        dismissfxLoading();
        conpouMsg = settledConpouMsg;
        initData();
        doConfirmRequestData();
    }

    /**
     * Only the coupon row and the submit button have cases; any other bound view falls through to
     * default and does nothing.
     */
    @OnClick( { 2131691299, 2131691302, 2131691305, 2131690353, 2131690345 } )
    public void onViewClicked( View view ) {
        switch( view.getId() ) {
            case R.id.conpou_ll:
                // Collects each store's discounted amount by store code and joins the codes with
                // commas, for example "S1" and "S2" give "S1,S2". A repeated store code keeps its
                // last amount in the map but appears twice in the string.
                HashMap<String, Double> map = new HashMap<>();
                String storeCodes = "";
                for( StoreCommoditiesInfoEntity storeCommoditiesInfoEntity : storeCommoditiesInfos ) {
                    map.put( storeCommoditiesInfoEntity.getStoreCode(), storeCommoditiesInfoEntity.getDiscountAfterAmount() );
                    if( ToolValidate.isNotEmpty( storeCodes ) ) {
                        storeCodes = storeCodes + "," + storeCommoditiesInfoEntity.getStoreCode();
                    } else {
                        storeCodes = storeCommoditiesInfoEntity.getStoreCode();
                    }
                }
                String signstr = "";
                // The last non-empty couponPay sign is sent, so the coupon screen knows which
                // coupon is currently applied.
                for( AdditionalCouponInfoEntity additionalCouponInfoEntity : currentOrderInfoEntity.getAdditionalCouponInfos() ) {
                    if( "couponPay".equals( additionalCouponInfoEntity.getKey() ) ) {
                        if( ToolValidate.isNotEmpty( additionalCouponInfoEntity.getSign() ) ) {
                            signstr = additionalCouponInfoEntity.getSign();
                        }
                    }
                }
                Intent intent = new Intent( this, LePinCouponOrderActivity.class );
                UserCouponRequestEntity userCouponRequestEntity = new UserCouponRequestEntity();
                userCouponRequestEntity.setStoreCodes( storeCodes );
                userCouponRequestEntity.setMap( map );
                userCouponRequestEntity.setSign( signstr );
                userCouponRequestEntity.setOrderTotal( currentOrderInfoEntity.getTotalAmount() );
                intent.putExtra( "userCouponRequestEntity", userCouponRequestEntity );
                // Request code 600 is matched in onActivityResult together with result code 200 to
                // read the chosen coupon.
                startActivityForResult( intent, 600 );
                break;
            case R.id.order_submit:
                // Balance or points payment needs a password check first. The dialog is created
                // once, cleared before each showing, and calls onSuccess when the check passes.
                if( balanceSwitch.isopen() || deductionSwitch.isopen() ) {
                    if( LepinPwdCheckDialog == null ) {
                        LepinPwdCheckDialog = new LepinPwdCheckDialog( this );
                        LepinPwdCheckDialog.setConfirmClickListener( this  );
                    }
                    LepinPwdCheckDialog.clearData();
                    LepinPwdCheckDialog.show();
                } else {
                    // Without balance or points the order is submitted at once, with the same
                    // steps as onSuccess.
                    if( lepinOrderResultEntity == null ) {
                        showLoading( getString( R.string.please_wait ) );
                        currentOrderInfoRequestEntity.setAddressInfo( currentOrderInfoEntity.getAddressInfo() );
                        currentOrderInfoRequestEntity.setBuyerMessage( buyermsgValue.getText().toString() );
                        presenter.submitOrder( currentOrderInfoRequestEntity );
                    }
                }
                break;
            default:
        }
    }

    /**
     * Created on the first submit that needs a password, and then reused.
     */
    private LepinPwdCheckDialog LepinPwdCheckDialog;

    /**
     * Puts the current address and buyer message on the shared request right before submitting,
     * unless an order was already created.
     */
    @Override
    public void onSuccess() {
        if( lepinOrderResultEntity != null ) {
            return;
        }
        showLoading( getString( R.string.please_wait ) );
        currentOrderInfoRequestEntity.setAddressInfo( currentOrderInfoEntity.getAddressInfo() );
        currentOrderInfoRequestEntity.setBuyerMessage( buyermsgValue.getText().toString() );
        presenter.submitOrder( currentOrderInfoRequestEntity );
    }

    /**
     * A failed password check leaves the screen as it is and submits nothing.
     */
    @Override
    public void onPwdFail() {

    }

    /**
     * Attached to the buyer message field in initView. The message itself is read straight from
     * the field when the order is submitted.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count ) {

        }

        @Override
        public void afterTextChanged( Editable s ) {
            if( ToolValidate.isNotEmpty( s.toString() ) ) {

            }
        }
    };

}
