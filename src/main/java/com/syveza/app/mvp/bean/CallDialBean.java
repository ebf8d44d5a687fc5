package com.syveza.app.mvp.bean;

/** The answer to a dial: the call, both users and the payer's coins. */
public class CallDialBean implements java.io.Serializable {
    public DataBean data;

    public static class DataBean implements java.io.Serializable {
        public CallBean call;
        public UserBean fromUser;
        public UserBean toUser;
        public Wallet payUserWallet;
    }

    public static class Wallet implements java.io.Serializable {
        public long gold;
    }
}
