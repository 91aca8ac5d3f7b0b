/*
 * Three nested holders mirror the reply: data holds the user's own invitation and an invite
 * status. Every field is public, and the getters return the fields as they are.
 */
package com.module.gamevaluelibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * The user's own invitation (code and share link) and whether the user has entered a code
 * (status 0 = not yet).
 */
public final class UserInviteInfoResult extends BasicResult {

    public UserInviteInfoData data;

    public final UserInviteInfoData getData() {
        return this.data;
    }

    /**
     * Both parts are null when absent.
     */
    public static final class UserInviteInfoData {

        public Invitation invitation;

        public InviteStatus inviteStatus;

        public final Invitation getInvitation() {
            return this.invitation;
        }

        public final InviteStatus getInviteStatus() {
            return this.inviteStatus;
        }
    }

    /**
     * The user's own code and the link shared with it.
     */
    public static final class Invitation {

        public String inviteCode;

        public String inviteLink;

        public final String getInviteCode() {
            return this.inviteCode;
        }

        public final String getInviteLink() {
            return this.inviteLink;
        }
    }

    /**
     * status 0: no code entered yet; 1: a code was entered.
     */
    public static final class InviteStatus {

        /**
         * A boxed Integer, so a missing status stays null, distinct from 0. Unboxing it to compare
         * with 0 throws, so check for null first.
         */
        public Integer status;

        public final Integer getStatus() {
            return this.status;
        }
    }
}
