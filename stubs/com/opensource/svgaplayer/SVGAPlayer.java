// A plain stand-in for the SVGA player view the bindings name SVGAPlayer (the library is not
// served): the same view as SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

public class SVGAPlayer extends SVGAImageView {
  public SVGAPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
