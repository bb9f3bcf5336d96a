/*
 * Serializable payment-method record holding a type, a gateway, a balance, requirement flags and
 * extra-charge settings; isZipCodeShow is derived from the nested Zip, and the companion supplies
 * string constants for method and gateway names.
 */
package com.ralvalix.pegasus.data.model.fleet

import java.io.Serializable

class PaymentMethod : Serializable {
    var type: String? = null

    var gateway: String? = null
    var corporateName: String? = null
    var balance: Double = 0.0
    var isActive: Boolean = false

    var requireEmail: Boolean = false
    var requireName: Boolean = false
    var bankVerification: Boolean = false

    var zipCode: Zip? = null
    var chargeExtraType: String? = null
    var chargeExtraAmount: Double = 0.0

    /**
     * True only when a Zip is present and its enable is true; a null zipCode gives false rather
     * than throwing.
     */
    val isZipCodeShow: Boolean
        get() = zipCode != null && zipCode?.enable == true

    /**
     * Immutable wrapper whose enable flag alone drives isZipCodeShow.
     */
    class Zip(val enable: Boolean) : Serializable


    companion object {

        /**
         * Values keep mixed casing, such as "cash" beside "Conekta", so plain == checks must match
         * the case exactly.
         */
        const val CASH: String = "cash"
        const val WALLET: String = "PaxWallet"
        const val CONEKTA: String = "Conekta"
        const val CARD: String = "credit"
        const val EGHL: String = "eGHL"
        const val PRE_PAID: String = "prepaid"
        const val DIRECT_BILLING: String = "directBilling"
        const val JETPAY: String = "jetpay"
        const val GCASH: String = "GCash"
        const val TNG_WALLET: String = "TnGeWallet"
        const val BRAIN_TREE: String = "Braintree"
        const val PAYCORP = "PayCorp"
        const val SENANGPAY: String = "Senangpay"
        const val FLUTTER_WAVE: String = "Flutterwave"
        const val STRIPE: String = "Stripe"
        const val ADYEN: String = "Adyen"
        const val EXPRESSPAY: String = "Expresspay"
        const val PAY_FORT: String = "Payfort"
        const val B2B_TERMINAL: String = "B2BTerminal"
        const val MERCURY: String = "mercury"
        const val RAZERPAY: String = "razerpay"

        const val FLEET_CARD: String = "fleetCard"
        const val CASH_BY_RECIPIENT: String = "cashByRecipient"
        const val CASH_BY_SENDER: String = "cashBySender"

        /**
         * Exposed as a read-only List of three identifiers.
         */
        val FLEET_BIN: List<String> = mutableListOf("avisbudget", "avisyepay", "avispayment")
    }
}
