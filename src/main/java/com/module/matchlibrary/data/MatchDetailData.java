/*
 * Response body of one step match type. DataBean holds two DbsBean periods, two DbsUserBean
 * entries and a LastAwardBean, each reached through its own getter. Unlike the other result
 * classes here, most counts and amounts are primitives, so a value left unset reads as 0 rather
 * than null. That matters wherever 0 also has a meaning, as with a status or a step count.
 */
package com.module.matchlibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * One step match type's state (getCurrentDbs): the period open for sign-up (dbs) and the user's
 * entry in it, today's running period (todayDbs) and the user's entry with its steps, and the
 * result of the last period the user took part in.
 */
public class MatchDetailData extends BasicResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The data. */
    public static class DataBean {
        /**
         * dbs and dbsUser describe the period open for sign-up; both are object references and can
         * be null.
         */
        private DbsBean dbs;
        private DbsUserBean dbsUser;
        /**
         * todayDbs reuses DbsBean, so the running period has the same fields as the sign-up
         * period.
         */
        private DbsBean todayDbs;
        private DbsUserBean todayDbsUser;
        /**
         * lastAward's status takes 1, 0 or -1. Because it is a primitive int, an unset status
         * reads 0, the same as failed.
         */
        private LastAwardBean lastAward;

        public DbsBean getDbs() {
            return dbs;
        }

        public DbsUserBean getDbsUser() {
            return dbsUser;
        }

        public DbsBean getTodayDbs() {
            return todayDbs;
        }

        public DbsUserBean getTodayDbsUser() {
            return todayDbsUser;
        }

        public LastAwardBean getLastAward() {
            return lastAward;
        }

        /** A period of the match. */
        public static class DbsBean {
            private String id;
            private int period;
            /**
             * totalCoin and totalPeopleCount are Strings while totalTargetPeopleCount is an int,
             * so any arithmetic across them needs parsing first.
             */
            private String totalCoin;
            private String totalPeopleCount;
            /**
             * ticketCost is a double, the only fractional field in these beans.
             */
            private double ticketCost;
            /**
             * realAward is a String, unlike the int awardAmount of LastAwardBean.
             */
            private String realAward;
            private int totalTargetPeopleCount;

            public String getId() {
                return id;
            }

            public int getPeriod() {
                return period;
            }

            public String getTotalCoin() {
                return totalCoin;
            }

            public String getTotalPeopleCount() {
                return totalPeopleCount;
            }

            public double getTicketCost() {
                return ticketCost;
            }

            public String getRealAward() {
                return realAward;
            }

            public int getTotalTargetPeopleCount() {
                return totalTargetPeopleCount;
            }
        }

        /** The user's entry in a period: currentIndex = steps reported. */
        public static class DbsUserBean {
            private String dbsId;
            /**
             * As an int, currentIndex reads 0 both when no steps were reported and when the value
             * was never set.
             */
            private int currentIndex;

            public String getDbsId() {
                return dbsId;
            }

            public int getCurrentIndex() {
                return currentIndex;
            }
        }

        /** The last settled period: status 1 won, 0 failed, -1 not settled yet. */
        public static class LastAwardBean {
            private String dbsId;
            private int status;
            /**
             * awardAmount is an int, so a missing amount reads 0 rather than null.
             */
            private int awardAmount;
            private String dbsUserId;

            public String getDbsId() {
                return dbsId;
            }

            public int getStatus() {
                return status;
            }

            public int getAwardAmount() {
                return awardAmount;
            }

            public String getDbsUserId() {
                return dbsUserId;
            }
        }
    }
}
