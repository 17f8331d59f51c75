/*
 * Supplies LePinCommentPrestener instances to Dagger. Each get builds a new presenter with its
 * no-argument constructor, then runs the members injector to fill its fields, and returns that
 * instance.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.comment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LePinCommentPrestener_Factory implements Factory<LePinCommentPrestener> {
    private final MembersInjector<LePinCommentPrestener> lePinCommentPrestenerMembersInjector;

    public LePinCommentPrestener_Factory(MembersInjector<LePinCommentPrestener> lePinCommentPrestenerMembersInjector) {
        assert lePinCommentPrestenerMembersInjector != null;
        this.lePinCommentPrestenerMembersInjector = lePinCommentPrestenerMembersInjector;
    }

    @Override
    public LePinCommentPrestener get() {
        // The presenter is built first and its fields injected second, so the model field is
        // already set when the presenter is handed out.
        return MembersInjectors.injectMembers(lePinCommentPrestenerMembersInjector, new LePinCommentPrestener());
    }

    public static Factory<LePinCommentPrestener> create(MembersInjector<LePinCommentPrestener> lePinCommentPrestenerMembersInjector) {
        return new LePinCommentPrestener_Factory(lePinCommentPrestenerMembersInjector);
    }
}
