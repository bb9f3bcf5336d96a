package com.mivitra.lib.ui.single_row_calendar.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * @see ItemKeyProvider
 */
class CalendarKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<Long>(SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? = recyclerView.adapter?.getItemId(position)

    /**
     * Attached view holders are checked first; otherwise the adapter items are searched, and unknown keys map to -1.
     */
    override fun getPosition(key: Long): Int = recyclerView.findViewHolderForItemId(key)?.layoutPosition
        ?: recyclerView.adapter?.let { adapter -> (0 until adapter.itemCount).firstOrNull { adapter.getItemId(it) == key } } ?: -1
}
