package com.syveza.app.mvp.bean;

public class UserBean {
    private long id;
    private String avatar;
    private String gender;
    private boolean vip;
    private int vipLevel;
    private boolean chatroomAnchor;
    private int viewedCount;
    private String phone;

    public long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public boolean isVip() {
        return vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isChatroomAnchor() {
        return chatroomAnchor;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public String getPhone() {
        return phone;
    }
}
