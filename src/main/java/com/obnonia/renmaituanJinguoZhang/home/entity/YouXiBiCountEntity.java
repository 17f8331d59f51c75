/*
 * Serializable bean carrying three values about a presenter's game currency: an integer amount,
 * plus a deduction and a number that are both kept as strings. It stores and returns them with no
 * validation or conversion.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

public class YouXiBiCountEntity implements Serializable{

    private int presenterGameCurrency;
    /**
     * Kept as a String, unlike the int amount, so callers must parse it before doing arithmetic;
     * it is null until set.
     */
    private String presenterGameCurrencyDeduct;
    private String presenterGameCurrencyNumber;

    public int getPresenterGameCurrency() {
        return presenterGameCurrency;
    }

    public void setPresenterGameCurrency(int presenterGameCurrency) {
        this.presenterGameCurrency = presenterGameCurrency;
    }

    public String getPresenterGameCurrencyDeduct() {
        return presenterGameCurrencyDeduct;
    }

    public void setPresenterGameCurrencyDeduct(String presenterGameCurrencyDeduct) {
        this.presenterGameCurrencyDeduct = presenterGameCurrencyDeduct;
    }

    public String getPresenterGameCurrencyNumber() {
        return presenterGameCurrencyNumber;
    }

    public void setPresenterGameCurrencyNumber(String presenterGameCurrencyNumber) {
        this.presenterGameCurrencyNumber = presenterGameCurrencyNumber;
    }
}
