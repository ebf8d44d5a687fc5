package com.syveza.app.mvp.bean;

/** A picture or video of a user's album or post. */
public class ImagesBean {
    public int id;
    public String image;
    public String resourcePath;
    public boolean isVideo;
}
