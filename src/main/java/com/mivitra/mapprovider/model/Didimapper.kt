package com.mivitra.mapprovider.model

import android.graphics.Color
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions

/**
 * Colours of the Tencent heat map, the same as the Google one's: green at 0.1, yellow at 0.3,
 * orange at 0.6 and red at 1, blended in between; transparent below 0.1.
 */
class Didimapper : HeatOverlayOptions.IColorMapper {
    override fun colorForValue(value: Double): Int {
        if (value < STOPS[0]) return Color.TRANSPARENT
        val i = STOPS.indexOfFirst { value <= it }.let { if (it < 0) STOPS.size - 1 else it }
        if (i == 0) return COLORS[0]
        val f = ((value - STOPS[i - 1]) / (STOPS[i] - STOPS[i - 1])).toFloat()
        fun mix(shift: Int) = ((COLORS[i - 1] shr shift and 0xff) * (1 - f) + (COLORS[i] shr shift and 0xff) * f).toInt()
        return Color.rgb(mix(16), mix(8), mix(0))
    }

    companion object {
        private val STOPS = doubleArrayOf(0.1, 0.3, 0.6, 1.0)
        private val COLORS = intArrayOf(Color.parseColor("#00FF00"), Color.parseColor("#F6FD00"), Color.parseColor("#FFA21C"), Color.parseColor("#FF2A39"))
    }
}
