/*
 * One page of transaction history: a list of entries with from, size and total counters, all
 * nullable.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class TransactionHistoryResponse : Serializable {

    /**
     * Inner class, so each entry holds a reference to its outer response; equality and hashing use
     * id alone, so records sharing an id collapse in sets or distinct() even if amounts differ.
     */
    inner class TransactionHistory(
        val type: String?,
        val date: String?,
        val currencyISO: String? = "",
        val currencySymbol: String?,
        val bookId: String?,
        val amount: Double?,
        val transactionId: String?,
        val cardNumber: String?,
        val reason: String?,
        val id: String?
    ) : Serializable {
        override fun hashCode(): Int {
            // A null id hashes to 0.
            return id?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if(other is TransactionHistory){
                // Two entries with null ids count as equal.
                return other.id == this.id
            }
            return  false
        }
    }

    var list: List<TransactionHistory>? = null
    var from: Int? = 0
    var size: Int? = 0
    var total: Int? = 0
}
