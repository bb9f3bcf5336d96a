/*
 * Base for RecyclerView adapters holding Receipt objects in an ArrayList, offering list edits to
 * subclasses and callers. Apart from clear, none of the edits notify the adapter, so callers
 * notify after changing items. Item ids derive from each receipt's hashCode.
 */
package com.ralvalix.pegasus.util.sectioned

import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.data.model.Receipt

abstract class ReceiptAnimalsAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items = ArrayList<Receipt>()

    fun add(book: Receipt) {
        items.add(book)
    }

    fun remove(book: Receipt) {
        items.remove(book)
    }

    /**
     * Swaps the stored equal receipt for this instance in place, e.g. [r1, r2] with r2b equal to
     * r2 gives [r1, r2b]; a receipt not in the list is not added.
     */
    fun removeAdd(book: Receipt) {
        val i = items.indexOf(book)
        items.remove(book)
        if (i > -1) {
            items.add(i, book)
        }
    }

    fun add(index: Int, book: Receipt) {
        items.add(index, book)
    }

    fun addAll(collection: Collection<Receipt>?) {
        if (collection != null) {
            items.addAll(collection)
        }
    }

    fun indexOf(book: Receipt): Int {
        return items.indexOf(book)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun isNotEmpty(): Boolean {
        return items.isNotEmpty()
    }

    /**
     * Returns null only when the list is empty; an out-of-range position still throws.
     */
    fun getItem(position: Int): Receipt? {
        return if (items.isNotEmpty()) items[position] else null
    }

    /**
     * Receipts that are equal share a hashCode and therefore an id; an empty list gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
