/*
 * Shows the after-ride rating screen for one receipt taken from the injected intent model. The
 * user sets a star rating, a comment and an optional tip, and the view model's rating call sends
 * them. onViewCreated restores stars and tip, decides whether the tip area shows, and wires the
 * rating and card-list observers. ratingResponse then routes the reply to one of three outcomes:
 * closing the screen, opening a TnG payment URL, or confirming a card payment with Stripe. Tip
 * state in newTip, previousId and isProgress is shared by the radio listener, the tip dialog and
 * applyNewTip. tipDone posts a RatedEvent, deletes the receipt and finishes the activity with
 * RESULT_OK.
 */
package com.ralvalix.pegasus.ui.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class RatingFragment @Inject constructor() : AppFragment2<RatingViewModel>() {
    /**
     * Carries the receipt, stars, checked tip radio id and tip amount; when it is null,
     * onViewCreated sets nothing up.
     */
    @JvmField
    @Inject
    var modelIntent: IntentRatingModel? = null
    /**
     * Set true just before a programmatic check of rdgTips, so tipListener swallows the callback
     * that follows and clears the flag.
     */
    private var isProgress = false
    private var receipt: Receipt? = null
    /**
     * Radio id of the last preset tip chosen; the tip dialog's Cancel checks it again, and -1
     * clears the group.
     */
    private var previousId: Int = -1
    /**
     * Tip amount sent with the rating; 0.0 means no tip.
     */
    private var newTip: Double? = 0.0
    private var currencyISO: String? = null
    /**
     * Unformatted preset amounts for rdb5, rdb10 and rdb15, filled by initValueDefault in list
     * order; each stays 0.0 when its preset is missing or not positive.
     */
    private var noneFormatValue1: Double = 0.0
    private var noneFormatValue2: Double = 0.0
    private var noneFormatValue3: Double = 0.0
    private var stripe: Stripe? = null
    /**
     * Set by authorize; the card-list observer confirms payment only once this is non-empty.
     */
    private var clientSecret: String? = null
    /**
     * Card data holding the Stripe publishable keys; once it is held, later authorizations skip
     * the card-list request.
     */
    private var addCard: ListCardResponse.AddCard? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modelIntent?.let {
            receipt = it.model
            view.findViewById<RatingBar>(R.id.rtbDriver).apply {
                rating = it.stars
            }
            // tipListener is wired only later, so this check fires no listener and applies no tip
            // by itself.
            view.findViewById<RadioGroup>(R.id.rdgTips).check(it.tipPosition)
            // -1.0 marks no stored tip; any other value is shown again and restores newTip.
            if (it.tip != -1.0) {
                applyNewTip(it.tip)
            }

            receipt?.let { receipt ->
                currencyISO = receipt.currencyISO
                // The tip section shows only when tipAble allows tipping for this receipt.
                if (tipAble()) {
                    view.findViewById<ConstraintLayout>(R.id.viewTips).visibility()
                    view.findViewById<View>(R.id.view2).visibility()
                } else {
                    view.findViewById<View>(R.id.view2).gone()
                    view.findViewById<ConstraintLayout>(R.id.viewTips).gone()
                }
                initRank()
                // Each reply from the view model gets this receipt's bookId before handling, so it
                // passes the bookId check in ratingResponse; replies from the bus keep their own
                // bookId.
                presenter!!.ratingObservable.observe(this, Observer { result ->
                    result?.bookId = this@RatingFragment.receipt?.bookId ?: ""
                    ratingResponse(result)
                })
                // The card list can arrive after authorize asked for it; confirming only when a
                // client secret is held ties the two steps together.
                presenter!!.listCardsObservable.observe(this, Observer { result ->
                    addCard = result?.addCard
                    if (clientSecret.isNullOrEmpty().not()) {
                        confirmPayment()
                    }
                })
                tipListener()
                // Tapping the chosen tip text clears the tip; isProgress swallows the check(-1)
                // callback, so this handler resets newTip and the button label itself.
                view.findViewById<TextView>(R.id.tvTipChooses).addOnClick {
                    newTip = 0.0
                    view.findViewById<TextView>(R.id.tvTipChooses).gone()
                    view.findViewById<Button>(R.id.btnSubmit).text = getString(R.string.submit)
                    isProgress = true
                    previousId = -1
                    view.findViewById<RadioGroup>(R.id.rdgTips).check(previousId)
                }
                view.findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(false)
                view.findViewById<Button>(R.id.btnSubmit).addOnClick {
                    onSubmitClick()
                }
                // Runs after tipListener; it hides the tip area when the preset list is empty,
                // even if tipAble allowed tipping.
                initValueDefault()
                // A rating of 0 is raised to 1, which calls this listener again with 1 and
                // refreshes the rank text.
                view.findViewById<RatingBar>(R.id.rtbDriver).setOnRatingBarChangeListener { _, rating: Float, _ ->
                    if (rating == 0f) {
                        view.findViewById<RatingBar>(R.id.rtbDriver).rating = 1f
                    }
                    initRank()
                }
                // The tip question shows the currency symbol of the receipt's currency.
                view.findViewById<android.widget.TextView>(R.id.tvTitleAddTip).text = getString(
                    R.string.question_ask_for_tip,
                    NumberUtils.getCurrency(currencyISO).symbol
                )
            }
        }
    }

    /**
     * Maps whole ratings 1 to 5 to a label; any other value, such as 0 or 2.5, leaves tvRank as it
     * was.
     */
    private fun initRank() {
        val rating: Float = requireView().findViewById<RatingBar>(R.id.rtbDriver).rating
        if (rating == 1f) {
            requireView().findViewById<TextView>(R.id.tvRank).text = getString(R.string.terrible)
        } else if (rating == 2f) {
            requireView().findViewById<TextView>(R.id.tvRank).text = getString(R.string.poor)
        } else if (rating == 3f) {
            requireView().findViewById<TextView>(R.id.tvRank).text = getString(R.string.rating_ok)
        } else if (rating == 4f) {
            requireView().findViewById<TextView>(R.id.tvRank).text = getString(R.string.near_perfect)
        } else if (rating == 5f) {
            requireView().findViewById<TextView>(R.id.tvRank).text = getString(R.string.perfect)
        }
    }

    /**
     * Returns false when there is no receipt, the receipt's tip is not 0.0, or no tip methods
     * exist. Otherwise the lowercased transactionStatus picks the flag: credit and corporatecard
     * use credit, paxwallet uses wallet, tngewallet uses tnGeWallet. Any other status returns
     * false.
     */
    private fun tipAble(): Boolean {
        receipt?.run {
            if (tip == 0.0) {
                presenter!!.getTipMethods()?.let { tipMethods ->
                    val path = receipt?.transactionStatus?.lowercase(Locale.US)
                    if (path != null) {
                        when (path) {
                            "credit", "corporatecard" -> {
                                return tipMethods.credit!!
                            }
                            "paxwallet" -> {
                                return tipMethods.wallet!!
                            }
                            "tngewallet" -> {
                                return tipMethods.tnGeWallet!!
                            }
                            else -> return false
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Fills up to three preset radios from the default tip list, where entry i labels radio i with
     * its amount in the receipt currency, rounded to 2 places. For example, a matching amount of
     * 2.5 labels rdb5 and stores 2.5 in noneFormatValue1. Entries past the third are ignored, and
     * a null list changes nothing.
     */
    private fun initValueDefault() {
        presenter?.getValuesDefaultTipAfterRide()?.let { list ->
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, tipAfterRide ->
                    val values = tipAfterRide.values!!
                    // An entry with no balance in the receipt currency yields 0.0, which leaves
                    // that radio's label and stored amount unchanged.
                    val token = values.filterByCurrency()?.value ?: 0.0
                    if (token > 0) {
                        val tip = NumberUtils.formatAmount(NumberUtils.round(token, 2))
                        when (index) {
                            0 -> {
                                requireView().findViewById<RadioButton>(R.id.rdb5).text = tip
                                noneFormatValue1 = token
                            }
                            1 -> {
                                requireView().findViewById<RadioButton>(R.id.rdb10).text = tip
                                noneFormatValue2 = token
                            }
                            2 -> {
                                requireView().findViewById<RadioButton>(R.id.rdb15).text = tip
                                noneFormatValue3 = token
                            }
                        }
                    }
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.viewTips).gone()
                requireView().findViewById<View>(R.id.view2).gone()
            }
        }
    }

    /**
     * Returns the first balance whose currencyISO equals the receipt currency, or null when none
     * matches or the list is empty.
     */
    private fun ArrayList<CreditBalance>.filterByCurrency(): CreditBalance? {
        this.forEach { item ->
            return this.filter { it.currencyISO == currencyISO }.getOrNull(0)
        }
        return null
    }

    @Subscribe
    fun ratingResponse(result: RatingResponse?) {
        // Replies for another booking are ignored, so a bus event for a different receipt cannot
        // close this screen.
        if (receipt?.bookId != result?.bookId) {
            return
        }
        // 527 shows an error and keeps the screen open; 113 ends with tipDone once the card payment
        // result is back, and every other code, including unknown ones, ends with tipDone.
        when (result?.returnCode) {
            // With a TnG payload, the payment URL opens and the screen stays open. Without one,
            // the screen closes, and the thank-you toast shows only when a tip was set.
            200, 1 -> if (result!!.response != null) {
                processPayTnG(result.response ?: return)
            } else if (newTip != 0.0) {
                activity?.showToastBlue(R.string.tip_ok, false)
                tipDone()
            } else {
                tipDone()
            }
            113 -> {
                // The booking needs card authorization; the client secret is passed on to confirm
                // it with Stripe, and onActivityResult closes the screen with its result.
                authorize(result!!.clientSecret)
            }
            527 -> activity?.showToastRed(R.string.error_527, false)
            else -> {
                activity?.showToastRed(R.string.tip_failed, false)
                tipDone()
            }
        }
    }

    /**
     * The secret is stored first, so both paths can confirm with it: the direct call and the later
     * card-list observer.
     */
    private fun authorize(clientSecret: String?) {
        this.clientSecret = clientSecret
        if (this.addCard != null) {
            confirmPayment()
        } else {
            presenter!!.getListCard(receipt?.pickUpZoneId)
        }
    }

    private fun confirmPayment() {
        // pricingType 1 selects the QUp key; any other value uses the standard publishable key.
        val publicKey: String? = when {
            receipt?.pricingType == 1 -> addCard?.publicKeyQUp
            else -> addCard?.publicKey
        }
        val clientSecret: String? = this.clientSecret
        // Without a key or a secret, the user sees an error and the screen stays open.
        if (publicKey.isNullOrEmpty() || clientSecret.isNullOrEmpty()) {
            activity?.showToastRed(R.string.error_415, false)
            return
        }
        // Stripe is set up with the chosen key and kept in the field, so onActivityResult can pass
        // the payment result back to it.
        PaymentConfiguration.init(activity!!, publicKey)
        stripe = Stripe(activity!!, PaymentConfiguration.getInstance(activity!!).publishableKey)
        ActivityUtils.confirmPayment(this, stripe!!, clientSecret)
    }

    private fun processPayTnG(model: PayTnGModel.PayTnGInfo) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.url))
            // Tries the app with this package first; if starting it throws, the URL is opened with
            // any handler, if there is one.
            intent.setPackage("my.com.tngdigital.ewallet")
            startActivity(intent)
        } catch (ex: Throwable) {
            // A failure of the fallback launch is swallowed, and the screen stays as it is.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))
            } catch (e2: Throwable) {
            }
        }
    }

    /**
     * Below 4 stars, a comment is required, and a 0 rating is refused as well. The request then
     * sends bookId, stars truncated to an integer (3.5 becomes 3), the comment, and newTip or 0
     * when it is null.
     */
    private fun onSubmitClick() {
        if (isShowReason()) {
            if (requireView().findViewById<RatingBar>(R.id.rtbDriver).rating == 0f) {
                activity!!.showToastRed(R.string.input_reason_rating, false)
                return
            } else {
                if (requireView().findViewById<EditText>(R.id.edtComment).text.isNullOrEmpty()) {
                    activity!!.showToastRed(R.string.input_reason_rating, false)
                    return
                }
            }
        }
        receipt?.let {
            val params = HashMap<String, Any>()
            params["bookId"] = it.bookId ?: ""
            val driver = HashMap<String, Any>()
            driver["stars"] = requireView().findViewById<RatingBar>(R.id.rtbDriver).rating.toInt()
            driver["comment"] = requireView().findViewById<EditText>(R.id.edtComment).text.toString()
            params["driver"] = driver
            params["tip"] = newTip ?: 0
            presenter!!.callApiRating(params)
        }
    }

    private fun isShowReason(): Boolean {
        return requireView().findViewById<RatingBar>(R.id.rtbDriver).rating < 4
    }

    /**
     * A preset choice records its id in previousId and applies its stored amount. rdbMore opens
     * the amount dialog without changing newTip, and -1, a cleared group, resets the tip and the
     * button label.
     */
    private fun tipListener() {
        requireView().findViewById<RadioGroup>(R.id.rdgTips).setOnCheckedChangeListener { _, i ->
            // isProgress skips the callback raised by a programmatic check
            if (!isProgress) {
                // Set before applyNewTip, which clears it again, so after a preset choice the flag
                // ends up false.
                isProgress = true
                when (i) {
                    R.id.rdb5 -> {
                        previousId = R.id.rdb5
                        applyNewTip(noneFormatValue1)
                    }
                    R.id.rdb10 -> {
                        previousId = R.id.rdb10
                        applyNewTip(noneFormatValue2)
                    }
                    R.id.rdb15 -> {
                        previousId = R.id.rdb15
                        applyNewTip(noneFormatValue3)
                    }
                    R.id.rdbMore -> {
                        isProgress = false
                        showDialogSetTip()
                    }
                    -1 -> {
                        isProgress = false
                        newTip = 0.0
                        requireView().findViewById<TextView>(R.id.tvTipChooses).gone()
                        requireView().findViewById<Button>(R.id.btnSubmit).text = getString(R.string.submit)
                    }
                }
            } else {
                isProgress = false
            }
        }
    }

    /**
     * Builds the custom-amount dialog with the receipt's currency symbol; touching outside it does
     * not close it.
     */
    private fun showDialogSetTip() {
        activity?.let {
            val builder = it.getBuilder()
            val view = layoutInflater.inflate(R.layout.set_tip_dialog, null)
            val edtTipValue = view.findViewById<EditText>(R.id.edtTipValue)
            val btnSave = view.findViewById<Button>(R.id.btnSave)
            view.findViewById<android.widget.TextView>(R.id.tvType).text =
                NumberUtils.getCurrency(receipt?.currencyISO).symbol
            btnSave.setText(R.string.apply)
            val btnCancel = view.findViewById<Button>(R.id.btnCancel)
            builder.setView(view)
            val dialog = builder.create().apply {
                setCanceledOnTouchOutside(false)
            }
            edtTipValue.addTextChange {
                // Save is enabled only while the field holds text.
                btnSave.isEnabled = it.isNotEmpty()
            }
            btnSave.addOnClick {
                // Text that doesn't parse as a number leaves the dialog open and the tip
                // unchanged.
                val value = edtTipValue.text.toString().toDoubleOrNull() ?: return@addOnClick
                applyNewTip(value)
                hideKeyboard()
                dialog.cancel()
            }
            btnCancel.addOnClick {
                hideKeyboard()
                dialog.cancel()
                // Cancel checks previousId again with isProgress set, so the listener skips that
                // callback and the earlier preset stays applied.
                isProgress = true
                requireView().findViewById<RadioGroup>(R.id.rdgTips).check(previousId)
            }
            showKeyboard(edtTipValue)
            dialog.show()
        }
    }

    /**
     * newTip ends up equal to value, which is shown formatted in the receipt currency, and the
     * submit button switches to the with-tip label.
     */
    private fun applyNewTip(value: Double) {
        isProgress = false
        newTip = receipt?.subTotal!! * value / 100
        newTip = value
        requireView().findViewById<TextView>(R.id.tvTipChooses).text =
            NumberUtils.roundNumber(receipt?.currencyISO, newTip ?: 0.0)
        requireView().findViewById<TextView>(R.id.tvTipChooses).visibility()
        requireView().findViewById<Button>(R.id.btnSubmit).text = getString(R.string.submit_with_tip)
        // A tip with no stars yet sets the rating to 5.
        if (requireView().findViewById<RatingBar>(R.id.rtbDriver).rating == 0f) {
            requireView().findViewById<RatingBar>(R.id.rtbDriver).rating = 5f
        }
    }

    /**
     * Posts the final stars and comment on the bus before the receipt is deleted and the activity
     * closes; it reads the view, so it needs the view to still exist.
     */
    private fun tipDone() {
        bus.post(
            RatedEvent(
                receipt!!.bookId,
                requireView().findViewById<RatingBar>(R.id.rtbDriver).rating,
                requireView().findViewById<EditText>(R.id.edtComment).text.toString()
            )
        )
        presenter!!.deleteReceipt(receipt!!.bookId!!)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun back(): Boolean {
        return super.back()
    }

    /**
     * Handles a result only when confirmPayment has set up Stripe. Any error text from the payment
     * result is shown, and the screen closes either way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.run {
            ActivityUtils.onPaymentResult(this, requestCode, data) {
                val message = it.second
                if (!message.isNullOrEmpty()) {
                    activity?.showToastRed(message, false)
                }
                tipDone()
            }
        }
    }

    /**
     * Layout inflated for this screen.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.rating_frag
    }
}
