package com.syveza.app.mvp.bean;

/** The VIP check-in config (GET checkIn/vip). */
public class SignInConfigBean {
    public static class DataBean {
    }
}
