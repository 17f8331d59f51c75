/*
 * Hands a FeeTripingDetailEntity to CarTripingFeeActivity as the mFeeInfoEntity extra and reads
 * the rendered surcharge list back as name=price strings. The first case has starting, distance
 * and time fees, each shown in a row after the amount due. The second sets a minimum consumption
 * and expects it to replace those rows.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.FeeTripingDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The fare detail of a trip under way: one row a fee that is charged, or only the minimum. */
@RunWith(RobolectricTestRunner.class)
public class CarTripingFeeActivityTest {

    /** The rows shown for the fee detail, as "name=price". */
    private static List<String> rows(FeeTripingDetailEntity fee) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTripingFeeActivity.class);
        intent.putExtra("mFeeInfoEntity", fee);
        CarTripingFeeActivity screen = Robolectric.buildActivity(CarTripingFeeActivity.class, intent).setup().get();
        // The total appears as String.valueOf of the double, so 35.0 reads "35.0".
        assertEquals(String.valueOf(fee.getTotal()), ((TextView) screen.findViewById(R.id.tv_total_prices)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.list_surcharge);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built from the adapter with no recycled view, so every row is read whether
            // or not the list has laid it out.
            android.view.View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "=" + ((TextView) row.findViewById(R.id.tv_payables)).getText());
        }
        return rows;
    }

    @Test
    public void chargedFeesEachGetARowAndAMinimumReplacesThem() {
        FeeTripingDetailEntity fee = new FeeTripingDetailEntity();
        fee.setTotal(35.0);
        fee.setStartingPrice(10.0);
        fee.setKilometreFee(20.0);
        fee.setDistance(8.5);
        fee.setTimeFee(5.0);
        fee.setTravelTime(12);
        // The distance 8.5 and the travel time 12 go into the row names, and each price gets the
        // same unit suffix. The first row is the amount due, equal to the total.
        assertEquals("[应付金额=35.0元, 起步价=10.0元, 里程费(8.5公里)=20.0元, 时长费(12分钟)=5.0元]", rows(fee).toString());

        // The same entity is reused: the other fees are still set, so the second list shows that a
        // minimum of 60.0 wins over them.
        fee.setTotal(60.0);
        fee.setMinimumConsumption(60.0);
        assertEquals("[应付金额=60.0元, 最低消费=60.0元]", rows(fee).toString());
    }
}
