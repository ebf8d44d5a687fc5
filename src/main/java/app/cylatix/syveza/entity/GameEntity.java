package app.cylatix.syveza.entity;

/** A game a room offers: its page ([url], opened with [token]) and its icon. */
public class GameEntity {
    public String url;
    public String icon;
    public String token;
}
