package app.cylatix.syveza.entity;

public class VideoCallFeedbackEntity {
    /** Whether the server asks this call for feedback. */
    public boolean show;
}
