package app.cylatix.syveza.chatroom.entity;

/** A coin seller: a user who sells coins and transfers them to buyers; chat with them through their IM account. */
public class CoinSellerListEntity {
    private long id;
    private String nickname;
    private String avatar;
    private String imUsername;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImUsername() {
        return imUsername;
    }
}
