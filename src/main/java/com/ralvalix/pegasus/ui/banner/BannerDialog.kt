/*
 * Shows a non-cancelable banner pop-up. Its image is loaded from a URL, and tapping it runs an
 * action described by a Banner. The constructor inflates the layout and wires both click handlers.
 * loadImage stores the Banner those handlers read and starts the Glide load. show keeps the
 * created AlertDialog so the close button can cancel it. The handlers read the banner field at
 * click time, so a banner set by loadImage after construction is still used. Closing also switches
 * off the matching home or other-screen banner flag on AppActivity2.
 */
package com.ralvalix.pegasus.ui.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.ralvalix.pegasus.util.addOnClick

class BannerDialog(context: Context) :
    AlertDialog.Builder(context, R.style.AppCompat_Progress) {
    /**
     * Set only by show. Until then, the close button's cancel call has no dialog to act on.
     */
    private var dialog: AlertDialog? = null
    private var banner: Banner? = null
    private var imv: ImageView? = null

    init {
        // The cast requires the Context to be an Activity; any other Context makes the constructor
        // throw ClassCastException.
        val inflater = (context as Activity).layoutInflater
        val view = inflater.inflate(R.layout.banner_dialog, null, false)
        setView(view)
        setCancelable(false)
        imv = view.findViewById<View>(R.id.imv_banner) as ImageView?
        imv?.addOnClick {
            try {
                val banner = banner
                if (banner != null) {
                    val actionContent = banner.actionContent
                    when {
                        !actionContent.isNullOrEmpty() && actionContent.contains("://inbox/") -> {
                            val protocol = actionContent.substringBefore("://")
                            val appName = "autoaide_p".replace("_", "")
                            // The scheme must equal the underscore-stripped literal exactly, case
                            // included. An inbox link with any other scheme does nothing, because
                            // the else branch is never reached.
                            if (appName.equals(protocol, false)) {
                                val lastIndex = actionContent.lastIndexOf("/")
                                val notificationId = actionContent.substring(lastIndex + 1)
                                val intent = NotificationActivity.getIntent(context, notificationId)
                                context.startActivity(intent)
                            }
                        }
                        else -> {
                            when (banner.action1) {
                                Banner.Action.PHONE -> {
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${actionContent}"))
                                    context.startActivity(intent)
                                }
                                Banner.Action.WEB_SITE -> {
                                    val url: String = actionContent.toString()
                                    val i = Intent(Intent.ACTION_VIEW)
                                    i.data = Uri.parse(url)
                                    context.startActivity(i)
                                }
                                Banner.Action.MAIL_TO -> {
                                    val emailIntent = Intent(Intent.ACTION_SEND)
                                    emailIntent.type = "text/plain"
                                    // EXTRA_EMAIL expects an array of addresses, so the single
                                    // content string is wrapped. The chooser lets the user pick a
                                    // mail app.
                                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(actionContent))
                                    context.startActivity(Intent.createChooser(emailIntent, "Send email"))
                                }
                                else -> { }
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                // click actions are best effort; failures are ignored
            }
        }

        val cancel = view.findViewById<View>(com.mivitra.autoaide.R.id.btnCancel)
        cancel.addOnClick {
            dialog?.cancel()
            banner?.let {
                // Only HOME and OTHER banners are suppressed afterwards; any other apply value
                // just closes the dialog.
                when(it.apply) {
                    Banner.ApplyTo.OTHER -> { AppActivity2.setShowBannerOther(false) }
                    Banner.ApplyTo.HOME -> { AppActivity2.setShowBannerHome(false) }
                    else -> { }
                }
            }
        }
    }

    /**
     * Call this before show so the click handlers have a banner. A null url leaves the image
     * empty, but the banner is still stored.
     */
    fun loadImage(url: String?, context: Context, banner: Banner) {
        this.banner = banner
        url?.let {
            // The suffix test is case-sensitive and ignores query strings, so "a.GIF" or
            // "a.gif?x=1" takes the bitmap path.
            if (url.endsWith("gif")) {
                // GIFs span the full width, with height following content. Static images keep
                // their own size in both directions.
                imv?.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                Glide.with(context).load(url).asGif().into(object : SimpleTarget<GifDrawable?>() {
                    override fun onResourceReady(resource: GifDrawable?, glideAnimation: GlideAnimation<in GifDrawable?>?) {
                        if (resource != null) {
                            imv?.setImageDrawable(resource)
                            //set loop count to GIF
                            resource.setLoopCount(Int.MAX_VALUE)
                            //start GIF
                            resource.start()
                        }
                    }
                })
            } else {
                imv?.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                Glide.with(context).load(url).asBitmap().into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                        if (resource != null) {
                            imv?.setImageBitmap(resource)
                        }
                    }
                })
            }
        }
    }

    override fun show(): AlertDialog {
        dialog = super.show()
        if (dialog!!.window != null) {
            // let the dialog take focus and show the soft keyboard
            dialog!!.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
        return dialog!!
    }
}
