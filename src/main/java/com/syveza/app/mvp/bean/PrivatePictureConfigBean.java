package com.syveza.app.mvp.bean;

/** The coins one private picture costs to unlock. */
public class PrivatePictureConfigBean {
    public int unlockGoldPrice;
}
