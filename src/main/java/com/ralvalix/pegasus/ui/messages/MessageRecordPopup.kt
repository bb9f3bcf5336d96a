/*
 * Shows a white, keyboard-sized voice-recording panel at the bottom of rootView, with record, send
 * and delete buttons and an elapsed-time label. setSizeForSoftKeyboard registers a layout listener
 * on rootView. That listener measures the soft keyboard, resizes the panel to match and reports
 * when the keyboard opens or closes. showAtBottomPending defers showing the panel until that
 * listener has seen the keyboard open, so setSizeForSoftKeyboard must be called for a deferred
 * show to happen. Pressing record switches the panel to its recording look and starts a one-minute
 * timer that updates the label each second; send or delete fire their callback and return the
 * panel to idle through initView. Every callback in the shown code is passed an empty string.
 */
package com.ralvalix.pegasus.ui.messages

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import org.apache.commons.lang3.time.DurationFormatUtils

class MessageRecordPopup(private val rootView: View,
                         private val listenerRecord: (String) -> Unit,
                         private val listenerSend: (String) -> Unit,
                         private val listenerDelete: (String) -> Unit): PopupWindow(rootView.context),
        ViewPager.OnPageChangeListener {

    private val mContext: Context = rootView.context
    /**
     * Keyboard height in pixels from the last open measurement; it also becomes the popup height.
     */
    private var keyBoardHeight: Int = 0
    /**
     * Set when showAtBottomPending is called while the keyboard is closed; the layout listener
     * shows the popup on its next open measurement and clears it.
     */
    private var pendingOpen: Boolean? = false
    private lateinit var btnDelete: ImageView
    private lateinit var btnSend: ImageView
    private lateinit var btnRecord: ImageView
    private lateinit var tvTime: TextView

    /**
     * Only the layout listener in setSizeForSoftKeyboard updates this, so it stays false until
     * that listener has run and showAtBottomPending defers until then.
     */
    var isKeyBoardOpen: Boolean = false
    private var onSoftKeyboardOpenCloseListener: OnSoftKeyboardOpenCloseListener? = null
    /**
     * True from a record tap until initView; it blocks repeated record taps and picks the branch
     * in resetView.
     */
    private var isRecording = false
    /**
     * Timer for the current recording; send, delete and initView cancel it, and each new recording
     * replaces it.
     */
    private var mDownTimer: CountDownTimer? = null

    /**
     * Height of the default display taken from DisplayMetrics; if defaultDisplay is null the
     * metrics are left unfilled.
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
        // createCustomView assigns the lateinit button and label fields, so it must run before
        // initView or resetView can be called.
        contentView = createCustomView()
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // The starting height comes from the keyboard_height dimension; the layout listener later
        // replaces it with the measured keyboard height.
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
     * Shows at once if the keyboard is known to be open; otherwise it only records the request for
     * the layout listener to honour.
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

                // Example: display height 2000 with a visible frame from top 80 to bottom 1200
                // gives 2000 - 1120 = 880, which is above the 100 px threshold, so the keyboard
                // counts as open.
                val heightDifference = usableScreenHeight - (r.bottom - r.top)
                if (heightDifference > 100) {
                    // The gap from the frame bottom to the screen bottom: with screen height 2000
                    // and bottom 1200, the popup becomes 800 px tall.
                    keyBoardHeight = screenSize.y - r.bottom
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeight)
                    // onKeyboardOpen fires only on the change from closed to open, while the size
                    // is reapplied on every open layout pass.
                    if (!isKeyBoardOpen && null != onSoftKeyboardOpenCloseListener) {
                        onSoftKeyboardOpenCloseListener!!.onKeyboardOpen(keyBoardHeight)
                    }
                    isKeyBoardOpen = true
                    // The deferred show runs after the new height is applied, so the popup opens
                    // at the measured keyboard size.
                    if (pendingOpen!!) {
                        showAtBottom()
                        pendingOpen = false
                    }
                } else {
                    // Unlike the open callback, onKeyboardClose runs on every layout pass that
                    // finds the keyboard closed, not only when the state changes.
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

    /**
     * Inflates the recording layout with no parent, looks up the four views and wires the buttons.
     */
    private fun createCustomView(): View {
        val layoutInflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.messages_record_view, null, false)
        btnDelete = view.findViewById(R.id.imvDelete)
        btnSend = view.findViewById(com.mivitra.autoaide.R.id.imvSend)
        btnRecord = view.findViewById(R.id.imvRecord)
        tvTime = view.findViewById(com.mivitra.autoaide.R.id.tvTime)
        // Delete and send follow the same order: callback first, then the timer is stopped and
        // initView returns the panel to idle.
        btnDelete.addOnClick {
            listenerDelete("")
            mDownTimer?.cancel()
            initView()
        }
        btnSend.addOnClick {
            listenerSend("")
            mDownTimer?.cancel()
            initView()
        }
        // Ignored while recording. resetView runs before the flag flips, so it takes its
        // not-recording branch: it shows delete and send and switches to the recording icon.
        // The listener runs last, so a recording that fails to start can return to idle.
        btnRecord.addOnClick {
            if (!isRecording) {
                resetView()
                startCountDown()
                isRecording = !isRecording
                listenerRecord("")
            }
        }
        return view
    }

    /**
     * Idle state: hides delete and send, restores the record label, its red colour and the
     * recorder icon, stops the timer and clears isRecording; send and delete both end here, and
     * outside callers can use it too.
     */
    fun initView(){
        gone(btnDelete)
        gone(btnSend)
        tvTime.text = mContext.getText(R.string.record)
        tvTime.setTextColor(getColors(mContext, R.color.red_drop))
        btnRecord.setImageResource(R.drawable.ic_recorder)
        mDownTimer?.cancel()
        isRecording = false
    }

    /**
     * Chooses the look from the current isRecording: when true it restores the idle look;
     * otherwise it shows delete and send, turns the time text blue and sets the recording icon.
     */
    private fun resetView(){
        if (isRecording){
            gone(btnDelete)
            gone(btnSend)
            tvTime.text = mContext.getString(R.string.record)
            tvTime.setTextColor(getColors(mContext, R.color.red_drop))
            btnRecord.setImageResource(R.drawable.ic_recorder)
        }else{
            visibility(btnDelete)
            visibility(btnSend)
            tvTime.setTextColor(getColors(mContext, R.color.app_blue))
            btnRecord.setImageResource(R.drawable.ic_recording)
        }
    }

    /**
     * Counts down one minute in one-second ticks but shows elapsed time: at millisUntilFinished
     * 45000 the label shows 60000 - 45000 = 15000 ms formatted as 00:15.
     */
    private fun startCountDown(){
        mDownTimer = object : CountDownTimer(60 * 1000L, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tvTime.text = DurationFormatUtils.formatDuration(60 * 1000 - millisUntilFinished,"mm:ss")
            }
            override fun onFinish() {}
        }
        mDownTimer?.start()
    }
}
