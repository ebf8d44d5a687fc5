package com.syveza.app.mvp.bean;

/** Written minimal so UserApi compiles; its area adds the fields it reads. */
public class MessageActiveBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
    }
}
