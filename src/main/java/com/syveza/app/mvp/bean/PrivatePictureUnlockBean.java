package com.syveza.app.mvp.bean;

/** An unlocked private picture and the coins left. */
public class PrivatePictureUnlockBean {
    public long id;
    public String path;
    public long coins;
}
