package app.cylatix.syveza.entity;

public class VideoGiftEntity {
}
