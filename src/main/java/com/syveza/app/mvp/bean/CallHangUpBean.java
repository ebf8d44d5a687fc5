package com.syveza.app.mvp.bean;

/** The answer to a hang-up: the ended call (duration, cost) and the payer's coins left. */
public class CallHangUpBean {
    public static class DataBean {
        public CallBean call;
        public CallDialBean.Wallet payUserWallet;
    }
}
