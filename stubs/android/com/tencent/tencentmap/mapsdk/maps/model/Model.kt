// Stand-in for the model classes of the Tencent Maps SDK (see ../TencentMap.kt): the members the
// app calls.
package com.tencent.tencentmap.mapsdk.maps.model

import android.graphics.Bitmap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng)

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor internal constructor(val resourceId: Int, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId, null)

    @JvmStatic
    fun fromBitmap(image: Bitmap?) = BitmapDescriptor(0, image)
}

class MarkerOptions(val position: LatLng) {
    var icon: BitmapDescriptor? = null; private set
    var alpha = 1f; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    var zIndex = 0; private set

    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun alpha(alpha: Float) = apply { this.alpha = alpha }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun zIndex(zIndex: Int) = apply { this.zIndex = zIndex }
}

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var color = 0xff000000.toInt(); private set
    var width = 10f; private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
}

class Polyline internal constructor(private val map: MutableList<Polyline>, val options: PolylineOptions) {
    fun remove() {
        map.remove(this)
    }
}

class HeatDataNode(val point: LatLng, val value: Double)

class HeatOverlayOptions {
    /** Gives the colour of a heat intensity between 0 and 1. */
    interface IColorMapper {
        fun colorForValue(value: Double): Int
    }

    /** Gives the spread of one point over its radius, and the colour table of the overlay. */
    interface HeatTileGenerator {
        fun generateKernel(radius: Int): DoubleArray
        fun generateColorMap(opacity: Double): IntArray
    }

    var nodes: List<HeatDataNode> = emptyList(); private set
    var radius = 18; private set
    var colorMapper: IColorMapper? = null; private set
    /**
     * The colour mapper and tile generator are only held and never called here, while the real
     * heat overlay calls them to draw its tiles.
     */
    var tileGenerator: HeatTileGenerator? = null; private set

    fun nodes(nodes: List<HeatDataNode>) = apply { this.nodes = nodes }
    fun radius(radius: Int) = apply { this.radius = radius }
    fun colorMapper(mapper: IColorMapper) = apply { colorMapper = mapper }
    fun heatTileGenerator(generator: HeatTileGenerator) = apply { tileGenerator = generator }
}

class HeatOverlay internal constructor(private val map: MutableList<HeatOverlay>, val options: HeatOverlayOptions) {
    fun remove() {
        map.remove(this)
    }
}
