package com.syveza.app.mvp.bean;

/** A gift sent in a call: the gift, its sender, how many, the call and the payer's coins after it. */
public class CallGiftBean {
    public DataBean data;

    public static class DataBean {
        public app.cylatix.syveza.entity.VideoGiftEntity.Gift gift;
        public UserBean fromUser;
        public int number;
        public CallBean call;
        public CallDialBean.Wallet payUserWallet;
    }
}
