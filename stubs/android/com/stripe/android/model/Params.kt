// Stand-in for the request models of the Stripe Android SDK (see com/stripe/android/Stripe.kt):
// only the members the app calls.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(val clientSecret: String) {
    companion object {
        @JvmStatic
        fun create(clientSecret: String) = ConfirmPaymentIntentParams(clientSecret)
    }
}

class ConfirmSetupIntentParams private constructor(val paymentMethodCreateParams: PaymentMethodCreateParams, val clientSecret: String) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret)
    }
}

class PaymentMethodCreateParams private constructor(val card: Card, val billingDetails: BillingDetails?) {
    class Card(val number: String, val expiryMonth: Int, val expiryYear: Int, val cvc: String)
    class BillingDetails(val name: String?, val address: Address?)
    class Address(val line1: String?, val city: String?, val state: String?, val postalCode: String?, val country: String?)

    companion object {
        @JvmStatic
        fun create(card: Card, billingDetails: BillingDetails?) = PaymentMethodCreateParams(card, billingDetails)
    }
}
