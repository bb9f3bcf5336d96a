package com.ralvalix.pegasus.ui.card

/**
 * Runs 20 s after a PIN or OTP was submitted: Confirm is enabled again so that a code can be sent
 * once more if the first one got no answer.
 */
internal class PinResendRunnable(private val click: PinSubmitClick) : Runnable {

    override fun run() {
        click.btnConfirm.isEnabled = true
    }
}
