/*
 * Adapts MvpModule.providesAlbum to a Dagger Factory, producing an AlbumPresenter built around the
 * module's view.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.AlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesAlbumFactory implements Factory<AlbumPresenter> {
  private final MvpModule module;

  public MvpModule_ProvidesAlbumFactory(MvpModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get() makes a new presenter; it throws ClassCastException if the module's view is not an
   * AlbumActivity, and NullPointerException on a null result.
   */
  @Override
  public AlbumPresenter get() {
    return Preconditions.checkNotNull(
        module.providesAlbum(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumPresenter> create(MvpModule module) {
    return new MvpModule_ProvidesAlbumFactory(module);
  }
}
