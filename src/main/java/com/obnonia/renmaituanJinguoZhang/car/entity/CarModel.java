/*
 * Public-field record for one car model with its brand code and image.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

public class CarModel {
    public int id;
    public String automobileBrandCode;
    public String automobileBrand;
    public String carModel;
    public String carImg;
}
