/*
 * Groups the result of one store search page: matching stores, sorting labels, a separate list of
 * suggested stores and the total page count. The two store lists share the StoreEntity type but
 * are kept as separate fields.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.sotre.entity.SortingEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreEntity;

import java.io.Serializable;
import java.util.List;

public class OfflineSearchStoreEntity implements Serializable {
    private List<StoreEntity> content;
    private List<SortingEntity> label;
    private List<StoreEntity> youLike;
    /**
     * An int that is 0 until set, so an empty result and an unset count look alike.
     */
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Stored and returned by reference, and null until set.
     */
    public List<StoreEntity> getYouLike() {
        return youLike;
    }

    public void setYouLike(List<StoreEntity> youLike) {
        this.youLike = youLike;
    }

    public List<SortingEntity> getLabel() {
        return label;
    }

    public void setLabel(List<SortingEntity> label) {
        this.label = label;
    }

    public List<StoreEntity> getContent() {
        return content;
    }

    public void setContent(List<StoreEntity> content) {
        this.content = content;
    }
}
