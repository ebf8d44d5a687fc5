/*
 * One page of wallet history: each entry has a title, a description, a creation time and a long
 * amount, and hasMore tells whether more pages follow.
 */
package com.syveza.app.mvp.bean;

import java.util.List;

public class WalletDetailBean {
    public static class DataBean {
        public boolean hasMore;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String desc;
            public String createdTime;
            public long amount;
        }
    }
}
