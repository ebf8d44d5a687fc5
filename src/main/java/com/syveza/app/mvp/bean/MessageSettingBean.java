/*
 * Wraps the notification switches under data, and keeps code and msg from BaseBean; each switch is
 * an int, not a boolean.
 */
package com.syveza.app.mvp.bean;

/** setting/notif: my notification switches (1 on, 0 off). */
public class MessageSettingBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public int imMessage;
        public int systemMessage;
        public int userFollow;
        public int postLike;
    }
}
