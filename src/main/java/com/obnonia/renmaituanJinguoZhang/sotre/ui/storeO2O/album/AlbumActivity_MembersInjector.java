/*
 * Fills AlbumActivity's injected presenter field from a Provider. injectMembers does it for a
 * given activity and rejects a null one, while the static injectAlbumPresenter assigns the same
 * field without that check.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.AlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivity_MembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<AlbumPresenter> albumPresenterProvider;

  public AlbumActivity_MembersInjector(Provider<AlbumPresenter> albumPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert albumPresenterProvider != null;
    this.albumPresenterProvider = albumPresenterProvider;
  }

  public static MembersInjector<AlbumActivity> create(
      Provider<AlbumPresenter> albumPresenterProvider) {
    return new AlbumActivity_MembersInjector(albumPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether one presenter instance is shared depends
    // on the provider.
    instance.albumPresenter = albumPresenterProvider.get();
  }

  public static void injectAlbumPresenter(
      AlbumActivity instance, Provider<AlbumPresenter> albumPresenterProvider) {
    instance.albumPresenter = albumPresenterProvider.get();
  }
}
