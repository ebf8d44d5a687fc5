// A plain stand-in for the RTC engine (im.zego.zegoexpress, not served): it keeps the room, the published stream and the mute flags; no audio.
package im.zego.zegoexpress;

public class ZegoExpressEngine {
    private static final ZegoExpressEngine ENGINE = new ZegoExpressEngine();
    private String roomId;
    private String publishedStream;
    private boolean microphoneMuted;
    private boolean playAudioMuted;

    public static ZegoExpressEngine getEngine() {
        return ENGINE;
    }

    public void loginRoom(String roomId) {
        this.roomId = roomId;
    }

    public void logoutRoom() {
        roomId = null;
        publishedStream = null;
    }

    public void startPublishingStream(String streamId) {
        publishedStream = streamId;
    }

    public void stopPublishingStream() {
        publishedStream = null;
    }

    public String getPublishedStream() {
        return publishedStream;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void muteAllPlayStreamAudio(boolean mute) {
        playAudioMuted = mute;
    }
}
