/*
 * Holds a cubic Bezier segment made of four timed points and estimates its length; set must run
 * before length, because the points are lateinit.
 */
package com.mivitra.lib.ui.signature

class Bezier {
    lateinit var startPoint: TimedPoint
    lateinit var control1: TimedPoint
    lateinit var control2: TimedPoint
    lateinit var endPoint: TimedPoint

    fun set(startPoint: TimedPoint, control1: TimedPoint,
             control2: TimedPoint, endPoint: TimedPoint): Bezier {
        this.startPoint = startPoint
        this.control1 = control1
        this.control2 = control2
        this.endPoint = endPoint
        return this
    }

    fun length(): Float {
        var length = 0f
        var lx = 0.0
        var ly = 0.0
        // Samples 11 points at t = 0, 0.1, ... 1 and sums the 10 chords; for a straight segment
        // from x 0 to 10 with controls at 10/3 and 20/3, this gives 10.
        for (i in 0..10) {
            val t = i.toFloat() / 10.toFloat()
            val x = point(t, startPoint.x, control1.x,
                control2.x, endPoint.x)
            val y = point(t, startPoint.y, control1.y,
                control2.y, endPoint.y)
            if (i > 0) {
                val xdiff = x - lx
                val ydiff = y - ly
                length += Math.sqrt(xdiff * xdiff + ydiff * ydiff).toFloat()
            }
            lx = x
            ly = y
        }
        return length
    }

    private fun point(t: Float, start: Float, c1: Float, c2: Float, end: Float): Double {
        run {
            // Cubic Bernstein form: t = 0 returns start and t = 1 returns end.
            return ((1.0 - t) * (1.0 - t) * (1.0 - t) * start
                    + 3.0 * (1.0 - t) * (1.0 - t) * t * c1
                    + 3.0 * (1.0 - t) * t * t * c2
                    + end * t * t * t)
        }
    }

}
