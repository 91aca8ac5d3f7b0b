/*
 * Click handler that calls j on the stored RefreshNotifyView listener when that listener is
 * non-null. The clicked view itself is not used.
 */
package app.core;

import android.view.View;

import com.cmcm.cmgame.misc.view.RefreshNotifyView;

public class RefreshClickListener implements View.OnClickListener {

    public final RefreshNotifyView view;
    public final RefreshNotifyView.a listener;

    public RefreshClickListener(RefreshNotifyView view, RefreshNotifyView.a listener) {
        this.view = view;
        this.listener = listener;
    }


    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.j();
        }
    }

}
