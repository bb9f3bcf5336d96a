package com.mivitra.lib.ui.payment

import com.mivitra.lib.R

/**
 * Text of a payment or card error code returned by the server.
 */
object ErrorCode {
    /**
     * typeApp names the app asking (1 is the passenger app); both share these texts. A code with
     * no text of its own gets the server-unavailable text.
     */
    @JvmStatic
    @JvmOverloads
    fun getErrorCode(code: Int, typeApp: Int = 0): Int = when (code) {
        415 -> R.string.error_415
        436 -> R.string.error_436
        437 -> R.string.error_437
        448 -> R.string.error_448
        452 -> R.string.error_452
        519 -> R.string.warning_wallet_balance
        527 -> R.string.error_527
        else -> R.string.error_server_unavailable
    }
}
