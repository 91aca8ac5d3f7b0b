/*
 * Holds two award records: award, with amount, type, currency and a hit value, and awardExt, with
 * the same fields but no hit. Both nested classes are plain mutable holders with getters and
 * setters. Here amounts are Integer, whereas AwardData keeps its amount as a Float. Every field
 * may be null, so callers that unbox amount, awardType or hit must check for null first.
 */
package com.module.gamevaluelibrary.data;

public final class LuckyScratchData {

    public LuckyScratchAward award;
    public LuckyScratchAwardExt awardExt;

    public final LuckyScratchAward getAward() {
        return this.award;
    }

    public final LuckyScratchAwardExt getAwardExt() {
        return this.awardExt;
    }

    public final void setAward(LuckyScratchAward award) {
        this.award = award;
    }

    public final void setAwardExt(LuckyScratchAwardExt awardExt) {
        this.awardExt = awardExt;
    }

    /**
     * Main award record; hit is a boxed Integer with no meaning assigned to its values in the
     * shown code.
     */
    public static final class LuckyScratchAward {
        public Integer amount;
        public Integer awardType;
        public String currency;
        /**
         * Null when unset; unboxing it without a check throws NullPointerException.
         */
        public Integer hit;

        public final Integer getAmount() {
            return this.amount;
        }

        public final Integer getAwardType() {
            return this.awardType;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final Integer getHit() {
            return this.hit;
        }

        public final void setAmount(Integer amount) {
            this.amount = amount;
        }

        public final void setAwardType(Integer awardType) {
            this.awardType = awardType;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setHit(Integer hit) {
            this.hit = hit;
        }
    }

    /**
     * Second award record with the same amount, type and currency fields as the main one but no
     * hit value.
     */
    public static final class LuckyScratchAwardExt {

        public Integer amount;
        public Integer awardType;
        public String currency;

        public final Integer getAmount() {
            return this.amount;
        }

        public final Integer getAwardType() {
            return this.awardType;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final void setAmount(Integer amount) {
            this.amount = amount;
        }

        public final void setAwardType(Integer awardType) {
            this.awardType = awardType;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
