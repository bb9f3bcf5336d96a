package com.mivitra.lib.ui.signature

/**
 * A point of a signature stroke and the time it was drawn.
 */
class TimedPoint(var x: Float, var y: Float, var timestamp: Long = System.currentTimeMillis())
