package com.mivitra.lib.ui.single_row_calendar.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * @see ItemKeyProvider
 */
class CalendarKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<Long>(SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? = recyclerView.adapter?.getItemId(position)

    /**
     * Only attached view holders are found, so keys of off-screen items map to -1.
     */
    override fun getPosition(key: Long): Int = recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: -1
}
