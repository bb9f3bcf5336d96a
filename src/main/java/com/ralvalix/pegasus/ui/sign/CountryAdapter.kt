/*
 * Supplies rows for a country picker. It is an ArrayAdapter of Country items that inflates
 * country_item for both the collapsed view and the drop-down list, and fills each row with a name,
 * a code string and a background image. Each row keeps its child views in a ViewHolder stored as
 * the view's tag, so recycled rows skip the lookups.
 */
package com.ralvalix.pegasus.ui.sign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.ralvalix.pegasus.R
import com.mivitra.lib.library.Country

/**
 * The resource 0 is never used, because both view methods inflate their own layout. The list
 * starts empty and is filled through ArrayAdapter's add or addAll.
 */
class CountryAdapter internal constructor(context: Context) : ArrayAdapter<Country?>(
    context, 0
) {
    inner class ViewHolder {
        internal var mNameView: TextView? = null
        internal var mCodeView: TextView? = null
        internal var mImageView: ImageView? = null
    }

    private val mLayoutInflater: LayoutInflater =
        LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var item_layout = convertView
        val holder: ViewHolder
        if (item_layout == null) {
            // attachToRoot is false because the list attaches the returned row itself; parent only
            // supplies layout params.
            item_layout = mLayoutInflater.inflate(R.layout.country_item, parent, false)

            holder = ViewHolder()
            holder.mImageView = item_layout.findViewById<View>(R.id.image) as ImageView
            holder.mNameView = item_layout.findViewById<View>(R.id.country_name) as TextView
            holder.mCodeView = item_layout.findViewById<View>(R.id.country_code) as TextView
            item_layout.tag = holder

        } else {
            // A recycled row was inflated above, so its tag holds a ViewHolder.
            holder = item_layout.tag as ViewHolder
        }
        val item = this.getItem(position)
        // getItem may return null, since the adapter is typed Country?; the row is then returned
        // unfilled.
        if (item != null) {
            holder.mNameView!!.text = item.mName
            holder.mCodeView!!.text = item.mCountryCodeStr
            holder.mImageView!!.setBackgroundResource(item.getResId(context))
        }

        return item_layout!!
    }

    /**
     * Builds the collapsed view in the same way, but looks the image up by tvFlag from the other R
     * class.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var item_layout = convertView
        val holder: ViewHolder
        if (item_layout == null) {
            item_layout = mLayoutInflater.inflate(R.layout.country_item, parent, false)

            holder = ViewHolder()
            holder.mNameView = item_layout.findViewById<View>(R.id.country_name) as TextView
            holder.mCodeView = item_layout.findViewById<View>(R.id.country_code) as TextView
            holder.mImageView = item_layout.findViewById<View>(com.mivitra.autoaide.R.id.tvFlag) as ImageView
            item_layout.tag = holder

        } else {
            holder = item_layout.tag as ViewHolder
        }
        val item = this.getItem(position)
        if (item != null) {
            holder.mNameView!!.text = item.mName
            holder.mCodeView!!.text = item.mCountryCodeStr
            holder.mImageView!!.setBackgroundResource(item.getResId(context))
        }

        return item_layout!!
    }
}
