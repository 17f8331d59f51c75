/*
 * Hands Dagger a CommentO2OPresenter by forwarding each get call to the held MvpModule's
 * providesCommentO2o and checking the result.
 */
package com.obnonia.renmaituanJinguoZhang.di.module;

import com.obnonia.renmaituanJinguoZhang.sotre.persenter.CommentO2OPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpModule_ProvidesCommentO2oFactory
        implements Factory<CommentO2OPresenter> {
    private final MvpModule module;

    public MvpModule_ProvidesCommentO2oFactory(MvpModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentO2OPresenter get() {
        // Nothing is cached here, so each get asks the module again. A null result throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providesCommentO2o(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentO2OPresenter> create(MvpModule module) {
        return new MvpModule_ProvidesCommentO2oFactory(module);
    }
}
