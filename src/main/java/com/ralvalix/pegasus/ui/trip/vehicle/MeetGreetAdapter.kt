/*
 * Backs a spinner of plain strings, using one layout resource for both the closed spinner and each
 * drop-down row. The adapter's own list is filled by addAll and emptied by clear. getCount,
 * getItem and both view methods read only from that list. Each view method inflates the layout
 * only when no recycled view is offered, and keeps the row's text view in a ViewHolder stored as
 * the view's tag.
 */
package com.ralvalix.pegasus.ui.trip.vehicle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.ralvalix.pegasus.R

/**
 * Reads and counts only its own list, items, not the base ArrayAdapter storage, so items added
 * through other ArrayAdapter methods never show.
 */
class MeetGreetAdapter(internal var context: Activity, internal var resource: Int): ArrayAdapter<String?>(context, resource), SpinnerAdapter {
    private val items = ArrayList<String>()
    /**
     * Appends to the adapter's own list without notifying observers, unlike clear. The new items
     * appear once the spinner next redraws or is notified.
     */
    override fun addAll(collection: MutableCollection<out String?>) {
        items.addAll(collection as Collection<String>)
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Binds rows exactly as getView does, so drop-down rows match the closed spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = context.layoutInflater.inflate(resource, parent, false)
            holder.name = view.findViewById(R.id.spinnerTextCab) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val name = items[position]
        holder.name!!.text = name
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = context.layoutInflater.inflate(resource, parent, false)
            holder.name = view.findViewById(R.id.spinnerTextCab) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val name = items[position]
        holder.name!!.text = name
        return view
    }

    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    internal inner class ViewHolder {
        internal var name: TextView? = null
    }
}
