// A plain stand-in for RealtimeBlurView (the library is not served): a view that draws a
// translucent overlay colour instead of blurring what is behind it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
  public RealtimeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(0xAAFFFFFF);
  }
}
