/*
 * Fills LePinAddCommentActivity's @Inject field: injectMembers, or the static injectPrestener,
 * takes a LePinCommentPrestener from the Provider and assigns it to the activity's prestener
 * field.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment;

import com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter.LePinCommentPrestener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LePinAddCommentActivity_MembersInjector
    implements MembersInjector<LePinAddCommentActivity> {
  private final Provider<LePinCommentPrestener> prestenerProvider;

  public LePinAddCommentActivity_MembersInjector(
      Provider<LePinCommentPrestener> prestenerProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider fails later
    // at get().
    assert prestenerProvider != null;
    this.prestenerProvider = prestenerProvider;
  }

  public static MembersInjector<LePinAddCommentActivity> create(
      Provider<LePinCommentPrestener> prestenerProvider) {
    return new LePinAddCommentActivity_MembersInjector(prestenerProvider);
  }

  @Override
  public void injectMembers(LePinAddCommentActivity instance) {
    // A null target fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prestener = prestenerProvider.get();
  }

  /**
   * Does the same assignment without the null check on instance.
   */
  public static void injectPrestener(
      LePinAddCommentActivity instance, Provider<LePinCommentPrestener> prestenerProvider) {
    instance.prestener = prestenerProvider.get();
  }
}
