package com.syveza.app.mvp.bean;

/** The intimacy between me and a user (GET user/intimacy?toUserId=). */
public class IntimacyBean {
    public DataBean data;

    public static class DataBean {
        public double intimacy;
    }
}
