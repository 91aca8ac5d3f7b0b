/*
 * Binds a list of Turntable2GoodFragment items to RecyclerView rows inflated from
 * item_turntable_good_fragment. Each row shows an image, a title, a second title, a "current/win"
 * count and a progress bar. setGoods only stores the reference and does not notify the
 * RecyclerView of any change.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.Turntable2GoodFragment;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.glide.ImageOptions;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.GoodViewHolder> {
    /**
     * Public and mutable, and stored by reference. Null means no rows, and row positions index
     * straight into this list.
     */
    public List<Turntable2GoodFragment> goods;

    public final void setGoods(List<Turntable2GoodFragment> goods) {
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        List<Turntable2GoodFragment> goodsList = this.goods;
        int count;
        // A null list reports zero rows, so rows are only bound once setGoods has supplied a list.
        if (goodsList == null) {
            count = 0;
        } else {
            count = goodsList.size();
        }

        return count;
    }

    @Override
    public void onBindViewHolder(GoodAdapter.GoodViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<Turntable2GoodFragment> goodsList = this.goods;
        Turntable2GoodFragment good;
        if (goodsList != null) {
            good = goodsList.get(position);
        } else {
            good = null;
        }

        ImageOptions options = new ImageOptions();
        // With no good, ImageLoader still receives options whose url is null.
        options.url = good != null ? good.getImageUrl() : null;
        ImageLoader.get().load(holder.itemView.getContext(), (ImageView)holder.itemView.findViewById(R.id.goodImage), options);
        TextView textView = (TextView)holder.itemView.findViewById(R.id.goodName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.goodName");
        textView.setText(good != null ? good.getTitle() : null);
        textView = (TextView)holder.itemView.findViewById(R.id.goodDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.goodDesc");
        textView.setText(good != null ? good.getSecondTitle() : null);
        TextView countView = (TextView)holder.itemView.findViewById(R.id.goodCount);
        Intrinsics.checkExpressionValueIsNotNull(countView, "holder.itemView.goodCount");
        // The text has the form current/win: current 3 and win 10 give "3/10". With a null good,
        // append(Object) writes "null" twice, giving "null/null".
        StringBuilder countText = new StringBuilder();
        Integer count = good != null ? good.getCurrentCount() : null;
        StringBuilder partialText = countText.append((Object)count).append('/');
        count = good != null ? good.getWinCount() : null;
        countView.setText(partialText.append((Object)count).toString());
        // The bar is updated only for a real good; otherwise a recycled row keeps the values of
        // its previous item.
        if (good != null) {
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // With winCount 10 and currentCount 3, the bar shows 3 of 10.
            int winCount = good.getWinCount();
            ((ProgressBar)holder.itemView.findViewById(R.id.goodProgress)).setMax(winCount);
            ProgressBar progressBar = (ProgressBar)holder.itemView.findViewById(R.id.goodProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "holder.itemView.goodProgress");
            progressBar.setProgress(good.getCurrentCount());
        }

    }

    @Override
    public GoodAdapter.GoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turntable_good_fragment, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…      false\n            )");
        return new GoodAdapter.GoodViewHolder(view);
    }

    /**
     * Holds only itemView, so each bind looks its child views up again by id.
     */
    public final class GoodViewHolder extends RecyclerView.ViewHolder {
        public GoodViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
