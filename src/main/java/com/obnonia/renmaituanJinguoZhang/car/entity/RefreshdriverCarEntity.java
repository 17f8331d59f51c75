package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Reply of NetWorkService.refreshdriverCar and refreshServerdriverCar. No caller reads a member of it.
 */
public class RefreshdriverCarEntity {
}
