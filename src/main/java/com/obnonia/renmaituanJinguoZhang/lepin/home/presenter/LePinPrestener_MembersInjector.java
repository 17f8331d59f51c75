/*
 * Fills the two @Inject fields of LePinPrestener from Dagger Providers. injectMembers sets
 * shopCartModel and then lePinModel, calling each Provider's get() once per instance. The static
 * helpers each set a single field. LePinPrestener_Factory.get() applies this injector to every new
 * presenter.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.presenter;

import com.obnonia.renmaituanJinguoZhang.lepin.home.model.ILePinModel;
import com.obnonia.renmaituanJinguoZhang.shopCart.model.IShopCartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinPrestener_MembersInjector implements MembersInjector<LePinPrestener> {
  private final Provider<IShopCartModel> shopCartModelProvider;

  private final Provider<ILePinModel> lePinModelProvider;

  public LePinPrestener_MembersInjector(
      Provider<IShopCartModel> shopCartModelProvider,
      Provider<ILePinModel> lePinModelProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is accepted here
    // and fails with NullPointerException at injection time.
    assert shopCartModelProvider != null;
    this.shopCartModelProvider = shopCartModelProvider;
    assert lePinModelProvider != null;
    this.lePinModelProvider = lePinModelProvider;
  }

  public static MembersInjector<LePinPrestener> create(
      Provider<IShopCartModel> shopCartModelProvider,
      Provider<ILePinModel> lePinModelProvider) {
    return new LePinPrestener_MembersInjector(shopCartModelProvider, lePinModelProvider);
  }

  @Override
  public void injectMembers(LePinPrestener instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopCartModel = shopCartModelProvider.get();
    instance.lePinModel = lePinModelProvider.get();
  }

  public static void injectShopCartModel(
      LePinPrestener instance, Provider<IShopCartModel> shopCartModelProvider) {
    instance.shopCartModel = shopCartModelProvider.get();
  }

  public static void injectLePinModel(
      LePinPrestener instance, Provider<ILePinModel> lePinModelProvider) {
    instance.lePinModel = lePinModelProvider.get();
  }
}
