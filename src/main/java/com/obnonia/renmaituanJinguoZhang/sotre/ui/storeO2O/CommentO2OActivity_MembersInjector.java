/*
 * Sets CommentO2OActivity's presenter field from a Provider. injectMembers rejects a null activity
 * and then assigns whatever the provider returns. The static injectCommentPresenter does the same
 * assignment without the null check.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommentO2OPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentO2OActivity_MembersInjector implements MembersInjector<CommentO2OActivity> {
  private final Provider<CommentO2OPresenter> commentPresenterProvider;

  public CommentO2OActivity_MembersInjector(Provider<CommentO2OPresenter> commentPresenterProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert commentPresenterProvider != null;
    this.commentPresenterProvider = commentPresenterProvider;
  }

  public static MembersInjector<CommentO2OActivity> create(Provider<CommentO2OPresenter> commentPresenterProvider) {
    return new CommentO2OActivity_MembersInjector(commentPresenterProvider);
  }

  @Override
  public void injectMembers(CommentO2OActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works because commentPresenter is package-private and this class is in the same package.
    instance.commentPresenter = commentPresenterProvider.get();
  }

  public static void injectCommentPresenter(CommentO2OActivity instance, Provider<CommentO2OPresenter> commentPresenterProvider) {
    instance.commentPresenter = commentPresenterProvider.get();
  }
}
