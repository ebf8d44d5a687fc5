package app.cylatix.syveza.entity;

import java.util.List;

/** The recharge check-in's seven days: each day's coins and whether it is signed. */
public class RechargeSignInConfigEntity {
    public List<DayBean> list;

    public static class DayBean {
        public long amount;
        public boolean signed;
    }
}
