package app.animation;

import static org.junit.Assert.assertEquals;

import android.animation.TimeInterpolator;

import org.junit.Test;

public class BreakpointInterpolatorTest {
    // f(1) != 1 and f(0) == 0, so the segment a breakpoint falls into shows in the result.
    private static final TimeInterpolator HALF_SQUARE = x -> 0.5f * x * x;

    private static float at(float input, float... points) {
        return new BreakpointInterpolator(HALF_SQUARE, points).getInterpolation(input);
    }

    @Test
    public void insideSegmentAppliesBaseToThatSegmentOnly() {
        // local 0.5 -> 0.125, scaled by span 0.5 and shifted by 0.5
        assertEquals(0.5625f, at(0.75f, 0f, 0.5f, 1f), 1e-6f);
        assertEquals(0.0625f, at(0.25f, 0f, 0.5f, 1f), 1e-6f);
    }

    @Test
    public void sharedBreakpointUsesEarlierSegment() {
        // earlier segment: f(1) * 0.4 + 0 = 0.2; the later one would give 0.4
        assertEquals(0.2f, at(0.4f, 0f, 0.4f, 1f), 1e-6f);
    }

    @Test
    public void outsideAllSegmentsAppliesBaseToWholeInput() {
        assertEquals(0.32f, at(0.8f, 0.2f, 0.6f), 1e-6f);
        assertEquals(0.005f, at(0.1f, 0.2f, 0.6f), 1e-6f);
    }

    @Test
    public void fewerThanTwoPointsAppliesBaseToWholeInput() {
        assertEquals(0.125f, at(0.5f, 0.5f), 1e-6f);
        assertEquals(0.045f, at(0.3f), 1e-6f);
    }
}
