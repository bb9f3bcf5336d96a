/*
 * Builds a read-only photo section with a title above one ImageItem thumbnail per entry in
 * item.photoURL. Each thumbnail is created with viewOnly true, so its enlarged dialog hides close
 * and delete.
 */
package com.mivitra.lib.ui.qup_component.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class DisplayImageItem(
    val context: Context,
    val rules: Rules,
    _item: Item
) : QUpViewImpl(_item) {
    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.display_image_item, null, false)

        // Only an empty photoURL hides the section; a null one keeps it visible with a title but
        // no thumbnails.
        if (item.photoURL?.isEmpty() == true) {
            view.visibility = View.GONE
        } else {
            // A null or empty title falls back to the photo string resource.
            if (item.title.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.photo)
            } else {
                view.findViewById<TextView>(R.id.tv_title).text = item.title
            }
            item.photoURL?.forEach {
                val childView = ImageItem(context, rules, item, it, true).getView()
                view.findViewById<LinearLayout>(R.id.ll_photos).addView(childView)
            }
        }
        return view
    }
}
