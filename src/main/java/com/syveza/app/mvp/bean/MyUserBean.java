package com.syveza.app.mvp.bean;

/** GET user: my user record. */
public class MyUserBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public UserBean user;
    }
}
