/*
 * Serializable set of three codes naming one choice across the three label levels.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import java.io.Serializable;

/**
 * One chosen label of the store search: class, type and sub-type codes.
 */
public class LableSearchEntity implements Serializable {
    /**
     * All three codes are independent strings; nothing here checks that subCode belongs to
     * typeCode or typeCode to classCode.
     */
    private String classCode;
    private String typeCode;
    private String subCode;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
