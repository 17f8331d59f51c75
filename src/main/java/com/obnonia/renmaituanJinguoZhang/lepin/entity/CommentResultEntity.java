/*
 * Holds one page of comments from a comment query, with the current page, the total page count, a
 * success flag and a comment count. The comment list getter never returns null.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentResultEntity implements Serializable {
    private int totalPage;//总页数
    private int page;//当前页
    private List<CommentEntity> commentInfos;
    private boolean success;
    private int commentSum; //当前评论条数

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * When no list was set, this returns a new empty ArrayList on each call without storing it, so
     * items added to that result are not kept here. Only setCommentInfos stores a list.
     */
    public List<CommentEntity> getCommentInfos() {
        return commentInfos != null ? commentInfos : new ArrayList<CommentEntity>();
    }

    public void setCommentInfos(List<CommentEntity> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }
}
