// Stand-in for the model classes of the Google Maps SDK (com.google.android.gms:play-services-maps,
// whose map is drawn by Google Play services, absent here; see ../GoogleMap.kt): the members the
// app calls. LatLng, Tile and TileProvider keep the shape android-maps-utils' heat map uses.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * The values are kept exactly as given. The real LatLng clamps latitude to ±90 and wraps longitude
 * into the range from −180 to 180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/**
 * There is no check that the southwest corner's latitude is not above the northeast one's. The
 * real LatLngBounds rejects that case.
 */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

/** An image for a marker: a drawable resource or a bitmap. */
class BitmapDescriptor internal constructor(val resourceId: Int, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId, null)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(0, image)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var alpha = 1f; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    var zIndex = 0f; private set
    var title: String? = null; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun alpha(alpha: Float) = apply { this.alpha = alpha }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    /**
     * The anchor is ignored and nothing is stored. The real options keep it.
     */
    fun infoWindowAnchor(u: Float, v: Float) = this
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun title(title: String?) = apply { this.title = title }
}

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var color = 0xff000000.toInt(); private set
    var width = 10f; private set

    fun add(point: LatLng) = apply { points.add(point) }
    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
}

class Polyline internal constructor(private val map: MutableList<Polyline>, val options: PolylineOptions) {
    val points: List<LatLng>
        get() = options.points

    fun remove() {
        map.remove(this)
    }
}

class Tile(@JvmField val width: Int, @JvmField val height: Int, @JvmField val data: ByteArray?)

class TileOverlayOptions {
    var tileProvider: TileProvider? = null; private set

    fun tileProvider(provider: TileProvider?) = apply { tileProvider = provider }
}

class TileOverlay internal constructor(private val map: MutableList<TileOverlay>, val tileProvider: TileProvider?) {
    fun remove() {
        map.remove(this)
    }
}
