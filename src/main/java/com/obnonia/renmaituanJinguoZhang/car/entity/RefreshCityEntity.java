package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Reply of NetWorkService.findVersionNumber. No caller reads a member of it.
 */
public class RefreshCityEntity {
}
