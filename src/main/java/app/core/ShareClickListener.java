/*
 * Builds an ACTION_SEND intent of type text/plain carrying the mine_share_text string, and wraps
 * it in a chooser titled balance_share so the user picks the target app. The fragment resolves the
 * strings and starts the chooser, so it must be attached when clicked.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.main.MineFragment;

/**
 * "Share" on the balance page: offers the app's share text to the apps that take plain text.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.fragment.getString(R.string.mine_share_text));
        this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.balance_share)));
    }
}
