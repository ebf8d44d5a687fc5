package com.syveza.app.mvp.bean;

public class PayBean {
    public DataBeanX data;

    /** Google's web checkout: opened in a browser after the user confirms. */
    public static boolean matchGoogleWebPay(String channelName, String subChannelName) {
        return "google".equalsIgnoreCase(channelName) && "web".equalsIgnoreCase(subChannelName);
    }

    /** An order: type says how payInfo opens ("h5", "deeplink" or "app"). */
    public static class DataBeanX {
        public long paymentId;
        public String type;
        public String channelName;
        public String subChannelName;
        public DataBean data;
    }

    public static class DataBean {
        public String payInfo;
    }
}
