/*
 * Contract that supplies a header View for a RecyclerView position and can discard cached headers.
 */
package com.mivitra.lib.ui.header_recycle_view.caching

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface HeaderProvider {
    fun getHeader(recyclerView: RecyclerView, position: Int): View
    fun invalidate()
}
