/*
 * Bundles the inherited MenuTypeEntity fields with a child list, so one object carries both.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.MenuTypeEntity;

import java.util.List;

/**
 * A group of plays: a code and name (as MenuTypeEntity) and the plays under it.
 */
public class SSCPlayedGroupEntity extends MenuTypeEntity {

    /**
     * Null until set, and the setter keeps the given list reference rather than a copy.
     */
    private List<SSCPlayedEntity> playedResponseList;

    public List<SSCPlayedEntity> getPlayedResponseList() {
        return playedResponseList;
    }

    public void setPlayedResponseList(List<SSCPlayedEntity> playedResponseList) {
        this.playedResponseList = playedResponseList;
    }
}
