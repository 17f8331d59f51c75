/*
 * Fills an O2O store detail page. findStoreInfo sends four requests one after another for one
 * business code: the business info, its offers, its comment labels and a list of suggested stores.
 * Each request has its own callback and view method. findEvaluation loads the first five comments
 * for one label. Every failure goes to requestError, so one findStoreInfo call can produce several
 * error calls on the view.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import android.content.Context;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCashCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessCroupCommodityListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BusinessPreferentialActivitiesEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreInfoO2OEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.StoreDetailActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreDetailView;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.List;

public class StoreDetailPresenter extends MvpPresenter<StoreDetailView> {
    private Context context;

    public StoreDetailPresenter(StoreDetailActivity activity) {
        attachView(activity);
        context=activity;
    }



    public void findStoreInfo(String code){

        // The same code is sent as code for the info and suggestion requests and as businessCode
        // for the offers and labels. Each request adds its parameter just before it is sent.
        addParams("code", code);
        sendRequestByPost("life/api/businesses/get-business-info", new NetCallback<String>() {


            @Override
            public void onSuccess(String response) {
                HeadJson headJson = new HeadJson(response);
                StoreInfoO2OEntity storeInfoO2OEntity=headJson.parsingObject(StoreInfoO2OEntity.class);
                mvpView.getStoreInfo(storeInfoO2OEntity);
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
            }
        });

        addParams("businessCode", code);
        // Unlike the POST requests around it, the offers request is sent as a GET.
        sendRequestByGet("life/api/business-cash-coupons/get-Business-Cash-Coupon-info-by-business-code", new NetCallback<String>() {

            @Override
            public void onSuccess(String response) {

                // One response carries three arrays. Each is read by key into its own list, and
                // all three reach the view together in a single getPreferentialInfo call.
                HeadJson headJson = new HeadJson(response);

                List<BusinessPreferentialActivitiesEntity> businessPreferentialActivitiesResponse
                        =headJson.parsingListArray("businessPreferentialActivitiesResponse",
                        new GsonType<List<BusinessPreferentialActivitiesEntity>>() {});
                List<BusinessCashCouponListEntity> businessCashCouponListResponses
                        =headJson.parsingListArray("businessCashCouponListResponses",
                        new GsonType<List<BusinessCashCouponListEntity>>() {});
                List<BusinessCroupCommodityListEntity> businessCroupCommodityListResponses
                        =headJson.parsingListArray("businessCroupCommodityListResponses",
                        new GsonType<List<BusinessCroupCommodityListEntity>>() {});

                mvpView.getPreferentialInfo(businessPreferentialActivitiesResponse,
                        businessCashCouponListResponses,
                        businessCroupCommodityListResponses);
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);
            }
        });

        addParams("businessCode", code);
        sendRequestByPost("ordercenter/api/comment-label-relationships/get-Business-Label", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {


                // Labels and suggested stores are parsed from the whole body as plain lists with
                // ToolFastJson.stringToList, not through HeadJson.
                List<CommentLableEntity> commentLableEntities= ToolFastJson.stringToList(response,CommentLableEntity.class);
                mvpView.getEvaluationLable(commentLableEntities);

            }

            @Override
            public void onFail(String msg) {

                mvpView.requestError(msg);
            }
        });

        addParams("code", code);
        sendRequestByPost("life/api/businesses/get-business-info/get-Guess-User-Like-Business", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {

                List<StoreEntity> storeEntities= ToolFastJson.stringToList(response,StoreEntity.class);
                mvpView.findStoreList(storeEntities);

            }

            @Override
            public void onFail(String msg) {

                mvpView.requestError(msg);
            }
        });



    }


    public void findEvaluation(String lable, String businessCode) {

        addParams("labelCode",lable);
        addParams("businessCode",businessCode);
        // Page is fixed at 1 and size at 5, so only the first five comments for the label are
        // fetched. Choosing another label repeats the same first-page request with a different
        // labelCode.
        addParams("page","1");
        addParams("size","5");
        sendRequestByPost("ordercenter/api/commentInfo/get-Local-Business-CommentInfo-list", new NetCallback<String>() {
            @Override
            public void onSuccess(String response) {

                HeadJson headJson=new HeadJson(response);
                // Comments are read from the commentInfoListResponse array.
                List<CommentInfoListEntity> commentInfoListResponse= headJson.parsingListArray("commentInfoListResponse", new GsonType<List<CommentInfoListEntity>>() {
                });

                mvpView.getEvaluation(commentInfoListResponse);

            }

            @Override
            public void onFail(String msg) {

                mvpView.requestError(msg);
            }
        });

    }
}
