package app.cylatix.syveza.entity;

import java.util.List;

/** The gifts a caller can send in a video call. */
public class VideoGiftEntity {
    public List<Gift> list;

    public static class Gift {
        public long id;
        public String name;
        public String icon;
        public long price;
        public int animateType;
        public String animateResource;
    }
}
