/*
 * Adapts ModelModule.getUserModel to a Dagger Factory that produces a UserModel per request.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.car.ui.user.accout.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetUserModelFactory implements Factory<UserModel> {
  private final ModelModule module;

  public ModelModule_GetUserModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get() asks the module again, which builds a new UserModelImpl; a null result throws
   * NullPointerException.
   */
  @Override
  public UserModel get() {
    return Preconditions.checkNotNull(
        module.getUserModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserModel> create(ModelModule module) {
    return new ModelModule_GetUserModelFactory(module);
  }
}
