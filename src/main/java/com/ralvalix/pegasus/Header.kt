package com.ralvalix.pegasus

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class Header : LinearLayout {

    // Ref to the view we inflate so we can hide the views we don't need
    lateinit var toolBar: Toolbar

    // Static
    companion object {
        const val TAG = "header"
    }

    // Click streams
    private var buttonClicks: PublishSubject<Clicks>? = null

    // Values from our layout used to set title and subtitle
    private var titleFromLayout = ""
    private var subTitleFromLayout = ""
    /**
     * 0 selects the back-button mode and 1 the close-button mode. Any other value falls back to
     * the back-button mode with a warning.
     */
    private var modeFromLayout: Int = 0
    private var navBg : Drawable? = null

    // Dsl
    fun onClicks(): Observable<Clicks>? {
        // Null until initView runs.
        return buttonClicks
    }

    /**
     * Does not inflate the layout. toolBar is set only by initView, which only the attribute
     * constructor calls.
     */
    constructor(context: Context) : super(context) {
        titleFromLayout = ""
        subTitleFromLayout = ""
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        titleFromLayout = ""
        subTitleFromLayout = ""
        val array = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Header, 0, 0)

        // Get the title/subtitle attr from the layout
        var navDrawable : Drawable? = null
        // Attributes are read by their index in R.styleable.Header.
        try {
            subTitleFromLayout = array.getString(R.styleable.Header_headerSubtitle) ?: ""
            titleFromLayout = array.getString(R.styleable.Header_headerTitle) ?: ""
            modeFromLayout = array.getInteger(R.styleable.Header_headerMode, 0)
            navDrawable = array.getDrawable(R.styleable.Header_headerNavigationIcon)
            // Without a background attribute the header falls back to white.
            navBg = array.getDrawable(R.styleable.Header_headerBackground) ?: ContextCompat.getDrawable(context, R.color.white)
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            array.recycle()
        }
        // Must run after the attribute reads, because it uses the title, subtitle, mode and
        // background taken from them.
        initView()

        // The icon is applied after inflation, because the toolbar exists only from then on.
        if (navDrawable != null){
            findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(navDrawable)
        }
    }

    private fun initView() {
        val mode = Mode.fromInteger(modeFromLayout)
        val view = View.inflate(context, getLayoutFromMode(mode), this)

        // Capture refs
        toolBar = findViewById(R.id.toolbar)

        // Button click rx streams
        buttonClicks = PublishSubject.create()
        toolBar.setNavigationOnClickListener {
            buttonClicks?.onNext(if (mode == Mode.TITLE_CENTER_AND_CLOSE_BUTTON) Clicks.CLOSE else Clicks.BACK)
        }

        this.toolBar.setTitle(titleFromLayout)
        this.toolBar.setSubtitle(subTitleFromLayout)
        if (navBg != null) view.background = navBg // Set background if needed
    }

    /**
     * Allow our titles to be changed
     */
    fun setTitle(title: CharSequence?) {
        // Passing null restores the title from the layout attribute.
        toolBar.setTitle(title ?: titleFromLayout)
    }

    fun setSubTitle(subTitle: CharSequence?){
        toolBar.setSubtitle(subTitle ?: subTitleFromLayout)
    }

    /**
     * Returns the layout to inflate based on the mode we've processed from the layout attr.
     */
    private fun getLayoutFromMode(mode: Mode): Int {
        // Both modes inflate the same layout.
        return when (mode) {
            Mode.TITLE_CENTER_AND_BACK_BUTTON -> R.layout.tools_bar
            Mode.TITLE_CENTER_AND_CLOSE_BUTTON -> R.layout.tools_bar
        }
    }

    /**
     * Takes an @see Int and converts it to a @see Mode enum
     */
    enum class Mode private constructor(var value: Int) {

        TITLE_CENTER_AND_BACK_BUTTON(0),
        TITLE_CENTER_AND_CLOSE_BUTTON(1);

        companion object {
            fun fromInteger(value: Int): Mode {
                for (mode in Mode.values()) {
                    if (mode.value == value) {
                        return mode
                    }
                }
                Log.w(TAG, "Value: $value not found for Header.Mode enum!")
                return TITLE_CENTER_AND_BACK_BUTTON
            }
        }
    }

    enum class Clicks{
        BACK,
        CLOSE
    }

    fun hideTitle(){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // Slides the toolbar toward the end edge. INVISIBLE keeps its space, so the header height
        // does not change.
        TransitionManager.beginDelayedTransition(toolbar, Slide(Gravity.END))
        toolBar.visibility = View.INVISIBLE
    }
    fun showTitle(){
        toolBar.visibility = View.VISIBLE
    }

    fun isShowIconHome(isShow: Boolean) {
        toolBar.navigationIcon = if (isShow) resources.getDrawable(R.drawable.ic_navigation) else null
    }
}
