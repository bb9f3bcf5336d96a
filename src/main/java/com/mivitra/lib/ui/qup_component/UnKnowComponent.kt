/*
 * Fallback component that shows a padded text notice for items with no dedicated view, keeping the
 * base validation and data.
 */
package com.mivitra.lib.ui.qup_component

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mivitra.lib.ui.models.Item

class UnKnowComponent(val context: Context, item: Item) : QUpViewImpl(item) {


    override fun getView(): View {
        return TextView(context).apply {
            val padding = 16
            this.setPadding(padding, padding, padding, padding)
            this.text = "Component not implement yet"
        }
    }
}
