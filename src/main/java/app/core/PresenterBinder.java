package app.core;

public final class PresenterBinder implements LoadableView {

    @Override
    public void show(LoadCallbacks mPresenter) {
        Intrinsics.b(mPresenter, "mPresenter");
        PresenterRegistry.setPresenter(PresenterRegistry.INSTANCE, mPresenter);
    }

    @Override
    public void hide() {
    }

    @Override
    public void refresh() {
    }
}
