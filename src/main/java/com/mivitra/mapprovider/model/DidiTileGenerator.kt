package com.mivitra.mapprovider.model

import android.graphics.Color
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions
import kotlin.math.exp

/**
 * Heat map tiles of the Tencent map: each point spreads over its radius as a Gaussian whose
 * standard deviation is a third of the radius, and the colour table has 1000 steps of Didimapper's
 * colours with the given opacity.
 */
class DidiTileGenerator : HeatOverlayOptions.HeatTileGenerator {
    override fun generateKernel(radius: Int): DoubleArray {
        val sd = radius / 3.0
        return DoubleArray(2 * radius + 1) { exp(-(it - radius) * (it - radius) / (2 * sd * sd)) }
    }

    override fun generateColorMap(opacity: Double): IntArray {
        val mapper = Didimapper()
        return IntArray(COLOR_MAP_SIZE) {
            val color = mapper.colorForValue(it / (COLOR_MAP_SIZE - 1.0))
            Color.argb((Color.alpha(color) * opacity).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        }
    }

    companion object {
        private const val COLOR_MAP_SIZE = 1000
    }
}
