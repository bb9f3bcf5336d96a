/*
 * Serializable wallet settings whose nullable Boolean flags start false and whose name starts
 * null.
 */
package com.ralvalix.pegasus.data.model.fleet

import java.io.Serializable

class WalletSetting : Serializable {
    var walletName: String? = null
    var enable: Boolean? = false
    var viaCredit: Boolean? = false
    var viaWallet: Boolean? = false
    var customizeWallet: Boolean? = false
}
