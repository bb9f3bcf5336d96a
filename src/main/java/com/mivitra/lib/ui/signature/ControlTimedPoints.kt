/*
 * Pairs two control points, filled by set, which returns the same instance.
 */
package com.mivitra.lib.ui.signature

class ControlTimedPoints {
    lateinit var c1: TimedPoint
    lateinit var c2: TimedPoint

    fun set(c1: TimedPoint, c2: TimedPoint): ControlTimedPoints {
        this.c1 = c1
        this.c2 = c2
        return this
    }
}
