/*
 * Shows a white, keyboard-sized popup at the bottom of rootView that lists message templates and
 * hands the tapped template text to listener. setSizeForSoftKeyboard registers a layout listener
 * on rootView. That listener measures the soft keyboard, resizes the popup to match and reports
 * when the keyboard opens or closes. showAtBottomPending defers showing the popup until that
 * listener has seen the keyboard open. Keyboard tracking works the same way as in
 * MessageRecordPopup; only the content view differs.
 */
package com.ralvalix.pegasus.ui.messages

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import com.ralvalix.pegasus.R

/**
 * msgTemps both backs the list adapter and is indexed on click, so a tapped row maps straight to
 * its template string.
 */
class MessageTempPopup(private val rootView: View,
                       private val msgTemps: ArrayList<String>,
                       private val listener: (String) -> Unit): PopupWindow(rootView.context),
        ViewPager.OnPageChangeListener {

    private val mContext: Context = rootView.context
    /**
     * Last measured keyboard height in pixels, which is also used as the popup height.
     */
    private var keyBoardHeight: Int = 0
    /**
     * A pending show request from showAtBottomPending, honoured and cleared on the next layout
     * pass that finds the keyboard open.
     */
    private var pendingOpen: Boolean? = false

    /**
     * Only the listener from setSizeForSoftKeyboard updates this, so before that listener runs,
     * showAtBottomPending always defers.
     */
    var isKeyBoardOpen: Boolean = false
    private var onSoftKeyboardOpenCloseListener: OnSoftKeyboardOpenCloseListener? = null

    /**
     * Display height in pixels; the metrics are left unfilled if defaultDisplay is null.
     */
    private val usableScreenHeight: Int
        get() {
            val metrics = DisplayMetrics()
            val windowManager = mContext.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            display?.getMetrics(metrics)
            return metrics.heightPixels
        }

    init {
        this.pendingOpen = false
        contentView = createCustomView()
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, mContext.resources.getDimension(R.dimen.keyboard_height).toInt())
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    interface OnSoftKeyboardOpenCloseListener {
        fun onKeyboardOpen(keyBoardHeight: Int)
        fun onKeyboardClose()
    }

    fun setOnSoftKeyboardOpenCloseListener(onSoftKeyboardOpenCloseListener: OnSoftKeyboardOpenCloseListener) {
        this.onSoftKeyboardOpenCloseListener = onSoftKeyboardOpenCloseListener
    }

    fun showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows now if the keyboard is open; otherwise it waits for the layout listener to see the
     * keyboard open.
     */
    fun showAtBottomPending() {
        if (isKeyBoardOpen) {
            showAtBottom()
        } else {
            this.pendingOpen = true
        }
    }

    /**
     * Each call adds another global-layout listener, and none is removed here.
     */
    fun setSizeForSoftKeyboard() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                val screenSize = Point()
                val windowManager = mContext.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getSize(screenSize)
                rootView.getWindowVisibleDisplayFrame(r)

                // Example: usable height 1800 with a visible frame from 0 to 1000 gives 800, which
                // is over the 100 px threshold, so the keyboard is treated as open.
                val heightDifference = usableScreenHeight - (r.bottom - r.top)
                if (heightDifference > 100) {
                    // The distance from the frame bottom to the screen bottom, measured with
                    // getSize rather than the DisplayMetrics used for the threshold.
                    keyBoardHeight = screenSize.y - r.bottom
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeight)
                    // Open is reported only on the change from closed; close is reported on every
                    // closed layout pass.
                    if (!isKeyBoardOpen && null != onSoftKeyboardOpenCloseListener) {
                        onSoftKeyboardOpenCloseListener!!.onKeyboardOpen(keyBoardHeight)
                    }
                    isKeyBoardOpen = true
                    // The show runs after the new height is set, so the popup appears at keyboard
                    // size.
                    if (pendingOpen!!) {
                        showAtBottom()
                        pendingOpen = false
                    }
                } else {
                    isKeyBoardOpen = false
                    if (null != onSoftKeyboardOpenCloseListener) {
                        onSoftKeyboardOpenCloseListener!!.onKeyboardClose()
                    }
                }
            }
        })
    }

    private fun setSize(width: Int, height: Int) {
        setWidth(width)
        setHeight(height)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) { }

    override fun onPageScrollStateChanged(state: Int) { }

    private fun createCustomView(): View {
        val layoutInflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.messages_temp_view, null, false)
        val lvCtms: ListView = view.findViewById(R.id.lvMessagesTemplate)
        // Each row shows one msgTemps string in the message_temp_item layout, in list order.
        val adapter = ArrayAdapter(mContext, R.layout.message_temp_item, msgTemps)
        lvCtms.adapter = adapter
        // position indexes msgTemps directly, which holds because the adapter's rows are that same
        // list in the same order.
        lvCtms.setOnItemClickListener { _, _, position, _ ->
            listener(msgTemps[position])
        }
        return view
    }
}
