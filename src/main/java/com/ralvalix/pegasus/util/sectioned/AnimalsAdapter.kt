/*
 * Base for RecyclerView adapters backed by an ArrayList of Book, with list helpers for subclasses
 * and callers. Only clear notifies the adapter; add, remove and addAll change items silently, so a
 * caller must notify after them. Item ids come from each book's hashCode.
 */
package com.ralvalix.pegasus.util.sectioned

import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.data.model.book.Book

abstract class AnimalsAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items = ArrayList<Book>()

    fun add(book: Book) {
        items.add(book)
    }

    fun remove(book: Book) {
        items.remove(book)
    }

    /**
     * Replaces the first equal entry with this instance at the same position, e.g. [a, b, c] with
     * b2 equal to b gives [a, b2, c]; an absent book leaves the list unchanged.
     */
    fun removeAdd(book: Book) {
        val i = items.indexOf(book)
        items.remove(book)
        if (i > -1) {
            items.add(i, book)
        }
    }

    fun add(index: Int, book: Book) {
        items.add(index, book)
    }

    fun addAll(collection: Collection<Book>?) {
        if (collection != null) {
            items.addAll(collection)
        }
    }

    fun indexOf(book: Book): Int {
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
     * Null only for an empty list; a position past the end still throws.
     */
    fun getItem(position: Int): Book? {
        return if (items.isNotEmpty()) items[position] else null
    }

    /**
     * Equal books share a hashCode and so share an id; an empty list gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
