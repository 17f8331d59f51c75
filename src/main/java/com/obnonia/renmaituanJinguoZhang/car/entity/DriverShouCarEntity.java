package com.obnonia.renmaituanJinguoZhang.car.entity;

/**
 * Reply of NetWorkService.driverShouOfCar (driver going off line). No caller reads a member of it.
 */
public class DriverShouCarEntity {
}
