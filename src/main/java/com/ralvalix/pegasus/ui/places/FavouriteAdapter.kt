/*
 * Lists saved places as rows showing name and address, and reports the tapped row's position to
 * the listener. The click handler is attached once per holder in onCreateViewHolder and reads the
 * position at tap time, so recycled rows report their current item.
 */
package com.ralvalix.pegasus.ui.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.mapprovider.model.BookingLocation
import kotlinx.android.synthetic.main.places_favourite_item.view.*

class FavouriteAdapter(private var listPlaces: List<BookingLocation>, val listener: (Int) -> Unit): RecyclerView.Adapter<FavouriteAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.places_favourite_item, parent, false)
        return ViewHolder(view).apply {
            itemView.addOnClick {
                // adapterPosition is NO_POSITION while the holder is detached or being removed, so
                // such taps are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION)
                listener(adapterPosition)
            }
        }
    }

    // The list is fixed at construction, so the row count changes only if listPlaces is
    // reassigned.
    override fun getItemCount(): Int = listPlaces.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(listPlaces[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Only name and address are shown from each BookingLocation.
         */
        fun onBind(favouritePlace: BookingLocation){
            with(itemView){
                tvName.text = favouritePlace.name
                tvAddress.text = favouritePlace.address
            }
        }
    }
}
