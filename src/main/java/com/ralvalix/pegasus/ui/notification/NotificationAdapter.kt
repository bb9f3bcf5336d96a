/*
 * Shows a filterable list of notifications in a RecyclerView. The visible list lives in mObjects;
 * the first filter run snapshots it into mOriginalValues, and add, addAll and remove then update
 * both lists so that an empty filter brings every item back. startSelect switches bound rows
 * between a detail arrow and a selection radio button, and the view holder fills in title,
 * formatted date, read icon and checked state.
 */
package com.ralvalix.pegasus.ui.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.BaseViewHolder
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.util.DateUtils
import com.mivitra.lib.ui.TextView

import java.util.Locale

class NotificationAdapter(val is24h: Boolean) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>(), Filterable {


    /**
     * The list currently shown; setNotifications keeps the caller's list instance itself, and
     * after a filter it is replaced by the filter's result list.
     */
    private var mObjects: MutableList<Notification> = mutableListOf()
    /**
     * Stays null until the first filter after a list is set. From then on it holds the full list, so add and remove
     * also apply to it.
     */
    private var mOriginalValues: MutableList<Notification>? = null
    /**
     * Read only when a row is bound, so after changing it the caller has to trigger a rebind for
     * visible rows to switch mode.
     */
    var startSelect: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false), is24h)
    }

    override fun getItemCount(): Int {
        return mObjects.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(mObjects[position])
        // Both visibilities are set on every bind because recycled holders may still show the
        // other mode.
        if (startSelect) {
            setViewIndicatingChoiceMode(holder)
        } else {
            setViewIndicatingNormalMode(holder)
        }
    }

    /**
     * Clearing the snapshot makes the next filter start from this new list.
     */
    fun setNotifications(notifications: MutableList<Notification>) {
        this.mObjects = notifications
        mOriginalValues = null
        notifyDataSetChanged()
    }

    /**
     * Unlike addAll, this sends no change notification, so the caller has to notify the adapter.
     */
    fun add(index: Int, notification: Notification) {
        this.mObjects.add(index, notification)
        mOriginalValues?.add(index, notification)
    }

    fun addAll(notifications: List<Notification>) {
        this.mObjects.addAll(notifications)
        mOriginalValues?.addAll(notifications)
        notifyDataSetChanged()
    }

    /**
     * Selection is kept on each item's isChecked flag, so only items in the visible, possibly
     * filtered, list are returned.
     */
    fun getSelected(): List<Notification> {
        return mObjects.filter { it.isChecked }
    }

    fun getItem(position: Int): Notification {
        return mObjects[position]
    }

    /**
     * Found by equality in the visible list; an item not in it, such as one filtered out, is left
     * as it is.
     */
    fun read(notification: Notification) {
        val index = mObjects.indexOf(notification)
        if (index > -1) {
            mObjects[index].isRead = true
            notifyDataSetChanged()
        }
    }


    private fun setViewIndicatingChoiceMode(holder: NotificationViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.imgToDetail).visibility = View.GONE
        holder.itemView.findViewById<RadioButton>(R.id.rbSelected).visibility = View.VISIBLE
    }

    private fun setViewIndicatingNormalMode(holder: NotificationViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.imgToDetail).visibility = View.VISIBLE
        holder.itemView.findViewById<RadioButton>(R.id.rbSelected).visibility = View.GONE
    }

    /**
     * Removes the first equal element from each list.
     */
    fun remove(notification: Notification) {
        this.mObjects.remove(notification)
        mOriginalValues?.remove(notification)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            /**
             * Matches the lowered pattern anywhere in the lowered subject, not just at its start;
             * items with a null or empty subject never match a non-empty pattern. Example: "Pay"
             * becomes "pay" and matches the subject "Your payment".
             */
            override fun performFiltering(prefix: CharSequence): FilterResults {
                val results = Filter.FilterResults()

                // We implement here the filter logic
                if (mOriginalValues == null) {
                    // We store the original values list here if filtering is active for first time
                    mOriginalValues = ArrayList(mObjects);
                }

                // We perform filtering operation
                if (prefix.length == 0) {
                    // If filter criteria doesn't exists, restore original data
                    val  list: List<Notification> = ArrayList(mOriginalValues!!)
                    // Returning a copy matters: this list becomes mObjects, and add and remove
                    // write to both lists, so one shared instance would take each change twice.
                    results.values = list;
                    results.count = list.size;
                } else {
                    // Locale.US keeps the lowercasing independent of the device locale.
                    val filterPattern = prefix.toString().toLowerCase(Locale.US)
                    val list = ArrayList(mOriginalValues!!)
                    val nlist = mutableListOf<Notification>()
                    list.forEach {
                        val subject = it.subject?.toLowerCase(Locale.US)
                        if (!subject.isNullOrEmpty() && subject.contains(filterPattern)) {
                            nlist.add(it)
                        }
                    }
                    results.values = nlist
                    results.count = nlist.size
                }
                return results
            }

            // Update remaining data to UI
            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                // The cast holds because both branches store a mutable list in values.
                mObjects = results?.values as MutableList<Notification>
                notifyDataSetChanged()
            }
        }
    }

    class NotificationViewHolder(view: View, val is24h: Boolean) : BaseViewHolder(view) {
        override fun bind(any: Any) {
            (any as? Notification)?.apply {
                itemView.findViewById<TextView>(R.id.tvTitle).text = subject
                // createdDate is required: a null value throws here when the row is bound.
                itemView.findViewById<TextView>(R.id.tvContent).text = DateUtils.formatDateInbox(DateUtils.parseDateGTM(createdDate!!), is24h)
                itemView.findViewById<ImageView>(R.id.imvRead).setImageResource(if (isRead) R.drawable.ic_notification_read else R.drawable.ic_notification_unread)
                itemView.findViewById<RadioButton>(R.id.rbSelected).isChecked = isChecked
            }
        }
    }
}
