package com.syveza.app.mvp.bean;

/** user/detailV2: another user's profile and my relation to them. */
public class OtherUserBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public UserBean user;
        public boolean followed;
        public boolean blocked;
    }
}
