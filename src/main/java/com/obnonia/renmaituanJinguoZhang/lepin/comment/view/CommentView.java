/*
 * Callbacks the comment presenter uses to deliver a parsed comment page or to report a failure,
 * which the presenter always sends with an empty message.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment.view;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentResultEntity;

public interface CommentView extends BaseView {

    public void onCommentsSuccess(CommentResultEntity entity);

    public void onCommentsFail(String msg);
}
