/*
 * Bundles three strings in public, mutable fields; the constructor takes them in band, model,
 * color order.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class CarChooseEvent {
   public String  carBand;
   public String carModel;
   public String carColor;
    public CarChooseEvent(String carBand,String carModel,String carColor){
        this.carBand=carBand;
        this.carModel=carModel;
        this.carColor=carColor;
    }
}
