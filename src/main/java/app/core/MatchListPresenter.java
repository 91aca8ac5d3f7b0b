/*
 * RecyclerView adapter over a list of MatchMeta owned by the caller. Each row is a MatchRecordView
 * built in code. Each bind attaches a new MatchItemClickListener that carries this adapter and the
 * row's position; the static accessors expose the listener and the list.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.module.matchlibrary.data.MatchMeta;
import com.module.matchlibrary.widget.MatchRecordView;

import java.util.List;

/**
 * The match record list: one MatchRecordView row per record; a click on a row's status label goes
 * to the item listener (the record screen claims the award of that row).
 */
public final class MatchListPresenter extends RecyclerView.Adapter<MatchListPresenter.Holder> {
    private final Context context;
    private final List<MatchMeta> matches;
    private ItemListener listener;

    /** Hears a click on a row's status. */
    public interface ItemListener {
        void onItemClick(int position, MatchMeta matchMeta);
    }

    /** A row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final MatchRecordView view;

        public Holder(MatchRecordView view) {
            super(view);
            this.view = view;
        }
    }

    public MatchListPresenter(Context context, List<MatchMeta> matches) {
        this.context = context;
        // The list is kept by reference, so the caller's changes show after a notify call; it must
        // not be null, because getItemCount reads its size.
        this.matches = matches;
    }

    public void setRecordCallback(ItemListener listener) {
        this.listener = listener;
    }

    public static ItemListener getListener(MatchListPresenter adapter) {
        return adapter.listener;
    }

    public static List<MatchMeta> getMatches(MatchListPresenter adapter) {
        return adapter.matches;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MatchRecordView view = new MatchRecordView(context);
        // The layout params are set here because the row is not inflated into a parent; it fills
        // the width and wraps its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.view.bind(matches.get(position));
        // The click listener is replaced on every bind, so a recycled row always carries the
        // position it was last bound to.
        holder.view.setOnStatusClickListener(new MatchItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
