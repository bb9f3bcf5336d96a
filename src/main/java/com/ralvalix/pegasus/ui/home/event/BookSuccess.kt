/*
 * Data class bundling an Int resId, two Boolean flags and a nullable bookId, so equality, hashCode
 * and copy all come from those four values. Its companion holds a set of named Int codes.
 */
package com.ralvalix.pegasus.ui.home.event

data class BookSuccess(val resId: Int, val dispatchImmediate: Boolean, val reservation: Boolean, val bookId: String?) {


    /**
     * The codes cover 1 through 26 and each is used once. DESTINATION_REQUIRE = 2 is listed out of
     * order, so before adding a code, check the whole list and not just its last entry, or two
     * names may end up sharing a value.
     */
    companion object {
        const val PICK_DIFF_DESTINATION = 1
        const val RIDE_SHARING_AVIS = 3
        const val TIME_PICKUP_REQUIRE = 4
        const val LIMIT_ON_DEMAND = 5
        const val NO_RATE_ASSIGN = 6
        const val CREDIT_REQUIRE = 7
        const val NO_PAYMENT_SELECTED = 8
        const val HAS_BOOK_ON_DEMAND = 9
        const val RIDE_SHARING = 10
        const val WALLET_BALANCE_NOT_ENOUGH = 11
        const val OUT_STANDING_PAYMENT = 12
        const val LIMIT_POB_DISTANCE = 13
        const val DIFF_PU_COUNTRY = 14
        const val DO_NOT_SUPPORT = 15
        const val PU_DIFF_EX_DO = 16
        const val EX_DO_DIFF_DO = 17
        const val EX_DO_COUNTRY = 18
        const val EXTRA_DO_NOT_SUITE = 19
        const val SUPER_NO_SERVICE = 20
        const val PICKUP_NO_SERVICE = 21
        const val PICKUP_NO_CAR_TYPE = 22
        const val DESTINATION_REQUIRE = 2
        const val CONFIRM_PAY = 23
        const val CAR_NO_SUPPORT_PERSONAL = 24
        const val CAR_NO_SUPPORT_BUSINESS = 25
        const val HOURLY_TIME_PICKUP_REQUIRE = 26
    }
}
