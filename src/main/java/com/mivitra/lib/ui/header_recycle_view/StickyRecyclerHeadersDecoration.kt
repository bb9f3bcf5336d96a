package com.mivitra.lib.ui.header_recycle_view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivitra.lib.ui.header_recycle_view.caching.HeaderProvider
import com.mivitra.lib.ui.header_recycle_view.util.OrientationProvider

/**
 * Draws each section's header before the section's first item, leaving room for it, and keeps
 * the header of the section at the top of the list stuck there until the next header pushes it
 * away. Call invalidateHeaders() when the data changes, since header views are cached by id.
 */
class StickyRecyclerHeadersDecoration(private val adapter: StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>) :
    RecyclerView.ItemDecoration() {

    private val orientation = object : OrientationProvider {
        override fun getOrientation(recyclerView: RecyclerView): Int =
            (recyclerView.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL

        override fun isReverseLayout(recyclerView: RecyclerView): Boolean =
            (recyclerView.layoutManager as? LinearLayoutManager)?.reverseLayout ?: false
    }

    private val headers = object : HeaderProvider {
        private val cache = LongSparseArray<View>()

        override fun getHeader(recyclerView: RecyclerView, position: Int): View {
            val id = adapter.getHeaderId(position)
            cache[id]?.let { return it }
            val holder = adapter.onCreateHeaderViewHolder(recyclerView)
            adapter.onBindHeaderViewHolder(holder, position)
            val header = holder.itemView
            val lp = header.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val vertical = orientation.getOrientation(recyclerView) == RecyclerView.VERTICAL
            val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, if (vertical) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, if (vertical) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY)
            header.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.paddingLeft + recyclerView.paddingRight, lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.paddingTop + recyclerView.paddingBottom, lp.height)
            )
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
            cache.put(id, header)
            return header
        }

        override fun invalidate() = cache.clear()
    }

    fun invalidateHeaders() = headers.invalidate()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !hasNewHeader(parent, position)) return
        val header = headers.getHeader(parent, position)
        if (orientation.getOrientation(parent) == RecyclerView.VERTICAL) outRect.top = header.height else outRect.left = header.width
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = orientation.getOrientation(parent) == RecyclerView.VERTICAL
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue
            if (i > 0 && !hasNewHeader(parent, position)) continue
            val header = headers.getHeader(parent, position)
            var offset = if (vertical) child.top - header.height else child.left - header.width
            if (i == 0) {
                // The top section's header sticks to the start, and the next section's header
                // pushes it out of the way.
                offset = maxOf(offset, 0)
                val next = (1 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
                    val p = parent.getChildAdapterPosition(it)
                    p != RecyclerView.NO_POSITION && hasNewHeader(parent, p)
                }
                if (next != null) {
                    val nextStart = if (vertical) next.top - headers.getHeader(parent, parent.getChildAdapterPosition(next)).height
                    else next.left - headers.getHeader(parent, parent.getChildAdapterPosition(next)).width
                    offset = minOf(offset, nextStart - if (vertical) header.height else header.width)
                }
            }
            canvas.save()
            if (vertical) canvas.translate(parent.paddingLeft.toFloat(), offset.toFloat()) else canvas.translate(offset.toFloat(), parent.paddingTop.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    private fun hasNewHeader(parent: RecyclerView, position: Int): Boolean {
        if (position >= adapter.getItemsCount() || adapter.getHeaderId(position) < 0) return false
        val previous = if (orientation.isReverseLayout(parent)) position + 1 else position - 1
        return previous !in 0 until adapter.getItemsCount() || adapter.getHeaderId(position) != adapter.getHeaderId(previous)
    }
}
