package com.obnonia.renmaituanJinguoZhang.base;

/**
 * Common parent of the base activity and base fragment hooks.
 */
public interface IBaseConstant {
}
