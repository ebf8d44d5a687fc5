// A plain stand-in for the RTC engine's render target (im.zego.zegoexpress, not served): the view a stream would draw into; nothing is drawn.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;
    public int backgroundColor;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
