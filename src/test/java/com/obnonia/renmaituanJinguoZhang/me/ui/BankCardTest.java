/*
 * Drives the wallet screens under Robolectric against canned server answers and checks both what
 * the user is told and which requests go out. setUp clears the shared backend and sets global
 * flags. Each test then opens a screen with start and reaches the activities it launches through
 * follow or forResult. idleUntil holds the test until a network answer has been rendered before
 * the next tap. The three tests cover the gates and card binding, a withdrawal through the
 * payment-password screen, and a card list that never loaded.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.login.entity.MeUserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.findText;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.follow;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.forResult;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.next;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.text;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: its balance, the gates before cards and withdrawals, binding a checked card, withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * This number is reused in the expected lookup query and in the expected bind body, so both
     * requests must carry it unchanged.
     */
    private static final String CARD = "6222020200112233446";   // passes the Luhn check

    @Before
    public void setUp() throws Exception {
        // The backend and the ConstantUtil fields are static and outlive a single test, so each
        // test clears recorded requests and answers and sets the flags the screens read. The card
        // and real-name gates below rely on both flags starting false.
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-bank";
        ConstantUtil.WHETHERBANKCARD = false;
        ConstantUtil.WHETHERAUTHENTIC = false;
        // Balance answer: totalAssets 12345.6 must render as ￥12,345.60, with grouping and two
        // decimals, and gameCurrency 5 must render as 5个. The other fields are not asserted.
        TestBackend.answer("POST", "uaa/api/balances_info", "{\"totalAssets\":\"12345.6\",\"platformAward\":\"0\","
                + "\"merchantRebate\":\"1\",\"money\":\"100\",\"gameCurrency\":\"5\",\"status\":true}");
        // The holder name shown on the card form comes from this answer. The card lookup answer
        // supplies bank, province, city and logo, and all of these reappear in the bind body.
        TestBackend.answer("GET", "uaa/api/authentications/info", "{\"name\":\"王五\",\"identity\":\"3301**********1234\"}");
        TestBackend.answer("GET", "uaa/api/bankcard/query",
                "{\"bank\":\"工商银行\",\"province\":\"浙江\",\"city\":\"杭州\",\"logo\":\"icbc.png\"}");
    }

    @Test
    public void walletGatesThenACheckedCardIsBound() throws Exception {
        MeUserEntity user = new MeUserEntity();
        user.setWhetherPaymentPassword(true);
        user.setWhetherBankCard(false);
        // The user entity travels as the meUserEntity extra.
        final MyPurseActivity purse = start(MyPurseActivity.class, new Intent().putExtra("meUserEntity", user));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the balance answer has been drawn. Reading earlier would see the
                // unfilled layout.
                return "￥12,345.60".equals(text(purse, R.id.tv_total_assets));
            }
        });
        assertEquals("5个", text(purse, R.id.tv_yx_money));
        // With no card bound, withdraw only shows the bind-card toast.
        purse.findViewById(R.id.tv_withdraw_cash).performClick();
        assertEquals(purse.getString(R.string.please_bind_card_first), toast());
        // The card entry is refused while real name is not done.
        purse.findViewById(R.id.ky_bank_fl).performClick();
        assertEquals(purse.getString(R.string.please_real_name_first), toast());
        // next returns null, so neither refused tap started an activity.
        assertNull(next(purse));

        // Once real name is marked done, the card entry opens the add screen, and its bind button
        // opens the card form.
        ConstantUtil.WHETHERAUTHENTIC = true;
        purse.findViewById(R.id.ky_bank_fl).performClick();
        MyBankAddActivity add = follow(purse, MyBankAddActivity.class);
        add.findViewById(R.id.band_card).performClick();
        final MyBankAddCardActivity card = follow(add, MyBankAddCardActivity.class);
        EditText number = (EditText) card.findViewById(R.id.et_card_number);
        // These digits equal CARD except for the last one, so the checksum fails and the form
        // refuses the number locally, sending nothing.
        number.setText("6222020200112233445");
        card.findViewById(R.id.band_btn).performClick();
        assertEquals(card.getString(R.string.please_input_true_card), toast());

        // Registered before the valid number is typed: verifystatus 1 with a message is a refusal,
        // and that message is toasted.
        TestBackend.answer("POST", "uaa/api/bank-cards", "{\"message\":\"卡号与姓名不符\",\"verifystatus\":\"1\"}");
        // Typing a valid number starts the bank lookup with no tap. The wait holds until location
        // (province then city, 浙江 + 杭州) and holder name are both filled.
        number.setText(CARD);
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "浙江杭州".equals(text(card, R.id.et_bank_location)) && "王五".equals(text(card, R.id.tv_user_name));
            }
        });
        // The lookup sends the number as the bankCard query parameter.
        assertEquals("bankCard=" + CARD, TestBackend.last("/uaa/api/bankcard/query").query);
        card.findViewById(R.id.band_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "卡号与姓名不符".equals(toast());
            }
        });
        // A refused bind keeps the form open for another try.
        assertFalse(card.isFinishing());

        // verifystatus 0 accepts, after which the form finishes itself.
        TestBackend.answer("POST", "uaa/api/bank-cards", "{\"message\":\"绑定成功\",\"verifystatus\":\"0\"}");
        card.findViewById(R.id.band_btn).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.isFinishing();
            }
        });
        // The whole body string is compared, so key order matters. bankBranch is province+city
        // from the lookup, bankName and bankLogo also come from the lookup, cardNo is the typed
        // number, and mobile is empty.
        assertEquals("{\"bankBranch\":\"浙江杭州\",\"bankName\":\"工商银行\",\"cardNo\":\"" + CARD
                + "\",\"mobile\":\"\",\"bankLogo\":\"icbc.png\"}", TestBackend.last("/uaa/api/bank-cards").body);
    }

    /**
     * For each character it taps the view inside pwd_view whose text is that digit, one tap per
     * character.
     */
    private static void enter(CheckPasswordActivity screen, String digits) {
        View pad = screen.findViewById(R.id.pwd_view);
        for (char digit : digits.toCharArray()) {
            findText(pad, String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void withdrawalNeedsTheRightPaymentPassword() throws Exception {
        // Card info for the withdraw screen, and a password check that fails until the answer is
        // replaced below.
        TestBackend.answer("GET", "uaa/api/bank-cards", "{\"bankName\":\"工商银行\",\"cardNo\":\"" + CARD + "\"}");
        TestBackend.answer("POST", "uaa/api/users/check_payment_password", "{\"status\":false}");
        TestBackend.answer("POST", "uaa/api/withdrawals", "{}");
        // A balance of 500 is passed as an extra, so the amounts below stay within it.
        final WithDrawActivity withdraw = start(WithDrawActivity.class, new Intent().putExtra("balance", "500"));
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "工商银行".equals(text(withdraw, R.id.tv_bank_name));
            }
        });
        EditText amount = (EditText) withdraw.findViewById(R.id.et_withdraw_value);
        // 99.99 is refused with the minimum-amount toast before any password is asked, while 150
        // goes on to the password step.
        amount.setText("99.99");
        withdraw.findViewById(R.id.tv_next).performClick();
        assertEquals(withdraw.getString(R.string.withdrawal_amount_not_less_than), toast());
        amount.setText("150");
        withdraw.findViewById(R.id.tv_next).performClick();

        // The withdraw screen asks for the password with a started-for-result intent. The test
        // starts that screen itself from the recorded intent and later hands its result back by
        // hand.
        ShadowActivity.IntentForResult asked = forResult(withdraw);
        final CheckPasswordActivity check = start(CheckPasswordActivity.class, asked.intent);
        enter(check, "111111");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Holds until the wrong code has been checked and the pad shows no ● dot. The
                // screen must then still be open.
                return TestBackend.last("/uaa/api/users/check_payment_password") != null
                        && findText(check.findViewById(R.id.pwd_view), "●") == null;   // cleared for another try
            }
        });
        assertFalse(check.isFinishing());
        // Replacing the answer with status true makes the second code pass, after which the screen
        // finishes.
        TestBackend.answer("POST", "uaa/api/users/check_payment_password", "{\"status\":true}");
        enter(check, "123456");
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return check.isFinishing();
            }
        });
        // The code is sent form-encoded as paymentPassword.
        assertEquals("paymentPassword=123456", TestBackend.last("/uaa/api/users/check_payment_password").body);
        // No withdrawal is sent until the result reaches the withdraw screen.
        assertNull(TestBackend.last("/uaa/api/withdrawals"));
        // Passes the password screen's result code and intent back. The withdraw screen then posts
        // money=150, finishes, and opens the success screen.
        shadowOf(withdraw).receiveResult(asked.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isFinishing();
            }
        });
        assertEquals("money=150", TestBackend.last("/uaa/api/withdrawals").body);
        assertEquals(TiXianSuccessActivity.class.getName(), next(withdraw));
    }

    @Test
    public void aCardThatDidNotLoadIsNotChanged() throws Exception {
        // The screen is left with no card loaded.
        final MyBankActivity bank = start(MyBankActivity.class, null);   // no card answered: 404
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // quiet is polled together with the request, so the failed answer has been fully
                // handled before the tap.
                return TestBackend.last("/uaa/api/bank-cards") != null && TestBackend.quiet();
            }
        });
        bank.findViewById(R.id.buy_btn).performClick();
        ShadowActivity.IntentForResult asked = forResult(bank);
        // A result carrying issuccess true with code 0 arrives for the screen that has no card.
        // The assertion requires that it starts nothing.
        shadowOf(bank).receiveResult(asked.intent, 0, new Intent().putExtra("issuccess", true));
        assertNull(next(bank));
    }
}
