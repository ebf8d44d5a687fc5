package app.cylatix.syveza.entity;

/** The match config (match/price). */
public class MatchConfigEntity {
    public int price;
}
