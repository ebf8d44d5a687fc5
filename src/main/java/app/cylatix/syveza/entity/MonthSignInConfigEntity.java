package app.cylatix.syveza.entity;

import java.util.List;

/** The monthly sign-in (large recharge): the months and the rewards to claim now and next month. */
public class MonthSignInConfigEntity {
    public long currentAvailableRewards;
    public long nextAvailableRewards;
    public List<MonthSignInInfoEntity> list;
}
