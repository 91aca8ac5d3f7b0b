package app.core;

public final class DismissClickListener8 implements android.view.View.OnClickListener {
    public final GoldRewardDialog3 dialog;

    public DismissClickListener8(GoldRewardDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.dialog.dismiss();
    }
}
