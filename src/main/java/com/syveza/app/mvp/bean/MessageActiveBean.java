package com.syveza.app.mvp.bean;

/** Written minimal so UserApi compiles; its area adds the fields it reads. */
public class MessageActiveBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public java.util.List<ListBean> list;

        /** A user online now. */
        public static class ListBean {
            public UserBean user;
        }
    }
}
