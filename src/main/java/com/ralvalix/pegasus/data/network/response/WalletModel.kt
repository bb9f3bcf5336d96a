package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.user.CreditBalance

class WalletModel : AbstractResponse() {

    var minimumDeposit : CreditBalance? = null
    var maximumDeposit : CreditBalance? = null
    var paxWallet : CreditBalance? = null

    /**
     * Equality compares paxWallet only and ignores the deposit limits.
     */
    override fun equals(other: Any?) = other is WalletModel && paxWallet == other.paxWallet
    override fun hashCode(): Int {
        // Sums the three hashes, counting each null part as 0.
        var result = minimumDeposit?.hashCode() ?: 0
        result += (maximumDeposit?.hashCode() ?: 0)
        result += (paxWallet?.hashCode() ?: 0)
        return result
    }
}
