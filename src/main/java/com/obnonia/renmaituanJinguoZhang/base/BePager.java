/*
 * Serializable paging holder that keeps the current and total page numbers as strings.
 */
package com.obnonia.renmaituanJinguoZhang.base;

import java.io.Serializable;

public class BePager implements Serializable {
    public String currentPage;
    public String totalPage;

}
