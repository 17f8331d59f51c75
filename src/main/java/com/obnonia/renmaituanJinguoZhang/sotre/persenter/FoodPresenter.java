/*
 * Searches store listings one page at a time, filtered by city, keyword, position, business type
 * code and label filters. Before sending, searchList picks one of two callbacks. When isLable is
 * true, both the label list and the store list from the reply go to the view; otherwise only the
 * store list does. In both cases the activity is first told whether the requested page is the last
 * one, and a failure is reported the same way as the last page. The request body is built from a
 * CommitObj serialized to JSON.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.LableSearchEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.FoodActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.FoodView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.List;

public class FoodPresenter extends MvpPresenter<FoodView>{

    private FoodActivity activity;
    public FoodPresenter(FoodActivity activity) {
        attachView(activity);
        this.activity = activity;
    }

    public void searchList(String city, String keyword,String lat,String lng,final String page,String size,String businessCode, List<LableSearchEntity> searchParams,boolean isLable){
        String url = "life/api/business-types/get-business-type-list";
        // The callback is chosen once per call. page is final so that both anonymous callbacks can
        // read it when the reply arrives.
        NetCallback<String> netCallback = null;
        if(isLable){
            netCallback = new NetCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    HeadJson headJson = new HeadJson(s);
                    // If totalPages is 5, page "5" gives 5 <= 5 and passes 1, while page "4"
                    // passes 0. This runs before the lists are parsed, so the paging state is
                    // updated even if parsing a list yields nothing.
                    if(headJson.parsingInt("totalPages") <= ParseUtil.parseInt(page)){
                        activity.finishRefreshAndLoadMoer(1);
                    }else{
                        activity.finishRefreshAndLoadMoer(0);
                    }
                    List<SortingEntity> label = headJson.parsingListArray("label", new GsonType<List<SortingEntity>>(){});
                    List<StoreEntity> content = headJson.parsingListArray("content", new GsonType<List<StoreEntity>>(){});

                    // labelList is called before contentList, so the view receives the filter
                    // labels before the stores they apply to.
                    mvpView.labelList(label);
                    mvpView.contentList(content);
                }

                @Override
                public void onFail(String s) {
                    activity.finishRefreshAndLoadMoer(1);
                }
            };
        }else{
            netCallback = new NetCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    HeadJson headJson = new HeadJson(s);
                    if(headJson.parsingInt("totalPages") <= ParseUtil.parseInt(page)){
                        activity.finishRefreshAndLoadMoer(1);
                    }else{
                        activity.finishRefreshAndLoadMoer(0);
                    }
                    // This branch never reads the label key, so the view's current labels are left
                    // as they are.
                    List<StoreEntity> content = headJson.parsingListArray("content", new GsonType<List<StoreEntity>>(){});
                    mvpView.contentList(content);

                }

                @Override
                public void onFail(String s) {
                    activity.finishRefreshAndLoadMoer(1);
                }
            };
        }


        CommitObj commitObj = new CommitObj(city, keyword, lat, lng, page, size, businessCode, searchParams);
        String s = ToolFastJson.objectToString(commitObj);
        addParams(s);

        sendRequestByPost(url, netCallback);
    }


    /**
     * Holds the request body. The businessCode argument is stored in the field businessTypeCode,
     * so that field name, not the parameter name, is what gets serialized.
     */
    public class CommitObj{
        public String city;
        public String keyword;
        public String businessTypeCode;
        public String lat;
        public String lng;
        public String page;
        public String size;
        public List<LableSearchEntity> searchParams;

        public CommitObj(String city, String keyword, String lat, String lng, String page, String size, String businessCode, List<LableSearchEntity> searchParams) {
            this.city = city;
            this.keyword = keyword;
            this.businessTypeCode = businessCode;
            this.lat = lat;
            this.lng = lng;
            this.page = page;
            this.size = size;
            this.searchParams = searchParams;
        }
    }
}
