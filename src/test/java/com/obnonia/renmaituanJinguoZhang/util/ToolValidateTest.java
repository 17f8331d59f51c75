/*
 * Pins the results of ToolValidate's checks and formatters on fixed inputs, including boundary
 * cases. These include null, blank text, an input one character short and a changed final digit,
 * each paired with an input that passes.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks and formats the screens rest on. */
public class ToolValidateTest {

    @Test
    public void isNotEmptyMeansHasText() {
        assertTrue(ToolValidate.isNotEmpty("a"));
        assertFalse(ToolValidate.isNotEmpty(null));
        assertFalse(ToolValidate.isNotEmpty(""));
        // Text made only of whitespace counts as empty.
        assertFalse(ToolValidate.isNotEmpty("  "));
    }

    @Test
    public void validatorsOfTheSignUpAndDriverForms() {
        assertTrue(ToolValidate.validatePhoneNum("13800138000"));
        // A second digit of 2 is rejected, and ten digits are one too few.
        assertFalse(ToolValidate.validatePhoneNum("12800138000"));
        assertFalse(ToolValidate.validatePhoneNum("1380013800"));
        // 18-digit ID numbers carry a check digit
        assertTrue(ToolValidate.validateIDCard("11010519491231002X"));
        assertFalse(ToolValidate.validateIDCard("110105194912310021"));
        assertTrue(ToolValidate.validateCarPlateNumber("京A12345"));
        assertFalse(ToolValidate.validateCarPlateNumber("A12345"));
        // bank card numbers pass the Luhn check
        assertTrue(ToolValidate.checkBankCard("4111111111111111"));
        // Changing the last digit breaks the Luhn sum, so the card fails.
        assertFalse(ToolValidate.checkBankCard("4111111111111112"));
        assertTrue(ToolValidate.validatePwd("abc123"));
        // Six characters pass and five do not.
        assertFalse(ToolValidate.validatePwd("abc12"));
    }

    @Test
    public void pricesAndCountsAsShown() {
        assertEquals("12.50", ToolValidate.formatMoney("12.5"));
        // null formats as 0.00 instead of throwing.
        assertEquals("0.00", ToolValidate.formatMoney(null));
        // 12.505 rounds half up to 12.51, and 4.85 to one decimal gives 4.9.
        assertEquals(12.51, ToolValidate.formatMoneyByDouble("12.505"), 0);
        assertEquals("4.9", ToolValidate.formatFormatMoney("4.85"));
        // read back with Integer.parseInt by the points screen: no grouping
        assertEquals(12346, Integer.parseInt(ToolValidate.formatZhengMoney("12345.5")));
        // 12500 is 1.25 ten-thousands, shown rounded as 1.3万, while 120 stays plain.
        assertEquals("1.3万", ToolValidate.commoditySaleNumFormat(12500));
        assertEquals("120", ToolValidate.commoditySaleNumFormat(120));
        assertEquals("850m", ToolValidate.distanceFormat("850"));
        // Under 1000 the distance stays in metres; 1234 m is 1.234 km, shown to one decimal as
        // 1.2km.
        assertEquals("1.2km", ToolValidate.distanceFormat("1234"));
        // Digits are grouped in fours, with a space between groups.
        assertEquals("1234 5678 9", ToolValidate.formatConpouNum("123456789"));
    }
}
