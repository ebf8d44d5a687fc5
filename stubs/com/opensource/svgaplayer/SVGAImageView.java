// A plain stand-in for the SVGA player's SVGAImageView (the library is not served; it is a
// renderer): an ImageView that shows a plain solid circle, or the drawable it is given.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
  private boolean animating;

  public SVGAImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    shape.setColor(Color.LTGRAY);
    setImageDrawable(shape);
  }

  public boolean isAnimating() {
    return animating;
  }

  /** Shows the animation's first frame (the stand-in's plain shape). */
  public void setVideoItem(SVGAVideoEntity videoItem) {
    setImageDrawable(new SVGADrawable(videoItem));
  }

  /** Starts the animation. */
  public void startAnimation() {
    animating = true;
  }

  /** Pauses the animation. */
  public void pauseAnimation() {
    animating = false;
  }

  /** Stops the animation, and with clear true drops the frame. */
  public void stopAnimation(boolean clear) {
    animating = false;
    if (clear) {
      clear();
    }
  }

  /** Stops the animation. */
  public void stopAnimation() {
    animating = false;
  }

  /** Drops the frame shown. */
  public void clear() {
    setImageDrawable(null);
  }
}
