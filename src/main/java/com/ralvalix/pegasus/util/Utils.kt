/*
 * Gives code that holds a view, activity, context or resources as an ordinary value a way to reach
 * the extension helpers without the receiver syntax. The view and toast helpers take nullable
 * arguments and do nothing on null through a safe call, while the others, getBuilder aside, need a
 * non-null receiver. Where a helper returns something, it is the extension's result unchanged, and
 * getBuilder is the only one that builds its result itself. The last two functions go the other
 * way, letting a view or a possibly null string call a plain helper as if it were a member.
 */
package com.ralvalix.pegasus.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.model.BookingLocation

/*
 * The helpers of UtilsKt.kt in the form many callers use them: the receiver passed as the first
 * argument. Each one hands on to the receiver form.
 */

/**
 * Puts [fragment] into the container [frameId] of [activity], replacing what is there.
 */
fun replaceFragmentInActivity(activity: FragmentActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentInActivity(fragment, frameId)

fun visibility(view: View?) {
    view?.visibility()
}

fun gone(view: View?) {
    view?.gone()
}

fun invisible(view: View?) {
    view?.invisible()
}

/**
 * The listener defaults to null and is passed on as it is; what a null listener means is decided
 * by the extension form.
 */
fun addOnClick(view: View?, listener: ((View) -> Unit)? = null) {
    view?.addOnClick(listener)
}

fun addTextChange(view: TextView?, listener: (String) -> Unit) {
    view?.addTextChange(listener)
}

/**
 * With a null activity no toast is shown and no error is raised; the same holds for each toast
 * overload below.
 */
fun showToastBlue(activity: FragmentActivity?, message: Int, isLong: Boolean) {
    activity?.showToastBlue(message, isLong)
}

fun showToastBlue(activity: FragmentActivity?, message: String, isLong: Boolean) {
    activity?.showToastBlue(message, isLong)
}

fun showToastRed(activity: FragmentActivity?, message: Int, isLong: Boolean) {
    activity?.showToastRed(message, isLong)
}

fun showToastRed(activity: FragmentActivity?, message: String, isLong: Boolean) {
    activity?.showToastRed(message, isLong)
}

/**
 * From Java, passing null here fails with a NullPointerException at entry, because Kotlin checks
 * the non-null parameters of public functions.
 */
fun showMessage(activity: FragmentActivity, message: Int, listener: () -> Unit) =
    activity.showMessage(message, listener)

fun showMessage(activity: FragmentActivity, message: String, listener: () -> Unit) =
    activity.showMessage(message, listener)

fun showMessage(activity: FragmentActivity, message: Int) = activity.showMessage(message)

fun showMessage(activity: FragmentActivity, message: String) = activity.showMessage(message)

fun showMessageConfirm(activity: FragmentActivity, message: Int, buttonBottom: Int, buttonTop: Int, listener: () -> Unit) =
    activity.showMessageConfirm(message, buttonBottom, buttonTop, listener)

fun showMessageConfirm(activity: FragmentActivity, message: String, buttonBottom: Int, buttonTop: Int, listener: () -> Unit) =
    activity.showMessageConfirm(message, buttonBottom, buttonTop, listener)

fun showMessageConfirm(activity: FragmentActivity, message: String, listener: () -> Unit) =
    activity.showMessageConfirm(message, listener)

fun showMessageConfirm(
    activity: FragmentActivity, message: Int, buttonBottom: Int, buttonTop: Int,
    listenerBottom: () -> Unit, listenerTop: () -> Unit
) = activity.showMessageConfirm(message, buttonBottom, buttonTop, listenerBottom, listenerTop)

fun showMessageConfirm(
    activity: FragmentActivity, message: String, buttonBottom: Int, buttonTop: Int,
    listenerBottom: () -> Unit, listenerTop: () -> Unit
) = activity.showMessageConfirm(message, buttonBottom, buttonTop, listenerBottom, listenerTop)

fun showProgress(activity: FragmentActivity) = activity.showProgress()

/**
 * Builds the dialog builder directly with the library's AppCompat_AlertDialog style instead of
 * forwarding to an extension.
 */
fun getBuilder(context: Context?): AlertDialog.Builder =
    AlertDialog.Builder(context!!, com.mivitra.lib.R.style.AppCompat_AlertDialog)

fun createDialog(context: Context): BottomSheetDialog = context.createDialog()

fun getDrawables(context: Context, resId: Int): Drawable? = context.getDrawables(resId)

fun getColors(context: Context, resId: Int): Int = context.getColors(resId)

fun calculateWidth(context: Context, column: Float, padding: Float): Int = context.calculateWidth(column, padding)

fun getImageCardTypeRound(context: Context, cardType: String?): Drawable? = context.getImageCardTypeRound(cardType)

fun loadVehicle(resources: Resources, bitmap: Bitmap, width: Int, imvVehicle: ImageView) =
    resources.loadVehicle(bitmap, width, imvVehicle)

fun checkPhotoUrl(url: String): Int = url.checkPhotoUrl()

fun addCallBack(behavior: BottomSheetBehavior<*>, listener: (newState: Int) -> Unit) =
    behavior.addCallBack(listener)

/**
 * Same as visibility, so a null view is also skipped.
 */
fun visible(view: View?) = visibility(view)

fun getStatusBarHeight(res: Resources): Int = res.getStatusBarHeight()

/**
 * Every argument is passed on explicitly, so the defaults declared here, not those of the
 * extension form, are the ones that take effect; because map follows two defaulted parameters, a
 * caller leaving out neoIndex and index must name map.
 */
fun addMarkerWithNeo(
    activity: FragmentActivity, resId: Int, bookingLocation: BookingLocation, neoIndex: Int? = null,
    index: Int? = null, map: QUpMap, duration: String? = null, anchorLabel: Int = 0
) = activity.addMarkerWithNeo(resId, bookingLocation, neoIndex, index, map, duration, anchorLabel)

fun addNeo(activity: FragmentActivity, resId: Int, bookingLocation: BookingLocation, map: QUpMap, neoIndex: Int? = null) =
    activity.addNeo(resId, bookingLocation, map, neoIndex)

/* The other way round: helpers of UtilsKt.kt written with a plain first argument, called as extensions. */

fun View.getHeightView(): Int = getHeightView(this)

/**
 * Callable on a null string, which is then handed on as null to the plain helper together with
 * walletBrandOn.
 */
fun String?.getCardImageFromCardType(walletBrandOn: Boolean?): Int = getCardImageFromCardType(this, walletBrandOn)
