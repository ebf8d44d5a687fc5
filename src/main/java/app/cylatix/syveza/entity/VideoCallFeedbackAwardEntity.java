package app.cylatix.syveza.entity;

public class VideoCallFeedbackAwardEntity {
}
