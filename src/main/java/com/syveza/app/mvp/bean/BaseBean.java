package com.syveza.app.mvp.bean;

public class BaseBean {
    public int code;
    public String msg;

    /** The codes the server answers when the coins don't cover a paid action. */
    public static boolean isNoGold(int code) {
        return code == 402 || code == 4001;
    }
}
