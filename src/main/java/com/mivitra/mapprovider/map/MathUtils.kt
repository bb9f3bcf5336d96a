/*
 * Provides float geometry helpers and a test of whether a LatLng lies inside a polygon loaded from
 * a bundled asset. contains reads the vertex list from the asset on each call and passes it to
 * isPointInPolygon. That method casts a ray from the point toward larger longitudes, counts
 * through lineIntersect how many edges it crosses, and treats an odd count as inside. The object
 * keeps no state between calls.
 */
package com.mivitra.mapprovider.map

import android.content.Context

import com.google.android.gms.maps.model.LatLng

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

object MathUtils {
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Euclidean distance; for (0,0) and (3,4) it returns 5.
        return sqrt(
            (x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)
        ).toFloat()
    }

    @JvmStatic
    fun radiansToDegrees(x: Float): Float {
        // Example: Math.PI in gives 180.
        return (x * 180f / Math.PI).toFloat()
    }

    @JvmStatic
    fun degreesToRadians(x: Float): Float {
        return (x * Math.PI).toFloat() / 180f
    }

    @JvmStatic
    fun normalizeRadians(x: Float): Float {
        return if (x < 0 || x > Math.PI * 2) abs(Math.PI * 2).toFloat() - abs(x) else x
    }

    @JvmStatic
    fun contains(context: Context, location: LatLng?): Boolean {
        if (location == null) {
            return false
        }
        var reader: BufferedReader? = null
        val polygon = ArrayList<LatLng>()
        try {
            reader = BufferedReader(
                InputStreamReader(
                    context.assets.open("china_polygon.txt"),
                    "UTF-8"
                )
            )
            // Each line holds one "latitude,longitude" vertex
            for (line in reader.readLines()) {
                // dropLastWhile removes empty fields left by a trailing comma. Only IOException is
                // caught, so a malformed number or missing field throws out of this method.
                val data = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                polygon.add(LatLng(data[0].toDouble(), data[1].toDouble()))
            }
        } catch (e: IOException) {

        } finally {
            try {
                reader?.close()
            } catch (ex: IOException) {

            }
        }
        // If reading failed partway, the vertices read so far are used, and if none were read the
        // result is false.
        return isPointInPolygon(location, polygon)
    }

    /**
     * Decides whether the eastward ray from tap crosses edge a-b, with longitude as x and latitude
     * as y.
     */
    private fun lineIntersect(tap: LatLng, a: LatLng, b: LatLng): Boolean {
        var testX = tap.longitude
        var testY = tap.latitude
        var vertAx = a.longitude
        var vertAy = a.latitude
        var vertBx = b.longitude
        var vertBy = b.latitude
        // Orders the endpoints so A has the lower latitude, which the range test and slope below
        // depend on.
        if (vertAy > vertBy) {
            vertAx = b.longitude
            vertAy = b.latitude
            vertBx = a.longitude
            vertBy = a.latitude
        }
        // If any of the three longitudes is negative, all three are shifted by 360 together, so
        // -10 becomes 350 and the comparisons stay on one scale.
        if (testX < 0 || vertAx < 0 || vertBx < 0) {
            testX += 360.0
            vertAx += 360.0
            vertBx += 360.0
        }
        // Moving the latitude off a vertex keeps a ray through a shared vertex from being counted
        // for both edges that meet there.
        if (testY == vertAy || testY == vertBy) {
            testY += 0.00000001
        }
        // Outside the edge's latitude span, or east of both endpoints, the ray cannot reach the
        // edge.
        if (testY > vertBy || testY < vertAy || testX > Math.max(
                vertAx, vertBx
            )
        ) {
            return false
        }
        // West of both endpoints while within the span, the eastward ray must cross the edge.
        if (testX < Math.min(vertAx, vertBx)) {
            return true
        }
        // Between the endpoints, the point is judged by its slope from the lower vertex; equal
        // longitudes give positive infinity to avoid dividing by zero.
        val slopeToPoint: Double =
            if (vertAx != testX) (testY - vertAy) / (testX - vertAx) else Double.POSITIVE_INFINITY
        val edgeSlope: Double =
            if (vertAx != vertBx) (vertBy - vertAy) / (vertBx - vertAx) else Double.POSITIVE_INFINITY
        return if (slopeToPoint >= edgeSlope) {
            true
        } else {
            false
        }
    }

    /**
     * Example: for vertices (lat,lng) (0,0),(0,2),(2,2),(2,0) and tap (1,1), only edge (0,2)-(2,2)
     * passes, since longitude 1 is below 2, so the count is 1 and the result is true.
     */
    fun isPointInPolygon(tap: LatLng, vertices: ArrayList<LatLng>): Boolean {
        if (vertices.isEmpty()) {
            return false
        }
        var intersectCount = 0
        val num = vertices.size
        var j = 0
        var vertA = vertices[j]
        var vertB: LatLng
        j++
        while (j < num) {
            vertB = vertices[j]
            if (lineIntersect(tap, vertA, vertB)) {
                intersectCount++
            }
            vertA = vertB
            j++
        }
        // Closes the ring by testing the edge from the last vertex back to the first; a single
        // vertex is tested against itself.
        vertB = vertices[0]
        if (lineIntersect(tap, vertA, vertB)) {
            intersectCount++
        }
        return intersectCount % 2 == 1
    }
}
