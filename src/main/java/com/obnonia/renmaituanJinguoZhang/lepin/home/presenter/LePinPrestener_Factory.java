/*
 * Supplies LePinPrestener to Dagger. get() builds a new instance with the no-argument constructor
 * and runs the stored MembersInjector on it, so both model fields are set before the instance is
 * returned.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LePinPrestener_Factory implements Factory<LePinPrestener> {
  private final MembersInjector<LePinPrestener> lePinPrestenerMembersInjector;

  public LePinPrestener_Factory(MembersInjector<LePinPrestener> lePinPrestenerMembersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert lePinPrestenerMembersInjector != null;
    this.lePinPrestenerMembersInjector = lePinPrestenerMembersInjector;
  }

  @Override
  public LePinPrestener get() {
    return MembersInjectors.injectMembers(lePinPrestenerMembersInjector, new LePinPrestener());
  }

  public static Factory<LePinPrestener> create(
      MembersInjector<LePinPrestener> lePinPrestenerMembersInjector) {
    return new LePinPrestener_Factory(lePinPrestenerMembersInjector);
  }
}
