/*
 * Registers the presenter passed to show with the PresenterRegistry singleton and rejects null;
 * hide and refresh do nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterBinder implements LoadableView {

    @Override
    public void show(LoadCallbacks mPresenter) {
        Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
        PresenterRegistry.setPresenter(PresenterRegistry.INSTANCE, mPresenter);
    }

    @Override
    public void hide() {
    }

    @Override
    public void refresh() {
    }
}
