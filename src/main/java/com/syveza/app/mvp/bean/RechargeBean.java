/*
 * The recharge price list. Each item is a tier with its coins and bonuses and the payment channels
 * it can be bought through. Each channel carries its own price.
 */
package com.syveza.app.mvp.bean;

import java.math.BigDecimal;
import java.util.List;

public class RechargeBean {
    public DataBean data;

    public static class DataBean {
        public List<RechargeItemBean> list;
    }

    /** A price tier: type picks its row (2 countdown, 3 coin, 4 sign-in gold); month is for VIP plans. */
    public static class RechargeItemBean {
        public long id;
        public int type;
        public int month;
        public int specialPriceId;
        public long gold;
        public long bonus;
        public long firstGoldBonus;
        public long goldResult;
        public long totalSignGold;
        public String iapProductId;
        public String discountInfo;
        public String tag;
        /**
         * One tier can be sold through several channels, and each ChannelBean pairs a channel with
         * its price.
         */
        public List<ChannelBean> channelList;
    }

    public static class ChannelBean {
        public Channel channel;
        public Price price;
    }

    public static class Channel {
        public long id;
        public String channelName;
        public String subChannelName;
        public String displayName;
        public boolean googlePay;

        /**
         * A bean-style getter over googlePay, for callers that read properties by name.
         */
        public boolean isGooglePay() {
            return googlePay;
        }
    }

    public static class Price {
        public String symbol;
        /**
         * BigDecimal keeps money exact, so 4.99 stays 4.99 instead of a binary floating-point
         * approximation.
         */
        public BigDecimal money;
        public BigDecimal originalMoney;
        /**
         * Amounts absent from the answer stay null.
         */
        public BigDecimal vipMonthlyMoney;
    }
}
