// A plain stand-in for the RTC engine's event handler (im.zego.zegoexpress, not served): the sound levels its monitor reports.
package im.zego.zegoexpress.callback;

import java.util.HashMap;

public abstract class IZegoEventHandler {
    /** The level (0..100) of each stream heard, by stream id. */
    public void onSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }
}
