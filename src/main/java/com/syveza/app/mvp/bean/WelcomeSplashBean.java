/*
 * An answer type whose DataBean declares no fields, so parsing into it keeps nothing from data.
 */
package com.syveza.app.mvp.bean;

public class WelcomeSplashBean {
    public static class DataBean {
    }
}
