package app.cylatix.syveza.entity;

/** The coins given for a call's feedback (0: none). */
public class VideoCallFeedbackAwardEntity {
    public long goldBonus;
}
