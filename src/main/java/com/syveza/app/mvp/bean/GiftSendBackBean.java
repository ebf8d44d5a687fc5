package com.syveza.app.mvp.bean;

public class GiftSendBackBean {
    /** After a gift: my coins left. */
    public DataBean data;

    public static class DataBean {
        public long gold;
    }
}
