/*
 * Shows a list of BookingLocation rows, each with a name, an address and a star icon. The
 * isHistory flag on each entry decides how its row looks and whether tapping the star does
 * anything. A tap anywhere on the row goes to itemListener, and a tap on the star of a history
 * entry goes to favouriteListener.
 */
package com.ralvalix.pegasus.ui.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.mapprovider.model.BookingLocation
import kotlinx.android.synthetic.main.places_favourite_item.view.*

class LocationPlaceFavouriteAdapter(var places: List<BookingLocation>,
                    private val itemListener: ((BookingLocation) -> Unit)? = null,
                    private val favouriteListener: ((BookingLocation) -> Unit)? = null): RecyclerView.Adapter<LocationPlaceFavouriteAdapter.ViewModel>() {

    // The parent is passed only for layout parameters; attachToRoot is false because RecyclerView
    // attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModel {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.places_favourite_item, parent, false)
        return ViewModel(view)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: ViewModel, position: Int) {
        onBind(holder, places[position])
    }

    private fun onBind(holder: ViewModel, favouritePlace: BookingLocation) {
        val itemView = holder.itemView
        itemView.apply {
            itemView.tvName.text = favouritePlace.name
            itemView.tvAddress.text = favouritePlace.address
            // History entries get the disabled star, and all other entries get the enabled one.
            itemView.imgNext.setImageResource(if (favouritePlace.isHistory) R.drawable.ic_star_disable else R.drawable.ic_star_enable)
            // Both branches set the name visibility and the address colour, so a recycled row
            // never keeps the look of the entry it showed before.
            if (favouritePlace.isHistory) {
                itemView.tvName.gone()
                itemView.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.colorAddressTitle))
            } else {
                itemView.tvName.visibility()
                itemView.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.text_hint))
            }
            // The star only forwards taps for history entries; on other entries the tap is
            // ignored.
            itemView.imgNext.addOnClick {
                if (favouritePlace.isHistory) favouriteListener?.invoke(favouritePlace)
            }
            // Both handlers capture the entry bound at this position, so taps act on the entry the
            // row currently shows.
            itemView.addOnClick {
                itemListener?.invoke(favouritePlace)
            }
        }
    }

    // The holder adds nothing of its own; rows are read through the synthetic view properties on
    // itemView.
    class ViewModel(view: View): RecyclerView.ViewHolder(view)
}
