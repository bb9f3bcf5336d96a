/*
 * Reply wrapping a nullable WalletModel under response.
 */
package com.ralvalix.pegasus.data.network.response

class WalletInfoResponse : AbstractResponse() {

    var response : WalletModel? = null
}
