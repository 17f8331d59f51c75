/*
 * Pairs a commodity's specification parameter groups with the price and stock of each parameter
 * combination. The two lists are independent, so matching a chosen combination to its price entry
 * is left to the reader.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The specification parameters of a commodity and the price/stock of each combination.
 */
public class StandardResultEntity implements Serializable {
    private List<ParamentInfoDtosEntity> paramentInfoDtos;
    /**
     * Both lists are kept as the given references and are null until set.
     */
    private List<PriceStockInfoDtoEntity> priceStockInfoDtos;

    public List<ParamentInfoDtosEntity> getParamentInfoDtos() {
        return paramentInfoDtos;
    }

    public void setParamentInfoDtos(List<ParamentInfoDtosEntity> paramentInfoDtos) {
        this.paramentInfoDtos = paramentInfoDtos;
    }

    public List<PriceStockInfoDtoEntity> getPriceStockInfoDtos() {
        return priceStockInfoDtos;
    }

    public void setPriceStockInfoDtos(List<PriceStockInfoDtoEntity> priceStockInfoDtos) {
        this.priceStockInfoDtos = priceStockInfoDtos;
    }
}
