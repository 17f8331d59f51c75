/*
 * MVP view contract for a comments screen: the presenter delivers comment label entities and
 * comment info entities through two separate callbacks.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.view;

import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentInfoListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.CommentLableEntity;

import java.util.List;

public interface CommentO2OView extends MvpView {
    /**
     * 获取评论标签
     *
     * @param commentLable
     */
    void getEvaluationLable(List<CommentLableEntity> commentLable);


    /**
     * 获取评论
     *
     * @param commentInfo
     */
    void getEvaluation(List<CommentInfoListEntity> commentInfo);
}
