package com.ralvalix.pegasus

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * bind takes Any, so each subclass must check or cast the item itself.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Base class for ViewHolders. Allows subclasses to new the itemView and keep the variable local for binding.
     *
     * @param any Data to bind to the views.
     */
    abstract fun bind(any: Any)
}
