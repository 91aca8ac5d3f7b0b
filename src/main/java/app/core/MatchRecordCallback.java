/*
 * Handles taps on match record list items by forwarding an award request to the activity's loader,
 * but only for matches whose canGetAward is 1.
 */
package app.core;

import com.module.matchlibrary.data.MatchMeta;
import com.module.matchlibrary.record.MatchRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MatchRecordCallback implements MatchListPresenter.ItemListener {
    public final MatchRecordActivity activity;

    public MatchRecordCallback(MatchRecordActivity matchRecordActivity) {
        this.activity = matchRecordActivity;
    }

    @Override
    public void onItemClick(int position, MatchMeta matchMeta) {
        ActionCallback3 loader;
        Intrinsics.checkParameterIsNotNull(matchMeta, "matchMeta");
        Integer canGetAward = matchMeta.getCanGetAward();
        // Skips when canGetAward is null or any value other than 1, or when the activity has no
        // loader.
        if (canGetAward != null && canGetAward.intValue() == 1 && (loader = this.activity.loader) != null) {
            String dbsUserId = matchMeta.getDbsUserId();
            // A null user id is sent as an empty string.
            if (dbsUserId == null) {
                dbsUserId = "";
            }
            loader.onInfoReceived("2", "", "", "", dbsUserId);
        }
    }
}
