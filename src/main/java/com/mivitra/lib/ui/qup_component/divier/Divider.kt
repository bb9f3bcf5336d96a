/*
 * Inflates the divider layout as a row with no data or behaviour of its own beyond what the
 * inherited QUpViewImpl supplies.
 */
package com.mivitra.lib.ui.qup_component.divier

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class Divider(
    val context: Context,
    _item: Item,
) : QUpViewImpl(_item) {
    override fun getView(): View {
        return LayoutInflater.from(context).inflate(R.layout.divider, null, false)
    }
}
