package com.obnonia.renmaituanJinguoZhang.lepin.comment.model;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;

/**
 * Network access for comments. Every result comes back through the NetCallback that is passed in.
 */
public interface ILePinCommentModel {
    /**
     * 提交一条评论内容
     */
    void addComment(NetCallback netCallback, SbumitCommentEntity SbumitCommentEntity);

    /**
     * 获取评论列表
     *
     * @param commodityCode commodityCode
     * @param page          页数
     * @param pagesize      条数
     */
    void selectComments(NetCallback netCallback, String commodityCode, int page, int pagesize);
}
