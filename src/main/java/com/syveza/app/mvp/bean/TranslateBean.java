package com.syveza.app.mvp.bean;

/** data/translate: the translated text. */
public class TranslateBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String text;
    }
}
