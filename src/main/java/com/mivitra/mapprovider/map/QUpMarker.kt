/*
 * Wraps a map marker from either the Google Maps SDK or the Tencent Maps SDK, and routes every
 * operation by checking the held object's runtime type on each call. If the object is null or of
 * any other type, the setters do nothing and position returns null. The nested Builder gathers the
 * position, anchor, alpha, resource id, bitmap and index, and build() passes them to the private
 * constructor. Its init block copies them and takes width and height from the bitmap. Only
 * setAlpha and setPosition also update the stored fields; the icon, title, snippet and anchor
 * changes reach only the SDK marker.
 */
package com.mivitra.mapprovider.map

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Wraps either a Google Maps marker or a Tencent Maps marker behind one API.
 */
class QUpMarker<T> private constructor(marker: T?, lat: Double, lon: Double, resId: Int, v: Float, u: Float, alpha: Float?, icon: Bitmap?, index: Int?) {
    /**
     * Can be reassigned after build, and every method re-checks its current type, so swapping in a
     * marker of the other SDK works without rebuilding.
     */
    var marker: T?
    internal val resId: Int
    /**
     * Anchor values as given to the builder; setAnchor sends new values to the SDK marker but
     * never changes these fields.
     */
    val v: Float
    val u: Float
    /**
     * Nullable in type, though the Builder always supplies a value, defaulting to 1.0f.
     */
    var alpha: Float?
    val icon: Bitmap?
    val index: Int?
    var height: Int
    var width: Int
    /**
     * Stored coordinates, changed only by setPosition; position reads the SDK marker instead.
     */
    var lat: Double
    var lon: Double
    /**
     * Treats the Int as a drawable resource id for the matching SDK's descriptor factory; the
     * resId field keeps its built value.
     */
    fun setIcon(icon: Int) {
        marker?.let {
            if (it is Marker) {
                (it as Marker).setIcon(BitmapDescriptorFactory.fromResource(icon))
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setIcon(com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromResource(icon))
            }
        }
    }

    fun setIcon(icon: Bitmap) {
        marker?.let {
            if (it is Marker) {
                (it as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(icon))
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setIcon(com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
            }
        }
    }

    /**
     * The field is stored before the null check, so it changes even when no marker is held.
     */
    fun setAlpha(alpha: Float) {
        this.alpha = alpha
        marker?.let {
            if (it is Marker) {
                (it as Marker).setAlpha(alpha)
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setAlpha(alpha)
            }
        }
    }

    fun setTitle(title: String) {
        marker?.let {
            if (it is Marker) {
                (it as Marker).setTitle(title)
                // TextUtils.isEmpty is true for an empty string, so an empty title also closes any
                // open info window.
                if (TextUtils.isEmpty(title)) (marker as Marker).hideInfoWindow()
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setTitle(title)
                if (TextUtils.isEmpty(title)) (marker as com.tencent.tencentmap.mapsdk.maps.model.Marker).hideInfoWindow()
            }
        }
    }

    fun setSnippet(snippet: String) {
        marker?.let {
            if (it is Marker) {
                (it as Marker).setSnippet(snippet)
                if (TextUtils.isEmpty(snippet)) (marker as Marker).hideInfoWindow()
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setSnippet(snippet)
                if (TextUtils.isEmpty(snippet)) (marker as com.tencent.tencentmap.mapsdk.maps.model.Marker).hideInfoWindow()
            }
        }
    }

    fun showInfoWindow() {
        marker?.let {
            if (it is Marker) {
                // The window opens only when the marker already has a non-empty title; a marker
                // with only a snippet stays closed.
                if (!TextUtils.isEmpty((it as Marker).getTitle())) (marker as Marker).showInfoWindow()
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                if (!TextUtils.isEmpty((it as com.tencent.tencentmap.mapsdk.maps.model.Marker).getTitle())) (marker as com.tencent.tencentmap.mapsdk.maps.model.Marker).showInfoWindow()
            }
        }
    }

    /**
     * Coordinates are cached first, so lat and lon change even with no marker held.
     */
    fun setPosition(lat: Double, lon: Double) {
        this.lat = lat
        this.lon = lon
        marker?.let {
            if (it is Marker) {
                val marker: Marker = it
                marker.setPosition(LatLng(lat, lon))
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setPosition(com.tencent.tencentmap.mapsdk.maps.model.LatLng(lat, lon))
            }
        }
    }

    /**
     * Returns a new array of latitude then longitude, read live from the SDK marker.
     */
    val position: DoubleArray? get() {
        marker?.let {
            if (it is Marker) {
                val latLng: LatLng = (it as Marker).getPosition()
                return doubleArrayOf(latLng.latitude, latLng.longitude)
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                val latLng = (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).getPosition()
                return doubleArrayOf(latLng.latitude, latLng.longitude)
            }
        }
        return null
    }

    /**
     * Leaves the marker field set, so later calls still go to the removed SDK marker.
     */
    fun remove() {
        marker?.let {
            if (it is Marker) {
                (it as Marker).remove()
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).remove()
            }
        }
    }

    /**
     * The argument order is u then v, the reverse of the constructor, which takes v then u.
     */
    fun setAnchor(u: Float, v: Float) {
        marker?.let {
            if (it is Marker) {
                (it as Marker).setAnchor(u, v)
            } else if (it is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                (it as com.tencent.tencentmap.mapsdk.maps.model.Marker).setAnchor(u, v)
            }
        }
    }

    /**
     * Defaults: position 0,0, resId 0, anchor 0,0, alpha 1.0, no bitmap and a null index.
     */
    class Builder<T> {
        private var marker: T? = null
        private var lat = 0.0
        private var lon = 0.0
        private var resId = 0
        private var u = 0f
        private var v = 0f
        private var alpha = 1.0f
        private var icon: Bitmap? = null
        private var index: Int? = null
        fun v(v: Float): Builder<T> {
            this.v = v
            return this
        }

        /**
         * Sets the SDK marker to wrap; backticks are needed because object is a Kotlin keyword.
         */
        fun `object`(`object`: T): Builder<T> {
            marker = `object`
            return this
        }

        fun lat(lat: Double): Builder<T> {
            this.lat = lat
            return this
        }

        fun lon(lon: Double): Builder<T> {
            this.lon = lon
            return this
        }

        fun resId(resId: Int): Builder<T> {
            this.resId = resId
            return this
        }

        fun alpha(alpha: Float): Builder<T> {
            this.alpha = alpha
            return this
        }

        fun u(u: Float): Builder<T> {
            this.u = u
            return this
        }

        fun icon(icon: Bitmap): Builder<T> {
            this.icon = icon
            return this
        }

        fun index(index: Int?): Builder<T> {
            this.index = index
            return this
        }

        /**
         * Nothing is validated here; without object() the result holds a null marker and its calls
         * do nothing.
         */
        fun build(): QUpMarker<T> {
            return QUpMarker(marker, lat, lon, resId, v, u, alpha, icon, index)
        }
    }

    init {
        this.marker = marker
        this.lat = lat
        this.lon = lon
        this.resId = resId
        this.v = v
        this.u = u
        this.alpha = alpha
        this.icon = icon
        this.index = index
        // For example, a 48 by 64 pixel bitmap gives width 48 and height 64.
        height = if (icon != null) icon.height else 0
        width = if (icon != null) icon.width else 0
    }
}
