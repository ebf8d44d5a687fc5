package com.syveza.app.mvp.bean;

public class RechargeBean {
    public static class RechargeItemBean {
    }
}
