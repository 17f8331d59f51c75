/*
 * Fetches a store's review labels and pages of its reviews for the review screen. getCommentList
 * posts the label code, store code, page number and a fixed page size, passes the parsed review
 * list to the view, and then tells the activity whether this was the last page. getCommentLable
 * posts only the store code and delivers the whole reply as a list of labels.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.CommentO2OActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.CommentO2OView;
import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.List;

public class CommentO2OPresenter extends MvpPresenter<CommentO2OView>{
    public CommentO2OActivity activity;
    public CommentO2OPresenter(CommentO2OActivity commentO2OActivity) {
        this.activity = commentO2OActivity;
        attachView(activity);
    }

    /**
     * 根据评论类型或者分页获取评论
     * @param code
     * @param businessCode
     * @param pageNum
     */
    public void getCommentList(String code,String businessCode,final String pageNum){
        addParams("labelCode", code);
        addParams("businessCode", businessCode);
        addParams("page", pageNum);
        // The page size is fixed at 15 and is not supplied by the caller.
        addParams("size", "15");

        sendRequestByPost("ordercenter/api/commentInfo/get-Local-Business-CommentInfo-list", new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                HeadJson headJson = new HeadJson(s);
                List<CommentInfoListEntity> commentInfoListEntities = headJson.parsingListArray("commentInfoListResponse", new GsonType<List<CommentInfoListEntity>>(){});
                mvpView.getEvaluation(commentInfoListEntities);
                // Compares the server's totalPages with the requested page. With 3 total pages,
                // page "3" gives 3 <= 3, so 1 is passed; page "2" gives 0. A request failure also
                // passes 1, so the refresh or load-more state is closed either way.
                if(headJson.parsingInt("totalPages") <= ParseUtil.parseInt(pageNum)){
                    activity.finishRefreshAndLoadMoer(1);
                }else{
                    activity.finishRefreshAndLoadMoer(0);
                }
            }

            @Override
            public void onFail(String s) {
                activity.finishRefreshAndLoadMoer(1);
            }
        });
    }

    /**
     * 获取商家评价标签
     * @param shopCode
     */
    public void getCommentLable(String shopCode){
        addParams("businessCode", shopCode);

        sendRequestByPost("ordercenter/api/comment-label-relationships/get-Business-Label", new NetCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply is parsed directly as a list, with no HeadJson wrapper key.
                List<CommentLableEntity> commentLableEntities = ToolFastJson.stringToList(s, CommentLableEntity.class);
                mvpView.getEvaluationLable(commentLableEntities);
            }

            @Override
            public void onFail(String s) {
                mvpView.requestError(s);
            }
        });
    }





}
