package com.syveza.app.mvp.bean;

/** What chatting with a user allows me (GET user/price?id=): messages and video calls, each with the refusal's code and reason. */
public class PriceBean {
    public DataBean data;

    public static class DataBean {
        public Price pm;
        public Price videoCall;
    }

    public static class Price {
        public boolean allowed;
        public int code;
        public String reason;
    }
}
