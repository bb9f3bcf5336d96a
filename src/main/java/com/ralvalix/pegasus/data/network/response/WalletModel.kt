/*
 * Wallet deposit minimum, maximum and current balance. Equality and hashing use only the balance,
 * so two models with different deposit limits but the same balance are equal.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.user.CreditBalance

class WalletModel : AbstractResponse() {

    var minimumDeposit : CreditBalance? = null
    var maximumDeposit : CreditBalance? = null
    var paxWallet : CreditBalance? = null

    /**
     * Two models whose balances are both null are equal.
     */
    override fun equals(other: Any?) = other is WalletModel && paxWallet == other.paxWallet
    override fun hashCode(): Int {
        // Hashes paxWallet only, to match equals, counting null as 0.
        var result = paxWallet?.hashCode() ?: 0
        return result
    }
}
