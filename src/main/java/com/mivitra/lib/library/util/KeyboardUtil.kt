/*
 * Keeps a content view clear of the soft keyboard by giving it bottom padding equal to the screen
 * height hidden below the window's visible frame. The constructor registers a global layout
 * listener on the activity's decor view, and every layout pass recomputes that height. remove()
 * detaches the listener again, and both registration and removal only happen on KITKAT or later.
 * keyBoard records whether the padding was last applied or cleared.
 */
package com.mivitra.lib.library.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener

class KeyboardUtil(act: Activity, contentView: View) {
    private var contentView: View? = null
    private var decorView: View?
    private val onGlobalLayoutListener: OnGlobalLayoutListener
    /**
     * Becomes true when keyboard padding is applied and false when it is cleared, and changes only
     * when the padding itself changes.
     */
    var keyBoard = false
    /**
     * Call this when the view goes away, otherwise the listener stays registered on the decor
     * view.
     */
    fun remove() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView!!.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    init {
        this.contentView = contentView
        decorView = act.window.decorView
        onGlobalLayoutListener = object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rec = Rect()
                decorView!!.getWindowVisibleDisplayFrame(rec)
                // height hidden below the visible frame, i.e. taken by the soft keyboard
                val invisibleHeight = decorView!!.context.resources.displayMetrics.heightPixels - rec.bottom
                // Example: heightPixels 1920 and rec.bottom 1200 give 720 pixels of bottom
                // padding.
                if (invisibleHeight != 0) {
                    // Padding is reset only when the value differs, so the layout pass that
                    // setPadding itself triggers does not set it again. setPadding also zeroes any
                    // left, top and right padding.
                    if (contentView.getPaddingBottom() != invisibleHeight) {
                        keyBoard = true
                        contentView.setPadding(0, 0, 0, invisibleHeight)
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        keyBoard = false
                        contentView.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView!!.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        decorView = act.window.decorView
    }
}
