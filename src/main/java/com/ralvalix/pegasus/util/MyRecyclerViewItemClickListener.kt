/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. A GestureDetector
 * built in init is fed each event that reaches onInterceptTouchEvent. Its onSingleTapUp returns
 * true, which lets the intercept method report a click on the child under the finger. Long presses
 * find the child themselves. onInterceptTouchEvent always returns false, so the list keeps
 * scrolling and handling touches normally.
 */
package com.ralvalix.pegasus.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerViewItemClickListener(val context: Context,
                                      val mListener: OnItemClickListener,
                                      val recyclerView: RecyclerView): RecyclerView.OnItemTouchListener {

    private var mGestureDetector: GestureDetector? = null

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // The detector is fed every event; a tap is reported only while a child is under the touch.
        if (mGestureDetector?.onTouchEvent(e)!! && childView != null) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION for a view being
            // removed, and that value is passed on unchanged.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView))
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }

    init {
        mGestureDetector = GestureDetector(this.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // The lookup uses the constructor's recyclerView, not the view given to
                // onInterceptTouchEvent, so the two must be the same list for the reported
                // position to match.
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
                }
            }
        })
    }

}
