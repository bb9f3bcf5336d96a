package com.ralvalix.pegasus.ui.trip

/**
 * The "pay now" answer to the outstanding-payment prompt: opens the pending-payment screen, which
 * is what [PaymentPendingAction] does.
 */
typealias OutstandingPayNowAction = PaymentPendingAction
