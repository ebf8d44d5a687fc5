package com.syveza.app.mvp.bean;

import java.util.List;

/** A user's private pictures; a locked one is shown blurred until unlocked. */
public class PrivatePictureBean {
    public List<PrivatePicture> list;

    public static class PrivatePicture {
        public long id;
        public String path;
        public boolean unlock;
    }
}
