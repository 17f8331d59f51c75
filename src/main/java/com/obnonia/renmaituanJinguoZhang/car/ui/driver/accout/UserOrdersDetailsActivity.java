/*
 * Shows one finished trip order to the driver and lets the driver rate the passenger. init reads
 * the order from the launching Intent and fills the address, price and photo views. It then either
 * shows the stored score read-only or wires up the click handlers, depending on whether the order
 * already has a passenger score. doBusiness asks the presenter for evaluation data; picking stars
 * or tapping the prompt makes the presenter turn that data into a tag list for the grid adapter.
 * Submitting sends stars, chosen tags and typed text as JSON, and on success posts a
 * TripOrderEntity on EventBus and closes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.DishChargAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderListEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.SmoothMoveActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.UserOrderDetailsPrestener;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.view.UserOrderDetailsView;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.TripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;
import com.obnonia.renmaituanJinguoZhang.widget.ratingBar.RatingBar;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.List;

import javax.inject.Inject;

public class UserOrdersDetailsActivity  extends BaseDriverActivity implements View.OnClickListener ,UserOrderDetailsView ,SpringView.OnFreshListener {
    /**
     * Set in injectActiviy and handed to setPresenter there; its results come back through the
     * UserOrderDetailsView methods further down.
     */
    @Inject
    UserOrderDetailsPrestener userOrderDetailsPrestener;
    @BindView(R.id.tv_start)
    TextView tv_start_address;
    @BindView(R.id.tv_end)
    TextView tv_end_address;
    @BindView(R.id.image_photo)
    SimpleDraweeView image_photo;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.image_telephone)
    ImageView image_telephone;
    @BindView(R.id.btn_evaluate)
    Button btn_evaluate;
    @BindView(R.id.tv_prices)
    TextView tv_prices;
    @BindView(R.id.et_evaluate)
    EditText et_evaluate;
    @BindView(R.id.linear_evaluate)
    LinearLayout linear_evaluate;
    @BindView(R.id.linear_all)
    LinearLayout linear_all;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.rating)
    RatingBar mRatingBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_sv)
    SpringView mSpringView;
    @BindView(R.id.lyTop)
    LinearLayout lyTop;
    private DishChargAdapter adapter = null;
    /**
     * Evaluation category sent with every getOrderEvaluateDetails request, taken from the second
     * entry of ConstantUtil.EVALUATE_LIST.
     */
    private String type = ConstantUtil.EVALUATE_LIST[1];
    /**
     * Replaced by the order's own code in init when an entity was passed; getEvaluateInfo sends it
     * as "orderCode".
     */
    private String orderCode = "OC20174280000000005866";
    private OrderListEntity.TradeOrdersBean entity = null;
    /**
     * Cached evaluation data, null until the first successful load; showEvaluate uses it to choose
     * between fetching again and building the tag list.
     */
    EvaluateEntity mEvaluateEntity = null;
    /**
     * Set once the user picks stars or taps the prompt, so a load that finishes later goes
     * straight on to show tags, and a failed one clears the stars.
     */
    boolean isClickEvaluate = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_order_details;
    }

    @Override
    public void doBusiness() {
        // Loads the evaluation data up front so a later star tap can build the tag list without
        // another request; the loading view is closed by dismiss in either result callback.
        showLoading(getResources().getString(R.string.pregesss_toast));
        userOrderDetailsPrestener.getOrderEvaluateDetails(type);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
         // The order arrives as the Serializable extra "entity"; without it no listeners are
         // attached, the views keep their layout state and orderCode keeps its default.
         entity = (OrderListEntity.TradeOrdersBean) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            orderCode = entity.getCode();
            // A passenger score of 0 means the order is not rated yet, so the interactive path
            // runs; any other value, for example 4, is shown as 4 locked stars.
            if(entity.getPassengerEvaluate()==0){
                unEvaluateClick();
            }else{
                onEvaluateClick();
            }
            updateUI();
        }

    }
    /**
     * Read-only mode: the bar stops taking input, the prompt is hidden and the icons switch to
     * their pressed images; no click listeners are set on this path, so the chat, phone and route
     * views do not react.
     */
    private void onEvaluateClick(){
        mRatingBar.setmClickable(false);
        tv_evaluate.setVisibility(View.GONE);
        mRatingBar.setStar(entity.getPassengerEvaluate());//显示评论星级
        image_telephone.setBackgroundResource(R.mipmap.car_phone_press_img);
        image_message.setBackgroundResource(R.mipmap.car_msg_press_img);
    }
    private void unEvaluateClick(){
        // Each star change marks that the user wants to evaluate and asks for the tag list
        // matching that star count.
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                isClickEvaluate = true;
                showEvaluate(RatingCount);
            }
        });
        tv_evaluate.setOnClickListener(this);
        btn_evaluate.setOnClickListener(this);
        image_telephone.setOnClickListener(this);
        image_message.setOnClickListener(this);
        lyTop.setOnClickListener(this);
        // Tags are laid out in a two-column grid.
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mgr);
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // Runs after inject so the presenter field is already set when it is registered with this
        // view.
        setPresenter(userOrderDetailsPrestener, this);
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.driver_details_title);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.image_message:
                // Opens a RongIM private chat whose target id is the order's userId.
                RongIM.getInstance().startPrivateChat(mContext, entity.getUserId(), getString(R.string.chat_in));
                break;
            case R.id.image_telephone:
                ToolPhone.callPhone(entity.getUserId(),mContext);
                break;
            case R.id.lyTop:
                // The top area opens SmoothMoveActivity for this order's code.
                SmoothMoveActivity.launch(this,entity.getCode());
                break;
            case R.id.tv_evaluate:
                isClickEvaluate = true;
                // Tapping the prompt requests tags with a star count of 0.
                showEvaluate(0);
                break;
            case R.id.btn_evaluate:
                // Submits only when checkEvaluateInfo passes; the loading view stays until
                // subOrderEvaluateSuccess or subOrderEvaluateFail calls dismiss.
                if(checkEvaluateInfo()){
                    showLoading(getResources().getString(R.string.pregesss_toast));
                    userOrderDetailsPrestener.subEvaluateDetails(getEvaluateInfo());
                }

                break;

            default:
                break;
        }
    }
    /**
     * With no cached data it reloads, and the star value is not used here: getOrderEvaluateDetails
     * later calls back in with the bar's current stars because isClickEvaluate is set. With data
     * cached, the presenter builds the list and returns it through getEvaluateList.
     */
    private void showEvaluate(float star){
        if(mEvaluateEntity == null){
            showLoading(getResources().getString(R.string.pregesss_toast));
            userOrderDetailsPrestener.getOrderEvaluateDetails(type);
        }else{
            userOrderDetailsPrestener.getEvaluateList(star,mEvaluateEntity);
        }
    }

    /**
     * Builds the submit body; the score is cut to an int before becoming text, so 3.0 stars is
     * sent as "3". It reads the adapter, which exists only after getEvaluateList has run once.
     */
    public String getEvaluateInfo() {
        JSONObject object = new JSONObject();
        object.put("evaluationObject", "PASSENGER");
        object.put("lableCodes", adapter.getEvaluationString());
        object.put("score", "" + (int) mRatingBar.getChooiseStart());
        object.put("textExcerpt", et_evaluate.getText().toString());
        object.put("orderCode", orderCode);
        return object.toString();
    }
    /**
     * Needs a non-zero star count and at least one of chosen tags or typed text; the first rule
     * that fails shows its own toast. For example, 4 stars with no tags and the text "ok" passes.
     */
    public boolean checkEvaluateInfo() {
        boolean isCommit = true;
        if (mRatingBar.getChooiseStart() == 0) {
            Toast.makeText(this, getResources().getString(R.string.please_chooise_evaluate_score), Toast.LENGTH_SHORT).show();
            isCommit = false;
        } else if (TextUtils.isEmpty(adapter.getEvaluationString()) && TextUtils.isEmpty(et_evaluate.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.please_chooise_evaluate_info), Toast.LENGTH_SHORT).show();
            isCommit = false;
        }
        return isCommit;
    }

    /**
     * Shows the content block; a non-empty head path is loaded by Fresco after
     * CommonUrl.BASEIMGURL is prefixed, otherwise the default photo is used.
     */
    private void updateUI() {
        linear_all.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entity.getPassengerHead())){
            ToolFresco.frescoDisplayImage(image_photo, CommonUrl.BASEIMGURL+entity.getPassengerHead());
        }else {
            image_photo.setBackgroundResource(R.mipmap.default_photo);
        }
        tv_start_address.setText(entity.getStartAddress());
        tv_end_address.setText(entity.getEndAddress());
        tv_prices.setText(""+entity.getAmount());
    }


    /**
     * Caches the data and, if the user already asked to evaluate, replays showEvaluate with the
     * current stars, which now takes the branch that builds the list.
     */
    @Override
    public void getOrderEvaluateDetails(EvaluateEntity mEvaluateEntity) {
        this.mEvaluateEntity = mEvaluateEntity;
        if (isClickEvaluate) {
            showEvaluate(mRatingBar.getChooiseStart());
        }
        dismiss();
    }
    @Override
    public void getOrderEvaluateDetailsFail() {
        dismiss();
        Toast.makeText(this, getResources().getString(R.string.load_data_fail), Toast.LENGTH_SHORT).show();
        if (isClickEvaluate) {
            mRatingBar.setStar(0);
        }
    }

    @Override
    public void getEvaluateList( List<EvaluateEntity.EvaluationLablesBean> list) {
        linear_evaluate.setVisibility(View.VISIBLE);
        tv_evaluate.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new DishChargAdapter(this, list);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }
    }
    @Override
    public void subOrderEvaluateFail(String msg) {
        dismiss();
    }

    @Override
    public void subOrderEvaluateSuccess() {
        dismiss();
        Toast.makeText(this, R.string.submit_success, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new TripOrderEntity(1,mRatingBar.getChooiseStart()+""));
        finish();
    }

    @Override
    public void onSpringRefresh() {

    }

    @Override
    public void onSpringLoadmore() {

    }
}
