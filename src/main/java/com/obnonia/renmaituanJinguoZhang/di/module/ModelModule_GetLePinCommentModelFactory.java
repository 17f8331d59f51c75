/*
 * Wraps ModelModule.getLePinCommentModel as a Dagger Factory that hands out an ILePinCommentModel
 * on each request.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.lepin.comment.model.ILePinCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_GetLePinCommentModelFactory
    implements Factory<ILePinCommentModel> {
  private final ModelModule module;

  public ModelModule_GetLePinCommentModelFactory(ModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILePinCommentModel get() {
    return Preconditions.checkNotNull(
        module.getLePinCommentModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module passed in must be non-null for get() to work.
   */
  public static Factory<ILePinCommentModel> create(ModelModule module) {
    return new ModelModule_GetLePinCommentModelFactory(module);
  }
}
