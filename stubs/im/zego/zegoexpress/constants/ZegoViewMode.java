// A plain stand-in for the RTC engine's view modes (im.zego.zegoexpress, not served).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL
}
