/*
 * My own record: the user itself plus an info part, both under data.
 */
package com.syveza.app.mvp.bean;

/** GET user: my user record. */
public class MyUserBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public UserBean user;
        public InfoBean info;
    }

    public static class InfoBean {
        public String vipValidEnd;
        /**
         * An Integer, so it is null when the answer leaves it out.
         */
        public Integer showGiftBoard;
    }
}
