/*
 * Sends this feature's product-comment requests through the client from BaseModel. One method is a
 * paged GET that lists one commodity's comments, and the other is a JSON POST that submits a new
 * comment. Each method sets up the client in one chain and passes the caller's callback straight
 * to send, so the response string reaches the caller unparsed.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment.model.impl;

import com.obnonia.renmaituanJinguoZhang.base.BaseModel;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

/**
 * description：评论实现
 */
public class LePinCommentModelImpl extends BaseModel implements ILePinCommentModel {

    /**
     * Page and size become strings through string concatenation, because addParams takes text: for
     * page 2 and size 10 the query carries "2" and "10" next to commodityCode.
     */
    @Override
    public void selectComments(NetCallback netCallback, String commodityCode, int page, int size) {
        getNetClient().setRequestType(NetClient.RequestType.GET)
                .requestApi("ordercenter/api/commentInfo/findCommentInfo-ByCommodity")
                .addParams("commodityCode", commodityCode)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .send(netCallback);
    }

    /**
     * The whole entity goes as one JSON string built by fastjson, and the param type for this POST
     * is set to json before the body is added.
     */
    @Override
    public void addComment(NetCallback netCallback, SbumitCommentEntity sbumitCommentEntity) {
        getNetClient().setRequestType(NetClient.RequestType.POST)
                .setParamType("json")
                .requestApi("ordercenter/api/commentInfo/submit-CommentInfo")
                .addParams(ToolFastJson.objectToString(sbumitCommentEntity))
                .send(netCallback);
    }

}
