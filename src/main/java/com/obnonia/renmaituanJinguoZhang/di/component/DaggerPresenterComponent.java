/*
 * Builds a PresenterComponent whose inject step sets nothing on the BasePresenter. The builder
 * accepts a ModelModule but keeps no part of it. Obtain one through create() or builder().build().
 */
package com.obnonia.renmaituanJinguoZhang.di.component;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.di.module.ModelModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerPresenterComponent implements PresenterComponent {

  private DaggerPresenterComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PresenterComponent create() {
    return builder().build();
  }

  @Override
  public void inject(BasePresenter basePresenter) {
    // A no-op members injector: no field of the presenter is assigned here.
    MembersInjectors.noOp().injectMembers(basePresenter);
  }

  public static final class Builder {

    private Builder() {}

    @Deprecated
    public Builder modelModule(ModelModule modelModule) {
      // A null module throws NullPointerException; otherwise the module is dropped and the builder
      // is returned for chaining.
      Preconditions.checkNotNull(modelModule);
      return this;
    }

    public PresenterComponent build() {
      return new DaggerPresenterComponent(this);
    }
  }
}
