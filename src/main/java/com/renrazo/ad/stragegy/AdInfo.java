/*
 * Holds one ad's display and reward settings, together with the ad strategy of a task or slot and
 * the settings of an idiom card and a scratch card. The class is Parcelable: writeToParcel and the
 * Parcel constructor must list the same fields in the same order, and the nested Idiom and Scratch
 * follow the same rule. The helper checks read status, rewardCount, allowFlag and flagF. The group
 * argument only has to be non-empty, since its content is never compared.
 */
package com.renrazo.ad.stragegy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.AdInfoCreator;
import app.core.IdiomCreator;
import app.core.ScratchCreator;

public class AdInfo implements Parcelable {

    /**
     * The fields from adType through tag are parcelled in this declaration order. adId and every
     * field after it are not written, so after a round trip they come back as 0, false or null.
     */
    public int adType;
    public int adWidth;
    public int adHeight;
    public int duration;
    /**
     * Booleans travel through the parcel as one byte, 1 for true and 0 for false.
     */
    public boolean clickable;
    public String adTitle;
    public String adDescription;
    public String adImageUrl;
    public int showTimes;
    public int rewardCount;
    public int priority;
    public String landingUrl;
    public String packageName;
    public String deepLink;
    public int status;
    public int displayMode;
    public boolean autoPlay;
    public int delaySeconds;
    public int closeDelay;
    public String iconUrl;
    public String actionText;
    public int coinReward;
    public int coinLimit;
    public int rank;
    /**
     * Both nested cards may be null; writeParcelable and readParcelable carry null through.
     */
    public Idiom idiomCard;
    public Scratch scratchCard;
    public String extraOne;
    public String extraTwo;
    public int allowFlag;
    public int flagE;
    public int flagF;
    public int flagG;
    public String tag;
    public String adId;

    /** The ad strategy of a task or slot (not parcelled). Ids are ad position ids. */
    public int a;
    public int b;
    public int c;
    public int d;
    /** Interstitial shown after a reward dialog (style 0). */
    public String f;
    /** Full-screen native ad of a web task. */
    public String g;
    /** Reward video shown after a reward dialog (style 2). */
    public String h;
    /** Ad loaded when a reward dialog closes. */
    public String i;
    /** Reward video that doubles a reward. */
    public String j;
    /** Native ad inside a reward dialog, and the one after it (style 1). */
    public String k;
    /** Which ad follows a reward dialog: 0 interstitial (f), 1 native (k), 2 reward video (h). */
    public int l;
    public int m;
    /** Seconds between two ads of a slot. */
    public int y;
    public int id;
    public boolean enabled;
    public boolean needShow;
    public String newStyle;
    public String title;
    public int clickArea;
    public int adStyle;
    public int dialogStyle;
    public int countDownSeconds;
    public int limitTime;
    /** Reward video of the turntable's lucky-bag cell. */
    public String box_adid;

    /**
     * Any non-zero count counts as a reward, so -1 gives true as well.
     */
    public boolean hasReward() {
        return this.rewardCount != 0;
    }


    /**
     * Only a status of exactly 1 is valid; 0, 2 or any other value is not.
     */
    public boolean isValid() {
        return this.status == 1;
    }

    /**
     * True only when text occurs inside "0123". "12" and "0123" match, "13" and "5" do not, and
     * null or empty gives false.
     */
    public boolean isDigitsOnly(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String digits = "0123";
        return digits.contains(text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order, or adding a write without the matching read in the Parcel
        // constructor, shifts every later field when the object is read back.
        dest.writeInt(this.adType);
        dest.writeInt(this.adWidth);
        dest.writeInt(this.adHeight);
        dest.writeInt(this.duration);
        dest.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        dest.writeString(this.adTitle);
        dest.writeString(this.adDescription);
        dest.writeString(this.adImageUrl);
        dest.writeInt(this.showTimes);
        dest.writeInt(this.rewardCount);
        dest.writeInt(this.priority);
        dest.writeString(this.landingUrl);
        dest.writeString(this.packageName);
        dest.writeString(this.deepLink);
        dest.writeInt(this.status);
        dest.writeInt(this.displayMode);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.delaySeconds);
        dest.writeInt(this.closeDelay);
        dest.writeString(this.iconUrl);
        dest.writeString(this.actionText);
        dest.writeInt(this.coinReward);
        dest.writeInt(this.coinLimit);
        dest.writeInt(this.rank);
        dest.writeParcelable(this.idiomCard, flags);
        dest.writeParcelable(this.scratchCard, flags);
        dest.writeString(this.extraOne);
        dest.writeString(this.extraTwo);
        dest.writeInt(this.allowFlag);
        dest.writeInt(this.flagE);
        dest.writeInt(this.flagF);
        dest.writeInt(this.flagG);
        dest.writeString(this.tag);
    }

    /**
     * The empty constructor leaves every field at its default and is used when an instance is
     * filled directly rather than from a parcel.
     */
    public AdInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public AdInfo(Parcel in) {
        this.adType = in.readInt();
        this.adWidth = in.readInt();
        this.adHeight = in.readInt();
        this.duration = in.readInt();
        this.clickable = in.readByte() != 0;
        this.adTitle = in.readString();
        this.adDescription = in.readString();
        this.adImageUrl = in.readString();
        this.showTimes = in.readInt();
        this.rewardCount = in.readInt();
        this.priority = in.readInt();
        this.landingUrl = in.readString();
        this.packageName = in.readString();
        this.deepLink = in.readString();
        this.status = in.readInt();
        this.displayMode = in.readInt();
        this.autoPlay = in.readByte() != 0;
        this.delaySeconds = in.readInt();
        this.closeDelay = in.readInt();
        this.iconUrl = in.readString();
        this.actionText = in.readString();
        this.coinReward = in.readInt();
        this.coinLimit = in.readInt();
        this.rank = in.readInt();
        // Each nested card is read with its own class's loader so that its CREATOR can be found.
        this.idiomCard = in.readParcelable(Idiom.class.getClassLoader());
        this.scratchCard = in.readParcelable(Scratch.class.getClassLoader());
        this.extraOne = in.readString();
        this.extraTwo = in.readString();
        this.allowFlag = in.readInt();
        this.flagE = in.readInt();
        this.flagF = in.readInt();
        this.flagG = in.readInt();
        this.tag = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds AdInfo objects from a
     * parcel.
     */
    public static final Creator<AdInfo> CREATOR = new AdInfoCreator();

    /**
     * Only emptiness of group is checked. "a" and "b" give the same answer, allowFlag == 1, and
     * null or "" gives false.
     */
    public boolean isAllowedFor(String group) {
        if (TextUtils.isEmpty(group)) {
            return false;
        }
        return this.allowFlag == 1;
    }

    /**
     * Works like isAllowedFor but tests flagF. flagE and flagG are only carried through the
     * parcel.
     */
    public boolean isFlagEnabledFor(String group) {
        if (TextUtils.isEmpty(group)) {
            return false;
        }
        return this.flagF == 1;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Idiom parcels only word, pinyin, explanation, example, level and count, in that order.
     */
    public static class Idiom implements Parcelable {

        public String word;
        public String pinyin;
        public String explanation;
        public String example;
        public int level;
        public int count;
        /**
         * source, grade and sortOrder are not parcelled either and reset to defaults after a round
         * trip.
         */
        public String source;
        public int grade;
        public int sortOrder;
        /** Ad ids and counts of the idiom page (not parcelled). */
        public String afterAnswerAdId;
        public String bottomAdId;
        public int bottomAdInterval;
        public int exchangeQuestion;
        public String exchangeQuestionAdId;
        public int freeQuestion;
        public String intervalTime;

        public Idiom() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.word);
            dest.writeString(this.pinyin);
            dest.writeString(this.explanation);
            dest.writeString(this.example);
            dest.writeInt(this.level);
            dest.writeInt(this.count);
        }

        public Idiom(Parcel in) {
            this.word = in.readString();
            this.pinyin = in.readString();
            this.explanation = in.readString();
            this.example = in.readString();
            this.level = in.readInt();
            this.count = in.readInt();
        }

        public static final Creator<Idiom> CREATOR = new IdiomCreator();

    }

    public static class Scratch implements Parcelable {

        public String cardId;
        public String cardTitle;
        public String cardUrl;
        public int cardType;
        public String cardText;
        public int cardStatus;
        /**
         * cardIndex starts at -1 and is parcelled, so -1 survives a round trip.
         */
        public int cardIndex = -1;
        /** Ad ids of the scratch screen (not parcelled): more cards now, gold card, double, bottom. */
        public String moreCardAdId;
        public String videoAdId;
        public String doubleAdId;
        public String bottomAdId;
        /** Scratches between two reloads of the bottom ad, minus one; -1 = never reload. */
        public int bottomAdRefreshInterval;

        public Scratch() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cardId);
            dest.writeString(this.cardTitle);
            dest.writeString(this.cardUrl);
            dest.writeInt(this.cardType);
            dest.writeString(this.cardText);
            dest.writeInt(this.cardStatus);
            // cardIndex is written last, and the Parcel constructor reads it last.
            dest.writeInt(this.cardIndex);
        }

        public Scratch(Parcel in) {
            this.cardId = in.readString();
            this.cardTitle = in.readString();
            this.cardUrl = in.readString();
            this.cardType = in.readInt();
            this.cardText = in.readString();
            this.cardStatus = in.readInt();
            this.cardIndex = in.readInt();
        }

        public static final Creator<Scratch> CREATOR = new ScratchCreator();

    }
}
