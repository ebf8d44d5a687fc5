/*
 * Clips the image to a rounded rectangle the size of the view, rebuilt on each draw.
 */
package com.base.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a rectangle with 8dp rounded corners.
 */
public class RadiuImageView extends AppCompatImageView {
  private final Path clip = new Path();

  public RadiuImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Converts 8 dp to pixels, so density 3 gives a 24 px radius.
    float radius = 8 * getResources().getDisplayMetrics().density;
    clip.reset();
    clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
    canvas.clipPath(clip);
    super.onDraw(canvas);
  }
}
