// Stand-in for androidSimpleTooltip (io.github.douglasjunior.androidSimpleTooltip, not served
// here): the members the app calls. A popup with the given layout and text, shown above or below
// its anchor view; arrow colour, animation and overlay are accepted and not drawn.
package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class SimpleTooltip private constructor(builder: Builder) {
    private val anchor: View = builder.anchor ?: throw IllegalArgumentException("Anchor view not specified.")
    private val gravity = builder.gravity
    private val popup: PopupWindow

    init {
        val content = LayoutInflater.from(builder.context).inflate(builder.layout, null, false)
        findText(content)?.text = builder.text
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val isShowing: Boolean
        get() = popup.isShowing

    fun show() {
        anchor.post {
            val content = popup.contentView
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Any gravity other than TOP puts the popup below the anchor, whereas the library can
            // also place it at the start, end or centre.
            val yOff = if (gravity == Gravity.TOP) -(anchor.height + content.measuredHeight) else 0
            popup.showAsDropDown(anchor, 0, yOff)
        }
    }

    fun dismiss() = popup.dismiss()

    private fun findText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var text: CharSequence = ""
        internal var layout = 0
        internal var gravity = Gravity.BOTTOM

        fun anchorView(anchorView: View) = apply { anchor = anchorView }
        fun text(text: CharSequence) = apply { this.text = text }
        fun contentView(layoutRes: Int) = apply { layout = layoutRes }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun arrowColor(color: Int) = this
        fun animated(animated: Boolean) = this
        fun overlayOffset(offset: Float) = this
        fun transparentOverlay(transparent: Boolean) = this
        fun build() = SimpleTooltip(this)
    }
}
