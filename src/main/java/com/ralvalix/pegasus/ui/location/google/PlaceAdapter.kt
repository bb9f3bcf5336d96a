/*
 * Binds a list of PlaceAutocomplete results to RecyclerView rows. Each row shows the result's
 * description, and for selectable entries a tap on the name or on the favourite icon goes to the
 * matching optional callback. Rows whose searchDetail is marked non-selectable hide the line and
 * favourite views and have their click handlers cleared. A child icon appears only for CHILD
 * locations. Because places is a public var and assigning it does not notify the adapter, callers
 * must trigger a refresh themselves.
 */
package com.ralvalix.pegasus.ui.location.google

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.PlaceAutocomplete

class PlaceAdapter(
    var places : List<PlaceAutocomplete>,
    private val itemListener: ((PlaceAutocomplete) -> Unit)? = null,
    private val favouriteListener: ((PlaceAutocomplete) -> Unit)? = null
) : RecyclerView.Adapter<PlaceAdapter.ViewModel>() {
    /**
     * Holds no cached views, so every bind looks its views up again by id.
     */
    class ViewModel(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModel {
        return ViewModel(LayoutInflater.from(parent.context).inflate(R.layout.location_item, parent, false))
    }

    override fun getItemCount(): Int = places.size

    override fun onBindViewHolder(holder: ViewModel, position: Int) {
        return onBind(holder, places[position])
    }

    fun onBind(holder: ViewModel, place: PlaceAutocomplete) {
        with(holder.itemView){
            findViewById<AppCompatTextView>(R.id.tvNameLocation).apply {
                text = place.description
            }
            // A null searchDetail counts as selectable. Both branches set the same views because
            // rows are recycled, so a row last bound to a non-selectable place may be reused for a
            // selectable one.
            if (place.searchDetail != null && !place.searchDetail!!.isSelectable){
                findViewById<View>(R.id.line).gone()
                findViewById<ImageView>(R.id.imgFavourite).gone()
                findViewById<ImageView>(R.id.imgFavourite).setOnClickListener(null)
                findViewById<AppCompatTextView>(R.id.tvNameLocation).setOnClickListener(null)
            } else {
                findViewById<ImageView>(R.id.imgFavourite).visibility()
                findViewById<View>(R.id.line).visibility()
                findViewById<ImageView>(R.id.imgFavourite).addOnClick {
                    favouriteListener?.invoke(place) }
                findViewById<AppCompatTextView>(R.id.tvNameLocation).addOnClick {
                    itemListener?.invoke(place) }
            }
            // Set on every bind for the same recycling reason, and a null searchDetail hides the
            // icon.
            findViewById<ImageView>(R.id.imv_child).apply {
                visibility = if(place.searchDetail?.locationType == BookingLocation.LocationType.CHILD) View.VISIBLE else
                    View.GONE
            }
        }
    }
}
