/*
 * Renders an image-upload row: a label, a description, an add button and a strip of thumbnails,
 * one per entry in the field value list. getView inflates the layout and stores it in qupView,
 * which addImageView, setImage and checkImageLimit then reuse, so getView must run before any of
 * them. Each thumbnail is an ImageItem whose DELETE action removes both its entry from the list
 * and its view from the strip. checkImageLimit keeps the add button and the label text in step
 * with the list size after every change.
 */
package com.mivitra.lib.ui.qup_component.image

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat

import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl

import java.io.File

@Suppress("unused")
class UploadImageRow(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    /**
     * Set only by getView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var qupView: View
    override fun getView(): View {
        val view = LayoutInflater.from(context)
                                .inflate(R.layout.upload_image_row, null, false)
        // Stored before the existing values are drawn below, because addImageView looks up the
        // photo strip through qupView.
        qupView = view

        // label
        view.findViewById<TextView>(R.id.tv_label).text = if (item.isRequired == true) {
            // Required items get the label run through the format_required string and parsed as
            // HTML; others show the plain title.
            HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), 0)
        } else {
            rules.titleLabel
        }

        view.findViewById<TextView>(R.id.tv_label).maxLines = 1
        view.findViewById<TextView>(R.id.tv_label).ellipsize = TextUtils.TruncateAt.END

        view.findViewById<TextView>(R.id.tv_description).text = rules.descriptionLabel

        // Starts an empty list so that setImage, replaceFileByUrl and the delete handler always
        // have a list to change.
        if (fieldValue == null) {
            fieldValue = ArrayList<Any?>()
        }

        (fieldValue as? ArrayList<*>)?.forEach {
            // Values already held, such as ones restored from earlier data, get a thumbnail each.
            addImageView(it)
        }

        view.findViewById<AppCompatImageView>(R.id.imv_thump).setOnClickListener {
            // The add button only reports the click through bloc; the picked image comes back
            // later through setImage.
            bloc?.invoke(QUpAction.CLICK to "button click")
        }

        if (rules.showDivider == true) {
            view.findViewById<View>(R.id.view_divider).apply {
                visibility = View.VISIBLE
            }
        } else {
            view.findViewById<View>(R.id.view_divider).apply {
                visibility = View.GONE
            }
        }

        checkImageLimit()
        return view
    }

    override fun getData(): HashMap<String, Any?> {
        return super.getData().apply {
            // Sends the whole list, which may still hold local File entries until replaceFileByUrl
            // runs.
            put("fieldValue", fieldValue)
        }
    }

    /**
     * Changes only the list, not the thumbnails: for [File a, File b] and ["u1", "u2"], the list
     * becomes ["u1", "u2"].
     */
    @Suppress("UNCHECKED_CAST")
    fun replaceFileByUrl(data: ArrayList<String>) {
        (fieldValue as? ArrayList<Any?>)?.addAll(data)

        // local files are dropped once their uploaded urls are added
        (fieldValue as? ArrayList<Any?>)?.removeAll {
            (it is File)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setImage(data: Any?) {
        // The thumbnail is added before the list grows, so checkImageLimit counts the new entry.
        addImageView(data)

        (fieldValue as? ArrayList<Any?>)?.add(data)
        checkImageLimit()
    }

    @Suppress("UNCHECKED_CAST")
    private fun addImageView(file: Any?) {
        // The same item and rules are passed to each thumbnail; file is captured below so a delete
        // removes exactly this entry.
        val imageItem = ImageItem(context, rules, item, file, false)
        val imageView = imageItem.getView()
        imageItem.bloc = { data ->
            when (data.first) {
                // remove drops only the first equal entry, so of two equal values just one goes.
                QUpAction.DELETE -> {
                    (fieldValue as? ArrayList<Any?>)?.remove(file)
                    qupView.findViewById<LinearLayout>(R.id.ll_photos)
                            ?.removeView(imageView)
                }
                else -> {
                }
            }
            checkImageLimit()
        }

        // Any thumbnail hides the label and description; only checkImageLimit shows them again,
        // once the list is empty.
        qupView.findViewById<LinearLayout>(R.id.ll_photos)?.addView(imageView)

        qupView.findViewById<LinearLayout>(R.id.ll_photos)?.apply {
            visibility = View.VISIBLE
        }

        qupView.findViewById<TextView>(R.id.tv_label)?.apply {
            visibility = View.GONE
        }

        qupView.findViewById<TextView>(R.id.tv_description)?.apply {
            visibility = View.GONE
        }
    }

    private fun checkImageLimit() {
        val size = (fieldValue as? ArrayList<*>)?.size
        // With selectionMax 3, a third image hides the add button; deleting one brings it back.
        if (size == rules.selectionMax) {
            qupView.findViewById<AppCompatImageView>(R.id.imv_thump).visibility = View.GONE
        } else {
            qupView.findViewById<AppCompatImageView>(R.id.imv_thump).visibility = View.VISIBLE
        }

        if (size == 0) {
            qupView.findViewById<TextView>(R.id.tv_label)?.apply {
                visibility = View.VISIBLE
            }

            qupView.findViewById<TextView>(R.id.tv_description)?.apply {
                visibility = View.VISIBLE
            }
        }
    }
}
