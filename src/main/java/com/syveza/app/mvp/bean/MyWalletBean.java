/*
 * The coin balance is read at data.wallet.gold, as a long.
 */
package com.syveza.app.mvp.bean;

/** My wallet (GET wallet). */
public class MyWalletBean {
    public DataBean data;

    public static class DataBean {
        public WalletBean wallet;
    }

    public static class WalletBean {
        public long gold;
    }
}
