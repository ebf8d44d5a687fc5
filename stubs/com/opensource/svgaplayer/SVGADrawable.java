// A plain stand-in for the SVGA player's drawable (the library is not served; it is a renderer):
// shows a plain solid circle in place of the animation.
package com.opensource.svgaplayer;

import android.graphics.drawable.GradientDrawable;

public class SVGADrawable extends GradientDrawable {
  public final SVGAVideoEntity videoItem;

  public SVGADrawable(SVGAVideoEntity videoItem) {
    this.videoItem = videoItem;
    setShape(OVAL);
    setColor(0xFFFFB300);
  }
}
