/*
 * Receipt list response extending AbstractResponse, holding the Receipt entries.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt

class ListReceiptResponse : AbstractResponse() {
    var response: List<Receipt>? = null

}
