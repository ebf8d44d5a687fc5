package com.syveza.app.mvp.bean;

import java.util.List;

/** user/postImageList: the pictures of a user's posts. */
public class AlbumBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<ImagesBean> images;
    }
}
