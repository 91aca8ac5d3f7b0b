// Stand-in for the GDT SDK's load parameters (login ids sent with a splash request).
package com.qq.e.comm.constants;

public class LoadAdParams {
    public String loginAppId;
    public String loginOpenid;
    public String uin;

    public void setLoginAppId(String loginAppId) {
        this.loginAppId = loginAppId;
    }

    public void setLoginOpenid(String loginOpenid) {
        this.loginOpenid = loginOpenid;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }
}
