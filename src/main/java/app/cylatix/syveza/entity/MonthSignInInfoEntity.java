package app.cylatix.syveza.entity;

/** One month of the monthly sign-in: status 0 to come, 1 to claim, 2 claimed. */
public class MonthSignInInfoEntity {
    public int signIndex;
    public int status;
    public long rewardValue;
}
