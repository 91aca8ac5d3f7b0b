/*
 * setAdapter and populate rebuild every card from currentItem on. holders is kept top-first, while
 * the child views are added in reverse, so the top card is the last child and is drawn above the
 * others. Transformers rerun on every card whenever the stack changes; during a swipe they run on
 * the leaving card alone. notifyDataSetChanged rebinds the existing cards without making new ones.
 */
package com.lanvelia.scratch.stack;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A stack of cards made by an Adapter: the card at currentItem lies on top (the last child), the
 * later ones under it. next() swipes the top card away and tells the OnSwipeListener how many
 * cards are left. Page transformers place every card by its position in the stack (0 = top,
 * 1 = the one under it, ..., -1 = swiped away).
 */
public class StackLayout extends FrameLayout {
    /**
     * Timing in ms: each card fades in over ENTER_MS, with card i waiting i × ENTER_STEP_MS first,
     * and a swipe lasts SWIPE_MS.
     */
    private static final long ENTER_MS = 300;
    private static final long ENTER_STEP_MS = 100;
    private static final long SWIPE_MS = 300;

    private Adapter adapter;
    /**
     * Index i holds the card at stack position i, which is adapter position currentItem + i; index
     * 0 is the top card.
     */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<PageTransformer> transformers = new ArrayList<>();
    private OnSwipeListener onSwipeListener;
    private int currentItem;
    /**
     * True for the length of a swipe animation; next() does nothing while it is set.
     */
    private boolean swiping;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's cards from the first one on; the cards come in one after another. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts from its first card, even if the old one had been swiped
        // through.
        this.currentItem = 0;
        if (adapter != null) {
            // Lets notifyDataSetChanged find this layout.
            adapter.host = this;
        }
        populate();
        for (int i = 0; i < holders.size(); i++) {
            View card = holders.get(i).itemView;
            // Cards start transparent; with three cards they finish fading in at 300, 400 and 500
            // ms.
            card.setAlpha(0f);
            card.animate().alpha(1f).setStartDelay(i * ENTER_STEP_MS).setDuration(ENTER_MS).start();
        }
    }

    public void addPageTransformer(PageTransformer... pageTransformers) {
        transformers.addAll(Arrays.asList(pageTransformers));
        // Reruns at once, so cards already on screen take the new transformers' placement.
        transformAll();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /** Adapter position of the top card. */
    public int getCurrentItem() {
        return currentItem;
    }

    /** Milliseconds until the cards of the last setAdapter have all come in. */
    public long getFinishAnimTime() {
        // Three cards: 300 + 2 × 100 = 500 ms, when the last card's fade ends.
        return holders.isEmpty() ? 0 : ENTER_MS + (holders.size() - 1) * ENTER_STEP_MS;
    }

    /** Swipes the top card away; the listener hears it once the card is gone. */
    public void next() {
        if (swiping || holders.isEmpty()) {
            return;
        }
        swiping = true;
        // The top card is the first holder, not the last child.
        ViewHolder top = holders.get(0);
        ValueAnimator out = ValueAnimator.ofFloat(0f, -1f);
        out.setDuration(SWIPE_MS);
        // Feeds fractional positions from 0 to −1 to the transformers for the leaving card only;
        // the other cards stay put until the end.
        out.addUpdateListener(a -> transform(top.itemView, (Float) a.getAnimatedValue()));
        out.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                holders.remove(top);
                removeView(top.itemView);
                // Post-increment: position is the swiped card's adapter index, and currentItem now
                // names the new top. Five cards with currentItem 4 give position 4 and 0 cards
                // left.
                int position = currentItem++;
                // The indices shift down by one after the removal, so each remaining card moves up
                // one stack position without animation.
                transformAll();
                // Cleared before the listener runs, so the listener may call next() again.
                swiping = false;
                if (onSwipeListener != null) {
                    onSwipeListener.onSwipe(top.itemView, position, true, adapter.getItemCount() - currentItem);
                }
            }
        });
        out.start();
    }

    /** Makes and binds a view for every card from currentItem on, the top card added last. */
    @SuppressWarnings("unchecked")
    void populate() {
        // Starts from nothing each time, so views and holders always match the adapter from
        // currentItem on.
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        for (int position = currentItem; position < adapter.getItemCount(); position++) {
            // A new holder is made for each position; views are not recycled.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holders.add(holder);
        }
        // The reverse order makes holders[0] the last child, which a FrameLayout draws on top.
        for (int i = holders.size() - 1; i >= 0; i--) {
            addView(holders.get(i).itemView);
        }
        // Binding runs only after every view is attached.
        for (ViewHolder holder : holders) {
            adapter.onBindViewHolder(holder, holder.position);
        }
        transformAll();
    }

    @SuppressWarnings("unchecked")
    void rebind() {
        // Binds the same holders at their stored positions; adding or removing cards takes
        // populate.
        for (ViewHolder holder : holders) {
            adapter.onBindViewHolder(holder, holder.position);
        }
    }

    private void transformAll() {
        for (int i = 0; i < holders.size(); i++) {
            transform(holders.get(i).itemView, i);
        }
    }

    private void transform(View card, float position) {
        // Transformers run in the order they were added, so a later one setting the same property
        // wins.
        for (PageTransformer t : transformers) {
            t.transformPage(card, position);
        }
    }

    /** Places one card by its position in the stack (0 = top, -1 = swiped away). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** Hears a card leave the stack; direct is the number of cards left (0: the stack is empty). */
    public interface OnSwipeListener {
        void onSwipe(View view, int position, boolean isHorizontal, int direct);
    }

    /** One card's view. */
    public static class ViewHolder {
        public final View itemView;
        /**
         * Adapter position, set by populate and used for every bind.
         */
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Makes and binds the card views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Set by setAdapter; while it is null, notifyDataSetChanged does nothing.
         */
        StackLayout host;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Binds the cards on the stack again. */
        public final void notifyDataSetChanged() {
            if (host != null) {
                host.rebind();
            }
        }
    }
}
