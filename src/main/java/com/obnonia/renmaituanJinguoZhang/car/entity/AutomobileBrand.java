/*
 * Serializable public-field record for one automobile brand, with its id, code, bfirstletter, img
 * and name.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

public class AutomobileBrand implements Serializable {
    public int id;
    public String automobileBrandCode;
    public String bfirstletter;
    public String img;
    public String name;
}
