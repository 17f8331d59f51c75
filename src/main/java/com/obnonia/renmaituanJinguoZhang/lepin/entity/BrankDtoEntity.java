/*
 * Holds a brand list together with an all-brands flag and a selected count. getBrankRecommends
 * returns the full list, while getBrankList returns a view capped at eight entries.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class BrankDtoEntity implements Serializable {
    private boolean allBrank;
    private List<BaseChildrenDtoEntity> brankRecommends;
    private int selectNum;

    public boolean isAllBrank() {
        return allBrank;
    }

    public void setAllBrank(boolean allBrank) {
        this.allBrank = allBrank;
    }

    public List<BaseChildrenDtoEntity> getBrankRecommends() {
        return brankRecommends;
    }

    /**
     * Returns at most the first eight entries. For example, a list of 12 yields a subList view of
     * indexes 0 to 7 that is backed by the stored list, so element changes show through. A null
     * list, or one with eight or fewer entries, comes back as the stored list itself.
     */
    public List<BaseChildrenDtoEntity> getBrankList() {
        if (brankRecommends != null && brankRecommends.size() > 8) {
            return brankRecommends.subList(0, 8);
        }
        return brankRecommends;
    }

    public void setBrankRecommends(List<BaseChildrenDtoEntity> brankRecommends) {
        this.brankRecommends = brankRecommends;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
}
