package com.syveza.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A blank view as tall as the system status bar, so content below it starts under the bar.
 */
public class StatusBarView extends View {
  public StatusBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        getResources().getDimensionPixelSize(id));
  }
}
