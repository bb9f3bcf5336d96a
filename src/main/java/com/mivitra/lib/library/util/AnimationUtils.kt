/*
 * Wraps view animations behind one-call helpers. XML animation resources slide a container, a
 * property animator fades alpha while switching visibility, and a translate animation moves a view
 * by a measured amount. The slide, fade and scroll helpers attach listeners that change
 * visibility, clickability or layout when the animation starts or ends.
 */
package com.mivitra.lib.library.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import com.mivitra.lib.R

object AnimationUtils {
    /**
     * Plays the resource on the view without touching its visibility; showFromRight differs only
     * in the resource.
     */
    fun showFromLeft(context: Context, view: ViewGroup) {
        val animation = android.view.animation.AnimationUtils.loadAnimation(
            context,
            R.anim.from_left_to_right
        )
        view.startAnimation(animation)
    }

    fun showFromRight(context: Context, view: ViewGroup) {
        val animation = android.view.animation.AnimationUtils.loadAnimation(
            context,
            R.anim.from_right_to_left
        )
        view.startAnimation(animation)
    }

    /**
     * The listener shows the inner view as soon as the container's animation starts, so the
     * slide-in is seen from its first frame.
     */
    fun slideUp(context: Context, viewContainer: ViewGroup, view: ViewGroup) {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        viewContainer.startAnimation(animation)
    }

    /**
     * The inner view is hidden only after the slide-out ends, so it stays on screen while the
     * container animates.
     */
    fun slideDown(context: Context, viewContainer: ViewGroup, view: ViewGroup) {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.slide_down)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        viewContainer.startAnimation(animation)
    }

    /**
     * Returns false without animating unless the view sits at the expected end. Example: a view
     * 500 px tall and a viewScroll 100 px tall give 400. With value false, bottom must be 500, and
     * the view moves up 400, ending with bottom 100. With value true, 100 + 400 must equal 500,
     * and it moves back down 400.
     */
    fun scrollView(view: View, viewScroll: View, ivScroll: ImageView, value: Boolean): Boolean {
        var translateAmount = view.measuredHeight - viewScroll.measuredHeight
        if (!value) {
            val bottom = view.measuredHeight - view.bottom
            if (bottom != 0) return false
            translateAmount = -translateAmount
        } else {
            val bottom = view.bottom + translateAmount
            if (bottom != view.measuredHeight) return false
        }
        val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, translateAmount.toFloat())
        animation.duration = 200
        animation.isFillEnabled = true
        // TranslateAnimation only shifts drawing, so the listener lays out the view again by the
        // same amount when the animation ends.
        animation.setAnimationListener(AnimationListeners(view, translateAmount, ivScroll))
        view.startAnimation(animation)
        return true
    }

    fun visibility(view: View, visibility: Int) {
        ViewCompat.animate(view)
            .alpha(if (visibility == View.VISIBLE) 1f else 0f)
            .setDuration(200)
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                // Set on cancel, so a canceled fade does not apply the target visibility at its
                // end.
                private var mCanceled = false
                override fun onAnimationStart(view: View) {
                    // A fade-in must make the view visible first; a fade-out keeps it visible
                    // until the end.
                    if (visibility == View.VISIBLE) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(view: View) {
                    if (!mCanceled) {
                        view.visibility = visibility
                    }
                }

                override fun onAnimationCancel(view: View) {
                    mCanceled = true
                }
            })
            .start()
    }

    private class AnimationListeners constructor(
        internal var mView: View,
        internal var mModifier: Int,
        internal var ivScroll: ImageView
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            // Blocks taps on the scroll image until the animation ends.
            ivScroll.isClickable = false
        }

        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            val arr = intArrayOf(
                mView.left, mView.top + mModifier, mView.right, mView.bottom + mModifier
            )
            ivScroll.isClickable = true
            mView.layout(arr[0], arr[1], arr[2], arr[3])
        }
    }
}
