/*
 * Fills the prestener field of a LePinCommentActivity from a Provider. injectMembers refuses a
 * null activity and then assigns the field. The static injectPrestener does the same assignment
 * without the null check, using whatever provider it is given.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinCommentActivity_MembersInjector implements MembersInjector<LePinCommentActivity> {
  private final Provider<LePinCommentPrestener> prestenerProvider;

  public LePinCommentActivity_MembersInjector(Provider<LePinCommentPrestener> prestenerProvider) {
    // The assert has effect only when assertions are enabled, so otherwise a null provider goes
    // unnoticed until get is called.
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinCommentActivity> create(Provider<LePinCommentPrestener> prestenerProvider) {
    return new LePinCommentActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.prestener = prestenerProvider.get();
  }

  public static void injectPrestener(LePinCommentActivity instance, Provider<LePinCommentPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
