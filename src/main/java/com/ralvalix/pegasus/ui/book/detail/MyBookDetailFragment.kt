/*
 * Shows one booking and keeps it in step with the server. On view creation it restores bookId and
 * from, reads the booking from the view model, and registers observers on the view model's
 * streams. It then places the sheet fragment, draws the map and starts driver tracking. Later, bus
 * events for this booking redraw the same pieces, except while paused, when onResume does the
 * redraw instead. Each handler rereads the booking through checkBook, which closes the screen once
 * the booking is gone, and onDestroyView drops the driver subscription made by checkDriver.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.UpdateBookModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.event.SocketEvent
import com.ralvalix.pegasus.data.network.response.BookCancelResponse
import com.ralvalix.pegasus.data.network.response.CancelAmountResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment
import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyCallAdapter
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateReceiptEvent
import com.ralvalix.pegasus.util.addMarker
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.createDialog2
import com.ralvalix.pegasus.util.getBitmapFromVectorDrawable
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * Booking detail of a city ride or a delivery: a map with the pickup, the destinations, the route
 * and the tracked driver, and a bottom sheet holding the fragment for the booking's state (WTF
 * while waiting for a driver, ConfirmPre once one is assigned, the delivery fragments for an
 * order). The sheet fragments only raise requests on the shared view model; this fragment answers
 * them (note, destination, services, call, chat, cancel, share link) and relays the fleet info
 * and note results to them over the bus.
 */
@ActivityScoped
class MyBookDetailFragment @Inject constructor() : AppFragment2<MyBookDetailViewModel>() {

    /**
     * These are request codes for the destination search; onActivityResult uses them both to
     * accept the result and to tell an extra stop from the main destination.
     */
    companion object {
        const val EDIT_DESTINATION = 1026
        const val EDIT_EXTRA_DESTINATION = 1027
        /**
         * These are the kinds of sheet fragment recorded in childType; -1 there means no kind has
         * been placed yet.
         */
        private const val CHILD_WTF = 0
        private const val CHILD_CONFIRM = 1
        private const val CHILD_DELIVERY = 2
    }

    @Inject
    @JvmField
    var bookId = ""

    /**
     * A value of 2 starts the cancel flow once in onViewCreated; the value is saved and restored
     * with the instance state.
     */
    @Inject
    @JvmField
    var from: Int = 0

    /**
     * This is null when the sheet's behavior is not a QUpBottomSheetBehavior, because of the safe
     * cast in onViewCreated; the sheet fragments placed here receive this same object.
     */
    var behavior: QUpBottomSheetBehavior<*>? = null
    /**
     * addMarker and moveDriver draw nothing while this is false; onDestroyView resets it so that a
     * new view waits for its own map.
     */
    var mapLoaded = false

    private var childType = -1
    /**
     * It is -1 before the first resume, 3 while resumed and 4 while paused; onUpdateBook skips
     * redraws at 4, and onResume redraws when coming back from 4.
     */
    private var state = -1
    /**
     * The driver whose location events are accepted; checkDriver sets it, and onDestroyView uses
     * it to unsubscribe.
     */
    private var driverId: String? = null
    /**
     * This is null whenever the map holds no driver marker, so the next moveDriver builds one.
     */
    private var driverMarker: QUpMarker<Any>? = null
    /**
     * The last driver position is stored even before the map loads, so addMarker can place the
     * driver again after clearing the map.
     */
    private var driverLatLng: LatLng? = null
    /**
     * The fleet icon loaded in onFleetInfo; until it arrives, a default car drawable is used.
     */
    private var driverIcon: Bitmap? = null
    /**
     * Both phones are set in initMaskedPhone, and a call uses vhcPhone when it is not empty.
     */
    private var driverPhone = ""
    private var vhcPhone = ""
    /**
     * The dialog is kept here so callSOS can close it once the dialer has opened.
     */
    private var sosDialog: AlertDialog? = null
    /**
     * The list is replaced as a whole on each contacts result, and the SOS dialog's adapter is
     * built over it.
     */
    private val emergencies = mutableListOf<EmergencyContact>()

    override fun getDefaultLayout(): Int = R.layout.book_detail_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(view.findViewById(R.id.header))
        if (savedInstanceState != null) {
            // The !! relies on onSaveInstanceState always writing bookId.
            bookId = savedInstanceState.getString("bookId")!!
            from = savedInstanceState.getInt("from")
        }
        // A missing booking has already made checkBook finish the activity, so nothing else is set
        // up and no observers are registered.
        val book = checkBook() ?: return
        setTitle(book.vehicleTypeRequest ?: "")
        behavior = BottomSheetBehavior.from(view.findViewById<FrameLayout>(R.id.bottomSheet)) as? QUpBottomSheetBehavior<*>
        // Observers are registered before the fleet info, contacts and cancel amount requests
        // below, so their results find a handler.
        observe()
        showChild(book)
        updateButtons(book)
        initMaskedPhone(book)
        getLastLocation(MapLocationAction(this, book))
        presenter!!.getFleetInfo(book.fleetId, book.vehicleTypeRequest, book.pricingType)
        presenter!!.getContacts()
        checkDriver(book)
        // Opened from the "yes" action of a notification: the cancel flow starts at once.
        if (from == 2) {
            // This is reset before the state can be saved, so a recreated screen does not start
            // cancelling again.
            from = 0
            presenter!!.getCancelAmount(book.fleetId, book.bookId)
        }
        view.findViewById<ImageView>(R.id.imvSOS).addOnClick { showSOSDialog() }
        view.findViewById<ImageView>(R.id.imvShareLocation).addOnClick { onShareLocationClick() }
    }

    private fun observe() {
        val presenter = presenter!!
        // Observers follow the view's lifecycle rather than the fragment's, so a recreated view
        // registers fresh ones without the old ones still firing.
        val owner = viewLifecycleOwner
        presenter.cancelAmountObservable.observe(owner, Observer { onGetCancelAmount(it) })
        presenter.fleetInfoObservable.observe(owner, Observer { onFleetInfo(it) })
        presenter.updateNoteObservable.observe(owner, Observer { it?.let { response -> bus.post(response) } })
        presenter.listenEditNoteObservable.observe(owner, Observer { editNote() })
        presenter.listenCallClickObservable.observe(owner, Observer { onCallClick() })
        presenter.listenChatClickObservable.observe(owner, Observer {
            startActivity(MessagesActivity.getIntent(requireContext(), bookId))
        })
        presenter.listenEditAdditionalObservable.observe(owner, Observer {
            startActivity(
                Intent(activity, BookUpdateActivity::class.java)
                    .putExtra("bookId", bookId)
                    .putExtra("type", 1)
                    .putExtra("enable", false)
            )
        })
        presenter.listenEditDestinationObservable.observe(owner, Observer { searchDestination(false) })
        presenter.listenEditExtraDestinationObservable.observe(owner, Observer { searchDestination(true) })
        // A value of 2 shows extra_destination_are_same; any other value shows
        // error_pickup_same_destination.
        presenter.validDesObserver.observe(owner, Observer {
            activity?.showToastRed(if (it == 2) R.string.extra_destination_are_same else R.string.error_pickup_same_destination, false)
        })
        // The extra stop gets the same split: 2 gives extra_destination_are_same, and anything
        // else gives extra_different_pickup.
        presenter.validExtraObserver.observe(owner, Observer {
            activity?.showToastRed(if (it == 2) R.string.extra_destination_are_same else R.string.extra_different_pickup, false)
        })
        // The change is sent only when the user answers yes; answering no leaves the booking
        // untouched.
        presenter.changeDesObservable.observe(owner, Observer { msg ->
            activity?.showMessageConfirm(msg, R.string.no, R.string.yes) {
                presenter.confirmChangeDes(bookId)
            }
        })
        presenter.updateDesObservable.observe(owner, Observer { onDestinationUpdated(it) })
        presenter.updateExDesObservable.observe(owner, Observer { onDestinationUpdated(it) })
        presenter.trackDriverObservable.observe(owner, Observer { onDriverLocation(it) })
        // The route is added on top of the map. addMarker clears the map before asking for a route
        // again, so a redraw removes the previous route before the new one is requested.
        presenter.directionObservable.observe(owner, Observer { response ->
            val map = view?.findViewById<QUpMap>(R.id.map) ?: return@Observer
            val polyline = response?.overview_polyline ?: return@Observer
            map.addPolyline(
                PolylineOptions().addAll(PolyUtil.decode(polyline)).width(10f)
                    .color(requireContext().getColors(R.color.colorPrimary))
            )
            // Without bounds, the camera stays where addMarker put it, on the pickup.
            response.bounds?.let { map.newLatLngBounds(it, 100) }
        })
        presenter.listenHideButtonObservable.observe(owner, Observer { hide ->
            if (hide == true) {
                requireView().findViewById<ImageView>(R.id.imvSOS).gone()
                requireView().findViewById<ImageView>(R.id.imvShareLocation).gone()
            } else {
                checkBook()?.let { updateButtons(it) }
            }
        })
        presenter.updateLocationObservable.observe(owner, Observer { response ->
            val book = checkBook() ?: return@Observer
            // A null response is a failure, and the buttons are left as they were.
            if (response == null) {
                activity?.showToastRed(R.string.error_server_unavailable, false)
                return@Observer
            }
            updateButtons(book)
            // Sharing starts only when the stored booking now has shareLocation set; turning
            // sharing off sends nothing more from here.
            if (book.shareLocation) {
                getLastLocation { startShareLocation(it) }
            }
        })
        presenter.contactsSuccess.observe(owner, Observer {
            emergencies.clear()
            // A null list leaves the contacts empty.
            it?.let { contacts -> emergencies.addAll(contacts) }
        })
        presenter.linkTrackObservable.observe(owner, Observer { response ->
            val link = response?.response
            // A null or empty link counts as a server failure.
            if (link.isNullOrEmpty()) {
                activity?.showToastRed(R.string.error_server_unavailable, false)
                return@Observer
            }
            val sendIntent = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, link)
                .setType("text/plain")
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
        })
        presenter.showDeliveryDetailsObserver.observe(owner, Observer {
            val detail = DeliveryDetailFragment()
            // The detail replaces the summary in the sheet and goes on the child back stack, which
            // back() pops to return to the summary.
            detail.behavior = behavior
            childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheet, detail)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        })
    }

    /**
     * Puts the fragment for the booking's state into the sheet. Nothing is replaced while the
     * kind stays the same; the sheet fragments redraw themselves from the update events.
     */
    private fun showChild(book: Book) {
        // Delivery is checked first, so a delivery order shows the delivery fragment whatever its
        // status. For a ride, PENDING or PRE gives WTF, and any other status gives ConfirmPre.
        val type = when {
            book.deliveryInfo != null -> CHILD_DELIVERY
            book.status == Book.PENDING || book.status == Book.PRE -> CHILD_WTF
            else -> CHILD_CONFIRM
        }
        val current = childFragmentManager.findFragmentById(R.id.bottomSheet)
        // When the kind is the same and a fragment is present, nothing is replaced, so the sheet
        // fragment already shown stays on every redraw.
        if (type == childType && current != null) return
        childType = type
        // A fragment restored by the manager keeps its place; it only needs the sheet again.
        val fragment: Fragment = if (current != null && matches(current, type)) current else when (type) {
            CHILD_DELIVERY -> DeliveryBottomFragment()
            CHILD_WTF -> WTFFragment()
            else -> ConfirmPreFragment()
        }
        // The behavior is handed over even to a reused fragment, because one restored by the
        // manager was created without it.
        when (fragment) {
            is DeliveryBottomFragment -> fragment.behavior = behavior
            is DeliveryDetailFragment -> fragment.behavior = behavior
            is WTFFragment -> fragment.behavior = behavior
            is ConfirmPreFragment -> fragment.behavior = behavior
        }
        // This identity check leaves a reused fragment in place rather than replacing it with
        // itself.
        if (fragment !== current) {
            childFragmentManager.beginTransaction().replace(R.id.bottomSheet, fragment).commitAllowingStateLoss()
        }
    }

    private fun matches(fragment: Fragment, type: Int): Boolean = when (type) {
        // An open delivery detail counts as the delivery kind, so a redraw keeps it instead of
        // falling back to the summary.
        CHILD_DELIVERY -> fragment is DeliveryBottomFragment || fragment is DeliveryDetailFragment
        CHILD_WTF -> fragment is WTFFragment
        else -> fragment is ConfirmPreFragment
    }

    /**
     * Draws the pickup, the extra stops and the destination, the driver when known, and asks for
     * the route. Called by [MapLocationAction] once the map is loaded and after every change.
     */
    fun addMarker(book: Book) {
        val activity = activity ?: return
        val map = view?.findViewById<QUpMap>(R.id.map) ?: return
        if (!mapLoaded) return
        // Clearing the map removes the driver marker too, hence the reset; the moveDriver call at
        // the end builds a new one.
        map.clear()
        driverMarker = null
        val formatAddress = presenter!!.formatAddress
        // Without a pickup, the map stays empty and no route is requested.
        val pickup = book.pickup ?: return
        activity.addMarker(R.drawable.ic_pick_up, pickup, map, formatMode = formatAddress, showIconNext = false)
        book.extraDestinations?.forEach {
            activity.addMarker(R.drawable.ic_des_map_1, it, map, formatMode = formatAddress, showIconNext = false)
        }
        val destination = book.destination
        if (destination != null) {
            activity.addMarker(R.drawable.ic_des_map, destination, map, formatMode = formatAddress, showIconNext = false)
            // The last stop is the route's destination; the extra stops become waypoints.
            val stops = arrayListOf(destination.latLngString)
            // For example, a destination D with extra stops E1 and E2 gives the stops [D, E1, E2],
            // with the destination first.
            book.extraDestinations?.forEach { stops.add(it.latLngString) }
            // Only a booking with a destination gets a route; one with extra stops but no
            // destination shows their markers without a route.
            presenter!!.displayRoute(activity, pickup.latLngString, stops.toTypedArray(), book.travelMode)
        }
        map.newLatLngZoom(pickup.latLng, false)
        // This puts the driver back at the last known position after the clear.
        driverLatLng?.let { moveDriver(it) }
    }


    private fun onDriverLocation(event: UpdateLocationEvent?) {
        // Null events from the tracking stream are ignored.
        event ?: return
        val latLng = LatLng(event.lat, event.lon)
        moveDriver(latLng)
        // Only an event that asks for focus moves the camera to the driver.
        if (event.focusDirection) {
            view?.findViewById<QUpMap>(R.id.map)?.newLatLngZoom(latLng, true)
        }
    }

    private fun moveDriver(latLng: LatLng) {
        // The position is stored before the load check, so a position that arrives early is drawn
        // later by addMarker.
        driverLatLng = latLng
        if (!mapLoaded) return
        val map = view?.findViewById<QUpMap>(R.id.map) ?: return
        val marker = driverMarker
        // An existing marker is moved in place rather than rebuilt.
        if (marker != null) {
            marker.setPosition(latLng.latitude, latLng.longitude)
            return
        }
        // This falls back to the default car drawable; if that bitmap cannot be made, no marker is
        // drawn, but the position stays stored.
        val icon = driverIcon ?: requireContext().getBitmapFromVectorDrawable(R.drawable.ic_cartype_default) ?: return
        val newMarker = QUpMarker.Builder<Any>().icon(icon).lat(latLng.latitude).lon(latLng.longitude).build()
        newMarker.marker = map.addMarker(newMarker)
        driverMarker = newMarker
    }

    private fun onFleetInfo(response: FleetInfoResponse?) {
        response ?: return
        // The sheet fragments apply the fleet's edit rules themselves.
        bus.post(response)
        // The icon path is appended to the view model's imageUrl.
        val icon = response.iconOnMap
        if (!icon.isNullOrEmpty()) {
            Glide.with(requireActivity()).load(presenter!!.imageUrl + icon).asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    // A loaded bitmap is kept for markers built later and is applied at once to
                    // any marker already on the map; a null bitmap changes nothing.
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        resource ?: return
                        driverIcon = resource
                        driverMarker?.setIcon(resource)
                    }
                })
        }
    }

    /**
     * Tracking applies to a driver on the way (1), with the passenger (2) or arrived (6).
     */
    private fun checkDriver(book: Book) {
        when (book.status) {
            Book.CONFIRM, Book.IN_CAR, Book.ARRIVED -> {
                // No driver id means no tracking, even when the status has a driver.
                val id = book.driverUserId ?: return
                driverId = id
                // The current position is fetched once and the driver's updates are subscribed to;
                // onDestroyView unsubscribes, and a socket reconnect runs this again.
                presenter!!.getTrackDriver(id)
                presenter!!.callSubscribe(id)
            }
        }
    }

    /**
     * SOS is offered while a driver is assigned; sharing the live location is a choice only while
     * the driver is on the way, since the service always shares it once the driver has arrived.
     */
    private fun updateButtons(book: Book) {
        val imvSOS = requireView().findViewById<ImageView>(R.id.imvSOS)
        val imvShare = requireView().findViewById<ImageView>(R.id.imvShareLocation)
        // For example, status CONFIRM with SOS switched on shows the SOS button, and any status
        // outside these three hides it.
        val driverAssigned = book.status == Book.CONFIRM || book.status == Book.IN_CAR || book.status == Book.ARRIVED
        if (presenter!!.isSOSTurnOn && driverAssigned) imvSOS.visibility() else imvSOS.gone()
        // A delivery never shows the share button, and isSelected mirrors the stored shareLocation
        // flag.
        if (book.status == Book.CONFIRM && book.deliveryInfo == null) {
            imvShare.visibility()
            imvShare.isSelected = book.shareLocation
        } else {
            imvShare.gone()
        }
    }

    private fun onShareLocationClick() {
        val book = checkBook() ?: return
        val share = !book.shareLocation
        // Turning sharing off, or turning it on once already confirmed, goes straight to the
        // server. For example, with shareLocation false and no confirmation yet, the dialog is
        // shown; answering yes stores the confirmation, so the next turn-on skips the dialog.
        if (!share || presenter!!.isConfirmShareLocation) {
            presenter!!.updateShareLocationToServer(bookId, share)
            return
        }
        activity?.showMessageConfirm(getString(R.string.confirm_share_location), R.string.no, R.string.yes) {
            presenter!!.updateConfirmShareLocation(true)
            presenter!!.updateShareLocationToServer(bookId, true)
        }
    }

    private fun editNote() {
        val book = checkBook() ?: return
        // A super helper booking carries instructions with photos instead of a note.
        if (book.superHelper) {
            startActivity(NoteActivity.getIntent(requireActivity(), book.instructions, "view"))
            return
        }
        val dialog = requireContext().createDialog2()
        val contentView = layoutInflater.inflate(R.layout.intercity_note_view, null)
        dialog.setContentView(contentView)
        val edtNote = contentView.findViewById<EditText>(R.id.edtNote)
        val tvLength = contentView.findViewById<TextView>(R.id.tvLength)
        edtNote.setText(book.note ?: "")
        // For example, a 25-character note shows 25/1000, and the counter is updated on each text
        // change.
        tvLength.text = "%s/1000".format(edtNote.text.length)
        edtNote.addTextChange { tvLength.text = "%s/1000".format(edtNote.text.length) }
        contentView.findViewById<TextView>(R.id.tvCancel).addOnClick(DismissDialogAction(dialog))
        contentView.findViewById<TextView>(R.id.tvDone).addOnClick {
            // The keyboard is hidden before the dialog goes, and the saved note comes back through
            // updateNoteObservable, which reposts it on the bus.
            hideKeyboard()
            dialog.dismiss()
            presenter!!.updateNote(edtNote.text.toString(), bookId)
        }
        dialog.show()
        showKeyboard(edtNote)
    }

    private fun searchDestination(isExtra: Boolean) {
        val activity = activity ?: return
        val book = checkBook() ?: return
        // EXTRA searches for the extra stop and TO for the main destination; only the first extra
        // stop is passed.
        val type = if (isExtra) LocationActivity.SearchType.EXTRA else LocationActivity.SearchType.TO
        val intent = LocationActivity.getSearchIntent(
            activity, type, book.pickup, book.destination, book.extraDestinations?.firstOrNull(),
            book.vehicleTypeRequest, false, !isExtra, isExtra
        )
        // The request code carries which stop was edited back to onActivityResult.
        startActivityForResult(intent, if (isExtra) EDIT_EXTRA_DESTINATION else EDIT_DESTINATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == EDIT_DESTINATION || requestCode == EDIT_EXTRA_DESTINATION) {
            val book = checkBook() ?: return
            // When there is no map view, this counts as outside China.
            val inChina = view?.findViewById<QUpMap>(R.id.map)?.isInChina() ?: false
            // The fare is hidden only when travelerType is 1 and the view model's
            // hideFareCorpoBooking flag is set.
            val hideFare = book.travelerType == 1 && presenter!!.hideFareCorpoBooking
            presenter!!.onSearchLocationResults(
                requireContext(), data, inChina, bookId, hideFare, requestCode == EDIT_EXTRA_DESTINATION
            )
        }
    }

    /**
     * A null model is a failure with no known reason. On success the stored booking already holds
     * the new stop, so the map and the sheet are redrawn from it.
     */
    private fun onDestinationUpdated(model: UpdateBookModel?) {
        // The first failing check picks the message. For example, limitPOBDistance true with
        // validDOCountry false shows destination_must_diffirent_country; both country flags share
        // that message.
        when {
            model == null -> activity?.showToastRed(R.string.error_server_unavailable, false)
            !model.limitPOBDistance -> activity?.showToastRed(R.string.destination_out_of_service, false)
            !model.validDOCountry -> activity?.showToastRed(R.string.destination_must_diffirent_country, false)
            !model.validDiffPUCountry -> activity?.showToastRed(R.string.destination_must_diffirent_country, false)
            else -> {
                // This fragment redraws the map from the same event.
                checkBook()?.let { bus.post(UpdateBookEvent(it)) }
            }
        }
    }

    private fun onGetCancelAmount(cancelAmount: CancelAmountResponse?) {
        closeMessage()
        val book = checkBook() ?: return
        var mess = getString(R.string.confirm_cancel_book)
        // With no charge, or with no response, the plain confirmation is shown; with a charge, the
        // amount is rounded for its currency.
        if (cancelAmount != null && cancelAmount.charge) {
            mess = getString(R.string.confirm_cancel_book_charge, NumberUtils.roundNumber(cancelAmount.currencyISO, cancelAmount.getValue()))
        }
        val confirmView = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val confirmDialog = requireContext().createDialog()
        confirmView.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess).text = mess
        // As in the intercity detail, btnYes keeps the booking and btnNo opens the cancel screen.
        val btnKeepBook = confirmView.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
        val btnCancel = confirmView.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
        btnKeepBook.setText(R.string.no)
        btnKeepBook.addOnClick(DismissDialogAction(confirmDialog))
        btnCancel.setText(R.string.yes)
        btnCancel.addOnClick {
            // The dialog is closed before CancelActivity opens, and CancelActivity is told whether
            // this booking is a delivery.
            confirmDialog.cancel()
            startActivity(
                Intent(activity, CancelActivity::class.java)
                    .putExtra("bookId", bookId)
                    .putExtra("isDelivery", book.deliveryInfo != null)
            )
        }
        confirmDialog.setContentView(confirmView)
        confirmDialog.show()
    }

    private fun initMaskedPhone(book: Book) {
        vhcPhone = book.vhcPhone
        driverPhone = book.driverPhone
        val arrPhoneNumber = presenter!!.maskedPhoneNumber
        // A masked number replaces the driver's own when the view model's list has a non-empty
        // first entry, except that a booking in CONFIRM_PRE then uses the fleet phone. For
        // example, status CONFIRM with a masked list gives that list's first entry.
        if (arrPhoneNumber.isNotEmpty() && arrPhoneNumber[0].isNotEmpty()) {
            driverPhone = if (book.status == Book.CONFIRM_PRE) presenter!!.fleetPhone else arrPhoneNumber[0]
        }
    }

    private fun onCallClick() {
        val book = checkBook() ?: return
        // The number is recomputed on each click, because the status that picks it may have
        // changed since the view was created.
        initMaskedPhone(book)
        if (driverPhone.isEmpty()) {
            activity?.showToastRed(R.string.none_phone, false)
            return
        }
        // The vehicle phone wins over the driver phone when it is set.
        val phoneData = if (TextUtils.isEmpty(vhcPhone)) driverPhone else vhcPhone
        // Without VoIP to drivers, the number is dialed at once; otherwise showCallOption is given
        // the booking's VoIP account along with the number.
        if (!presenter!!.isVoipToDriver) {
            startCall(phoneData)
            return
        }
        showCallOption(book.voipAccount, phoneData, book.driverFirstOrFullName, presenter!!.isRegularToDriver, bookId)
    }

    private fun showSOSDialog() {
        val activity = activity ?: return
        val dialogView = layoutInflater.inflate(R.layout.sos_dialog, null)
        val btnCallPolice = dialogView.findViewById<Button>(R.id.btnCallPolice)
        val btnCommandCenter = dialogView.findViewById<Button>(R.id.btnCommandCenter)
        if (!presenter!!.voipToCC) btnCommandCenter.gone()
        btnCommandCenter.addOnClick {
            showCallOption(presenter!!.voipCCSIP, presenter!!.fleetPhone, getString(R.string.command_center))
        }
        dialogView.findViewById<RecyclerView>(R.id.rvEmergenciesContact).apply {
            layoutManager = LinearLayoutManager(context)
            // Tapping a contact sends the SOS and dials that contact; a contact without a phone
            // falls back to sosNumber inside callSOS.
            adapter = EmergencyCallAdapter(emergencies) {
                callAPISOS()
                callSOS(it.phone?.full)
            }
        }
        // With no SOS number, the button reads notify_command_center: the SOS still goes to the
        // server, but callSOS has nothing to dial and leaves the dialog open.
        btnCallPolice.text = getString(if (sosNumber().isNotEmpty()) R.string.police else R.string.notify_command_center)
        btnCallPolice.addOnClick {
            callAPISOS()
            callSOS(null)
        }
        // The dialog is not cancelable, so it closes only through btnCancel or after a successful
        // dial.
        sosDialog = activity.getBuilder().setView(dialogView).setCancelable(false).create()
        dialogView.findViewById<Button>(R.id.btnCancel).addOnClick { sosDialog?.cancel() }
        sosDialog?.show()
    }

    /**
     * A saved number wins, and the default is used only when the saved one is empty.
     */
    private fun sosNumber(): String = presenter!!.sosNumberSaved.ifEmpty { presenter!!.sosNumberDefault }

    /**
     * The contacts get an SMS at once; the SOS with the position follows when a fix is known.
     */
    private fun callAPISOS() {
        presenter!!.sendSms(bookId)
        getLastLocation {
            // The location may arrive after the fragment has left; without a fix, only the SMS
            // goes out.
            if (it == null || !isAdded) return@getLastLocation
            presenter?.callAPISOS(LatLng(it.latitude, it.longitude), bookId)
        }
    }

    private fun callSOS(phone: String?) {
        val number = phone ?: sosNumber()
        // An empty number dials nothing.
        if (number.isEmpty()) return
        try {
            // ACTION_DIAL opens the dialer with the number filled in, and the dialog is closed
            // only once that succeeds; on a device with no dialer, startActivity throws, the toast
            // is shown and the dialog stays.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            sosDialog?.cancel()
        } catch (throwable: Throwable) {
            activity?.showToastRed(R.string.device_not_support_call, true)
        }
    }

    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        // Events for other bookings are ignored.
        if (event.book.bookId != bookId) return
        when (event.book.updateStatus) {
            // Cancelled or removed: the message is shown, then the screen leaves.
            Book.REMOVE -> activity?.showMessage(event.book.msg) {
                checkCallingActivity()
                activity?.finish()
            }
            // Dropped off or completed: the payment screen takes over.
            Book.DROPPED_OFF, Book.COMPLETED -> activity?.finish()
            else -> {
                // While paused, the redraw is skipped, and onResume does it once the screen is
                // back.
                if (state == 4) return
                // The stored booking is used rather than the event's copy, so every piece is drawn
                // from the same data; only the message comes from the event.
                val book = checkBook() ?: return
                showChild(book)
                updateButtons(book)
                addMarker(book)
                checkDriver(book)
                showStatusMessage(book, event.book.msg)
            }
        }
    }

    /**
     * Same rule as the intercity detail: no message for statuses 1, 2, 5 and 6; a stopped dispatch
     * lets the user keep waiting or start cancelling.
     */
    private fun showStatusMessage(book: Book, msg: String) {
        val parent = activity ?: return
        if (msg.isEmpty() || book.status in arrayOf(1, 2, 5, 6)) return
        if (book.stoppedDispatch == true) {
            // Both actions cancel the booking's direct_tag notification; one closes the message,
            // and the other asks for the cancel amount, which leads to the cancel confirmation.
            val notificationManager = parent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            parent.showMessageConfirm(msg, R.string.no, R.string.yes, {
                notificationManager.cancel("direct_tag", bookId.hashCode())
                closeMessage()
            }, {
                notificationManager.cancel("direct_tag", bookId.hashCode())
                presenter!!.getCancelAmount(book.fleetId, book.bookId)
            })
        } else {
            parent.showToastBlue(msg, true)
        }
    }

    @Subscribe
    fun onUpdateLocation(event: UpdateLocationEvent) {
        // Only the driver tracked by checkDriver moves the marker, and events without a user id
        // are dropped.
        if (event.userId == null || event.userId != driverId) return
        moveDriver(LatLng(event.lat, event.lon))
    }

    @Subscribe
    fun onCancelResponse(response: BookCancelResponse) {
        // Only a returnCode of 1 for this booking closes the loading state and the screen.
        if (response.returnCode == 1 && response.bookId == bookId) {
            presenter?.closeLoading()
            activity?.finish()
        }
    }

    @Subscribe
    fun onSocketEvent(event: SocketEvent) {
        // After a reconnect, the driver subscription is made again for the stored booking.
        if (event.status == "reconnect") {
            checkBook()?.let { checkDriver(it) }
        }
    }

    @Subscribe
    fun onUpdateReceipt(event: UpdateReceiptEvent) {
        if (bookId != event.receipt.bookId) return
        // The receipt opens once the message's action runs, and this screen then closes.
        activity?.showMessage(event.message) {
            startActivity(Intent(activity, ReceiptActivity::class.java).putExtra("model", event.receipt))
            activity?.finish()
        }
    }

    private fun checkCallingActivity() {
        // When nothing started this screen for a result, Home is opened, with from set to 1,
        // before the screen closes.
        if (activity?.callingActivity == null) {
            activity?.startActivity(Intent(activity, HomeActivity::class.java).putExtra("from", 1))
        }
    }

    /**
     * The delivery detail opened over the sheet goes back to the summary first.
     */
    override fun back(): Boolean {
        // The delivery detail is the only fragment this class adds to the child back stack, so a
        // non-empty stack means the detail is open.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // The detail had put its own header in place of this screen's.
            setToolbar(requireView().findViewById(R.id.header))
            return true
        }
        // Otherwise it returns false after possibly opening Home.
        checkCallingActivity()
        return false
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<QUpMap>(R.id.map)?.onResume()
        // The previous state decides whether a redraw is due.
        val preState = state
        state = 3
        // Coming back from a pause replays the redraw that onUpdateBook skipped; the first resume,
        // from -1, does not.
        if (preState == 4) {
            checkBook()?.let {
                showChild(it)
                updateButtons(it)
                addMarker(it)
                checkDriver(it)
            }
        }
        val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This clears the booking's notification using the same tag and id that showStatusMessage
        // cancels.
        notificationManager.cancel("direct_tag", bookId.hashCode())
    }

    override fun onPause() {
        super.onPause()
        // From here on, onUpdateBook skips its work until the next resume.
        state = 4
        view?.findViewById<QUpMap>(R.id.map)?.onPause()
    }

    override fun onDestroyView() {
        // The tracked driver is unsubscribed, and the marker and load flag are reset because they
        // belong to this view's map.
        driverId?.let { presenter?.callUnSubscribe(it) }
        driverId = null
        driverMarker = null
        mapLoaded = false
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values are saved so onViewCreated can restore them; from is already 0 here once the
        // cancel flow has started.
        outState.putString("bookId", bookId)
        outState.putInt("from", from)
        super.onSaveInstanceState(outState)
    }

    /**
     * A booking that is gone closes the screen, opening Home when nothing waits for a result.
     */
    private fun checkBook(): Book? {
        val parent = activity ?: return null
        // A null view model also gives no booking, and it closes the screen the same way.
        val book = presenter?.getBook(bookId)
        if (book == null) {
            // Home is opened only when no activity is waiting for a result.
            if (parent.callingActivity == null) {
                parent.startActivity(Intent(parent, HomeActivity::class.java))
            }
            parent.finish()
        }
        return book
    }
}
