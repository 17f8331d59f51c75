package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * Answer of the home pay status request; no caller reads a field of it.
 */
public class HomePayStatusEnitty implements Serializable {
}
