/*
 * A user's profile, parsed from the server into private fields that are read through getters. A
 * few getters carry extra meaning: getIcon and getAvatar read the same field, and getRegionIv
 * ignores its Context and returns 0.
 */
package com.syveza.app.mvp.bean;

/**
 * Serializable because serializable beans such as CallDialBean.DataBean and CallBean holders keep
 * UserBean fields, and Java serialization fails with NotSerializableException if any field's type
 * is not serializable.
 */
public class UserBean implements java.io.Serializable {
    private long id;
    private int inCall;
    private int active;
    private String avatar;
    private String gender;
    private boolean vip;
    private int vipLevel;
    private boolean chatroomAnchor;
    private int viewedCount;
    /** The role in the family being shown: 100 owner, 50 manager, 10 member. */
    private int familyRole;
    private String nickname;
    private long cuteId;
    private String portrait;
    private String imUsername;
    private String birthDate;
    private boolean infoCompleted;
    private int followingsCount;
    private int followersCount;
    private int postCount;
    private String phone;
    private int age;
    private String country;
    private String intro;
    private int visitorCount;

    public long getId() {
        return id;
    }

    /**
     * Returns avatar, the same value as getAvatar, so the two can be used interchangeably.
     */
    public String getIcon() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * This is the only setter; every other field changes only when a new bean is parsed or
     * deserialized.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getNickname() {
        return nickname;
    }

    public long getCuteId() {
        return cuteId;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /** False for a new user until the profile step (user/fillInfo) is done. */
    public boolean isInfoCompleted() {
        return infoCompleted;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getFamilyRole() {
        return familyRole;
    }

    public int getActive() {
        return active;
    }

    public int getInCall() {
        return inCall;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    /** The flag picture of the user's country: none is bundled, so 0 (nothing shown). */
    public int getRegionIv(android.content.Context context) {
        return 0;
    }
}
