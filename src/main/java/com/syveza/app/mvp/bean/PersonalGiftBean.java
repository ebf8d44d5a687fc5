/*
 * The received-gift counts: each list entry pairs a gift, with its id, name and icon, with total,
 * how many of that gift the user received.
 */
package com.syveza.app.mvp.bean;

import java.util.List;

/** gift/user/receiveStats: the gifts a user received, counted by gift. */
public class PersonalGiftBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<GiftList> list;

        public static class GiftList {
            public Gift gift;
            public int total;
        }

        public static class Gift {
            public long id;
            public String name;
            public String icon;
        }
    }
}
