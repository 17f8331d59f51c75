/*
 * Covers the shipping address list and the add-address form against TestBackend. setUp scripts one
 * default address for the list request and a success message for the add request. The test waits
 * for the list row and opens the form through the add button. It shows that an invalid phone and
 * then a missing area are each refused with a toast and no request. It then picks a city through a
 * result delivered by hand and checks the JSON sent, the toast, and that the list was requested a
 * second time.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.car.ui.CitySelectActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.forResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: the list loads, and a new address is checked, sent and the list reloaded. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * One saved address, marked default, so the list draws exactly one row.
     */
    private static final String LIST = "[{\"id\":1,\"name\":\"张三\",\"mobile\":\"13900000000\",\"area\":\"北京市\","
            + "\"detailedAddress\":\"长安街1号\",\"defaultAddress\":true}]";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-addr";
        // The list is fetched with POST, and the same answer serves both the first load and the
        // reload.
        TestBackend.answer("POST", "uaa/api/user/addressess", LIST);
        TestBackend.answer("POST", "uaa/api/addresses", "{\"message\":\"添加成功\"}");
    }

    /**
     * Counts list requests among those TestBackend recorded. The reload after a successful add
     * raises the count from 1 to 2.
     */
    private static int listLoads() {
        int n = 0;
        for (BackendServer.Request request : TestBackend.requests()) {
            if (request.path.equals("/uaa/api/user/addressess")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void newAddressIsCheckedSentAndTheListReloads() throws Exception {
        final ReceiveAddressActivity list = start(ReceiveAddressActivity.class, null);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView rows = (ListView) list.findViewById(R.id.lv_address_list);
                // Waits for both an adapter and one laid-out row before reading it.
                return rows.getAdapter() != null && rows.getChildCount() == 1;
            }
        });
        ListView rows = (ListView) list.findViewById(R.id.lv_address_list);
        // The row shows name and mobile joined by a comma.
        assertEquals("张三,13900000000",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_mobile)).getText().toString());

        list.findViewById(R.id.tv_add_address).performClick();
        final ReceiveAddAddressActivity add = follow(list, ReceiveAddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_receiver_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_receiver_phone)).setText("2390000000");
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("南京路2号");
        add.findViewById(R.id.tv_sure_add).performClick();
        assertEquals(add.getString(R.string.consignee_phone_sure), toast());
        ((EditText) add.findViewById(R.id.et_receiver_phone)).setText("13911112222");
        add.findViewById(R.id.tv_sure_add).performClick();
        assertEquals(add.getString(R.string.consignee_area), toast());
        // Neither refused attempt reached the backend.
        assertNull(TestBackend.last("/uaa/api/addresses"));

        add.findViewById(R.id.rl_select_address).performClick();
        ShadowActivity.IntentForResult pick = forResult(add);
        assertEquals(CitySelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker's answer is delivered by hand. Only cityName appears in the sent body, as
        // area.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("cityName", "上海市").putExtra("cityCode", "310100"));
        // Turns the default flag on, which the body below shows as defaultAddress true.
        add.findViewById(R.id.tb_set_moren).performClick();
        add.findViewById(R.id.tv_sure_add).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until both the form has closed and the list has been requested again.
                return add.isFinishing() && listLoads() == 2;
            }
        });
        BackendServer.Request sent = TestBackend.last("/uaa/api/addresses");
        assertEquals("Bearer tok-addr", sent.authorization);
        // The body is compared as an exact string, so field order and spacing matter.
        assertEquals("{\"name\":\"李四\",\"mobile\":\"13911112222\",\"area\":\"上海市\","
                + "\"detailedAddress\":\"南京路2号\",\"defaultAddress\":true}", sent.body);
        // The server's message is what the app toasts.
        assertEquals("添加成功", toast());
    }
}
