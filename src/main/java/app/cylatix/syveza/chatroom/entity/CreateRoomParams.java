/*
 * Request body filled one field at a time through its setters; the class itself never reads the
 * fields back. Each int field holds 0 until set, while the shop id is boxed and stays null.
 */
package app.cylatix.syveza.chatroom.entity;

/** The body of a room create (or update) request. */
public class CreateRoomParams {
    private int roomId;
    private String name;
    private String icon;
    private String intro;
    private int type;
    private int micType;
    private int micTakeType;
    /**
     * Null when left unset, unlike the int fields beside it, which fall back to 0.
     */
    private Long backgroundShopId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    public void setMicTakeType(int micTakeType) {
        this.micTakeType = micTakeType;
    }

    public void setBackgroundShopId(Long backgroundShopId) {
        this.backgroundShopId = backgroundShopId;
    }
}
