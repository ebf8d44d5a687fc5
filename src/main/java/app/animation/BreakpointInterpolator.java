/*
 * Remaps animation progress so that the base easing curve restarts inside each span between
 * consecutive breakpoints, which gives a piecewise eased timeline whose breakpoint positions stay
 * fixed. The static factory sets the base curve to the default ease-in-out curve and then installs
 * the given points.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class BreakpointInterpolator implements Interpolator {
    public TimeInterpolator baseInterpolator;
    public float[] breakpoints;

    public static BreakpointInterpolator create(float... points) {
        BreakpointInterpolator interpolator = new BreakpointInterpolator(InterpolatorDefaults.easeInOut());
        interpolator.setBreakpoints(points);
        return interpolator;
    }

    public BreakpointInterpolator(TimeInterpolator baseInterpolator, float... breakpoints) {
        this.baseInterpolator = baseInterpolator;
        this.breakpoints = breakpoints;
    }

    @Override
    public float getInterpolation(float input) {
        // Inside a segment between two breakpoints, the base curve is applied to that segment only
        if (breakpoints.length > 1) {
            for(int index = 0; index < breakpoints.length - 1; ++index) {
                float start = breakpoints[index];
                float end = breakpoints[index + 1];
                // The span rescales the input to a local 0..1 fraction and then maps the eased
                // result back into the segment.
                float span = end - start;
                // When an input equals a shared breakpoint, the earlier segment matches first, so
                // that segment's end value is returned.
                if (input >= start && input <= end) {
                    // Example: with breakpoints 0, 0.5 and 1, an input of 0.75 falls in the second
                    // segment, so its local fraction is 0.25 / 0.5 = 0.5, and the eased value is
                    // multiplied by 0.5 and then increased by 0.5.
                    return baseInterpolator.getInterpolation((input - start) / span) * span + start;
                }
            }
        }

        // Inputs outside every segment, and any input when there are fewer than two breakpoints,
        // use the base curve over the whole range.
        return baseInterpolator.getInterpolation(input);
    }

    public void setBreakpoints(float... points) {
        breakpoints = points;
    }
}
