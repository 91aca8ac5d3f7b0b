/*
 * Mutable holder for a login response: token, uk and appId strings, a userStatus, an abFlag
 * integer, a nested UserInfo, a createTime long and an activeDay count. It is filled by setters or
 * direct field access and read through final getters, with no validation or defaults beyond Java's
 * zero and null. toString prints every field in one line for logging.
 */
package com.lanvelia.data;

/**
 * 用户登录
 */
public final class LoginData {
    public int abFlag;
    public int activeDay;
    public String appId;
    /**
     * Held as a 64-bit long, unlike the int fields beside it.
     */
    public long createTime;
    public String token;
    public String uk;
    public UserInfo userInfo;
    public String userStatus;

    public LoginData() {
    }

    public final int getAbFlag() {
        return this.abFlag;
    }

    public final int getActiveDay() {
        return this.activeDay;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUk() {
        return this.uk;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final String getUserStatus() {
        return this.userStatus;
    }

    public final void setAbFlag(int abFlag) {
        this.abFlag = abFlag;
    }

    public final void setActiveDay(int activeDay) {
        this.activeDay = activeDay;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUk(String uk) {
        this.uk = uk;
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public String toString() {
        String userStatus = this.userStatus;
        String uk = this.uk;
        String token = this.token;
        String appId = this.appId;
        int abFlag = this.abFlag;
        UserInfo userInfo = this.userInfo;
        StringBuilder builder = new StringBuilder();
        builder.append("LoginData(userStatus=");
        builder.append(userStatus);
        builder.append(", uk=");
        builder.append(uk);
        builder.append(", token=");
        builder.append(token);
        builder.append(", appId=");
        builder.append(appId);
        builder.append(", abFlag=");
        builder.append(abFlag);
        builder.append(", userInfo=");
        builder.append(userInfo);
        builder.append(" , createTime=");
        builder.append(this.createTime);
        builder.append(" , activeDay=");
        builder.append(this.activeDay);
        builder.append(")");
        return builder.toString();
    }
}
