/*
 * Models one task entry that can be passed between Android components as a Parcelable. Its fields
 * are public and also reachable through getters and setters. getType substitutes a default group
 * name when type is null, and AdTask overrides getRedirectUrl. isNumLimited parses the uaStatus
 * JSON string on each call to decide whether a usage cap has been reached. writeToParcel and the
 * Parcel constructor form a pair that must list the fields in the same order, and the CREATOR
 * field hands creation to TaskCreator.
 */
package com.lanvelia.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvelia.global.util.EliudLog;

import app.core.TaskCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class Task implements Parcelable {

    /**
     * Primitive int, so getActivityId boxes it and setActivityId unboxes its argument.
     */
    public int activityId;
    public String code;
    public String activityCode;
    public String name;
    public String title;
    public String secorndTitle;
    public String desc;
    public String config;
    public int acType;
    /** 跳转链接*/
    public String redirectUrl;
    public String icon;
    /** 任务奖励金币、现金 */
    public String awardAmount;
    /** 按钮金币*/
    public String buttonCoin;
    /**任务组，为空时按日常任务处理*/
    @Nullable
    public String type;
    /**任务优先级*/
    public int priority;
    /** 活动状态*/
    public String uaStatus;
    /** 上报的活动状态*/
    public String uaStatus4Report;
    public int tabIndex;
    public String tabName;
    /**
     * Carried through the parcel and shown by toString, but no getter or setter in this class
     * exposes it.
     */
    public int reportActivityCode;

    public Task() {
    }

    public int getAcType() {
        return acType;
    }

    public String getActivityCode() {
        return activityCode;
    }

    /**
     * The value is boxed from a primitive, so the result is never null.
     */
    public Integer getActivityId() {
        return activityId;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public String getButtonCoin() {
        return buttonCoin;
    }

    public String getCode() {
        return code;
    }

    public String getConfig() {
        return config;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSecorndTitle() {
        return secorndTitle;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        // Only null is checked, so an empty string is returned unchanged rather than replaced by
        // the fixed label.
        if(type ==null){
            return "日常任务";
        }
        return type;
    }

    public String getUaStatus() {
        return uaStatus;
    }

    public String getUaStatus4Report() {
        return uaStatus4Report;
    }

    /**
     * Parses uaStatus as JSON on every call. For {"usedNum":3,"limitNum":3} it returns true; with
     * usedNum 2 it returns false.
     */
    public boolean isNumLimited() {
        // A null or empty uaStatus skips parsing and yields false.
        if(!TextUtils.isEmpty(uaStatus)) {
            try {
                JSONObject jsonObject = new JSONObject(uaStatus);
                if(jsonObject.has("limitNum") && jsonObject.has("limitNum")){
                    // getInt throws JSONException when usedNum is absent or cannot be converted to
                    // an int; the catch below handles it, so the method then returns false.
                    int useNum = jsonObject.getInt("usedNum");
                    int limitNum = jsonObject.getInt("limitNum");
                    return useNum >= limitNum;
                }
            } catch (JSONException e) {
                EliudLog.e("MoneyTask", e);
            }
        }
        return false;
    }

    public void setAcType(int acType) {
        this.acType = acType;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public void setButtonCoin(String buttonCoin) {
        this.buttonCoin = buttonCoin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSecorndTitle(String secorndTitle) {
        this.secorndTitle = secorndTitle;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUaStatus(String uaStatus) {
        this.uaStatus = uaStatus;
    }

    public void setUaStatus4Report(String uaStatus4Report) {
        this.uaStatus4Report = uaStatus4Report;
    }

    @Override
    public String toString() {
        return "Task{"
                + "activityId=" + activityId
                + ", code='" + code + '\''
                + ", activityCode='" + activityCode + '\''
                + ", name='" + name + '\''
                + ", title='" + title + '\''
                + ", secorndTitle='" + secorndTitle + '\''
                + ", desc='" + desc + '\''
                + ", config='" + config + '\''
                + ", acType=" + acType
                + ", redirectUrl='" + redirectUrl + '\''
                + ", icon='" + icon + '\''
                + ", awardAmount='" + awardAmount + '\''
                + ", buttonCoin='" + buttonCoin + '\''
                + ", type='" + type + '\''
                + ", priority=" + priority
                + ", uaStatus='" + uaStatus + '\''
                + ", uaStatus4Report='" + uaStatus4Report + '\''
                + ", tabIndex=" + tabIndex
                + ", tabName='" + tabName + '\''
                + ", reportActivityCode=" + reportActivityCode
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityId);
        dest.writeString(this.code);
        dest.writeString(this.activityCode);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.secorndTitle);
        dest.writeString(this.desc);
        dest.writeString(this.config);
        dest.writeInt(this.acType);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.icon);
        dest.writeString(this.awardAmount);
        dest.writeString(this.buttonCoin);
        dest.writeString(this.type);
        dest.writeInt(this.priority);
        dest.writeString(this.uaStatus);
        dest.writeString(this.uaStatus4Report);
        dest.writeInt(this.reportActivityCode);
        dest.writeInt(this.tabIndex);
        dest.writeString(this.tabName);
    }

    /**
     * Reads in exactly writeToParcel's sequence. Parcel stores no field names, so any mismatch
     * shifts every later value.
     */
    public Task(Parcel in) {
        this.activityId = in.readInt();
        this.code = in.readString();
        this.activityCode = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.secorndTitle = in.readString();
        this.desc = in.readString();
        this.config = in.readString();
        this.acType = in.readInt();
        this.redirectUrl = in.readString();
        this.icon = in.readString();
        this.awardAmount = in.readString();
        this.buttonCoin = in.readString();
        // readString restores a null written by writeString, so getType's fallback still applies
        // after unparceling.
        this.type = in.readString();
        this.priority = in.readInt();
        this.uaStatus = in.readString();
        this.uaStatus4Report = in.readString();
        this.reportActivityCode = in.readInt();
        this.tabIndex = in.readInt();
        this.tabName = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling; creation is delegated
     * to the TaskCreator instance.
     */
    public static final Parcelable.Creator<Task> CREATOR = new TaskCreator();
}
