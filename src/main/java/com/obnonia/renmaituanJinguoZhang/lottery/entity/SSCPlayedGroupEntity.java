package com.obnonia.renmaituanJinguoZhang.lottery.entity;

import java.io.Serializable;
import java.util.List;

public class SSCPlayedGroupEntity implements Serializable {

    private String name;
    private String code;
    private List<SSCPlayedEntity> playedResponseList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SSCPlayedEntity> getPlayedResponseList() {
        return playedResponseList;
    }

    public void setPlayedResponseList(List<SSCPlayedEntity> playedResponseList) {
        this.playedResponseList = playedResponseList;
    }
}
