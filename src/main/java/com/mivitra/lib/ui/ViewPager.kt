package com.mivitra.lib.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose swiping can be turned off, so pages then change only from code.
 */
class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.viewpager.widget.ViewPager(context, attrs) {
    private var allowSwipe = true

    fun setAllowSwipe(allow: Boolean) {
        allowSwipe = allow
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = allowSwipe && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = allowSwipe && super.onTouchEvent(ev)
}
