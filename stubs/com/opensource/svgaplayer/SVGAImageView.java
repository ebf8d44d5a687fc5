// A plain stand-in for the SVGA player's SVGAImageView (the library is not served): an ImageView
// that shows a plain solid circle.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
  public SVGAImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    shape.setColor(Color.LTGRAY);
    setImageDrawable(shape);
  }
}
