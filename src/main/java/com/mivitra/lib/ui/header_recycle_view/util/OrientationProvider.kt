package com.mivitra.lib.ui.header_recycle_view.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Lets header placement handle horizontal, vertical and reversed layouts.
 */
interface OrientationProvider {
    /**
     * Returns layout orientation.
     * @param recyclerView Item parent RecyclerView.
     * @return [LinearLayoutManager.HORIZONTAL] or [LinearLayoutManager.VERTICAL]
     */
    fun getOrientation(recyclerView: RecyclerView): Int

    /**
     * Returns whether layout is reverse.
     * @param recyclerView Item parent RecyclerView.
     * @return True if layout is reverse, false otherwise.
     */
    fun isReverseLayout(recyclerView: RecyclerView): Boolean
}
