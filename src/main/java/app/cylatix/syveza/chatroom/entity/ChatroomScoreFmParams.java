package app.cylatix.syveza.chatroom.entity;

import java.io.Serializable;

/** Which rank a score page shows: period "day", "week" or "month". */
public class ChatroomScoreFmParams implements Serializable {
    private String period;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
