package com.syveza.app.im.custom;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.syveza.app.mvp.bean.AlbumBean;
import com.syveza.app.mvp.bean.GiftListBean;
import com.syveza.app.mvp.bean.UserBean;

/**
 * The app's custom chat message: type 1 a gift, 2 a call, 3 and 104 notices, -2 the other user's card (album) shown
 * above the history, built on the device only.
 */
public class GiftAttachment implements MsgAttachment {
    public int type;
    public Data data;

    public static class Data {
        public GiftListBean.Gift gift;
        public int number;
        public Call call;
        public UserBean user;
        public AlbumBean albumBean;
    }

    public static class Call {
        public int type;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }

    public static GiftAttachment parse(String json) {
        return new Gson().fromJson(json, GiftAttachment.class);
    }
}
