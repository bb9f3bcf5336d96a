package com.ralvalix.pegasus.ui.card

/**
 * Runs 20 s after an SMS code was submitted: Confirm is enabled again so that a code can be sent
 * once more if the first one got no answer.
 */
internal class SmsResendRunnable(private val click: SmsSubmitClick) : Runnable {

    override fun run() {
        click.btnConfirm.isEnabled = true
    }
}
