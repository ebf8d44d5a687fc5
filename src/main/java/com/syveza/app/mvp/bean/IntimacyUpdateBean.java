package com.syveza.app.mvp.bean;

/** A pair's new intimacy, pushed as ws "im/intimacy". */
public class IntimacyUpdateBean {
    public DataBean data;

    public static class DataBean {
        public int fromUserId;
        public int toUserId;
        public double value;
    }
}
