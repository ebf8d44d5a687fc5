/*
 * One page of interaction notices whose items implement MultiItemEntity, so a multi-type list
 * adapter can show them. The server's type field is what picks each row's kind.
 */
package com.syveza.app.mvp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** notif/list: interaction messages (likes, comments, follows), newest first. */
public class NotificationBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public boolean hasMore;

        public static class ListBean implements MultiItemEntity {
            public int type;
            /**
             * A list, so one notice can name several users.
             */
            public List<UserBean> users;
            public String content;
            public String postContent;
            public String relId;
            public long updatedAt;
            /**
             * Translation display flags kept on the item itself, beside the server fields.
             */
            public boolean isShowTranslate;
            public boolean translateStatus;

            public List<UserBean> getUsers() {
                return users;
            }

            @Override
            public int getItemType() {
                return type;
            }
        }
    }
}
