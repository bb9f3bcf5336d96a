/*
 * Shows the shared option model's added services in a list under an "additional services" title.
 * Its adapter is built on view creation with the presenter's currency code, and init fills it from
 * the model's service list.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import javax.inject.Inject

class AddServicesFragment @Inject constructor(): AppFragment2<OptionViewModel>() {
    private lateinit var adapter: AddServicesAdapter

    override fun getDefaultLayout(): Int =  R.layout.add_services_fag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.additional_services))
        // The presenter and its currencyISO must be non-null by now, or this line throws.
        adapter = AddServicesAdapter(context!!, presenter!!.currencyISO!!)
        init(presenter!!.optionViewModel.addServices)
    }

    /**
     * A null list returns at once, so the list view gets no adapter and shows nothing.
     */
    fun init(services: List<AddServiceModel?>?) {
        if (services == null) return
        // Clearing first makes each call replace the rows instead of adding to them.
        adapter.clear()
        adapter.addAll(services)
        // This needs the fragment's view to exist, so init may only be called after onCreateView.
        val lvAddService = view!!.findViewById<ListView>(R.id.lv_add_services)
        lvAddService.setAdapter(adapter)
    }
}
