/*
 * Builds a cubic Bezier easing curve by passing its two control points straight to
 * PathInterpolatorFactory.
 */
package app.animation;

import android.view.animation.Interpolator;

public class BezierInterpolators {

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorFactory.createPathInterpolator(x1, y1, x2, y2);
    }
}
