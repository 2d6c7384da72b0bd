package com.gamemeng.sdk;

/** Stand-in for the channel's ad-config client: the app and device that a request comes from. */
public class AppInfo {

    String imei;
    String channel;
    String apkName;
    String phoneType;
    String osVersion;
    int versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return apkName + " " + versionCode + " (channel " + channel + ", " + phoneType + " " + osVersion + ")";
    }
}
