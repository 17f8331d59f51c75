package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Renaming or reordering a constant changes its name() or ordinal().
 */
public enum VehicleTypeEnum { //VehicleTypeEnum 车型 出租车：TAXI,快车：EXPRESS_BUS,专车：SPECIAL_TRAN
    EXPRESS_BUS,//快车
    SPECIAL_TRAN,//专车
    TAXI//出租车

}
