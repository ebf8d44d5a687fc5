/*
 * One page of profile views; each entry is a viewer with a view count and the time of the last
 * view.
 */
package com.syveza.app.mvp.bean;

import java.util.List;
import timeformat.TimeFormatter;

/** user/viewedLog: who viewed my profile, how often and when last. */
public class ViewedLogBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public boolean hasMore;

        public static class ListBean {
            public UserBean user;
            public int count;
            public String updatedAt;

            public String getUpdatedTime() {
                // Long.parseLong throws NumberFormatException on null or non-numeric text, so this
                // needs updatedAt to hold digits.
                return TimeFormatter.INSTANCE.format(Long.parseLong(updatedAt));
            }
        }
    }
}
