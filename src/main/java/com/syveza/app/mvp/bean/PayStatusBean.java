/*
 * The answer to a payment-status query; success says whether the payment went through.
 */
package com.syveza.app.mvp.bean;

public class PayStatusBean {
    public static class DataBean {
        public boolean success;
    }
}
