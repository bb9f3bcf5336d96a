/*
 * Lists a book's additional services: it looks up the book by bookId through the view model,
 * builds an AddServicesAdapter in the book's currency and binds it to the lv_add_services
 * ListView. bookId comes from injection on first creation and from the saved state afterwards, so
 * it survives recreation.
 */
package com.ralvalix.pegasus.ui.book.update

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.ui.trip.option.act.AddServicesAdapter
import com.mivitra.lib.library.anotation.ActivityScoped
import java.util.ArrayList
import javax.inject.Inject

@ActivityScoped
class BookUpdateAddServicesFragment @Inject constructor() : AppFragment2<BookUpdateViewModel>() {

    private lateinit var adapter: AddServicesAdapter
    private var btnSave: MenuItem? = null

    /**
     * Injected from the intent's enable extra, default false; its inverse becomes the adapter's
     * forceDisable.
     */
    @Inject
    @JvmField
    var enable = false
    @Inject
    @JvmField
    var bookId = ""

    override fun getDefaultLayout(): Int {
        return R.layout.add_services_fag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the injected value; the key must match the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getString("bookId")!!
        }
        setTitle(getString(R.string.additional_services))
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bookId", bookId)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save, menu)
        btnSave = menu.findItem(R.id.actionSave)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initView() {
        val book = presenter!!.getBook(bookId)
        // Without a stored book there is nothing to list, so the host activity is closed and no
        // adapter is built.
        if (book == null) {
            activity?.finish()
            return
        }
        adapter = AddServicesAdapter(context!!, book.currencyISO!!)
        adapter.forceDisable = !enable
        val services = book.bookAddServices
        // A null service list skips init, leaving the ListView without an adapter.
        services?.let {
            init(it)
        }
    }

    fun init(services: List<AddServiceModel?>?) {
        // Clearing first makes each call replace the list rather than append to it; adapter must
        // already be set by initView and the fragment view must exist.
        adapter.clear()
        services?.let { adapter.addAll(it) }
        val lvServices = requireView().findViewById(R.id.lv_add_services) as ListView?
        lvServices!!.adapter = adapter
    }


    private fun loadListAddServices(services: ArrayList<AddServiceModel>) {
    }

}
