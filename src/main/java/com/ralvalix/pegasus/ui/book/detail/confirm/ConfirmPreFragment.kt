/*
 * Shows the detail panel of one booking inside a bottom sheet and keeps it in step with the
 * presenter. onViewCreated finds the booking by the injected bookId. It builds two transition
 * scenes over the same scene_root container, wires clicks to presenter actions and installs a
 * sheet callback that swaps scenes as the sheet expands or collapses. initView then fills the
 * driver block (initDriver, possibly after a driver-info request) and the booking block
 * (initBook), which in turn draws the promo/ETA, type-rate and tip rows. Otto events for booking
 * updates, fleet info and note edits redraw parts of the view, gated by a state field that
 * onResume and onPause toggle. Many driver fields exist both in the fragment layout and in the
 * separately inflated driverView, so they are written to both.
 */
package com.ralvalix.pegasus.ui.book.detail.confirm

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.DriverInfoResponse
import com.ralvalix.pegasus.data.network.response.EditNoteResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.model.address
import com.squareup.otto.Subscribe
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.lang3.text.WordUtils

/**
 * Injected per activity scope; presenter is the MyBookDetailViewModel typed through AppFragment2.
 * The layout-change listener is used only to compute the sheet's peek height.
 */
@ActivityScoped
class ConfirmPreFragment @Inject constructor() : AppFragment2<MyBookDetailViewModel>(), View.OnLayoutChangeListener {

    /**
     * Public and not assigned in this class; while it is null, the fling setting, the sheet
     * callback and the peek-height updates are all skipped through the safe calls.
     */
    var behavior: QUpBottomSheetBehavior<*>? = null
    /**
     * Built in onViewCreated around bookDriverInfoView; entered at start and whenever the sheet
     * reaches STATE_COLLAPSED.
     */
    private lateinit var compactScene: Scene
    /**
     * Wraps driverView in the same scene_root; entered when the sheet expands or is dragged beyond
     * an offset of 0.3.
     */
    private lateinit var expandedScene: Scene
    /**
     * Inflated from book_driver_info_ without a parent, so it is detached until the expanded scene
     * is entered; initDriver still writes to it so its content is ready before the transition.
     */
    private lateinit var driverView: View
    /**
     * Compact header; its measured height is the base of the peek height computed in
     * onLayoutChange.
     */
    private lateinit var bookDriverInfoView: View

    /**
     * Key for every presenter lookup; if getBook finds nothing for it, checkBook finishes the
     * activity.
     */
    @Inject
    @JvmField
    var bookId: String = ""
    /**
     * True for business bookings (travelerType 1) when the presenter hides corporate fares;
     * visiblePromo then refuses to show the promo row.
     */
    private var hidePromoValue = false
    /**
     * Copied from the booking once in onViewCreated; it switches the note row to instructions mode
     * and stops EditNoteResponse from overwriting it.
     */
    private var superHelper = false
    /**
     * Last dialog built by showDialogSetTip; cancelled by its own cancel button or after a
     * successful tip update.
     */
    private var tipDialog: AlertDialog? = null
    /**
     * Tip percentage currently applied, 0 meaning none; prefills the dialog and disables Save when
     * the entered value equals it.
     */
    private var tipValue = 0
    /**
     * Value sent with the pending updateTip call; copied into tipValue and the booking only when
     * updateTipObserve delivers a non-null result.
     */
    private var newTipValue = 0
    /**
     * -1 before the first resume, then STATE_EXPANDED while resumed and STATE_COLLAPSED while
     * paused; these sheet constants serve here only as a resumed/paused flag, not as the sheet's
     * real state.
     */
    private var state = -1
    /**
     * Both driver layouts are inflated with attachToRoot false because the Scene objects place
     * them into scene_root later; the fragment's own root view is left to the superclass.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        driverView = inflater.inflate(R.layout.book_driver_info_, container, false)
        bookDriverInfoView = inflater.inflate(R.layout.book_driver_info, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup stops when the booking is missing; checkBook has already asked the activity to
        // finish in that case.
        val book = checkBook() ?: return
        hidePromoValue = book.travelerType == 1 && presenter!!.hideFareCorpoBooking
        superHelper = book.superHelper

        // Get the Scene object from the current scene
        compactScene = Scene(requireView().findViewById(R.id.scene_root), bookDriverInfoView)

        // Create the Scene object from the Layout View in its destination scene.
        expandedScene = Scene(requireView().findViewById(R.id.scene_root), driverView)
        // Entering the compact scene right away makes scene_root show the compact header before
        // the sheet moves at all.
        TransitionManager.go(compactScene, ChangeBounds())

        // A null tip leaves tipValue at 0, which the dialog shows as an empty field.
        if (book.tip != null) {
            tipValue = book.tip!!
        }

        // Driver info arrives after initView requested it for a booking without a plate number;
        // updateDriverInfo copies it into the booking and redraws the driver block.
        presenter?.driverInfoObserver?.observe(viewLifecycleOwner) {
            updateDriverInfo(it)
        }
        // A null emission means the tip update failed: the dialog stays open and tipValue keeps
        // its old value.
        presenter?.updateTipObserve?.observe(viewLifecycleOwner) {
            if (it == null) {
                showMessage(activity!!, R.string.error_update_tip)
                return@observe
            }
            // Only on success is the new percentage written to the label, tipValue and the
            // booking. When the result carries a response, its ETA fare replaces bookETA, the
            // booking is saved back through the presenter and the promo/ETA row is redrawn.
            initTip(newTipValue)
            tipValue = newTipValue
            book.tip = newTipValue
            it.response?.let { response ->
                book.bookETA = response.eta!!.fare
                presenter!!.updateBook(book)
                initPromoAndETA(book)
            }
            // The dialog closes only after success, so after a failure the user stays in it and
            // can retry.
            tipDialog?.cancel()
        }
        // The actions below only forward to the presenter, passing this booking's fleet id or
        // booking id where the call takes one.
        requireView().findViewById<Button>(R.id.btn_cancel).addOnClick {
            presenter!!.getCancelAmount(book.fleetId, book.bookId)
        }
        requireView().findViewById<TextView>(R.id.tvAddServices).addOnClick {
            presenter!!.editAdditionalServices(book.bookId)
        }
        requireView().findViewById<TextView>(R.id.tvDestination).addOnClick {
            presenter!!.editDestination(book.bookId)
        }
        requireView().findViewById<TextView>(R.id.tvExtraDestination).addOnClick {
            presenter!!.editExtraDestination(book.bookId)
        }
        requireView().findViewById<TextView>(R.id.btnCall).addOnClick {
            presenter!!.onCallClick()
        }
        requireView().findViewById<TextView>(R.id.btnChat).addOnClick {
            presenter!!.onChatClick()
        }
        requireView().findViewById<TextView>(R.id.tvNote).addOnClick {
            presenter!!.editNote(book.bookId)
        }

        // The tip row opens the local dialog instead of calling a presenter action.
        requireView().findViewById<TextView>(R.id.tvTip).addOnClick {
            showDialogSetTip()
        }

        // Intercity bookings never show the tip row; other bookings follow the presenter's
        // isTipActive flag. This visibility is set once here, and later redraws only change the
        // row's text.
        if (book.intercityInfo != null) {
            requireView().findViewById<TextView>(R.id.tvTip).gone()
        } else {
            if (presenter!!.isTipActive) {
                requireView().findViewById<TextView>(R.id.tvTip).visibility()
            } else {
                requireView().findViewById<TextView>(R.id.tvTip).gone()
            }
        }
        requireView().findViewById<TextView>(R.id.btnTrack).addOnClick {
            presenter!!.getLinkTrack()
        }
        behavior?.setAllowFling(false)
        // EXPANDED moves to the expanded scene with a 500 ms ChangeBounds and hides the
        // share-location button; COLLAPSED returns to the compact scene with the default duration
        // and shows the button again; any other state changes nothing.
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The isAdded guard keeps a callback fired while the fragment is detached from
                // touching the scenes or the presenter.
                if (!isAdded) return
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val transition: Transition = ChangeBounds()
                        transition.duration = 500
                        TransitionManager.go(expandedScene, transition)
                        presenter?.hideButtonShareLocation(true)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val transition: Transition = ChangeBounds()
                        TransitionManager.go(compactScene, transition)
                        presenter?.hideButtonShareLocation(false)
                    }
                }
            }

            // Dragging past 0.3 switches to the expanded scene before the sheet settles, and each
            // later slide event above 0.3 calls TransitionManager.go again. Example: offsets 0.2
            // then 0.35 expand only on the second call. There is no reverse switch here, so the
            // return to compact waits for STATE_COLLAPSED.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!isAdded) return
                if (slideOffset > 0.3) {
                    val transition: Transition = ChangeBounds()
                    transition.duration = 500
                    TransitionManager.go(expandedScene, transition)
                    presenter?.hideButtonShareLocation(true)
                }
            }
        })
        // Runs last, so the click handlers and the sheet callback are already in place when the
        // view is first filled.
        initView(book)
    }

    /**
     * Redraws only when coming back from a pause. After onPause, statePrevious is STATE_COLLAPSED;
     * the first resume sees -1 and skips, since onViewCreated has just drawn the view. Example:
     * create, resume (-1, no redraw), pause, resume (COLLAPSED, redraw).
     */
    override fun onResume() {
        super.onResume()
        val statePrevious = state
        state = BottomSheetBehavior.STATE_EXPANDED
        if (statePrevious == BottomSheetBehavior.STATE_COLLAPSED) {
            val book = checkBook()
            if (book != null) {
                initView(book)
            }
        }
    }

    /**
     * Marks the fragment as paused, so onUpdateBook ignores events until the next resume redraws
     * everything.
     */
    override fun onPause() {
        super.onPause()
        state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The promo row depends on two facts, whether an ETA exists and whether a promo exists. ETA
     * without promo shows the rounded ETA fare with the amount icon. ETA with promo fills
     * total_amount_promo with the fare and the discount. Promo without ETA shows only the discount
     * with the promo icon. Neither hides the row. visiblePromo can still keep the row hidden when
     * hidePromoValue is set.
     */
    private fun initPromoAndETA(book: Book) {
        if (book.bookETA != null) { // show ETA
            visiblePromo()
            requireView().findViewById<TextView>(R.id.tvPromo).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_amount, 0, 0, 0)
            if (book.promoInfo == null) { // no promo
                requireView().findViewById<TextView>(R.id.tvPromo).text = NumberUtils.roundNumber(book.currencyISO, book.bookETA!!.etaFare)
            } else {  // show total amount & promo apply
                val promoInfo = book.promoInfo
                var promo: String
                // Any promo type other than "amount" (compared in lowercase) is shown as a
                // percentage, e.g. value 10 gives "-10%". An amount promo is a minus sign before
                // the value rounded by NumberUtils in the promo's own currency.
                promo = if (promoInfo!!.type!!.lowercase(Locale.US) != "amount") {
                    "-" + promoInfo.value + "%"
                } else {
                    "-" + NumberUtils.roundNumber(promoInfo.currencyISO, promoInfo.value!!.toDouble())
                }
                // The ETA fare is rounded with the booking's currencyISO, while the discount used
                // the promo's currencyISO.
                requireView().findViewById<TextView>(R.id.tvPromo).text = getString(R.string.total_amount_promo, NumberUtils.roundNumber(book.currencyISO, book.bookETA!!.etaFare), promo)
            }
        } else {
            if (book.promoInfo == null) { // no promo
                hidePromo()
            } else { // promo Apply
                visiblePromo()
                val promoInfo = book.promoInfo
                val promo: String = if (promoInfo!!.type!!.lowercase(Locale.US) != "amount") {
                    "-" + promoInfo.value + "%"
                } else {
                    "-" + NumberUtils.roundNumber(promoInfo.currencyISO, promoInfo.value!!.toDouble())
                }
                requireView().findViewById<TextView>(R.id.tvPromo).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_promo, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tvPromo).text = promo

            }
        }
    }

    /**
     * Builds a new dialog on each call and stores it in tipDialog; nothing happens when the
     * fragment has no activity. Save does not close the dialog: it records newTipValue and calls
     * updateTip, and the updateTipObserve handler closes the dialog on success.
     */
    private fun showDialogSetTip() {
        val context = activity
        if (context != null) {

            val dialogBuilder = getBuilder(context)
            val dialogView = layoutInflater.inflate(R.layout.set_tip_dialog, null)
            val edtValue = dialogView.findViewById<EditText>(R.id.edtTipValue)
            val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
            val btnCancel = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
            dialogBuilder.setView(dialogView)
            tipDialog = dialogBuilder.create()
            // A tip of 0 shows as an empty field; the cursor is then moved to the end of any
            // prefilled value.
            edtValue.setText(if (tipValue == 0) "" else tipValue.toString() + "")
            edtValue.setSelection(edtValue.text.length)
            edtValue.addTextChange {
                // Save is enabled only for a non-empty value of at most 100 that differs from the
                // current tip. Example: with tipValue 10, typing 15 enables Save, while 10 or 120
                // disables it.
                btnSave.isEnabled = it.isNotEmpty() && it.toInt() <= 100 && edtValue.text.toString().toInt() != tipValue
            }
            btnSave.addOnClick {
                newTipValue = edtValue.text.toString().toInt()
                // Sends the injected bookId rather than the booking object; the reply is handled
                // by the updateTipObserve observer set up in onViewCreated.
                presenter!!.updateTip(bookId, newTipValue)
            }
            btnCancel.addOnClick {
                hideKeyboard()
                tipDialog?.cancel()
            }
            // The keyboard is requested for the tip field before the dialog appears.
            showKeyboard(edtValue)
            tipDialog?.show()
        }
    }

    /**
     * A non-null response overwrites the driver and vehicle fields on the stored booking and saves
     * it through the presenter before the redraw. A null response leaves the booking as it is but
     * still redraws the driver block from the existing data.
     */
    private fun updateDriverInfo(response: DriverInfoResponse?) {
        val book = checkBook() ?: return
        if (response != null) {
            book.plateNumber = response.plateNumber
            book.liked = response.liked
            book.driverFirstName = response.firstName
            book.driverLastName = response.lastName
            book.driverAvatar = response.avatar
            book.driverPhone = response.phone
            book.vhcId = response.vhcId
            book.companyName = response.companyName
            book.driverEvpNumber = response.evpNumber
            book.driverEvpExpiryDate = response.evpExpiryDate
            presenter!!.updateBook(book)
        }
        initDriver(book)
    }

    /**
     * Peek height is the compact header height plus the height of view30 plus the pad_8 dimension.
     * Example: a 180 px header, a 40 px view30 and an 8 px pad give 228 px. The listener removes
     * itself after the first call, and initBook registers it again on each redraw so the peek
     * height follows new content.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        behavior?.setPeekHeight(bookDriverInfoView.height + requireView().findViewById<View>(R.id.view30).height + resources.getDimension(R.dimen.pad_8).toInt())
        requireView().findViewById<FrameLayout>(R.id.scene_root).removeOnLayoutChangeListener(this)
    }

    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        // Ignored while paused or before the first resume; onResume redraws instead.
        if (state != BottomSheetBehavior.STATE_EXPANDED) return
        // Only events for this booking that are not removals trigger a redraw, and the booking is
        // read again from the presenter rather than taken from the event.
        if (bookId == event.book.bookId && event.book.updateStatus != Book.REMOVE) {
            val book = checkBook()
            if (book != null) {
                initView(book)
            }
        }
    }

    /**
     * @return Book or null if the book is not found
     */
    private fun checkBook(): Book? {
        // The lookup has a side effect: a missing booking finishes the host activity, so callers
        // simply return on null.
        val book = presenter!!.getBook(bookId)
        if (book == null) {
            activity?.finish()
        }
        return book
    }

    /**
     * Acts only when the fleet does not allow destination edits. The destination rows are then
     * hidden if the booking has no destination, and addOnClick is called on both destination rows
     * without a handler. When editing is allowed, nothing changes.
     */
    @Subscribe
    fun onFleetInfoResponse(response: FleetInfoResponse) {
        if (!response.editDestination) {
            val book = checkBook() ?: return
            if (book.destination == null) {
                requireView().findViewById<TextView>(R.id.tvExtraDestination).gone()
                requireView().findViewById<View>(R.id.vExtra).gone()
                requireView().findViewById<TextView>(R.id.tvDestination).gone()
            }
            requireView().findViewById<TextView>(R.id.tvDestination).addOnClick(null)
            requireView().findViewById<TextView>(R.id.tvExtraDestination).addOnClick()
        }
    }

    /**
     * With superHelper set, the note row holds instructions, so an edited note is not written into
     * it.
     */
    @Subscribe
    fun onEditResponse(response: EditNoteResponse) {
        if (!superHelper) {
            requireView().findViewById<TextView>(R.id.tvNote).text = response.note
        }
    }

    /**
     * Status text is capitalized word by word. Without a plate number the driver block is drawn
     * later by the driverInfoObserver once getDriverInfo answers; with one it is drawn now. The
     * booking block is drawn in both cases.
     */
    private fun initView(book: Book) {
        requireView().findViewById<TextView>(R.id.tvStatus).text = WordUtils.capitalize(getString(book.statusString))
        if (book.plateNumber.isNullOrEmpty()) {
            presenter!!.getDriverInfo(book.driverUserId)
        } else {
            initDriver(book)
        }
        initBook(book)
    }

    /**
     * Writes driver data to the fragment layout and, for the fields it has, also to the detached
     * driverView; every driverView lookup goes through ?. so an id missing there is skipped.
     */
    private fun initDriver(book: Book) {
        // The avatar URL is the presenter's imageUrl joined with the stored avatar path. The
        // callback checks view because the image can arrive after the view is destroyed.
        Glide.with(activity)
                .load(presenter!!.imageUrl + book.driverAvatar)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                        if (resource == null || view == null) return
                        requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar)?.setImageBitmap(resource)
                        driverView.findViewById<ImageView>(com.mivitra.autoaide.R.id.imvDriverAvatar)?.setImageBitmap(resource)
                    }
                })
        // Without a vehicle image the driver avatar is centered; the same happens when loading
        // fails or returns no bitmap.
        if (book.vehicleAvatar.isNullOrEmpty()) {
            setAvatarCenter()
        } else {
            Glide.with(activity)
                    .load(presenter!!.imageUrl + book.vehicleAvatar)
                    .asBitmap()
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                            if (view == null) return
                            if (bitmap == null) {
                                setAvatarCenter()
                                return
                            }
                            if (requireView().findViewById<ImageView>(R.id.imvVehicle) == null) return
                            requireView().findViewById<ImageView>(R.id.imvVehicle)?.setImageBitmap(bitmap)
                        }

                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            super.onLoadFailed(e, errorDrawable)
                            if (view != null) setAvatarCenter()
                        }
                    })
        }
        if (book.caseNumber.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvCaseNumber).gone()
            driverView.findViewById<View>(com.mivitra.autoaide.R.id.tvCaseNumber)?.gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvCaseNumber).text = book.caseNumber
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvCaseNumber)?.text = book.caseNumber
        }
        val vehicleModeMake = book.vehicleModeAndMake
        // Example: make "Sedan X" and plate "AB123" give "Sedan X • AB123"; with no make the text
        // is the plate alone.
        var vehicle: String? = if (vehicleModeMake.isNullOrEmpty()) { // use plateNumber only
            book.plateNumber
        } else { // use both vehicleModeMake • plateNumber
            String.format(book.vehicleModeAndMake + " \u2022 " + book.plateNumber)
        }
        requireView().findViewById<TextView>(R.id.tvCarType).text = vehicle
        // In driverView an empty vehicle text makes the row invisible, so it keeps its space in
        // the layout.
        if (!vehicle.isNullOrEmpty()) {
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvCarType)?.visibility()
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvCarType)?.text = vehicle
        } else {
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvCarType)?.invisible()
        }
        val evp = book.driverEvpNumber
        val tvEVP = requireView().findViewById<TextView>(R.id.tvEVP)
        // The EVP row shows when either the number or the expiry date exists. The expiry part is "
        // - " plus the formatDateYY date, or empty, and the whole string resource is parsed as
        // HTML.
        if (evp.isNullOrEmpty() && book.driverEvpExpiryDate.isNullOrEmpty()) {
            tvEVP.gone()
        } else {
            tvEVP.visibility()
            val expDate = if (book.driverEvpExpiryDate.isNullOrEmpty()) {
                ""
            } else {
                " - " + DateUtils.formatDateYY(book.driverEvpExpiryDate!!)
            }
            requireView().findViewById<TextView>(R.id.tvEVP).text = HtmlCompat.fromHtml(getString(R.string.evp, evp, expDate), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        requireView().findViewById<TextView>(R.id.tvBookID).text = String.format("#%s", bookId)
        val rating = book.rating
        // The rating is total stars divided by times, rounded to one decimal, e.g. 47 stars over
        // 10 ratings gives 4.7. No rating, zero stars or zero times shows 5.0. The vehicle
        // variable is reused to hold this text.
        if (rating != null && rating.stars != 0 && rating.times > 0) {
            vehicle = NumberUtils.round(rating.stars.toDouble() / rating.times, 1).toString()
            requireView().findViewById<TextView>(R.id.tvStars).text = vehicle
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvStars)?.text = vehicle
        } else {
            vehicle = "5.0"
            requireView().findViewById<TextView>(R.id.tvStars).text = "5.0"
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvStars)?.text = vehicle
        }
        if (presenter!!.isShowCompany) {
            val tvCompany = driverView.findViewById<android.widget.TextView>(R.id.tvCompany)
            tvCompany?.text = book.companyName
            tvCompany?.visibility()
        } else {
            driverView.findViewById<android.widget.TextView>(R.id.tvCompany)?.gone()
        }

        // An empty name leaves whatever text the driverView row already had.
        val fullName = book.driverFirstOrFullName
        if (!fullName.isNullOrEmpty()) {
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvDriverName)?.text = fullName
        }
        // Bookings dispatched to a third party hide call, chat and stars; initBook hides chat
        // again for the same case.
        if (book.dispatch3rd) {
            requireView().findViewById<TextView>(R.id.btnCall).gone()
            requireView().findViewById<TextView>(R.id.btnChat).gone()
            requireView().findViewById<TextView>(R.id.tvStars).gone()
            driverView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvStars)?.gone()
        }
    }

    /**
     * Centers the avatar horizontally with a bias of 0.5, only when its layout params are
     * ConstraintLayout params; assigning layoutParams again makes the change take effect.
     */
    private fun setAvatarCenter() {
        val params = requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar)?.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.horizontalBias = 0.5f
            requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar)?.layoutParams = params
        }
    }

    /**
     * Fills the booking rows from the booking and the presenter flags. It runs on every redraw,
     * and several rows are set visible or gone in both branches, so a redraw can undo an earlier
     * state.
     */
    private fun initBook(book: Book) {
        // Registering again gives one more peek-height calculation after this content is laid out.
        requireView().findViewById<FrameLayout>(R.id.scene_root).addOnLayoutChangeListener(this)
        requireView().findViewById<TextView>(R.id.tvCarTypeName).text = book.vehicleTypeRequest
        requireView().findViewById<TextView>(R.id.tvPickUp).text = book.pickup!!.address()
        if (book.destination != null) {
            requireView().findViewById<TextView>(R.id.tvDestination).text = book.destination!!.address()
        }
        val extraDestinations = book.extraDestinations
        // Only the first extra destination is shown. With any extra stop the destination icon
        // changes and the type-rate row and its divider are hidden.
        if (extraDestinations != null && extraDestinations.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvExtraDestination).visibility()
            requireView().findViewById<View>(R.id.vExtra).visibility()

            requireView().findViewById<TextView>(R.id.tvExtraDestination).text = extraDestinations[0].address()
            requireView().findViewById<TextView>(R.id.tvDestination).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_des_2, 0, 0, 0)
            // because it has extra destinations, hidden type rate
            requireView().findViewById<View>(R.id.v8).gone()
            requireView().findViewById<TextView>(R.id.tv_type_rate).gone()
        } else {
            setTypeRate(book.etaTypeRate)
            requireView().findViewById<View>(R.id.vExtra).gone()
            requireView().findViewById<TextView>(R.id.tvExtraDestination).gone()
        }

        // Super-helper bookings use the note row for instructions, with an items hint; other
        // bookings show the booking note. Empty values leave the row's existing text.
        if (superHelper) {
            val instructions = book.instructions
            val edtInstructions = requireView().findViewById<TextView>(R.id.tvNote)
            edtInstructions.hint = getString(R.string.items_to_get)
            if (instructions != null && !instructions.content.isNullOrEmpty()) {
                edtInstructions.text = instructions.content
            }
        } else {
            if (!book.note.isNullOrEmpty()) { // edit note
                requireView().findViewById<TextView>(R.id.tvNote).text = book.note
            }
        }
        // Passenger and luggage counts show only when both exist.
        if (book.paxNumber != null && book.luggageNumber != null) {
            requireView().findViewById<TextView>(R.id.tv_pax_luggage).text = getString(R.string.pax_luggage_number, book.paxNumber.toString(), book.luggageNumber.toString())
        } else {
            requireView().findViewById<TextView>(R.id.tv_pax_luggage).gone()
        }
        initPromoAndETA(book)
        // brandId holds the presenter's isWalletBrandOn flag; it picks the branded icon for wallet
        // payments and is passed on for card icons.
        val brandId = presenter!!.isWalletBrandOn
        // Each payment type sets its label and returns an icon resource; the card branch returns
        // whatever getCardImageFromCardType gives, and an icon of 0 leaves the drawable unset.
        val icon: Int = when (book.paymentType) {
            Book.CASH -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.cash)
                R.drawable.ic_cash
            }
            Book.DIRECT_BILLING -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.direct_invoicing)
                R.drawable.ic_direct
            }
            Book.FLEET_CARD -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.fleet_card)
                R.drawable.ic_extenal
            }
            Book.PRE_PAID -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.corp_prepaid)
                R.drawable.ic_pre_paid
            }
            Book.QR_CODE -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.qr_code)
                R.drawable.ic_qr_code
            }
            Book.WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.wallet)
                if (brandId) { // show icon brand
                    R.drawable.ic_wallet_brand
                } else
                    R.drawable.ic_wallet
            }

            Book.TNG_WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.tng_ewallet)

                R.drawable.ic_tng_wallet
            }
            else -> {
                // Card masks longer than 4 characters become "*" plus the last four, e.g.
                // "************1234" becomes "*1234"; shorter or null masks are shown as they are.
                var cardMask = book.cardMask
                if (cardMask != null && cardMask.length > 4) {
                    cardMask = "*" + cardMask.takeLast(4)
                }
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).text = cardMask
                book.cardType.getCardImageFromCardType(brandId)
            }
        }
        if (0 != icon) {
            requireView().findViewById<TextView>(R.id.tvPaymentMethod).setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(icon), null, null, null)
        }
        // Buttons depend on status. IN_CAR hides cancel and shows call and chat only for
        // super-helper bookings, with no chat when bookFrom equals "CC" (case-sensitive).
        // CONFIRM_PRE shows call and cancel but not chat or track. Other statuses show call and
        // chat unless the booking is dispatched to a third party. The call button can still be
        // hidden at the end by the presenter's call flags.
        when (book.status) {
            Book.IN_CAR -> {
                if (book.superHelper) {
                    requireView().findViewById<TextView>(R.id.btnCall).visibility()
                    if ("CC".equals(book.bookFrom, false)) {
                        requireView().findViewById<TextView>(R.id.btnChat).gone()
                    } else {
                        requireView().findViewById<TextView>(R.id.btnChat).visibility()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.btnCall).gone()
                    requireView().findViewById<TextView>(R.id.btnChat).gone()
                }
                requireView().findViewById<Button>(R.id.btn_cancel).gone()
                if (presenter!!.isShowButtonTrack) {
                    requireView().findViewById<TextView>(R.id.btnTrack).visibility()
                } else {
                    requireView().findViewById<TextView>(R.id.btnTrack).gone()
                }
                if (!superHelper) {
                    requireView().findViewById<TextView>(R.id.tvNote).addOnClick()
                    requireView().findViewById<TextView>(R.id.tvNote).setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(R.drawable.ic_note), null, null, null)
                }
            }
            Book.CONFIRM_PRE -> {
                requireView().findViewById<TextView>(R.id.btnCall).visibility()
                requireView().findViewById<Button>(R.id.btn_cancel).visibility()
                requireView().findViewById<TextView>(R.id.btnChat).gone()
                requireView().findViewById<TextView>(R.id.btnTrack).gone()
            }
            else -> {
                if (!book.dispatch3rd) {
                    requireView().findViewById<TextView>(R.id.btnCall).visibility()
                    requireView().findViewById<TextView>(R.id.btnChat).visibility()
                } else {
                    requireView().findViewById<TextView>(R.id.btnCall).gone()
                    requireView().findViewById<TextView>(R.id.btnChat).gone()
                }
                requireView().findViewById<Button>(R.id.btn_cancel).visibility()
                if (presenter!!.isShowButtonTrack) {
                    requireView().findViewById<TextView>(R.id.btnTrack).visibility()
                } else {
                    requireView().findViewById<TextView>(R.id.btnTrack).gone()
                }
            }
        }
        // Pickup time is formatted in the pickup location's timezone, in 24-hour form when the
        // presenter says so.
        val timeStamp: String = DateUtils.formatDate(book.pickUpTime!!, book.pickup!!.timezone, presenter?.is24h!!)
        requireView().findViewById<TextView>(R.id.tvTimePickup).text = timeStamp

        val services = book.bookAddServices
        if (services != null && services.isNotEmpty()) {
            // Sums the fees of services that are enabled or active. Example: fees 3.0 (enabled)
            // and 2.0 (neither enabled nor active) give 3.0, shown as the additional-services
            // label followed by the rounded amount in brackets. An empty or null list hides the
            // row and its divider.
            var total = 0.0
            for (service in services) {
                if (service.enable || service.active) {
                    total += service.fee
                }
            }
            val totalService = String.format(Locale.US, "%s (%s)", getString(R.string.additional_services), NumberUtils.roundNumber(book.currencyISO, total))
            requireView().findViewById<TextView>(R.id.tvAddServices).text = totalService
        } else {
            requireView().findViewById<TextView>(R.id.tvAddServices).gone()
            requireView().findViewById<View>(R.id.v11).gone()
        }
        // For business bookings (travelerType 1) with hidden fares, the promo row is hidden again
        // after initPromoAndETA has drawn it.
        if (book.travelerType == 1) {
            requireView().findViewById<TextView>(R.id.tvBookType).text = getString(R.string.business)
            requireView().findViewById<TextView>(R.id.tvBookType).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_corporate_info, 0, 0, 0)
            if (hidePromoValue) {
                hidePromo()
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBookType).text = getString(R.string.personal)
            requireView().findViewById<TextView>(R.id.tvBookType).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_name, 0, 0, 0)
        }
        // Type -1 shows only the flight number, or hides the flight rows when there is none. Other
        // types show the meet option with its fee, on_curb for type 0 and meet_greet otherwise,
        // plus the IATA code joined to the flight number.
        if (book.type == -1) {
            if (book.flightNumber.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_flight_info).gone()
                requireView().findViewById<TextView>(R.id.tv_flight_number).gone()
                requireView().findViewById<View>(R.id.v9).gone()
            } else {
                requireView().findViewById<TextView>(R.id.tv_flight_info).text = book.flightNumber
            }
        } else {
            // meet driver fee or no charge
            var feeString = getString(R.string.no_charge)
            // A fee of 0.0 or less counts as no charge.
            if (book.meetDriverFee > 0.0) {
                feeString = NumberUtils.roundNumber(book.currencyISO!!, book.meetDriverFee)
            }
            requireView().findViewById<TextView>(R.id.tv_flight_info).text = if (book.type == 0) {
                String.format("%s = %s", getString(R.string.on_curb), feeString)
            } else {
                String.format("%s = %s", getString(R.string.meet_greet), feeString)
            }
            requireView().findViewById<TextView>(R.id.tv_flight_number).text = String.format("%s%s", book.iata, book.flightNumber)
        }
        if (!book.rideSharing) {
            requireView().findViewById<TextView>(R.id.tv_ride_sharing).gone()
            requireView().findViewById<View>(R.id.v10).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_ride_sharing).visibility()
            requireView().findViewById<View>(R.id.v10).visibility()
        }
        if (book.dispatch3rd) {
            requireView().findViewById<TextView>(R.id.btnChat).gone()
        }
        // The tip label is refreshed from the booking; a null tip leaves the label's previous
        // text.
        if (book.tip != null) {
            initTip(book.tip!!)
        }
        // Call stays hidden only when neither VoIP nor regular calls to the driver are enabled;
        // since this runs last, it overrides the status rules above.
        if (!presenter!!.isVoipToDriver) {
            if (!presenter!!.isRegularToDriver) { // hidden btn call
                requireView().findViewById<TextView>(R.id.btnCall).gone()
            }
        }
    }

    /**
     * Example: tip 15 gives the tip string followed by " (15%)".
     */
    private fun initTip(tip: Int) {
        requireView().findViewById<TextView>(R.id.tvTip).text = getString(R.string.tip) + " (" + tip + "%)"
    }

    /**
     * Maps the integer to Book.TypeRate. Round trip and flat rate share the flat-rate icon, and
     * any other value hides the row and divider v8 again after they were made visible above.
     */
    private fun setTypeRate(etaTypeRate: Int) {
        requireView().findViewById<View>(R.id.v8).visibility()
        requireView().findViewById<TextView>(R.id.tv_type_rate).visibility()
        when (Book.TypeRate.get(etaTypeRate)) {
            Book.TypeRate.ROUND_TRIP -> { // round trip
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.round_trip)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(R.drawable.ic_flat_rate), null, null, null)
            }
            Book.TypeRate.HOURLY -> { // hourly
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.duration)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(R.drawable.ic_duration), null, null, null)
            }
            Book.TypeRate.FLAT_RATE -> { // flat rate
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.flat_rate)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(R.drawable.ic_flat_rate), null, null, null)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_type_rate).gone()
                requireView().findViewById<View>(R.id.v8).gone()
            }
        }
    }

    private fun hidePromo() {
        requireView().findViewById<TextView>(R.id.tvPromo).gone()
        requireView().findViewById<View>(R.id.v5).gone()
    }

    /**
     * Showing is suppressed while hidePromoValue is set, so hidden corporate fares stay hidden
     * even when ETA or promo data exists; hidePromo is never blocked.
     */
    private fun visiblePromo() {
        if (!hidePromoValue) {
            requireView().findViewById<TextView>(R.id.tvPromo).visibility()
            requireView().findViewById<View>(R.id.v5).visibility()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.book_detail_confirm_frag
    }
}
