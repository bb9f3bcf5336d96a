/*
 * Holds the data of one booking's receipt: fare and fee amounts, their on/off flags, payment and
 * cancellation details, addresses and driver and vehicle info, kept in mutable properties. It
 * implements Java Serializable, so a Receipt can go through standard object serialization. A few
 * getters derive display values: a driver name, a commission amount, a destination time zone and
 * short address strings. Two receipts count as equal when their bookId matches. The companion
 * object maps a transaction status, plus the canceller for cancelled bookings, to a string
 * resource id for the payment or outcome label.
 */
package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.AddiServicesModel
import com.mivitra.mapprovider.model.BookingLocation.AddressDetail
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone

class Receipt : Serializable {
    var bookId: String? = null
    var bookFrom: String? = null
    var completedTime: String? = null
    var currencyISO: String? = null
    var currencyISOCharged: String? = null
    var canceller: String? = null
    var destination: String? = null
    var driverName: String? = null
    private var customerName: String? = null

    var paidBy: String? = null
    var transactionStatus: String? = null
    var pickup: String? = null
    var plateNumber: String? = null
    var receiptComment: String? = null
    var pickUpZoneId: String? = null

    var airportActive = false
    var heavyTrafficActive = false
    var meetDriverActive = false
    var otherFeeActive = false
    var paymentStatus = ""
    var otherFeesDetails = ""
    var rushHourActive = false
    var taxActive = false
    var techFeeActive = false
    var tipActive = false
    var tollFeeActive = false
    var rating = false
    var airportSurcharge = 0.0
    var fare = 0.0
    var heavyTraffic = 0.0
    var meetDriverFee = 0.0
    var otherFees = 0.0
    var partnerCommission = 0.0
    var promoAmount = 0.0
    var rushHour = 0.0
    var subTotal = 0.0
    var tax = 0.0
    var techFee = 0.0
    var techFeeValue = 0.0
    var tip = 0.0
    var tipFee = 0.0
    var total = 0.0
    var totalCharged = 0.0
    var tollFee = 0.0
    var serviceFee = 0.0
    var isMinimum = 0
    var minimum = 0.0
    var pricingType = 0
    var additionalServices: List<AddiServicesModel>? = null
    var extraDestination: List<AddressModel>? = null
        /**
         * Outside code can read this list, but only code in the same module can assign it.
         */
        internal set
    var serviceActive = false
    var rideSharing = false
    /**
     * This is nullable and defaults to false, so code that reads it must still handle null if null
     * is ever assigned.
     */
    var dispatchRideSharing: Boolean? = false
    var vehicleType: String? = null
    var avatar: String? = null
    var vehicleRate = 0
    var driverRate = 0
    var ratingComment: String? = null
    var creditInfo: CreditCard? = null
    var  paymentType = 0
    var addNote = false
    var isPending = false
    var hideFare = false
    var isCorporateBooking = false
    private var isBookingFeeActive = false
    private var isIncident = false
    private var bookingFeeActive = 0
    private var commissionType: String? = null
    private var commissionvarue = 0.0
    private var timeZoneDestination: String? = null
    var surchargeParameter = 0.0
    var tipAfterCompleted = 0.0
    var totalAfterCompleted = 0.0
    var pickupAddressDetails: AddressDetail? = null
    var destinationAddressDetails: AddressDetail? = null
    var carTypeService: String? = ""
    var routeFromZoneId: String? = ""
    var routeToZoneId: String? = ""
    var routeFromZone: String? = ""
    var routeToZone: String? = ""
    var routeName: String? = ""
    var vehicleImageRequest: String? = ""
    var packageRateName: String? = ""
    var delivery: Boolean = false
    var deliveryInfo: DeliveryInfo? = null
    var typeBooking: String? = null
    var firstRqPaymentType: Int? = null
    var driverFirstName: String? = ""
    var driverLastName: String? = ""
    var changedAmount: Double = 0.0
    var transferredAmount: Double = 0.0

    fun setBookingFeeActive(isBookingFeeActive: Boolean) {
        this.isBookingFeeActive = isBookingFeeActive
    }

    /**
     * Only the Int value 1 counts as active, so 0, 2 or -1 all give false.
     */
    fun isBookingFeeActive(): Boolean {
        return bookingFeeActive == 1
    }

    fun isIncident(): Boolean {
        return isIncident
    }

    fun setIncident(incident: Boolean) {
        isIncident = incident
    }

    /**
     * This Int overload sets the value that isBookingFeeActive() reads.
     */
    fun setBookingFeeActive(bookingFeeActive: Int) {
        this.bookingFeeActive = bookingFeeActive
    }

    // "---" and "--- ---" are placeholders for a missing name
    val driverFirstOrFullName: String?
        get() {
            // The first name wins unless it is null, empty or the placeholder. For example, a
            // first name of "---" falls through to the full-name check.
            if (!driverFirstName.isNullOrEmpty() && driverFirstName != "---") {
                return driverFirstName
            }
            // The full name is used only when it is neither null, empty nor "--- ---". If neither
            // name is usable, the result is null, so callers need their own fallback text.
            if (!(driverName.isNullOrEmpty() || driverName == "--- ---")) {
                return driverName
            }
            return null
        }



    // Any type other than "amount" is a percentage of the subtotal
    fun getCommissionvarue(): Double {
        // A zero or negative stored value gives 0.0 whatever the commission type is.
        if (commissionvarue <= 0) {
            return 0.0
        }
        // A null type counts as a fixed amount. For example, with type "percent", a stored value
        // of 10 and a subTotal of 50.0, the result is 5.0; with type "amount" or null, it is 10.0.
        return if (commissionType != null && commissionType != "amount") {
            subTotal * commissionvarue / 100
        } else commissionvarue
    }

    fun getTimeZoneDestination(): String {
        // When no zone is stored, this falls back to the device's default zone id, so the result
        // is never null.
        return timeZoneDestination ?: run {
            TimeZone.getDefault().id
        }
    }

    fun shortAddress1(value: AddressDetail): String? {
        // Both parts must be present. A street number of "12" and a route of "Main St" give "12
        // Main St", and if either part is missing the result is null.
        return if (value.streetNumber.isNullOrEmpty() || value.route.isNullOrEmpty()) {
            null
        } else "${value.streetNumber} ${value.route}"
    }

    fun shortAddress2(value: AddressDetail): String? {
        // A named point of interest is preferred. Otherwise this uses the street form, which can
        // still be null.
        return if (value.pointOfInterest.isNullOrEmpty()) {
            shortAddress1(value)
        } else value.pointOfInterest
    }

    override fun equals(other: Any?): Boolean {
        // Only bookId takes part in equality, so two receipts with null bookIds are equal even
        // when their other fields differ.
        return (other is Receipt && other.bookId == bookId)
    }

    override fun hashCode(): Int {
        // This matches equals: a null bookId hashes to 0, so equal receipts always get equal
        // hashes.
        return bookId?.hashCode() ?: 0
    }

    companion object {
        /**
         * These values are lower case because paiByString lowercases its inputs before comparing
         * them.
         */
        const val CREDIT = "credit"
        const val PAX_WALLET = "paxwallet"
        const val CASH = "cash"
        const val NO_SHOW = "noshow"
        const val CANCELED = "canceled"
        const val CANCELED_BY_PASSENGER = "passenger"
        const val PREPAID = "prepaid"
        const val CANCELED_BY_WB = "webbooking"
        const val CANCELED_BY_DRIVER = "driver"
        const val CANCELED_BY_DMC = "dmc"
        const val CANCELED_BY_CC = "cc"
        const val CANCELED_BY_CORPORATE_ADMIN = "corpad"
        const val CANCELED_BY_MDISPATCHER = "mdispatcher"
        const val CANCELED_BY_PARTNER = "partner"
        const val CANCELED_TIMEOUT = "timeout"
        const val QR_CODE = "qrcode"
        const val CORPORATE_CARD = "corporatecard"
        const val FLEET_CARD = "fleetcard"
        val CAB_HAILING = "Car-hailing"
        const val DIRECT_INVOICING = "directbilling"
        const val TNG_WALLET = "tngewallet"
        const val APPLE_PAY = "applepay"
        const val MDISPATCHER_CARD = "mdispatchercard"
        const val PAY_DMC_CARD = "creditcardexternal"
        const val CASH_BY_SENDER = "cashbysender"
        const val CASH_BY_RECIPIENT = "cashbyrecipient"
        const val INCIDENT = "incident"
        const val CANCELED_BY_API = "api"
        const val CANCELED_BY_DISPATCH = "dispatch"
        /**
         * The status is lowercased with Locale.US, so "CASH" and "cash" both map to R.string.cash.
         * A null or unknown status gets R.string.status_completed.
         */
        fun paiByString(transactionStatus: String?, canceller: String?): Int {
            return when (transactionStatus?.lowercase(Locale.US)) {
                CREDIT -> R.string.personal_card
                CASH -> R.string.cash
                QR_CODE -> R.string.qr_code
                PAX_WALLET -> R.string.wallet
                TNG_WALLET -> R.string.tng_ewallet
                APPLE_PAY -> R.string.apple_pay
                MDISPATCHER_CARD -> R.string.completed_mdispatcher_card
                DIRECT_INVOICING -> R.string.completed_direct
                NO_SHOW -> R.string.noshow
                // The canceller is checked only when the status is "canceled". A null or unknown
                // canceller gets the passenger label, the same as "passenger".
                CANCELED -> when (canceller?.lowercase(Locale.US)) {
                    CANCELED_BY_PASSENGER -> R.string.canceled_by_passenger
                    CANCELED_BY_CC -> R.string.canceled_by_cc
                    CANCELED_BY_DRIVER -> R.string.canceled_by_driver
                    CANCELED_BY_CORPORATE_ADMIN -> R.string.corp_cancel
                    CANCELED_BY_MDISPATCHER -> R.string.cancel_by_mdispatch
                    CANCELED_BY_WB -> R.string.canceled_by_wb
                    CANCELED_BY_PARTNER -> R.string.canceled_by_partner
                    CANCELED_TIMEOUT -> R.string.canceled_by_timeout
                    CANCELED_BY_DMC -> R.string.canceled_by_dmc
                    CANCELED_BY_API -> R.string.canceled_by_api
                    CANCELED_BY_DISPATCH -> R.string.cancel_by_dispatch
                    else -> R.string.canceled_by_passenger
                }
                // Statuses that appear after the cancelled branch still match normally, because
                // when picks the first matching branch and the order of distinct constants makes
                // no difference.
                CORPORATE_CARD -> R.string.corporate_card
                FLEET_CARD -> R.string.fleet_card
                PREPAID -> R.string.complete_pre_paid
                CASH_BY_SENDER -> R.string.cash_by_sender
                CASH_BY_RECIPIENT -> R.string.cash_by_recipient
                INCIDENT -> R.string.incident
                else -> R.string.status_completed
            }
        }
    }
}
