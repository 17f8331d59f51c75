/*
 * Turns ModelModule.getShopCartModel into a Dagger Factory, so an IShopCartModel can be obtained
 * on request.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetShopCartModelFactory implements Factory<IShopCartModel> {
  private final ModelModule module;

  public ModelModule_GetShopCartModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No caching: each call yields a fresh ShopCartModelImpl, and a null return throws
   * NullPointerException with the message below.
   */
  @Override
  public IShopCartModel get() {
    return Preconditions.checkNotNull(
        module.getShopCartModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShopCartModel> create(ModelModule module) {
    return new ModelModule_GetShopCartModelFactory(module);
  }
}
