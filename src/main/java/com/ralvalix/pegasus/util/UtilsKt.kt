/*
 * Extension helpers for an Android app built on FragmentActivity. They cover top-anchored custom
 * toasts, non-cancelable inform and confirm dialogs, map markers made by drawing layouts to
 * bitmaps, click debouncing, bitmap scaling, payment-method icon lookup, coroutine request
 * wrappers and Gson-based conversions. Dialog buttons are wired through addOnClick and call
 * closeMessage before any caller callback, and each dialog is handed to the library's show. Marker
 * helpers inflate a layout, measure it unconstrained, lay it out, draw it into an ARGB_8888 bitmap
 * and register it with a QUpMap. addMarkerWithNeo depends on addNeo running first, because it
 * needs the neo's height to place the label.
 */
package com.ralvalix.pegasus.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.R
import com.mivitra.lib.library.util.closeMessage as libCloseMessage
import com.mivitra.lib.library.util.createDialog as libCreateDialog
import com.mivitra.lib.library.util.createDialog2 as libCreateDialog2
import com.mivitra.lib.library.util.getBuilder as libGetBuilder
import com.mivitra.lib.library.util.show
import com.mivitra.lib.library.util.showProgress as libShowProgress
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.address
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a toast with a custom view at the top of the screen, 40 px below the edge. It does nothing
 * while the activity is finishing. Any exception thrown while inflating, configuring or showing is
 * swallowed, so callers never see a failure. closeMessage runs just before each toast is shown.
 */
inline fun FragmentActivity.showToastBlue(message: Int, isLong: Boolean = false) {
    if (!isFinishing) {
        try {
            val toast: Toast = Toast(this)
            val view = layoutInflater.inflate(R.layout.transient_notification_p, null, false)
            val btnClose: ImageButton = view.findViewById(R.id.btn_close)
            // The close button cancels this toast, and the 1000 ms debounce from addOnClick
            // applies to it.
            btnClose.addOnClick {
                toast.cancel()
            }
            toast.setView(view)
            toast.setGravity(Gravity.TOP, 0, 40)
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            // Runs after the view is set because Toast.setText writes into the text view of the
            // toast's current view.
            toast.setText(message)
            closeMessage()
            toast.show()
        } catch (e: Throwable) {
        }
    }
}

/**
 * Same as the Int overload, but the string is shown as plain text, whereas showToastRed(String)
 * parses HTML.
 */
inline fun FragmentActivity.showToastBlue(message: String, isLong: Boolean = false) {
    if (!isFinishing) {
        try {
            val view = layoutInflater.inflate(R.layout.transient_notification_p, null, false)
            val btnClose: ImageButton = view.findViewById(R.id.btn_close)
            val toast: Toast = Toast(this)
            btnClose.addOnClick {
                toast.cancel()
            }
            toast.setView(view)
            toast.setGravity(Gravity.TOP, 0, 40)
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast.setText(message)
            closeMessage()
            toast.show()
        } catch (e: Throwable) {
        }
    }
}

/**
 * Red variant: the same flow, using the transient_notification layout.
 */
inline fun FragmentActivity.showToastRed(message: Int, isLong: Boolean = false) {
    if (!isFinishing) {
        try {
            val toast: Toast = Toast(this)
            val view = layoutInflater.inflate(R.layout.transient_notification, null, false)
            val btnClose: ImageButton = view.findViewById(R.id.btn_close)
            btnClose.addOnClick {
                toast.cancel()
            }
            toast.view = view
            toast.setGravity(Gravity.TOP, 0, 40)
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast.setText(message)
            closeMessage()
            toast.show()
        } catch (e: Throwable) {
        }
    }
}

inline fun FragmentActivity.showToastRed(message: String, isLong: Boolean = false) {
    if (!isFinishing) {
        try {
            val toast: Toast = Toast(this)
            val view = layoutInflater.inflate(R.layout.transient_notification, null, false)
            val btnClose: ImageButton = view.findViewById(R.id.btn_close)
            btnClose.addOnClick {
                toast.cancel()
            }
            toast.view = view
            toast.setGravity(Gravity.TOP, 0, 40)
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            // The message is parsed as legacy-mode HTML, so markup such as bold tags is rendered
            // rather than shown literally.
            toast.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
            closeMessage()
            toast.show()
        } catch (e: Throwable) {
        }
    }
}

/**
 * One-button inform dialog that cannot be cancelled, so it closes only through OK. OK runs
 * closeMessage and then the listener. The listener is noinline because the click handler keeps it
 * after this call returns.
 */
inline fun FragmentActivity.showMessage(message: Int, noinline listener: () -> Unit) {
    val view = layoutInflater.inflate(R.layout.dialog_inform, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnOk = view.findViewById<Button>(R.id.btnOK)
    tvContent.setText(message)
    val builder = libGetBuilder().setView(view).setCancelable(false)
    btnOk.addOnClick { closeMessage(); listener() }
    show(builder)
}

inline fun FragmentActivity.showMessage(message: String, noinline listener: () -> Unit) {
    val view = layoutInflater.inflate(R.layout.dialog_inform, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnOk = view.findViewById<Button>(R.id.btnOK)
    tvContent.text = message
    val builder = libGetBuilder().setView(view).setCancelable(false)
    btnOk.addOnClick { closeMessage(); listener() }
    show(builder)
}

/**
 * Same as the listener overload, except OK only closes the dialog.
 */
fun FragmentActivity.showMessage(message: Int) {
    val view = layoutInflater.inflate(R.layout.dialog_inform, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnOk = view.findViewById<Button>(R.id.btnOK)
    tvContent.setText(message)
    val builder = libGetBuilder().setView(view).setCancelable(false)
    btnOk.addOnClick { closeMessage() }
    show(builder)
}

/**
 * Unlike showMessage(String, listener), this overload renders the message as HTML.
 */
fun FragmentActivity.showMessage(message: String) {
    val view = layoutInflater.inflate(R.layout.dialog_inform, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnOk = view.findViewById<Button>(R.id.btnOK)
    tvContent.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val builder = libGetBuilder().setView(view).setCancelable(false)
    btnOk.addOnClick { closeMessage() }
    show(builder)
}

/**
 * Two-button confirm dialog. btnYes gets the buttonTop label and runs the listener after
 * closeMessage. btnNo gets the buttonBottom label and only closes. setCancelable(false) means only
 * these buttons dismiss it.
 */
inline fun FragmentActivity.showMessageConfirm(
    message: Int,
    buttonBottom: Int,
    buttonTop: Int,
    noinline listener: () -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnYes = view.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
    val btnNo = view.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
    tvContent.setText(message)
    btnYes.setText(buttonTop)
    btnYes.addOnClick {
        closeMessage()
        listener()
    }
    btnNo.setText(buttonBottom)
    btnNo.addOnClick { closeMessage() }
    val builder = libGetBuilder().setView(view).setCancelable(false)
    show(builder)
}

/**
 * String message shown as plain text; otherwise the same as the Int overload.
 */
fun FragmentActivity.showMessageConfirm(
    message: String,
    buttonBottom: Int,
    buttonTop: Int,
    listener: () -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnYes = view.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
    val btnNo = view.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
    tvContent.text = message
    btnYes.setText(buttonTop)
    btnYes.addOnClick {
        closeMessage()
        listener()
    }
    btnNo.setText(buttonBottom)
    btnNo.addOnClick { closeMessage() }
    val builder = libGetBuilder().setView(view).setCancelable(false)
    show(builder)
}

/**
 * Leaves both button labels as the layout defines them; only the yes button runs the listener.
 */
fun FragmentActivity.showMessageConfirm(
    message: String,
    listener: () -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnYes = view.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
    val btnNo = view.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
    tvContent.text = message
    btnYes.addOnClick {
        closeMessage()
        listener()
    }
    btnNo.addOnClick { closeMessage() }
    val builder = libGetBuilder().setView(view).setCancelable(false)
    show(builder)
}

/**
 * Each button has its own callback: top goes with btnYes and bottom with btnNo. Both callbacks run
 * after closeMessage.
 */
fun FragmentActivity.showMessageConfirm(
    message: Int,
    buttonBottom: Int,
    buttonTop: Int,
    listenerBottom: () -> Unit,
    listenerTop: () -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnYes = view.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
    val btnNo = view.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
    tvContent.setText(message)
    btnYes.setText(buttonTop)
    btnYes.addOnClick {
        closeMessage()
        listenerTop()
    }
    btnNo.setText(buttonBottom)
    btnNo.addOnClick {
        closeMessage()
        listenerBottom()
    }
    val builder = libGetBuilder().setView(view).setCancelable(false)
    show(builder)
}

/**
 * The HTML-rendering String version of the two-callback confirm dialog.
 */
inline fun FragmentActivity.showMessageConfirm(
    message: String,
    buttonBottom: Int,
    buttonTop: Int,
    noinline listenerBottom: () -> Unit,
    noinline listenerTop: () -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
    val tvContent = view.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
    val btnYes = view.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
    val btnNo = view.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
    tvContent.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    btnYes.setText(buttonTop)
    btnYes.addOnClick {
        closeMessage()
        listenerTop()
    }
    btnNo.setText(buttonBottom)
    btnNo.addOnClick {
        closeMessage()
        listenerBottom()
    }
    val builder = libGetBuilder().setView(view).setCancelable(false)
    show(builder)
}

/**
 * These thin forwards call the library functions imported under lib-prefixed names, so code in
 * this package can use the short names.
 */
inline fun Context.createDialog2(): BottomSheetDialog = libCreateDialog2()

inline fun FragmentActivity.getBuilder(): AlertDialog.Builder = libGetBuilder()

inline fun Context.createDialog(): BottomSheetDialog = libCreateDialog()

inline fun FragmentActivity.showProgress() = libShowProgress()

inline fun closeMessage() = libCloseMessage()

/**
 * Draws the marker layout into a bitmap and adds it to the map. The label uses
 * shortAddress(formatMode) when addressDetails is present, otherwise address(). The position is
 * latLng if given, else bookingLocation.latLng. The returned QUpMarker carries the map's own
 * marker handle.
 */
fun FragmentActivity.addMarker(
    resId: Int,
    bookingLocation: BookingLocation,
    map: QUpMap,
    latLng: LatLng? = null,
    isShowNeo: Boolean = false,
    index: Int? = null,
    duration: String? = null,
    formatMode: Int = 0,
    showIconNext: Boolean? = true,
): QUpMarker<Any> {

    val view = layoutInflater.inflate(R.layout.qup_marker, null, false)

    val pinView: ImageView = view.findViewById(R.id.pinView)
    val tvDestination: com.mivitra.lib.ui.TextView = view.findViewById(R.id.tvDestination)
    val tvTime: com.mivitra.lib.ui.TextView = view.findViewById(R.id.tvTime)
    val v1: View = view.findViewById(R.id.v1)

    if (bookingLocation.addressDetails != null) {
        tvDestination.text = bookingLocation.shortAddress(formatMode)
    } else {
        tvDestination.text = bookingLocation.address()
    }

    // showIconNext is nullable, and only an explicit true makes the icon visible; null and false
    // leave the layout default.
    if (showIconNext == true){
        val imv1: ImageView = view.findViewById(R.id.imv1)
        imv1.visibility()
    }

    // Hidden when the pin is drawn as a separate marker, as in addMarkerWithNeo.
    if (isShowNeo) {
        pinView.gone()
    }

    // A null duration hides both tvTime and v1; a non-null one shows both.
    if (duration != null) {
        tvTime.text = duration
        tvTime.visibility()
        v1.visibility()
    } else {
        tvTime.gone()
        v1.gone()
    }

    // The image is set even when the pin is gone, so it has no visual effect in that case.
    pinView.setImageResource(resId)

    // A size of 0 with UNSPECIFIED mode lets the view take its content size. The view was inflated
    // without a parent, so nothing else constrains it.
    val measureSpec = View.MeasureSpec.makeMeasureSpec(
        0 /* any */,
        View.MeasureSpec.UNSPECIFIED
    )

    view.measure(measureSpec, measureSpec)
    val measuredWidth = view.measuredWidth
    val measuredHeight = view.measuredHeight

    // Layout must run before draw; without it the children have no bounds and nothing is painted.
    // Bitmap.createBitmap throws if either measured dimension is 0.
    view.layout(0, 0, measuredWidth, measuredHeight)
    val bitmap =
        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    // Clears the bitmap to transparent so the areas outside the drawn views show the map beneath.
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    view.draw(canvas)

    val location = latLng ?: bookingLocation.latLng

    val marker = QUpMarker.Builder<Any>()
        .icon(bitmap)
        .lat(location.latitude)
        .lon(location.longitude)
        .index(index)
        .build()

    // The handle returned by the map is stored back on the QUpMarker, so callers holding the
    // returned object can reach the map's marker.
    marker.marker = map.addMarker(marker)

    return marker
}

/**
 * Same render-to-bitmap pipeline as addMarker, using the qup_marker_extra layout with only a pin
 * image, placed at latLng.
 */
fun FragmentActivity.addExtraMarker(latLng: LatLng, index: Int?, map: QUpMap, resId: Int): QUpMarker<Any> {

    val view = layoutInflater.inflate(R.layout.qup_marker_extra, null, false)

    val pinView: ImageView = view.findViewById(R.id.pinView)
    pinView.setImageResource(resId)

    val measureSpec = View.MeasureSpec.makeMeasureSpec(
        0 /* any */,
        View.MeasureSpec.UNSPECIFIED
    )

    view.measure(measureSpec, measureSpec)
    val measuredWidth = view.measuredWidth
    val measuredHeight = view.measuredHeight

    view.layout(0, 0, measuredWidth, measuredHeight)
    val bitmap =
        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    view.draw(canvas)

    val marker = QUpMarker.Builder<Any>()
        .icon(bitmap)
        .lat(latLng.latitude)
        .lon(latLng.longitude)
        .index(index)
        .build()

    marker.marker = map.addMarker(marker)

    return marker
}

/**
 * Adds the neo at the booking location first. It then projects that point to the screen, moves it
 * up by neo.height pixels and converts it back to LatLng, and places the label marker there with
 * its own pin hidden. For example, a neo at screen (500, 800) with height 60 puts the label at
 * (500, 740). If toScreenLocation returns null, no label is added and the Pair's second value is
 * null.
 */
fun FragmentActivity.addMarkerWithNeo(
    resId: Int,
    bookingLocation: BookingLocation,
    neoIndex: Int? = null,
    index: Int? = null,
    map: QUpMap,
    duration: String? = null,
    formatMode: Int = 0
): Pair<QUpMarker<Any>, QUpMarker<Any>?> {

    //add neo
    val neo = addNeo(resId = resId, bookingLocation = bookingLocation, map = map, neoIndex = neoIndex)

    val point = map.toScreenLocation(LatLng(neo.lat, neo.lon))

    val latLng = point?.let {
        map.fromScreenLocation(Point(point.x, point.y - neo.height))
    }

    //add marker
    val marker = latLng?.let { addMarker(resId = resId, bookingLocation = bookingLocation, isShowNeo = true, index = index, map = map, latLng = latLng, duration = duration, formatMode = formatMode) }
    return Pair(neo, marker)
}

/**
 * Turns resId into a bitmap and adds it at bookingLocation.latLng with neoIndex. The !! throws
 * NullPointerException if the resource resolves to no drawable.
 */
fun FragmentActivity.addNeo(
    resId: Int,
    bookingLocation: BookingLocation,
    map: QUpMap,
    neoIndex: Int? = null
): QUpMarker<Any> {
    val bitmap = getBitmapFromVectorDrawable(resId)!!
    val marker = QUpMarker.Builder<Any>()
        .icon(bitmap)
        .lat(bookingLocation.latLng.latitude)
        .lon(bookingLocation.latLng.longitude)
        .index(neoIndex)
        .build()

    marker.marker = map.addMarker(marker)
    return marker
}

/**
 * visibility() makes the view VISIBLE. gone() removes it from layout so it takes no space.
 * invisible() hides it but keeps its space.
 */
fun View.visibility() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Debounced click listener. lastClick lives in this closure, so each call has its own timer, and
 * calling again replaces both the listener and the timer. Example: a click accepted at 5000 ms
 * drops a tap at 5600 ms, but a tap at 6000 ms passes because 1000 is not less than 1000. A null
 * listener still installs a handler that makes the view clickable.
 */
fun View.addOnClick(listener: ((View) -> Unit)? = null) {
    var lastClick = 0L

    setOnClickListener {
        // elapsedRealtime is monotonic, so wall-clock changes cannot block or release clicks.
        if (SystemClock.elapsedRealtime() - lastClick < 1000) return@setOnClickListener
        lastClick = SystemClock.elapsedRealtime()
        listener?.invoke(it)
    }
}

/**
 * beginDelayedTransition animates the next layout changes inside this group, so it must be called
 * before children are shown or hidden. The Slide gravity picks the edge the views move from.
 */
fun ViewGroup.slideFromLeft() {
    TransitionManager.beginDelayedTransition(this, Slide(Gravity.START))
}

fun ViewGroup.slideFromRight() {
    TransitionManager.beginDelayedTransition(this, Slide(Gravity.END))
}

fun ViewGroup.slideFromBottom() {
    TransitionManager.beginDelayedTransition(this, Slide(Gravity.BOTTOM))
}

fun ViewGroup.slideFromTop() {
    TransitionManager.beginDelayedTransition(this, Slide(Gravity.TOP))
}


/**
 * Draws the drawable at its intrinsic size into a new bitmap. It returns null when the resource
 * resolves to no drawable. Drawables with no intrinsic size report -1, which makes createBitmap
 * throw.
 */
fun Context.getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
    var drawable: Drawable = ContextCompat.getDrawable(this, drawableId) ?: return null
    if (drawable != null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop, the drawable is wrapped and mutated so that changes to it do not
            // affect other users of the same resource.
            drawable = DrawableCompat.wrap(drawable).mutate()
        }
        val bitmap: Bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ) ?: return null

        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas so the drawable fills the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    return null
}

fun Context.getDrawables(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun Context.getColors(resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * Item width for a grid is (screen width − padding × columns) / columns, truncated. Example: a
 * width of 1080 with 3 columns and padding 16 gives (1080 − 48) / 3 = 344.
 */
fun Context.calculateWidth(column: Float, padding: Float): Int {
    val metrics = this.resources.displayMetrics
    return ((metrics.widthPixels - padding * column) / column).toInt()
}

/**
 * Multiplies dp by densityDpi / 160 and truncates. Example: 80 dp at 420 dpi gives 80 × 2.625 =
 * 210 px.
 */
fun Resources.convertDpToPixel(dp: Int): Int {
    return (dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}

/**
 * Reads the framework's status_bar_height dimension by name. It returns 0 when the identifier
 * lookup gives 0, meaning the resource was not found.
 */
fun Resources.getStatusBarHeight(): Int {
    val resourceId = getIdentifier("status_bar_height", "dimen", "android")
    var result = 0
    if (resourceId > 0) {
        result = getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Scales the bitmap to min(width, 80 dp) wide and keeps its aspect ratio for the height; either
 * branch computes the size the same way. Example: a 300×200 bitmap with width 400 at 3× density
 * gives maxWidth 240 and a target of 240×160. The source is kept, since isNecessaryToKeepOrig is
 * true.
 */
fun Resources.loadVehicle(bitmap: Bitmap, width: Int, imvVehicle: ImageView) {
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    val maxWidth = convertDpToPixel(80)

    val newBm = if (bitmapWidth > bitmapHeight) {
        getResizedBitmap(
            bitmap,
            if (width > maxWidth) maxWidth else width,
            (bitmapHeight * (if (width > maxWidth) maxWidth else width) / bitmapWidth).toInt(),
            true
        )
    } else {
        getResizedBitmap(
            bitmap,
            if (width > maxWidth) maxWidth else width,
            (bitmapHeight * (if (width > maxWidth) maxWidth else width) / bitmapWidth).toInt(),
            true
        )
    }
    imvVehicle.setImageDrawable(BitmapDrawable(this, newBm))
}

/**
 * Same sizing as the ImageView overload, but it returns the drawable instead of setting it.
 */
fun Resources.loadVehicle(bitmap: Bitmap, width: Int): Drawable {
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    val maxWidth = convertDpToPixel(80)

    val newBm = if (bitmapWidth > bitmapHeight) {
        getResizedBitmap(
            bitmap,
            if (width > maxWidth) maxWidth else width,
            (bitmapHeight * (if (width > maxWidth) maxWidth else width) / bitmapWidth).toInt(),
            true
        )
    } else {
        getResizedBitmap(
            bitmap,
            if (width > maxWidth) maxWidth else width,
            (bitmapHeight * (if (width > maxWidth) maxWidth else width) / bitmapWidth).toInt(),
            true
        )
    }
    return BitmapDrawable(this, newBm)
}

/**
 * Calls the listener with the full current text on every change, including changes from setText. A
 * null sequence would arrive as the string "null".
 */
fun TextView.addTextChange(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            listener(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

    })
}

/**
 * Stores the watcher in the view's tag and calls the callback only while the tag is still this
 * watcher. Calling this again on the same EditText, or overwriting the tag, leaves older watchers
 * attached but silent.
 */
inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Inside the object expression, this is the watcher and tag is the EditText's tag,
            // since TextWatcher has no tag member.
            if (tag === this) afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    tag = textWatcher

    this.addTextChangedListener(textWatcher)
}

/**
 * For each direct child of the TabLayout, on its next layout only, sets the start padding to start
 * minus half the width of that child's first child. Example: start 100 with a first tab 160 px
 * wide gives a padding of 20. The cast to ViewGroup throws if a child is not a ViewGroup.
 */
fun TabLayout.setStartContent(start: Int) {
    for (i in 0 until childCount) {
        getChildAt(i).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so that the padding change, which triggers another layout, does
                // not run this code again.
                v.removeOnLayoutChangeListener(this)
                // shift by half the width of the first child so the content starts at the given offset
                val halfWidth = if ((v as ViewGroup).childCount > 0) {
                    v.getChildAt(0).width / 2
                } else {
                    0
                }

                ViewCompat.setPaddingRelative(v, start - halfWidth, 0, 0, 0)
            }
        })
    }
}

/**
 * setBottomSheetCallback replaces any callback set earlier, so only the latest listener receives
 * state changes; slide offsets are ignored.
 */
fun BottomSheetBehavior<*>.addCallBack(listener: (newState: Int) -> Unit) {
    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            listener(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    })
}

/**
 * Scales with a matrix by newWidth/width and newHeight/height. For example, 300×200 to 240×160
 * uses 0.8 on both axes. filter is false, so sampling is not smoothed. When isNecessaryToKeepOrig
 * is false the source is recycled, and the caller must not touch bm afterwards.
 */
fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int, isNecessaryToKeepOrig: Boolean): Bitmap {
    val width = bm.width
    val height = bm.height
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    // create a matrix for the manipulation
    val matrix = Matrix()
    // resize the bit map
    matrix.postScale(scaleWidth, scaleHeight)
    // recreate the new Bitmap
    val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    if (!isNecessaryToKeepOrig) {
        bm.recycle()
    }
    return resizedBitmap
}

fun Context.getImageCardTypeRound(cardType: String?): Drawable? {
    // Visa is the fallback, so a null or unmatched card type still returns the Visa icon.
    @DrawableRes var res = R.drawable.ic_visa_round
    // Lowercasing with Locale.US keeps the matching independent of the device locale.
    when(cardType?.toLowerCase(Locale.US)) {
        "visa" -> res = R.drawable.ic_visa_round
        "verve" -> res = R.drawable.ic_verve_round
        "american express",
        "amex",
        "americanexpress" -> res = R.drawable.ic_amex_round
        "diners club" -> res = R.drawable.ic_dinner_club_round
        "gcash" -> res = R.drawable.ic_gcash_round
        "jcb" -> res = R.drawable.ic_jcb_round
        "mastercard",
        "master" -> res = R.drawable.ic_master_round
        "tng" -> res = R.drawable.ic_tng_round
        "razerpay" -> res = R.drawable.ic_razer_pay
        "discover" -> res = R.drawable.ic_discover_round
    }

    return ContextCompat.getDrawable(this, res)
}

/**
 * Maps a payment type to a drawable id. A null or unmatched type gives ic_payment_method.
 * paxwallet gets the brand icon only when walletBrandOn is exactly true.
 */
fun getCardImageFromCardType(cardType: String?, walletBrandOn: Boolean?): Int {
    return when(cardType?.toLowerCase(Locale.US)){
        "master", "mastercard" -> R.drawable.ic_master_in_app
        "amex",
        "american express",
        "americanexpress" -> R.drawable.ic_amex_in_app
        "paxwallet" -> if (walletBrandOn == true) R.drawable.ic_wallet_brand else R.drawable.ic_wallet
        "tngewallet" -> R.drawable.ic_tng_wallet
        "cash", "cashbyrecipient", "cashbysender" -> R.drawable.ic_cash
        "prepaid" -> R.drawable.ic_pre_paid
        "jcb" -> R.drawable.ic_jcb_in_app
        "visa" -> R.drawable.ic_visa_in_app
        "verve" -> R.drawable.ic_verve
        "discover" -> R.drawable.ic_discover_in_app
        "diners club" -> R.drawable.ic_diner_club_in_app
        "unionpay" -> R.drawable.ic_union_in_app
        //direct billing
        "directbilling" -> R.drawable.ic_direct
        "fleetcard" -> R.drawable.ic_extenal
        else -> R.drawable.ic_payment_method
    }
}

/**
 * Returns 0 for image links, 1 for 3gp/m4p media and -1 for anything else, including an empty
 * string. The checks are case-sensitive, so a value ending in JPG gives -1. An https prefix passes
 * because it starts with http.
 */
fun String.checkPhotoUrl(): Int {
    if (isEmpty()) return -1
    return if (startsWith("http") && (endsWith("png") || endsWith("jpg")))
        0
    else if (startsWith("http") && (endsWith("3gp") || endsWith("m4p")))
        1
    else
        -1
}

/**
 * Runs on Dispatchers.IO: it awaits fetch, calls saveCallResult on the IO thread, then success on
 * Main. A throwable from fetch, await, saveCallResult or success goes to error on Main. The
 * lambdas are crossinline because they run inside the coroutine body.
 */
inline fun <Response> networkBoundResource(
    viewModelScope: CoroutineScope,
    crossinline fetch: () -> Deferred<Response>,
    crossinline success: (Response) -> Unit = {},
    crossinline saveCallResult: (Response) -> Unit = {},
    crossinline error: (Throwable) -> Unit = {}
) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val response = fetch().await()
            saveCallResult(response)
            withContext(Dispatchers.Main) {
                success(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                error(t)
            }
        }
    }
}

/**
 * Uses Glide's asGif/asBitmap API. A url ending in gif is loaded as a GIF, anything else as a
 * bitmap. The loaded resource is not kept; the listener is only a signal, and it fires only for a
 * non-null result, so a failed load never calls it.
 */
fun Context.loadImageUrl(
    url: String,
    listener: () -> Unit
) {
    if (url.endsWith("gif")) {
        Glide.with(this).load(url)
            .asGif()
            .into(object : SimpleTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    glideAnimation: GlideAnimation<in GifDrawable>?
                ) {
                    if (resource != null) {
                        listener()
                    }
                }
            })
    } else {
        Glide.with(this).load(url)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?,
                    glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    if (resource != null) {
                        listener()
                    }
                }
            })
    }
}

/**
 * Same flow as networkBoundResource, but fetch is a suspend function and the launched Job is
 * returned so the caller can cancel it.
 */
inline fun <Response> networkBoundResource2(
    viewModelScope: CoroutineScope,
    crossinline fetch: suspend () -> Response,
    crossinline success: (Response) -> Unit = {},
    crossinline saveCallResult: (Response) -> Unit = {},
    crossinline error: (Throwable) -> Unit = {}
) = viewModelScope.launch(Dispatchers.IO) {
    try {
        val response = fetch()
        saveCallResult(response)
        withContext(Dispatchers.Main) {
            success(response)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            error(t)
        }
    }
}

/**
 * Measures with the current width as EXACTLY once the view has a width, otherwise unconstrained. A
 * height spec of 0 equals UNSPECIFIED mode with size 0, so the height is free. This remeasures the
 * view as a side effect.
 */
fun getHeightView(view: View): Int {
    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, if (view.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED), 0)
    return view.measuredHeight
}

/**
 * Nulls every slot in place; the array keeps its size.
 */
inline fun <T> Array<T?>.removeAll() {
    for (i in 0 until this.size) {
        this[i] = null
    }
}

/**
 * Converts between types by serializing to JSON and parsing back, so properties match by their
 * serialized names. The reified O is what lets TypeToken capture the target type.
 */
inline fun <I, reified O : Any> I.convert(): O {
    val gson = Gson()
    val itemJson = gson.toJson(this)
    return gson.fromJson(itemJson, object : TypeToken<O>() {}.type)
}

/**
 * Gson parses untyped JSON numbers as Double, so an Int property of 3 appears in the map as 3.0.
 */
inline fun <reified E> E.serializeToMap() : HashMap<String, Any> {
    val gson = Gson()
    val itemJson = gson.toJson(this)
    return gson.fromJson(itemJson, object : TypeToken<HashMap<String,Any>>() {}.type)
}

/**
 * Reverse of serializeToMap: the map goes to JSON and is parsed as the reified T.
 */
inline fun <reified T> HashMap<String, Any?>.toDataClass() : T {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}

/**
 * Puts [fragment] into the container [frameId], replacing what is there.
 */
fun FragmentActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    // commit() applies the change asynchronously and throws IllegalStateException if called after
    // the activity has saved its state.
    supportFragmentManager.beginTransaction().replace(frameId, fragment).commit()
}
