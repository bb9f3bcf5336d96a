/*
 * Serializable wallet-balance event; only isUpdate is required, while status and transactionId
 * default to null.
 */
package com.ralvalix.pegasus.data.network.event

import java.io.Serializable

class UpdateWalletBalanceEvent(val isUpdate: Boolean
                                    , val status: Status?=null
                                    , val transactionId : String?=null) : Serializable{

    /**
     * Progress stages that the event's status can report.
     */
    enum class Status{
        SUCCESS,
        PROCESSING,
        CLOSE,
        NOTIFY
    }
}
