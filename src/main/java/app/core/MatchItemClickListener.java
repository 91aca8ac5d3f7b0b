/*
 * Click listener bound to one list position. On click it fetches the presenter's item listener
 * and, when one is set, passes it the position and the match stored there.
 */
package app.core;

import android.view.View;

import com.module.matchlibrary.data.MatchMeta;

public final class MatchItemClickListener implements View.OnClickListener {

    public final MatchListPresenter adapter;
    public final int position;

    @Override
    public final void onClick(View it) {
        MatchListPresenter.ItemListener listener = MatchListPresenter.getListener(adapter);
        if (listener != null)
            listener.onItemClick(position, (MatchMeta) MatchListPresenter.getMatches(adapter).get(position));
    }

    public MatchItemClickListener(MatchListPresenter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
