package com.syveza.app.mvp.bean;

import java.util.List;

/** The VIP check-in config (GET checkIn/vip). */
public class SignInConfigBean {
    public static class DataBean {
        /** the cycle's days' rewards, Day 1 first */
        public List<ConfigBean> list;
        /** the rewards for the signed-day totals */
        public List<ConfigBean> awardList;
        /** per cycle day up to today: 1 signed, 0 missed (today only once signed) */
        public List<Integer> signStates;
        public int signDays;
        public boolean todaySigned;
        public long vipValidEnd;
    }

    public static class ConfigBean {
        public int day;
        public int type;
        public long amount;
    }
}
