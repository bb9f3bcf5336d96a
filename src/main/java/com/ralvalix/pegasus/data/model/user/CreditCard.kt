/*
 * Saved payment method that is also used for non-card payment types: card details, billing
 * address, tokens and an integer type code. Equality and hashing go by a single token, picked by
 * whether the card counts as cross-zone. The companion holds the action and payment-type codes,
 * filters that hide cards from non-business users, and setBookInfo, which copies the payment
 * fields into a Book according to the type code.
 */
package com.ralvalix.pegasus.data.model.user

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.model.book.Book

import java.io.Serializable

class CreditCard : Serializable {
    var cardHolder: String? = null
    var cardType: String? = null
    var cvv: String? = null
    var expiredDate: String? = null
    var clientId: String? = null
    var chargeCode: String? = null
    var gateway: String? = null
    var cardMask: String? = null
    var postalCode: String? = null
    var qrcodeImageUrl: String? = null
    var crossToken: String? = null
    var privateKeys: String? = null
    var localFleetId: String? = null
    var localToken: String? = null
    var action: Int = 0
    var zipCode: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null

    constructor(cardMask: String, paramType: Int) {
        this.cardMask = cardMask
    }

    constructor()

    /**
     * Gson reads the identifier from the JSON key "_id".
     */
    @SerializedName("_id")
    var id: String? = null

    /**
     * Holds one of the payment-type codes in the companion; the filters and setBookInfo branch on
     * it.
     */
    var type: Int = 0

    var isDefault: Boolean = false

    // A card with a cross-zone token always counts as cross-zone
    var isCrossZone: Boolean = false
        get() = field || !TextUtils.isEmpty(crossToken)


    val getID: String?
        get() = id

    /**
     * Only this card's cross-zone status picks the token, so two local cards with the same
     * localToken are equal even if their masks differ. Two cards whose chosen tokens are both null
     * are also equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CreditCard) {
            if (!this.isCrossZone) {
                localToken == other.localToken
            } else {
                crossToken == other.crossToken
            }
        } else {
            return false;
        }
    }

    override fun hashCode(): Int {
        // Built from the same token that equals compares.
        return (if (!this.isCrossZone) localToken else crossToken).hashCode()
    }


    companion object {
        /**
         * Action codes; the declaration order differs from the numeric order, so match on the
         * values, not on position.
         */
        const val ACTION_ADD = 0
        const val ACTION_DELETE = 2
        const val ACTION_UPDATE = 1
        const val ACTION_CANCEL = -1
        const val ACTION_DEFAULT = 3

        /**
         * Payment-type codes stored in type. The numbering jumps from 7 to 16 for the two
         * cash-on-delivery variants.
         */
        const val PERSONAL = 0
        const val CORPORATE = 1
        const val CASH = 2
        const val DIRECT_BILLING = 3
        const val FLEET_CARD = 4
        const val PRE_PAID = 5
        const val WALLET = 6

        const val TNG_WALLET = 7


        const val CASH_BY_SENDER = 16
        const val CASH_BY_RECIPIENT = 17

        /**
         * Mutates and returns the caller's list. Business users get it unchanged. For others,
         * corporate, direct-billing and prepaid entries are dropped, e.g. types [0, 1, 2, 5]
         * become [0, 2].
         */
        fun filter(isBusiness: Boolean, cards: ArrayList<CreditCard>): ArrayList<CreditCard> {
            // Iterating a copy lets remove run without a ConcurrentModificationException; remove
            // matches by the token-based equals.
            for (card in ArrayList(cards)) {
                if (!isBusiness) {
                    if (card.type == CORPORATE || card.type == DIRECT_BILLING || card.type == PRE_PAID) {
                        cards.remove(card)
                    }
                }
            }
            return cards
        }

        /**
         * Same rule for a single card: a non-business user gets null instead of a business-only
         * card.
         */
        fun filter(isBusiness: Boolean, card: CreditCard?): CreditCard? {
            var card = card
            if (card != null) {
                if (!isBusiness) {
                    if (card.type == CORPORATE || card.type == DIRECT_BILLING || card.type == PRE_PAID) {
                        card = null
                    }
                }
            }
            return card
        }

        /**
         * A null card makes card?.type null, so it falls to the else branch. In the other branches
         * the type matched, so card!! cannot throw. Any Book field that a branch does not assign
         * keeps its earlier value.
         */
        fun setBookInfo(card: CreditCard?, book: Book) {
            when (card?.type) {
                // Personal and corporate cards copy the full token, card and billing-address set.
                PERSONAL -> {
                    book.paymentType = Book.PERSONAL
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                    book.crossToken = card.crossToken
                    book.localToken = card.localToken
                    book.gateway = card.gateway
                    book.cardMask = card.cardMask
                    book.cardType = card.cardType
                    book.cardHolder = card.cardHolder
                    book.street = card.street
                    book.city = card.city
                    book.state = card.state
                    book.zipCode = card.zipCode
                    book.country = card.country
                }
                CORPORATE -> {
                    book.paymentType = Book.CORPORATE
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                    book.crossToken = card.crossToken
                    book.localToken = card.localToken
                    book.gateway = card.gateway
                    book.cardMask = card.cardMask
                    book.cardType = card.cardType
                    book.cardHolder = card.cardHolder
                    book.street = card.street
                    book.city = card.city
                    book.state = card.state
                    book.zipCode = card.zipCode
                    book.country = card.country
                }

                CASH -> {
                    book.paymentType = Book.CASH
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }

                TNG_WALLET -> {
                    book.paymentType = Book.TNG_WALLET
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }

                // Fleet cards set only the payment type; client id and charge code stay as they
                // were.
                FLEET_CARD -> {
                    book.paymentType = Book.FLEET_CARD
                }

                DIRECT_BILLING -> {
                    book.paymentType = Book.DIRECT_BILLING
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }
                PRE_PAID -> {
                    book.paymentType = Book.PRE_PAID
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }
                WALLET -> {
                    book.paymentType = Book.WALLET
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }
                CASH_BY_SENDER -> {
                    book.paymentType = Book.CASH_BY_SENDER
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }
                CASH_BY_RECIPIENT -> {
                    book.paymentType = Book.CASH_BY_RECIPIENT
                    book.clientId = card!!.clientId
                    book.chargeCode = card.chargeCode
                }
                else -> {
                    // A null card or an unknown type falls back to cash and clears the card
                    // tokens, gateway and mask. Client id, charge code, card type and address are
                    // left untouched.
                    book.paymentType = Book.CASH
                    book.crossToken = null
                    book.localToken = null
                    book.gateway = null
                    book.cardMask = null
                }
            }
        }

        /**
         * For non-business users, keeps the card only if its type is in selectedTypes. A
         * two-argument call resolves to the earlier overload, since Kotlin prefers a candidate
         * that fills no default arguments.
         */
        fun filter(isBusiness: Boolean, card: CreditCard?,
                   selectedTypes: ArrayList<Int> = ArrayList()): CreditCard? {
            var card = card
            if (card != null) {
                if (!isBusiness) {
                    if (!selectedTypes.contains(card.type)) {
                        card = null
                    }
                }
            }
            return card
        }


        /**
         * Non-business users keep only cards whose type is listed, e.g. selectedTypes [0, 2] turns
         * types [0, 1, 2, 5] into [0, 2]. The list is modified in place, and an empty
         * selectedTypes empties it.
         */
        fun filter(isBusiness: Boolean, cards: ArrayList<CreditCard>, selectedTypes: ArrayList<Int> = ArrayList()): ArrayList<CreditCard> {
            for (card in ArrayList(cards)) {
                if(!isBusiness){
                    if (!selectedTypes.contains(card.type)) {
                        cards.remove(card)
                    }
                }
            }
            return cards
        }
    }

}
