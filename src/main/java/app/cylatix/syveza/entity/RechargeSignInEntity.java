package app.cylatix.syveza.entity;

/** Today's recharge check-in: day index 0..6, today's and tomorrow's award (type 1 = coins). */
public class RechargeSignInEntity {
    public int todayIndex;
    public long todayAwardAmount;
    public long tomorrowAwardAmount;
    public int tomorrowAwardType;
}
