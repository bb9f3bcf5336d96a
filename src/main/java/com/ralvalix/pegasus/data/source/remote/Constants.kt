/*
 * Collects the string constants used as action, event and result names. Being const val members of
 * an object, each value is inlined wherever it is used, so code that reads a value must be
 * recompiled to see an edit. At runtime only the string value matters: renaming a constant leaves
 * behaviour unchanged, while editing a value changes every comparison or send that uses it.
 * Spellings mix camelCase, snake_case and short codes, and String comparisons are case-sensitive.
 */
package com.ralvalix.pegasus.data.source.remote

/**
 * Every value in this object is distinct, so a when expression over these constants never has two
 * branches matching the same string.
 */
object Constants {
    /**
     * This pair differs only by the request_ prefix, and both are distinct from
     * ACTION_CHANGE_PAYMENT_METHOD, whose camelCase value changePaymentMethod matches neither
     * exactly.
     */
    const val LISTEN_CHANGE_PAYMENT_METHOD = "request_change_payment_method"
    const val EMIT_CHANGE_PAYMENT_METHOD = "change_payment_method"
    const val ACTION_STOP_DISPATCH = "stoppedDispatch"
    const val ACTION_EDIT_BOOK_CC = "editBooking"
    const val ACTION_EDIT_BOOK_INTERCITY = "paxEditBooking"
    const val ACTION_REGISTER = "register"
    const val ACTION_SEND_MESSAGE = "chat"
    const val ACTION_EDIT_PROFILE_ADDRESS = "editProfileAddressPax"
    const val ACTION_EDIT_PROFILE = "editProfile"
    const val ACTION_EDIT_NOTE = "editNoteBooking"
    const val ACTION_DO_ANY_THING = "doAnything"
    const val ACTION_CREATE_CREDIT_TOKEN = "createCreditToken"
    const val ADD_CARD_SENANGPAY = "add_card_senangpay"
    const val ACTION_UPDATE_TOKEN = "updateDeviceToken"
    const val ACTION_INCIDENT = "incident"
    /**
     * These short values share no text with their constant names, so searching for the name's
     * words will not find the value.
     */
    const val ACTION_GET_VEHICLE_DRIVER = "re"
    const val ACTION_NEW_BOOK_CC = "nb"
    const val ACTION_REQUEST_BOOKING = "rq"
    const val ACTION_ACK = "ack"
    const val ACTION_GET_FLEET_INFO = "getFleetInfo"
    const val ACTION_GET_LIST_BOOKING = "gListBooking"
    const val ACTION_UPDATE_DESTINATION = "updateBDestination"
    const val ACTION_UPDATE_BOOK_RESERVATION = "updateBooking"
    const val ACTION_UPDATE_SHARE_LOCATION = "updateShareLocation"
    const val ACTION_UPDATE_DESTINATION_MD = "updateDestinationMD"
    const val ACTION_UPDATE_EXTRA_DESTINATION = "updateBExtraDestination"
    const val ACTION_GET_TOKEN = "getTokenMapProvider"
    const val ACTION_GET_TRACK_DRV = "getTrackingDrv"
    const val ACTION_GET_USER_INFO = "getUserInfo"
    const val ACTION_GET_ZIPCODE_VISIBILITY = "isShowZipCode"
    const val ACTION_GET_BANNER_ADS = "getBannerAds"
    const val ACTION_GET_SOS_PHONE_NUMBER = "getSOSPhoneNumber"
    const val ACTION_GET_INBOX = "getListInbox"
    const val ACTION_NEW_INBOX = "newInbox"
    const val ACTION_READ_INBOX = "readInbox"
    const val ACTION_GET_CANCEL_AMOUNT = "getCancelAmount"
    const val ACTION_DELETE_INBOX = "deleteListInbox"
    const val ACTION_GET_LIST_CARD = "getListCard"
    const val ACTION_CANCEL_JOB = "cancel"
    const val ACTION_GET_LIST_RECEIPT = "listTicketsByUserAndStatus"
    const val ACTION_TICKET_DETAIL = "ticketDetail"
    const val ACTION_SEND_EMAIL_APP = "sendMailApp"
    /**
     * Uses snake_case with a _result suffix, like PREAUTH_RESULT and PAY_OUTSTANDING_RESULT, while
     * most actions are camelCase; an exact match needs the underscores.
     */
    const val TIP_RESULT = "tip_result"
    const val ACTION_GET_FORCE_RATING = "remindRatingBooking"
    const val ACTION_DELETE_CREDIT_TOKEN = "deleteListCreditToken"
    const val ACTION_CHECK_PROMOTION_CODE = "checkPromotionCode"
    const val ACTION_UPDATE_CREDIT_TOKEN = "updateCreditToken"
    const val PREAUTH_RESULT = "preauth_result"
    const val ACTION_DELIVERED = "delivered"
    const val ACTION_ARRIVED_BUYER = "arrivedBuyer"
    const val ACTION_COLLECTED_GOODS = "collectedGoods"
    const val ACTION_COLLECTED_CASH = "collectedCash"
    const val ACTION_ARRIVED_SENDER = "arrivedSender"
    const val ACTION_ARRIVED_RECIPIENT = "arrivedRecipient"
    const val ACTION_SET_CARD_DEFAULT = "setCardDefault"
    const val ACTION_GET_LIST_PROMO = "listPromos"
    const val ACTION_CHECK_PROMOTION = "checkPromotion"
    const val ACTION_SEARCH_LOCATION = "search3rdLocation"
    const val ACTION_GET_LIST_ALL_BOOKING = "getLB"
    const val ACTION_CHANGE_PAYMENT_METHOD = "changePaymentMethod"
    const val ACTION_GET_PACKAGE_RATE = "getPackageRate"
    const val PAY_OUTSTANDING_RESULT = "pay_outstanding_result"
    /**
     * Differs from PAY_OUTSTANDING_RESULT in both wording and style, so a handler written for one
     * never matches the other.
     */
    const val PAY_OUTSTANDING_SUCCESSFUL = "payOutstandingSuccessful"
    /**
     * Neither this value nor TOPUP_TNG's value contains the TNG part of the constant name.
     */
    const val PAY_BY_TNG_WALLET = "payByWallet"
    const val TOPUP_TNG = "topupSuccessful"
    const val ACTION_DRIVER_INFO = "drvInfo"
    const val ACTION_SERVER_MSG = "serverMsg"
    const val ACTION_ARRIVE_JOB = "arrive"
    const val ACTION_AIRLINE_SCHEDULES = "airlineFlightSchedules"
    const val ACTION_SEARCH_AIRLINES = "searchAirlines"
    const val ACTION_SOS = "sos"

    const val ACTION_ESTIMATE_FARE = "eta"
    const val ACTION_CONFIRM_PRE = "confirmed"
    const val ACTION_MATCHED_BOOK = "matched_booking"
    const val ACTION_CC_ASSIGNED = "ccAssigned"
    const val ACTION_DRIVER_TOP_UP_FOR_PAX = "driverTopUpForPaxByWallet"
    const val ACTION_UPDATE_DESTINATION_PSG = "updateDestinationPsg"
    const val ACTION_UPDATE_EXTRA_DESTINATION_PSG = "updateExtraDestinationPsg"
    const val ACTION_SWITCH_PROVIDER = "switchProvider"
    /**
     * cancelResult starts with ACTION_CANCEL_JOB's value cancel, so matching with equals keeps
     * them apart, while a startsWith check on cancel would catch both.
     */
    const val ACTION_CANCEL_RESULT = "cancelResult"
    /**
     * One of three values in the f-number family with ACTION_SHARE_LOCATION and
     * ACTION_FIRST_LOCATION; a new one must not reuse an existing number.
     */
    const val ACTION_DRIVER_LOCATION_MOVE = "f3"
    const val ACTION_SHARE_LOCATION = "f4"
    const val ACTION_DROP_OFF_JOB = "drop"
    const val ACTION_NO_DRIVER = "noDriver"
    const val ACTION_LOG_OUT = "logout"
    const val ACTION_DISPATCH_TIMEOUT = "dispatchTimeout"
    const val ACTION_INCOMING_CALL = "incomingCall"
    const val ACTION_FORCE_UPDATE = "forceUpdate"
    const val ACTION_NEW_INBOX_PSG = "newInboxPsg"
    const val ACTION_PICK_UP_JOB = "pickup"
    const val ACTION_NO_SHOW = "noShow"
    const val ACTION_ACCEPT_JOB = "accept"
    const val ACTION_RATING = "rating"
    const val ACTION_COMPLETE = "complete"
    const val ACTION_REFER_USER = "refer_user"
    const val ACTION_TRIP_ACCEPTED_BY_ANOTHER = "acceptedByAnother"
    const val ACTION_NOT_ME = "notMe"
    const val ACTION_FIRST_LOCATION = "f5"
    const val ACTION_START_TRIPS = "startedTrip"
    const val ACTION_DELETED_ACCOUNT = "deletedAccount"
    const val ACTION_DUPLICATED_ACCOUNT = "duplicatedAccount"

    //region Subscribe - UnSubscribe
    const val ACTION_SUBSCRIBE = "subscribe"
    /**
     * Differs from ACTION_SUBSCRIBE's value by the un prefix and a capital S, so the
     * case-sensitive spelling must match exactly.
     */
    const val ACTION_UN_SUBSCRIBE = "unSubscribe"
    //endregion

    //region INTERCITY
    const val ACTION_INTERCITY_BOOK_RESULT = "chargeIntercityBooking_result"
}
