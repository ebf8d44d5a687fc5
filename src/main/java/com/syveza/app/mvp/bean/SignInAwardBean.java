package com.syveza.app.mvp.bean;

/** A VIP check-in's award (POST checkIn/vip). */
public class SignInAwardBean {
    public static class DataBean {
        public int awardType;
        public long amount;
        public int day;
    }
}
