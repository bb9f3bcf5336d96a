/*
 * Event carrying one flag, requirePay, which is false unless given.
 */
package com.ralvalix.pegasus.ui.payment_pending

class PayOutStandingEvent(
        val requirePay: Boolean = false)
