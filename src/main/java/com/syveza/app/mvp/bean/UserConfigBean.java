package com.syveza.app.mvp.bean;

/** My user config (GET user/config), shared on LiveDataBus "user_config". */
public class UserConfigBean {
    public DataBean data;

    public static class DataBean {
        public Integer vipType;
        public boolean showFirstVipPrompt;
        public boolean largeRechargeCanSign;
        public boolean showFirstRechargePrompt;
        public boolean payUserCanSign;
        public String firstRechargePromptVideo;
    }
}
