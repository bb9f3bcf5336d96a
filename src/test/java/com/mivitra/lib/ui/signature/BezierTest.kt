/*
 * Checks Bezier.length on two strokes whose control points lie on the straight line between the
 * ends, where the curve's length equals the distance between those ends.
 */
package com.mivitra.lib.ui.signature

import org.junit.Assert.assertEquals
import org.junit.Test

class BezierTest {
    @Test
    fun lengthOfAStraightStrokeIsItsDistance() {
        val points = listOf(0f to 0f, 10f to 0f, 20f to 0f, 30f to 40f).map { TimedPoint(it.first, it.second) }
        val straight = Bezier().set(points[0], points[0], TimedPoint(30f, 40f), TimedPoint(30f, 40f))
        // From (0,0) to (30,40) the distance is the hypotenuse of a 30-40 triangle, 50, within a
        // tolerance of 0.01.
        assertEquals(50f, straight.length(), 0.01f)
        val control = ControlTimedPoints().set(points[1], points[2])
        // The control points from ControlTimedPoints stay on the x axis, so the curve from (0,0)
        // to (30,0) measures 30.
        assertEquals(30f, Bezier().set(points[0], control.c1, control.c2, TimedPoint(30f, 0f)).length(), 0.01f)
    }
}
