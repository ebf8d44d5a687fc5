package app.cylatix.syveza.entity;

import android.content.Context;
import java.io.Serializable;

/** A user shown as a call card (home list, match result). */
public class LiveStreamUserEntity implements Serializable {
    public long userId;
    public String nickname;
    public String portrait;
    public String avatar;
    public String region;
    public int age;
    public String url;
    public String intro;

    public String getAvatar() {
        return avatar;
    }

    /** The region's flag picture: none is bundled, so 0 (nothing shown). */
    public int getRectRegionIv(Context context) {
        return 0;
    }
}
