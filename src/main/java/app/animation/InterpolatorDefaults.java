/*
 * Supplies the standard ease-in-out cubic Bezier curve, with control points (0.42, 0) and (0.58,
 * 1).
 */
package app.animation;

import android.view.animation.Interpolator;

public class InterpolatorDefaults {
    public static Interpolator easeInOut() {
        return BezierInterpolators.cubicBezier(0.42F, 0.0F, 0.58F, 1.0F);
    }
}
