/*
 * One page of a user's posts: data.list holds the posts and hasMore tells whether a further page
 * exists.
 */
package com.syveza.app.mvp.bean;

import java.util.List;

/** post/user: a user's posts. */
public class MyDynamicBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public boolean hasMore;

        public static class ListBean {
            public long id;
            public String content;
            /**
             * Items are ImagesBean, so any of a post's images may be a video.
             */
            public List<ImagesBean> images;
            public int likeCount;
            public boolean liked;
            public UserBean user;
        }
    }
}
