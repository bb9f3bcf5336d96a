/*
 * Exposes a PaymentCompletedFragment's bookId as a mutable property reference, reading and writing
 * it through the bound receiver cast back to that fragment.
 */
package com.ralvalix.pegasus.ui.payment_completed

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class BookIdReference(fragment: PaymentCompletedFragment) :
    MutablePropertyReference0Impl(
        fragment,
        PaymentCompletedFragment::class.java,
        "bookId",
        "getBookId()Ljava/lang/String;",
        0
    ) {

    override fun get(): Any {
        return (receiver as PaymentCompletedFragment).bookId
    }

    /**
     * Any value that is not a non-null String throws at the cast.
     */
    override fun set(value: Any?) {
        (receiver as PaymentCompletedFragment).bookId = value as String
    }

}
