/*
 * Wraps the platform PathInterpolator, which traces a cubic curve from (0,0) to (1,1) through the
 * given control points.
 */
package app.animation;

import android.annotation.TargetApi;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class PathInterpolatorFactory {

    /**
     * PathInterpolator needs API level 21, and this annotation only silences lint, so every caller
     * must run on 21 or later.
     */
    @TargetApi(21)
    public static Interpolator createPathInterpolator(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
