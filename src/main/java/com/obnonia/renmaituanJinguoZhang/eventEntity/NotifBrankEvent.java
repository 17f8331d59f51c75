/*
 * Carries a list of BaseChildrenDtoEntity items. The no-argument constructor leaves it null, and
 * the other constructor and the setter keep the caller's list reference, so later changes to that
 * list show through the getter.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;

import java.util.List;

public class NotifBrankEvent {
    private List<BaseChildrenDtoEntity> selectList;

    public NotifBrankEvent()
    { }
    public  NotifBrankEvent(List<BaseChildrenDtoEntity> locationVersion){
        this.selectList = locationVersion;
    }

    public List<BaseChildrenDtoEntity> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<BaseChildrenDtoEntity> selectList) {
        this.selectList = selectList;
    }
}
