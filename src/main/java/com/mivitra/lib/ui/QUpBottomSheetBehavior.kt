package com.mivitra.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behaviour that can refuse dragging by touch (the state then changes only from
 * code) and flinging.
 */
class QUpBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    private var allowDragging = true
    private var allowFling = true

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAllowDragging(allow: Boolean) {
        allowDragging = allow
    }

    fun setAllowFling(allow: Boolean) {
        allowFling = allow
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        allowDragging && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        allowDragging && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
        allowDragging && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean =
        allowFling && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
}
