/*
 * Fills CommitOrderActivity's commitOrderPresenter field from a Provider, calling get() once per
 * injection. injectMembers rejects a null instance with NullPointerException.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommitOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitOrderActivity_MembersInjector implements MembersInjector<CommitOrderActivity> {
  private final Provider<CommitOrderPresenter> commitOrderPresenterProvider;

  public CommitOrderActivity_MembersInjector(
      Provider<CommitOrderPresenter> commitOrderPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException at get().
    assert commitOrderPresenterProvider != null;
    this.commitOrderPresenterProvider = commitOrderPresenterProvider;
  }

  public static MembersInjector<CommitOrderActivity> create(
      Provider<CommitOrderPresenter> commitOrderPresenterProvider) {
    return new CommitOrderActivity_MembersInjector(commitOrderPresenterProvider);
  }

  @Override
  public void injectMembers(CommitOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commitOrderPresenter = commitOrderPresenterProvider.get();
  }

  /**
   * Static variant with no null check on the instance; it sets the same field the same way.
   */
  public static void injectCommitOrderPresenter(
      CommitOrderActivity instance, Provider<CommitOrderPresenter> commitOrderPresenterProvider) {
    instance.commitOrderPresenter = commitOrderPresenterProvider.get();
  }
}
