/*
 * Adds a public list of HomeModeCommodityEntity items to the paging data inherited from BePager;
 * the list can be null.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.base.BePager;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.HomeModeCommodityEntity;

import java.util.List;

public class BeGoodsParse extends BePager {
  public List<HomeModeCommodityEntity> commodityInfoResponses;
}
