/*
 * Supplies LogisticsActivity's presenter field from a Provider. injectMembers and injectPresenter
 * both assign whatever presenterProvider.get() returns at call time. injectMembers first rejects a
 * null activity.
 */
package com.obnonia.renmaituanJinguoZhang.logistics.ui;

import com.obnonia.renmaituanJinguoZhang.logistics.persenter.LogisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsActivity_MembersInjector implements MembersInjector<LogisticsActivity> {
  private final Provider<LogisticsPresenter> presenterProvider;

  public LogisticsActivity_MembersInjector(Provider<LogisticsPresenter> presenterProvider) {  
    // The assert only checks when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogisticsActivity> create(
      Provider<LogisticsPresenter> presenterProvider) {  
    return new LogisticsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public  void injectMembers(LogisticsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LogisticsActivity instance, Provider<LogisticsPresenter> presenterProvider) {
    // Unlike injectMembers, this static path does no null check on the activity.
    instance.presenter = presenterProvider.get();
  }
}
