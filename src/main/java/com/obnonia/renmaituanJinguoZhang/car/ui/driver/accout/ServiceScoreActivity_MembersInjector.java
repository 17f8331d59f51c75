/*
 * Supplies ServiceScoreActivity with its presenter. create() wraps a Provider, and injectMembers()
 * rejects a null activity, then pulls a DriverPrestener from the provider on each call and writes
 * it into the activity's package-private field.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceScoreActivity_MembersInjector
        implements MembersInjector<ServiceScoreActivity> {
    private final Provider<DriverPrestener> driverPrestenerProvider;

    public ServiceScoreActivity_MembersInjector(Provider<DriverPrestener> driverPrestenerProvider) {
        // The assert fires only when assertions are enabled, so a null provider normally surfaces
        // later, at get().
        assert driverPrestenerProvider != null;
        this.driverPrestenerProvider = driverPrestenerProvider;
    }

    public static MembersInjector<ServiceScoreActivity> create(
            Provider<DriverPrestener> driverPrestenerProvider) {
        return new ServiceScoreActivity_MembersInjector(driverPrestenerProvider);
    }

    @Override
    public void injectMembers(ServiceScoreActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.driverPrestener = driverPrestenerProvider.get();
    }

    public static void injectDriverPrestener(
            ServiceScoreActivity instance, Provider<DriverPrestener> driverPrestenerProvider) {
        // Skips the explicit null check, so a null instance fails here with a bare
        // NullPointerException.
        instance.driverPrestener = driverPrestenerProvider.get();
    }
}
