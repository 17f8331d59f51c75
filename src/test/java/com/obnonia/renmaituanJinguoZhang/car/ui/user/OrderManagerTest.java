/*
 * Checks OrderManager.calculationCost against a fixed price table. trip sets up the shared
 * singleton with a new order and a track of known kilometres and minutes, and prices supplies the
 * valuation. Each call both returns the fare and stores it as the track's totalCost. tearDown
 * calls onDestroy so no order is left in the singleton for other tests.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user;

import com.obnonia.renmaituanJinguoZhang.car.entity.CalculationInfo;
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderTrack;
import com.obnonia.renmaituanJinguoZhang.car.entity.TradeOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The running fare of a trip: (mileage + night + low speed + time) x (1 + floating), and its minimums. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    private final OrderManager manager = OrderManager.getInstamnce();

    @After
    public void tearDown() {
        manager.onDestroy();
    }

    /**
     * Night and slow time are zeroed, so only mileage and service minutes count; endTime is the
     * start plus minutes x 60000 ms.
     */
    private OrderTrack trip(boolean bespeak, boolean meetAircraft, double km, int minutes) {
        // bespeak and meetAircraft are the only order fields here, and they decide which minimum
        // fare applies.
        manager.init(ToolFastJson.stringToObject("{\"code\":\"F" + System.nanoTime() + "\",\"orderStatus\":\"IS_RECEIVED\","
                + "\"bespeak\":" + bespeak + ",\"meetAircraft\":" + meetAircraft + "}", TradeOrderEntity.class));
        OrderTrack track = manager.getOrderInfo();
        track.mileage = km;
        track.isNight = false;
        track.slowTime = 0;
        track.startServiceTime = 1000000L;
        track.endTime = track.startServiceTime + minutes * 60000L;
        return track;
    }

    /**
     * The first 3 km cost 10 in all, each km after costs 2, each km beyond 10 km costs 1 more,
     * each minute costs 0.5, floating adds 10%, and the minimums are 60 and 80.
     */
    private static CalculationInfo prices() {
        CalculationInfo info = new CalculationInfo();
        info.valuation = new CalculationInfo.Valuation();
        info.valuation.startingPrice = 10;
        info.valuation.startingKm = 3;
        info.valuation.kilometrePrice = 2;
        info.valuation.farKilometre = 10;
        info.valuation.farAwayPrice = 1;
        info.valuation.timePrice = 0.5;
        info.valuation.floating = 0.1;
        info.valuation.leastConsumption = 60;
        info.valuation.receptionConsumption = 80;
        return info;
    }

    @Test
    public void fareFollowsTheValuation() {
        // 12 km: 10 + 2 x 9 + 1 x 2 = 30, plus 10 min x 0.5 = 35, floating 10% = 38.5
        assertEquals(38.5, manager.calculationCost(trip(false, false, 12, 10), prices()), 0.0001);
        assertEquals(38.5, manager.getOrderInfo().totalCost, 0.0001);
        // within the starting kilometres only the starting price counts
        assertEquals(10, manager.calculationCost(trip(false, false, 2, 10), prices()), 0.0001);
        // a booking costs at least its minimum, an airport pickup at least the reception minimum
        assertEquals(60, manager.calculationCost(trip(true, false, 12, 10), prices()), 0.0001);
        // With both flags set, the reception minimum of 80 wins over 60, and the computed 38.5 is
        // below either.
        assertEquals(80, manager.calculationCost(trip(true, true, 12, 10), prices()), 0.0001);
        // Without a valuation the fare is 0.
        assertEquals(0, manager.calculationCost(trip(false, false, 12, 10), null), 0.0001);
    }
}
