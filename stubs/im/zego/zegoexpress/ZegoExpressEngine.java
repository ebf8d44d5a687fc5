// A plain stand-in for the RTC engine (im.zego.zegoexpress, not served): it keeps the room, the published stream and the mute flags and the camera preview's canvas; no audio, no video.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoCanvas;

public class ZegoExpressEngine {
    private static final ZegoExpressEngine ENGINE = new ZegoExpressEngine();
    private String roomId;
    private String publishedStream;
    private boolean microphoneMuted;
    private boolean playAudioMuted;
    private ZegoCanvas previewCanvas;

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

    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
    }

    public void stopPreview() {
        previewCanvas = null;
    }

    public void enableCamera(boolean enable) {
    }

    public void useFrontCamera(boolean front) {
    }
}
