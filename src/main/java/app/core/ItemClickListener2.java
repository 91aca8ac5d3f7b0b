/*
 * Click listener bound to one row of an ItemListAdapter. It logs whether the row's position counts
 * as a "like" or a "hot" entry, then forwards the position and item to the adapter's onItemClick.
 */
package app.core;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener{

    public final ItemListAdapter owner;
    public final int position;
    public final TaskBuilder item;

    public ItemClickListener2(ItemListAdapter owner, int position, TaskBuilder item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String tag ;
        // Both branches log under the same tag and differ only in the message, so this check
        // affects logging only.
        if(ItemListAdapter.isLikePosition(this.owner, this.position)){
             tag=ItemListAdapter.getTag();
            String message="like click2";
            DebugLog.logInfoTagged(tag, message);
        } else {
            tag=ItemListAdapter.getTag();
            String message="hot click2";
            DebugLog.logInfoTagged(tag, message);
        }

        ItemListAdapter.onItemClick(this.owner, this.position, this.item);
    }

}
