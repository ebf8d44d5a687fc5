package com.syveza.app.mvp.bean;

import java.util.List;

/** A page of users (offset paging). */
public class MyLikeBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<UserBean> list;
        public boolean hasMore;
    }
}
