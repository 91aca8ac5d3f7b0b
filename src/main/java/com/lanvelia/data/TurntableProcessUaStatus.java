/*
 * Models one turntable activity status record parsed from JSON with Gson, which fills the public
 * fields by matching JSON keys to field names. fromJson is the only entry point that builds an
 * instance; the rest are plain accessors. The same nested AwardBean type describes both the main
 * award and the extra award. Keys missing from the JSON leave the int counters at 0 and the string
 * and award fields null.
 */
package com.lanvelia.data;

import com.google.gson.Gson;

public class TurntableProcessUaStatus {
    public String activityName;
    public String activityTrack;
    public AwardBean award;
    public String dayTime;
    public AwardBean extraAward;
    public String id;
    public int oneDayUsedNum;
    public int usedNum;

    /**
     * Works as a factory even though it is an instance method: it never reads this and returns a
     * new object built by Gson. Malformed JSON makes Gson throw, and this method then prints the
     * stack trace and returns null, so callers must null-check the result.
     */
    public TurntableProcessUaStatus fromJson(String json) {
        try {
            return new Gson().fromJson(json, TurntableProcessUaStatus.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getActivityName() {
        return this.activityName;
    }

    public String getActivityTrack() {
        return this.activityTrack;
    }

    public AwardBean getAward() {
        return this.award;
    }

    public String getDayTime() {
        return this.dayTime;
    }

    public AwardBean getExtraAward() {
        return this.extraAward;
    }

    public String getId() {
        return this.id;
    }

    public int getOneDayUsedNum() {
        return this.oneDayUsedNum;
    }

    public int getUsedNum() {
        return this.usedNum;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityTrack(String activityTrack) {
        this.activityTrack = activityTrack;
    }

    public void setAward(AwardBean awardBean) {
        this.award = awardBean;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setExtraAward(AwardBean awardBean) {
        this.extraAward = awardBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOneDayUsedNum(int oneDayUsedNum) {
        this.oneDayUsedNum = oneDayUsedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    /**
     * Being a static nested class, Gson can construct it without an enclosing
     * TurntableProcessUaStatus instance.
     */
    public static class AwardBean {
        public int award;
        public int awardType;
        public String currencyCode;
        public int secondType;

        public int getAward() {
            return this.award;
        }

        public int getAwardType() {
            return this.awardType;
        }

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public int getSecondType() {
            return this.secondType;
        }

        public void setAward(int award) {
            this.award = award;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }
    }
}
