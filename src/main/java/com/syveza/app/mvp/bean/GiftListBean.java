package com.syveza.app.mvp.bean;

import java.util.List;

/** The gifts of the chat gift panel (GET gift/list). */
public class GiftListBean {
    public DataBean data;

    public static class DataBean {
        public List<Gift> list;
    }

    public static class Gift {
        public int id;
        public String name;
        public String icon;
        public long price;
        public int animateType;
        public String animateResource;
    }
}
