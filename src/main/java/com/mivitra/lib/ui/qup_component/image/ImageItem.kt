/*
 * Shows one thumbnail loaded with Glide from url and opens an enlarged dialog when clicked. The
 * loaded bitmap is cached in mImage, which showImageLarge reads, so the dialog can open only after
 * the load has finished. In the dialog, delete reports a DELETE pair through the inherited bloc
 * callback and then closes it, while viewOnly hides both close and delete.
 */
package com.mivitra.lib.ui.qup_component.image

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.mivitra.lib.R
import com.mivitra.lib.library.util.getBuilder
import com.mivitra.lib.ui.ImageView
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import java.util.HashMap

class ImageItem(
    val context: Context,
    val rules: Rules,
    _item: Item,
    val url: Any?,
    val viewOnly: Boolean,
) : QUpViewImpl(_item) {

    /**
     * Stays null until Glide delivers a non-null bitmap, and stays null for good when url is null.
     */
    var mImage: Bitmap? = null

    override fun getView(): View {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // LayoutParams margins are in pixels, so the gap between thumbnails changes with screen
        // density.
        params.marginEnd = 20
        val view = LayoutInflater.from(context).inflate(R.layout.upload_image_item, null, false)
        view.layoutParams = params

        // A null url skips loading and leaves the image view as inflated.
        if (url != null) {
            Glide.with(context).load(url).asBitmap().into(object: SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    if (resource != null) {
                        mImage = resource
                        view.findViewById<AppCompatImageView>(R.id.imv_image)?.setImageBitmap(resource)
                    }
                }
            })
        }

        // Clicks that come before the bitmap arrives do nothing, since showImageLarge acts only on
        // a non-null mImage.
        view.setOnClickListener { showImageLarge() }
        return view
    }

    override fun getData(): HashMap<String, Any?> {
        return super.getData()
    }

    private fun showImageLarge() {
        mImage?.let { image ->
            // The dialog can only be shown from a FragmentActivity context
            val builder = (context as? FragmentActivity)?.getBuilder()
            // If the context is not a FragmentActivity, or no builder comes back, the click shows
            // nothing.
            if (builder != null) {
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null, false)
                builder.setView(view)
                val alertDialog = builder.create()

                if (viewOnly) {
                    view.findViewById<ImageView>(R.id.imv_close).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.imv_delete).visibility = View.GONE
                }

                view.findViewById<ImageView>(R.id.imv_close).setOnClickListener {
                    alertDialog.cancel()
                }
                view.findViewById<ImageView>(R.id.imv_delete).setOnClickListener {
                    // The payload is an empty string, so the DELETE pair carries no URL or index
                    // of its own.
                    bloc?.invoke(Pair(QUpAction.DELETE, ""))
                    alertDialog.cancel()
                }
                view.findViewById<ImageView>(R.id.imv_content).setImageBitmap(image)
                alertDialog.setContentView(view)
                alertDialog.show()
            }
        }
    }
}
