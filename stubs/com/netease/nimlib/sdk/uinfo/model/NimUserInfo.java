// A plain stand-in for the IM SDK's user profile (not served).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
    private String account;
    private String name;
    private String avatar;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
