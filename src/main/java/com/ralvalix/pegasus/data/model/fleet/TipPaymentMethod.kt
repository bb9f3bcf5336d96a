package com.ralvalix.pegasus.data.model.fleet

import java.io.Serializable

/**
 * A null flag counts as neither true nor false.
 */
class TipPaymentMethod : Serializable {
    //active payment method for tip
    var credit: Boolean? = false
    var wallet: Boolean? = false
    var tnGeWallet: Boolean? = false

}
