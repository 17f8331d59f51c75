/*
 * Describes one specification parameter: a code, a name, an order value, its list of values and a
 * map from each value to an integer. It is a plain serializable bean, and nothing here keeps the
 * map and the list consistent.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ParamentInfoDtosEntity implements Serializable {

    private String paraCode;
    private String paraName;
    /**
     * Held as text, so if it is compared as a string, "10" sorts before "9".
     */
    private String paraOrder;
    private List<NormparaValueEntity> paraValues;
    /**
     * For a hash-based map, lookups depend on NormparaValueEntity's equals and hashCode. The map
     * is stored by reference and is null until set.
     */
    private Map<NormparaValueEntity,Integer> dataMap;

    public String getParaCode() {
        return paraCode;
    }

    public void setParaCode(String paraCode) {
        this.paraCode = paraCode;
    }

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaOrder() {
        return paraOrder;
    }

    public void setParaOrder(String paraOrder) {
        this.paraOrder = paraOrder;
    }

    public List<NormparaValueEntity> getParaValues() {
        return paraValues;
    }

    public void setParaValues(List<NormparaValueEntity> paraValues) {
        this.paraValues = paraValues;
    }

    public Map<NormparaValueEntity, Integer> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<NormparaValueEntity, Integer> dataMap) {
        this.dataMap = dataMap;
    }
}
