/*
 * Empty type that marks views a presenter is attached to through setPresenter.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver;

public interface BaseView {
}
