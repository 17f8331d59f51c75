/*
 * Sits between the comment model and its callers and turns raw response strings into typed
 * entities. Listing results go to the attached CommentView and are dropped if no view is attached
 * when the response arrives. Submit results go to a callback that the caller supplies, not to the
 * view. An empty body or a network failure is reported with an empty message, so the model's error
 * text never reaches either receiver.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.view.CommentView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import javax.inject.Inject;

/**
 * description：评论业务类
 */
public class LePinCommentPrestener extends BasePresenter {
    /**
     * Set by the members injector after the constructor runs, so it stays null until injection has
     * happened.
     */
    @Inject
    ILePinCommentModel lePinCommentModel;

    @Inject
    public LePinCommentPrestener() {

    }

    public void selectComments(String commodityCode, int page, int size) {
        lePinCommentModel.selectComments(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The view may have detached while the request was in flight, and in that case the
                // result is thrown away.
                if (null == getView()) return;
                // A non-empty body is parsed into CommentResultEntity, and an empty one is treated
                // the same as a failure.
                if (ToolValidate.isNotEmpty(result)) {
                    ((CommentView) getView()).onCommentsSuccess(ToolFastJson.stringToObject(result, CommentResultEntity.class));
                } else {
                    ((CommentView) getView()).onCommentsFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                if (null == getView()) return;
                ((CommentView) getView()).onCommentsFail("");
            }
        }, commodityCode, page, size);
    }

    /**
     * Unlike selectComments, results go to the caller's typed callback and skip the view, and
     * nothing checks whether a view is attached.
     */
    public void addComment(SbumitCommentEntity sbumitCommentEntity, NetCallback<LepinCommonResultEntity> netCallback) {
        lePinCommentModel.addComment(new NetCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (ToolValidate.isNotEmpty(result)) {
                    netCallback.onSuccess(ToolFastJson.stringToObject(result, LepinCommonResultEntity.class));
                } else {
                    netCallback.onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                netCallback.onFail("");
            }
        }, sbumitCommentEntity);
    }

}
