/*
 * Extends the common reply fields with a data object that holds only the awards list. The getters
 * return the public fields themselves, so callers check each level for null.
 */
package com.module.gamevaluelibrary.data;

import com.lanvelia.data.BasicResult;

import java.util.List;

/**
 * Result of entering an invite code or collecting invite awards: the awards paid, first one shown.
 */
public final class InviteCodeResult extends BasicResult {

    public InviteCodeData data;

    public final InviteCodeData getData() {
        return this.data;
    }

    /**
     * The awards list; null when absent.
     */
    public static final class InviteCodeData {

        public List<AwardData> awards;

        public final List<AwardData> getAwards() {
            return this.awards;
        }
    }
}
