/*
 * Pairs an int status with an ApiError500Entity. The constructor and setters store values
 * unchanged with no checks, so status may be any int and the error may be null. Serializing an
 * instance fails unless a non-null error object is itself serializable.
 */
package com.obnonia.renmaituanJinguoZhang.login.entity;

import java.io.Serializable;

public class ApiResultEntity implements Serializable {
    private ApiError500Entity apiError500Entity;
    private int status;

    public ApiResultEntity(ApiError500Entity apiError500Entity, int status) {
        this.apiError500Entity = apiError500Entity;
        this.status = status;
    }

    public ApiError500Entity getApiError500Entity() {
        return apiError500Entity;
    }

    public void setApiError500Entity(ApiError500Entity apiError500Entity) {
        this.apiError500Entity = apiError500Entity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
