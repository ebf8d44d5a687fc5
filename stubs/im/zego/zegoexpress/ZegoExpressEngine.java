// A plain stand-in for the RTC engine (im.zego.zegoexpress, not served): it keeps the room, the published stream and the mute flags and the camera preview's canvas; no audio, no video.
// Its sound-level monitor hears only the stream it publishes: a plain level while the microphone is open, none while muted
// or not publishing; it reports when that changes (and on starting), not on a timer.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.entity.ZegoCanvas;
import java.util.HashMap;

public class ZegoExpressEngine {
    private static final ZegoExpressEngine ENGINE = new ZegoExpressEngine();
    private String roomId;
    private String publishedStream;
    private boolean microphoneMuted;
    private boolean playAudioMuted;
    private ZegoCanvas previewCanvas;
    private IZegoEventHandler eventHandler;
    private boolean monitoring;
    /** The level of an open microphone: there is no audio to measure. */
    private static final float PLAIN_LEVEL = 50f;

    public static ZegoExpressEngine getEngine() {
        return ENGINE;
    }

    public void loginRoom(String roomId) {
        this.roomId = roomId;
    }

    public void logoutRoom() {
        roomId = null;
        publishedStream = null;
        reportSoundLevels();
    }

    public void startPublishingStream(String streamId) {
        publishedStream = streamId;
        reportSoundLevels();
    }

    public void stopPublishingStream() {
        publishedStream = null;
        reportSoundLevels();
    }

    public String getPublishedStream() {
        return publishedStream;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
        reportSoundLevels();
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

    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
    }

    public void startSoundLevelMonitor() {
        monitoring = true;
        reportSoundLevels();
    }

    public void stopSoundLevelMonitor() {
        monitoring = false;
    }

    private void reportSoundLevels() {
        if (!monitoring || eventHandler == null) return;
        HashMap<String, Float> levels = new HashMap<>();
        if (publishedStream != null && !microphoneMuted) levels.put(publishedStream, PLAIN_LEVEL);
        eventHandler.onSoundLevelUpdate(levels);
    }
}
