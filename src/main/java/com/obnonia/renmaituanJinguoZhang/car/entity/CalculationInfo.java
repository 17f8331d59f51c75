/*
 * Serializable wrapper holding one Valuation, the pricing parameters for a trip: starting price
 * and distance, kilometre, time, low-speed, night and far-distance prices, consumption limits and
 * cancel price.
 */
package com.obnonia.renmaituanJinguoZhang.car.entity;

import java.io.Serializable;

public class CalculationInfo implements Serializable {

    public Valuation valuation;

    public static class Valuation implements Serializable {

        public double floating;
        public double startingPrice;
        /**
         * Night start and end are strings, so comparing them with a clock time needs a parse
         * first.
         */
        public String nightStartTime;
        public String nightEndTime;
        public double nightPrice;
        public double startingKm;
        public double kilometrePrice;
        public double timePrice;
        public double lowSpeedPrice;
        public double farKilometre;
        public double farAwayPrice;
        /**
         * receptionConsumption and leastConsumption are floats, while the other prices are
         * doubles.
         */
        public float receptionConsumption;
        //最低消费
        public float leastConsumption;
        public double cancelPrice;
    }
}
