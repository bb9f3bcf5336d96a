/*
 * Collects credit card details to add a new card or edit a saved one, and picks a submission flow
 * from the gateway of the presenter's "credit" payment method. onViewCreated restores the card
 * model, decides which fields show, and routes every field change through checkEnable, which turns
 * the save menu item on or off. A save runs onSubmitClick, which builds a JSON cardInfo and passes
 * it to submitCard: Stripe first fetches a client secret and runs a setup that returns through
 * onActivityResult, while other gateways go straight to callSocketAddCard. Server replies come
 * back through the presenter's observables, and createCardResponse either finishes with a result
 * or opens a 3DS web view, SMS, PIN or OTP step. Each of those steps re-enters onSubmitClick with
 * the extra value in data. State shared across these calls includes client, cardInfo, stripe,
 * localToken and the visibility flags.
 */
package com.ralvalix.pegasus.ui.card

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.AddCardSenangpayModel
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.AddCardResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.Constants
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.payment.CardEditText
import com.mivitra.lib.ui.payment.CardListener
import com.mivitra.lib.ui.payment.CardType
import com.mivitra.lib.ui.payment.ErrorCode
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.add_new_card_frag.*

import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements CardListener to move focus once a field is full, and OnCardTypeChangedListener to
 * keep the CVV rules in line with the detected card type.
 */
@ActivityScoped
class AddCardFragment @Inject constructor() : AppFragment2<AddCardViewModel>(), CardListener, CardEditText.OnCardTypeChangedListener {
    /**
     * Injected launch model, read only on a fresh start; onSaveInstanceState stores it so a
     * recreated fragment reads the same data back from the bundle.
     */
    @JvmField
    @Inject
    internal var addCardModel: IntentAddCardModel? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so checkEnable and showCardDialog reach it
     * through safe calls.
     */
    private var btnSave: MenuItem? = null
    /**
     * Holds whichever SMS, PIN or OTP dialog is open; cancelDialog closes it when a new server
     * reply arrives.
     */
    private var dialog: AlertDialog? = null
    /**
     * Stripe publishable key, taken from addCard.publicKeyQUp for cross-zone cards and from
     * addCard.publicKey otherwise; submitCard stops with an error while it is empty.
     */
    private var publicKey: String? = null
    /**
     * Set only in the Stripe branch of submitCard; until then onActivityResult ignores every
     * result.
     */
    private var stripe: Stripe? = null
    /**
     * True for gateways that collect card data on their own page: the card fields are hidden and
     * the save item reads Next.
     */
    private var isSkipCardInfo = false
    private var addCard: ListCardResponse.AddCard? = null
    private var zoneId: String? = null
    private var isJetPay = false
    private var isCrossZone = false
    private var isPayFort = false
    /**
     * Stripe client secret. onOptionsItemSelected clears it on each save, which makes submitCard
     * request a fresh one before it talks to Stripe.
     */
    private var client: String? = null
    /**
     * cardInfo kept from submitCard until onActivityResult completes it with the Stripe setup id.
     */
    private var cardInfo: JSONObject? = null
    /**
     * Controls both the visibility of the address and zip block and whether checkEnable requires
     * those fields.
     */
    private var isShowZip = true
    /**
     * When true, any non-200 reply in createCardResponse finishes the activity as well as showing
     * the error.
     */
    private var isShowWebView = false
    private var requireEmail = false
    private var adyenMode: String? = null
    /**
     * Non-null when an existing card is edited; callSocketAddCard then updates that token, and
     * createCardResponse marks the result action 1.
     */
    private var localToken: String? = null
    /**
     * Filled near the end of onViewCreated, and read by showCreditTypeDialog for its list.
     */
    private lateinit var items: Array<String>
    private var rvCreditType: RecyclerView? = null
    private var creditTypeDialog: AlertDialog? = null
    override fun getDefaultLayout(): Int = R.layout.add_new_card_frag

    /**
     * Registers the observers, loads the card model, then sets field visibility, hints and
     * listeners from the gateway and the flags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val activity = activity ?: return
        initListener()
        // Observers are registered first, so replies caused by the immediate submit further down
        // still reach their handlers.
        presenter?.run {
            checkUnionObservable.observe(this@AddCardFragment, Observer { result -> checkUnionResponse(result!!) })
            createCardObservable.observe(this@AddCardFragment, Observer { response -> createCardResponse(response) })
            updateMailObservable.observe(this@AddCardFragment, Observer { response -> updateMailResponse(response) })
            // An empty secret shows an error. Otherwise the secret is stored and the submission
            // runs again without confirmation, and submitCard now gets past its client-secret
            // check.
            clientSecret.observe(this@AddCardFragment, Observer { result ->
                if (result.isNullOrEmpty()) {
                    showToastRed(activity, R.string.error_415, false)
                } else {
                    this@AddCardFragment.client = result
                    onSubmitClick(null, false)
                }
            })
        }
        // Recreation reads the model and localToken back from the bundle under the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            // re-create case
            val model = savedInstanceState.getSerializable("cardData") as IntentAddCardModel
            localToken = savedInstanceState.getString("localToken")
            isCrossZone = model.isCrossZone
            addCard = model.addCard
            if (addCard != null) {
                publicKey = if (isCrossZone) addCard!!.publicKeyQUp else addCard!!.publicKey
                zoneId = addCard!!.zoneId
                adyenMode = addCard!!.adyen
            }
        } else { // init case
            val intent = activity.intent
            if (intent != null) {
                // A "card" extra means edit mode: the fields are prefilled and its localToken is
                // kept. Without it the title is set for adding a new card.
                val creditCard = intent.getSerializableExtra("card") as CreditCard?
                isCrossZone = addCardModel!!.isCrossZone
                addCard = addCardModel!!.addCard
                if (addCard != null) {
                    publicKey = if (isCrossZone) addCard!!.publicKeyQUp else addCard!!.publicKey
                    zoneId = addCard!!.zoneId
                    adyenMode = addCard!!.adyen
                }
                creditCard?.run {
                    edtCardHolder.setText(cardHolder)
                    edtCardNumber.setText(cardMask)
                    edtExpDate.setText(expiredDate)
                    edtCVV.setText(cvv)
                    edtPostalCode.setText(postalCode)
                    this@AddCardFragment.localToken = this.localToken
                    edtCardHolder.requestFocus()
                } ?: setTitle(WordUtils.capitalize(getString(R.string.add_new_card)))
            }
        }

        // With no credit payment method the gateway defaults to "Stripe", and the zip block shows
        // unless the card is cross-zone.
        val paymentMethod = presenter!!.getPaymentMethods("credit")
        val gateWay: String?
        if (paymentMethod != null) {
            isShowZip = paymentMethod.isZipCodeShow && !isCrossZone
            requireEmail = paymentMethod.requireEmail
            gateWay = paymentMethod.gateway
        } else {
            isShowZip = !isCrossZone
            gateWay = "Stripe"
        }
        clContainZipcode.visibility = if (isShowZip) View.VISIBLE else View.GONE
        // False only when an email is required and the user profile has none; the email field is
        // also shown or hidden here.
        val verifyEmail = setEmailRequire()

        // gateways that collect the card data themselves
        if ("Senangpay".equals(gateWay, ignoreCase = true) || "Expresspay".equals(gateWay, ignoreCase = true) || "PayCorp".equals(gateWay, ignoreCase = true) || "eGHL".equals(gateWay, ignoreCase = true) || "Adyen".equals(gateWay, ignoreCase = true) && "HPP".equals(adyenMode, ignoreCase = true)) {
            isSkipCardInfo = true
            gone(llCardInfo)
            if (verifyEmail) {
                gone(llCard)
                onSubmitClick(null, false)
                return
            } else visibility(llCard)
        } else {
            isSkipCardInfo = false
            visibility(llCard)
        }
        // address
        val listCountryAdapter = CountryCardAdapter(activity)
        listCountryAdapter.addAll(Constants.getCountries())
        autoCountry.setAdapter(listCountryAdapter)
        autoCountry.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                autoCountry.showDropDown()
            }
        }

        // A trailing " *" marks required fields; state gets it only for JetPay, which matches
        // checkState in checkEnable.
        tilCardHolder.hint = getString(R.string.card_holder) + " *"
        tilCardNumber.hint = getString(R.string.card_number) + " *"
        tilExpDate.hint = getString(R.string.exp_date) + " *"
        tilCVV.hint = getString(R.string.security_code) + " *"
        tilAddress.hint = getString(R.string.address) + " *"
        tilCity.hint = getString(R.string.city) + " *"
        tilPostalCode.hint = getString(R.string.postal_code) + " *"
        tilCountry.hint = getString(R.string.select_country) + " *"
        tilEmail.hint = getString(R.string.email) + " *"
        tilCreditCode.hint = getString(R.string.credit_code) + " *"
        if (gateWay.equals("jetpay", ignoreCase = true)) {
            tilState.hint = getString(R.string.state) + " *"
            isJetPay = true
        } else {
            tilState.hint = getString(R.string.state)
            isJetPay = false
        }

        // listener for load enable.
        edtCardHolder.addTextChange { checkEnable() }
        edtCardNumber.addTextChange { checkEnable() }
        // Validity colouring waits for focus loss, so a number is not shown in red while it is
        // still being typed.
        edtCardNumber.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                checkCardNumberChange()
            }
        }
        edtExpDate.addTextChange { checkEnable() }
        edtExpDate.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                checkExpChange()
            }
        }
        edtCVV.addTextChange { checkEnable() }
        edtCVV.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                checkCVVChange()
            }
        }
        edtAddress.addTextChange { checkEnable() }
        edtCity.addTextChange { checkEnable() }
        edtState.addTextChange { checkEnable() }
        edtPostalCode.addTextChange { checkEnable() }
        autoCountry.addTextChange { checkEnable() }
        edtEmail.addTextChange { checkEnable() }
        edtCreditCode.addTextChange { checkEnable() }
        tilCreditType.addOnClick { showCreditTypeDialog() }
        tvCreditType.addOnClick { showCreditTypeDialog() }
        // The order here is the order the credit type dialog lists; the first entry is the default
        // shown.
        items = arrayOf(
                resources.getString(R.string.id_card),
                resources.getString(R.string.passport),
                resources.getString(R.string.officer_pass),
                resources.getString(R.string.hm_visitor_pass),
                resources.getString(R.string.t_visitor_pass),
                resources.getString(R.string.credit_type_other)
        )
        tvCreditType.setText(items[0])
        // Compared case-sensitively, unlike the other gateway checks. When true, checkEnable
        // always enables save.
        isPayFort = gateWay == "Payfort"
    }

    /**
     * A non-cancelable list dialog. Picking an item writes it to tvCreditType, which onSubmitClick
     * sends as creditType for UnionPay cards, and closes the dialog; the cancel button is the
     * other way out.
     */
    private fun showCreditTypeDialog() {
        val builder = activity?.getBuilder() ?: return
        val dialogView = layoutInflater.inflate(R.layout.credit_type_dialog, null)
        val btnCancel = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        rvCreditType = dialogView.findViewById(R.id.rvCreditType)
        rvCreditType?.let {
            with(it) {
                layoutManager = CustomLayoutManager(context)
                val itemOnClick: (String) -> Unit = { item: String ->
                    tvCreditType.setText(item)
                    creditTypeDialog?.cancel()
                }
                adapter = CreditTypeAdapter(items, itemOnClick)
            }
        }
        builder.setView(dialogView)
        builder.setCancelable(false)
        creditTypeDialog = builder.create()
        btnCancel.addOnClick { creditTypeDialog?.cancel() }
        creditTypeDialog?.show()
    }

    /**
     * When an email is required and the profile has one, the field is locked to that email. When
     * the profile has none, the field stays editable and false is returned, which
     * createCardResponse later uses to decide whether to save the typed email.
     */
    private fun setEmailRequire(): Boolean {
        var verify = true
        if (requireEmail) {
            val userInfo = presenter!!.getUserInfo()
            val email = userInfo?.email
            if (!email.isNullOrEmpty()) {
                edtEmail!!.isEnabled = false
                edtEmail!!.setText(email)
            } else {
                verify = false
            }
            visibility(tilEmail)
        } else {
            gone(tilEmail)
        }
        return verify
    }

    /**
     * Red when the number fails the field's own validity check; runs on focus loss and after a
     * UnionPay reclassification.
     */
    private fun checkCardNumberChange() {
        if (!edtCardNumber.isValid) {
            edtCardNumber.setTextColor(Color.RED)
        } else {
            edtCardNumber.setTextColor(getColors(context!!, R.color.text))
        }
    }

    /**
     * Colours the expiry red while invalid; checkEnable resets the colour once the field is empty.
     */
    private fun checkExpChange() {
        if (!edtExpDate.isValid) {
            edtExpDate.setTextColor(Color.RED)
        } else {
            edtExpDate.setTextColor(getColors(context!!, R.color.text))
        }
    }

    /**
     * Colours the CVV red while invalid; its validity follows the card type set in
     * onCardTypeChanged.
     */
    private fun checkCVVChange() {
        if (!edtCVV.isValid) {
            edtCVV.setTextColor(Color.RED)
        } else {
            edtCVV.setTextColor(getColors(context!!, R.color.text))
        }
    }

    /**
     * The keys must match the ones read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("cardData", addCardModel)
        outState.putString("localToken", localToken)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs before the gateway flags are set and reads the gateway itself; the card number field
     * also gets the gateway and this fragment as its type-change listener.
     */
    private fun initListener() {
        val paymentMethod = presenter!!.getPaymentMethods("credit")
        val gateWay = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
        edtCardNumber.setFullTextListener(this, this, gateWay!!)
        edtExpDate.setFullTextListener(this)
        edtCVV.setFullTextListener(this)
    }

    /**
     * checkEnable runs here because btnSave was null during onViewCreated. Skip-card flows relabel
     * save as Next.
     */
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save, menu)
        btnSave = menu.findItem(R.id.actionSave)
        checkEnable()
        if (isSkipCardInfo) {
            btnSave?.setTitle(R.string.next)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clearing client makes the Stripe path fetch a new secret, and isConfirm true is the only
     * case that can show the bank verification prompt.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSave) {
            client = null
            onSubmitClick(null, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns RESULT_OK with a card whose action is -1, so the caller can tell that nothing was
     * added or changed.
     */
    override fun back(): Boolean {
        hideKeyboard()
        val creditCard = CreditCard()
        creditCard.action = -1
        val intent = Intent()
        intent.putExtra("cardAdded", creditCard)
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        return true
    }

    /**
     * Empty card fields get the normal colour back. Address fields are required only while
     * isShowZip is true; for example, with isShowZip false and an empty address, checkAddress =
     * !(true && false) = true. State is also required only for JetPay, and the credit code only
     * for UnionPay cards.
     */
    private fun checkEnable() {
        if (edtCardNumber.text.isNullOrEmpty()) edtCardNumber.setTextColor(getColors(context!!, R.color.text))
        if (edtCVV.text.isNullOrEmpty()) edtCVV.setTextColor(getColors(context!!, R.color.text))
        if (edtExpDate.text.isNullOrEmpty()) edtExpDate.setTextColor(getColors(context!!, R.color.text))

        // check enable button save
        val checkAddress = !(edtAddress.text.isNullOrEmpty() && isShowZip)
        val checkCity = !(edtCity.text.isNullOrEmpty() && isShowZip)
        val checkState = !(edtState.text.isNullOrEmpty() && isShowZip && isJetPay)
        val checkCountry = !(autoCountry.text.isNullOrEmpty() && isShowZip)
        val checkPostal = !(edtPostalCode.text.isNullOrEmpty() && isShowZip)
        var checkEmail = true
        if (requireEmail) {
            checkEmail = !edtEmail.text.isNullOrEmpty() && EmailValidator.validate(edtEmail.text.toString())
        }
        val checkCreditCode = !(edtCreditCode.text.isNullOrEmpty() && edtCardNumber.cardType == CardType.UNION_PAY)
        if (isPayFort) {
            btnSave?.isEnabled = true
            return
        }
        // Skip-card flows need only a valid email (or no email rule). Otherwise every card field
        // must be filled and valid, and every required address, email and credit code check must
        // pass.
        btnSave?.isEnabled = if (isSkipCardInfo && checkEmail) true else !edtCardHolder.text.isNullOrEmpty() && !(edtCardNumber.text.isNullOrEmpty() || !edtCardNumber.isValid) && !(edtExpDate.text.isNullOrEmpty() || !edtExpDate.isValid) && !(edtCVV.text.isNullOrEmpty() || !edtCVV.isValid) && checkAddress && checkCity && checkState && checkCountry && checkPostal && checkEmail && checkCreditCode
    }

    /**
     * Reads all fields, builds cardInfo and hands it to submitCard. data is null on a normal save
     * and otherwise carries a 3DS redirect URL or an SMS, PIN or OTP code, sent as "data3ds". It
     * is called from the menu, the client secret observer, updateMailResponse, the web view and
     * the code dialogs.
     */
    internal fun onSubmitClick(data: String?, isConfirm: Boolean) {
        val activity = activity ?: return
        val cardHolder = edtCardHolder.text.toString()
        val expDateYear = edtExpDate.expDateYear
        val cvv = edtCVV.text.toString()
        val address = edtAddress.text.toString()
        val city = edtCity.text.toString()
        val state = edtState.text.toString()
        val postalCode = edtPostalCode.text.toString()
        val cardNumber = edtCardNumber.cardNumber
        val country = autoCountry.text.toString()
        // Trims every leading and trailing character at or below a space, control characters
        // included.
        val creditCode = edtCreditCode.text.toString().trim { it <= ' ' }
        val creditType = tvCreditType.text.toString().trim { it <= ' ' }
        val paymentMethod = presenter!!.getPaymentMethods("credit")
        val requireEmail: Boolean
        val requireName: Boolean
        val gateWay: String?
        if (paymentMethod != null) {
            requireEmail = paymentMethod.requireEmail
            requireName = paymentMethod.requireName
            gateWay = paymentMethod.gateway
        } else {
            requireEmail = false
            requireName = false
            gateWay = "Stripe"
        }
        val cardInfo = ServiceUtils.getJSONEdtCard(cardNumber, expDateYear ?: "", cardHolder, postalCode, cvv, gateWay ?: "", address, city, state, country)
        cardInfo.put("isCrossZone", isCrossZone)
        cardInfo.put("data3ds", data)
        if (edtCardNumber.cardType == CardType.UNION_PAY) {
            cardInfo.put("creditType", creditType)
            cardInfo.put("creditCode", creditCode)
        }
        if (requireEmail) {
            cardInfo.put("email", edtEmail.text.toString())
        }
        if (requireName) {
            val userInfo = presenter!!.getUserInfo()
            // A missing first or last name formats as the text "null".
            val name = String.format("%s %s", userInfo?.firstName, userInfo?.lastName)
            cardInfo.put("name", name)
        }
        // zoneId is sent only when the presenter reports more than one gateway.
        if (presenter!!.isMultiGateway()) {
            cardInfo.put("zoneId", zoneId)
        }
        // The bank verification prompt shows only on a manual save, with card fields shown, and
        // only when the payment method asks for it. Every other call submits directly.
        if (isConfirm && !isSkipCardInfo) {
            if (paymentMethod != null && paymentMethod.bankVerification) {
                showMessageConfirm(activity, R.string.confirm_submit_card, R.string.cancel, R.string.accept) { submitCard(cardHolder, cvv, address, city, state, postalCode, cardNumber, country, gateWay!!, cardInfo) }
            } else submitCard(cardHolder, cvv, address, city, state, postalCode, cardNumber, country, gateWay!!, cardInfo)
        } else {
            submitCard(cardHolder, cvv, address, city, state, postalCode, cardNumber, country, gateWay!!, cardInfo)
        }
    }

    /**
     * The separate card fields are used only by the Stripe branch; other gateways send the
     * prebuilt cardInfo unchanged.
     */
    private fun submitCard(cardHolder: String, cvv: String, address: String, city: String, state: String, postalCode: String, cardNumber: String, country: String, gateWay: String, cardInfo: JSONObject) {
        if (gateWay.equals("Stripe", ignoreCase = true)) {
            val activity = activity ?: return
            if (TextUtils.isEmpty(publicKey)) {
                showToastRed(activity, R.string.error_415, false)
                return
            }
            // Without a secret this only requests one and returns. The clientSecret observer then
            // calls onSubmitClick again, which rebuilds cardInfo from the current fields.
            if (client.isNullOrEmpty()) {
                presenter?.getClientSecret(isCrossZone)
                return
            }
            val expDate = edtExpDate.expDate
            // The configuration is initialised with publicKey first, and Stripe is then built from
            // the key that configuration now holds.
            PaymentConfiguration.init(activity, publicKey!!)
            stripe = Stripe(activity, PaymentConfiguration.getInstance(activity).publishableKey)
            // Stored because onActivityResult completes and sends this same object after the
            // Stripe setup returns.
            this.cardInfo = cardInfo
            ActivityUtils.addStripe(this, stripe, cardNumber, cvv, expDate!!, cardHolder, isShowZip, address, postalCode, city, state, country, client!!) { error ->
                if (!error.isNullOrEmpty()) {
                    showToastRed(activity, error, true)
                }
            }
        } else {
            callSocketAddCard(cardInfo)
        }
    }

    /**
     * When result.first is 0, result.second is the setup id: it is sent as token.mId with "sca"
     * true through the normal create or update call. Any other value means result.second is an
     * error text, shown when present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (stripe != null) {
            ActivityUtils.onSetupResult(stripe!!, requestCode, data) { result ->
                presenter?.closeLoading()
                if (result.first == 0) {
                    cardInfo!!.put("sca", true)
                    cardInfo!!.put("token", JSONObject().put("mId", result.second))
                    callSocketAddCard(cardInfo!!)
                } else {
                    val error = result.second
                    if (!error.isNullOrEmpty()) {
                        activity?.let {
                            showToastRed(it, error, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the fixed "rv" value. With no localToken a new card token is created; with one, that
     * token is updated.
     */
    private fun callSocketAddCard(cardInfo: JSONObject) {
        try {
            cardInfo.put("rv", "4.6.4530")
            if (localToken.isNullOrEmpty()) {
                presenter!!.createCreditToken(cardInfo)
            } else {
                cardInfo.put("localToken", localToken)
                presenter!!.updateCreditToken(cardInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty reply means the email was not saved. Otherwise the submission starts again without
     * confirmation.
     */
    private fun updateMailResponse(response: String?) {
        if (response.isNullOrEmpty()) {
            activity?.run {
                showToastRed(this, R.string.error_save_email, false)
            }
        } else {
            onSubmitClick(null, false)
        }
    }

    /**
     * Focus moves forward along card number, expiry, CVV, then the email (when it is required and
     * editable) or the address block (when shown). Index 0 also runs the UnionPay check.
     */
    override fun onFullTextChange(index: Int) {
        when (index) {
            0 -> {
                checkUnion()
                edtExpDate.requestFocus()
            }

            1 -> {
                edtCVV.requestFocus()
            }

            else -> {
                when {
                    requireEmail && edtEmail.isEnabled -> {
                        edtEmail.requestFocus()
                    }

                    isShowZip -> {
                        edtAddress.requestFocus()
                    }
                }
            }
        }
    }

    override fun onCardTypeChanged(cardType: CardType) {
        edtCVV.setCardType(cardType)
    }

    /**
     * Hides the UnionPay section, then shows it at once if the field already detects UnionPay. For
     * fleets listed in FLEET_BIN it instead asks the server, and the answer arrives in
     * checkUnionResponse.
     */
    private fun checkUnion() {
        llForUnion.visibility = View.GONE
        if (edtCardNumber.cardType == CardType.UNION_PAY) {
            visibility(llForUnion)
            return
        }
        // check if inside card default of UnionPay
        val fleetID = presenter!!.getFleetID()
        if (PaymentMethod.FLEET_BIN.contains(fleetID)) {
            val params = HashMap<String, Any>()
            params["fleetId"] = fleetID
            params["cardNumber"] = edtCardNumber.cardNumber
            presenter!!.checkUnion(params)
        }
    }

    /**
     * 1 means UnionPay: the field's type is overridden, then colour and save state are rechecked.
     * Any other value shows the zip block and sets isShowZip true, even for cross-zone cards.
     */
    private fun checkUnionResponse(result: Int) {
        if (result == 1) {
            visibility(llForUnion)
            edtCardNumber.updateCardType(CardType.UNION_PAY)
            checkCardNumberChange()
            checkEnable()
        } else {
            isShowZip = true
            visibility(clContainZipcode)
            gone(llForUnion)
        }
    }

    /**
     * On 200 a reply containing "3ds_url" opens the web view, and its "type" picks form HTML or
     * URL. Otherwise the reply is parsed as the card: action 1 for an edit, 0 for an add, or 3
     * when the stored card became the default, which is also sent to the server.
     */
    private fun createCardResponse(card: AddCardResponse?) {
        val activity = activity ?: return
        if (card == null) return
        val returnCode = card.returnCode
        when (returnCode) {
            200 -> {
                val data = card.response!!
                if (data.has("3ds_url")) {
                    val data3Ds = data["3ds_url"].asString
                    val type = data["type"].asString
                    showCardDialog(data3Ds, type)
                } else {
                    val creditCard = Gson().fromJson(data.toString(), CreditCard::class.java)
                    if (localToken != null) {
                        presenter!!.editCreditCard(creditCard)
                        creditCard.action = 1
                    } else {
                        creditCard.isCrossZone = isCrossZone
                        val isDefault = presenter!!.addCreditCard(creditCard)
                        creditCard.isDefault = isDefault
                        creditCard.action = 0
                        if (isDefault) {
                            creditCard.action = 3
                            callSocketSetDefaultCard(creditCard)
                        }
                    }
                    // A false result means the profile has no email, so the typed one is saved.
                    if (!setEmailRequire()) {
                        presenter!!.saveEmail(edtEmail!!.text.toString())
                    }
                    val intent = Intent()
                    intent.putExtra("cardAdded", creditCard)
                    activity.run {
                        setResult(Activity.RESULT_OK, intent)
                        hideKeyboard()
                        finish()
                    }
                }
            }

            464, 461, 462 -> {
                cancelDialog()
            }

            // Only sets the flag, so the shared error handling below finishes the activity after
            // showing the error.
            466 -> {
                isShowWebView = true
            }

            457 -> {
                //SMS Code
                cancelDialog()
                showDialogSMSCode()
            }

            458, 459 -> {
                cancelDialog()
            }

            468 -> {
                cancelDialog()
                showDialogPIN(true)
            }

            469 -> {
                cancelDialog()
                showDialogPIN(false)
            }

            470 -> {
                // The email field becomes required and visible, and the user fills it in before
                // saving again.
                requireEmail = true
                setEmailRequire()
                cancelDialog()
            }

            471, 472 -> {
                cancelDialog()
            }
        }
        // Every non-200 code, including those handled above, shows the mapped error text, with the
        // server "message" added in parentheses when present.
        if (returnCode != 200) {
            val errorMessage = getString(ErrorCode.getErrorCode(returnCode))
            val errorSever = card.response
            if (errorSever?.has("message") == true && !errorSever["message"].asString.isNullOrEmpty()) {
                val combineError = String.format("%s (%s)", errorMessage, errorSever["message"].asString)
                showToastRed(activity, combineError, true)
            } else {
                showToastRed(activity, errorMessage, false)
            }
            if (isShowWebView) {
                activity.finish()
            }
        }
    }

    /**
     * Sends nothing when the card has no id.
     */
    private fun callSocketSetDefaultCard(creditCard: CreditCard) {
        val cardId = creditCard.id
        if (!TextUtils.isEmpty(cardId)) {
            val socketCall = JSONObject()
            try {
                socketCall.put("cardId", cardId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            presenter!!.callSocketSetDefaultCard(socketCall)
        }
    }

    /**
     * Replaces the form with the web view and hides save, so only the third-party page can go on
     * with the flow.
     */
    private fun showCardDialog(data3Ds: String, type: String) {
        gone(llCard)
        visibility(wvThirdParty)
        btnSave?.isVisible = false
        configWebView(data3Ds, type)
    }

    /**
     * JavaScript is enabled for the third-party page. When a navigation starts toward a dispatch
     * host, loading stops and the URL is resubmitted as data3ds. "form" content is HTML, encoded
     * as unpadded Base64 and loaded as data.
     */
    private fun configWebView(data3Ds: String, type: String) {
        val webSettings = wvThirdParty!!.settings
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        wvThirdParty!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                url?.let {
                    if (isQUpRedirect(it.lowercase(Locale.US))) {
                        isShowWebView = true
                        webView?.stopLoading()
                        onSubmitClick(it, false)
                    }
                }
            }
        }
        if ("form".equals(type, ignoreCase = true)) {
            val formBase64 = Base64.encodeToString(data3Ds.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
            wvThirdParty!!.loadData(formBase64, "text/html", "base64")
        } else {
            wvThirdParty!!.loadUrl(data3Ds)
        }
    }

    /**
     * The caller passes a lowercased URL and the match is a case-insensitive substring test.
     * Strings containing "<html>" never match. The configured server is added to the listed hosts
     * when it is set and not empty.
     */
    private fun isQUpRedirect(url: String): Boolean {
        if (url.contains("<html>")) {
            return false
        }
        val dispatchUrl = arrayOf(
                "https://dispatch.company.example",
                "https://dispatch.beta.company-vn.example",
                "https://dispatch-sea.company.example",
                "https://dispatch-partner.company.example",
                "https://dispatch.lab.company-vn.example",
                "https://dispatcher.lab.company-vn.example",
                "http://203.0.113.10:1337",
                "http://dispatch.local.company-vn.example") +
                // the dispatch server the app is set to (its server setting)
                listOfNotNull(presenter?.repository?.getServer()?.takeIf { it.isNotEmpty() })
        var isQUp = false
        for (host in dispatchUrl) {
            if (url.contains(host, ignoreCase = true)) {
                isQUp = true
                break
            }
        }
        return isQUp
    }

    /**
     * Safe to call with no dialog open; it closes only a dialog that is currently shown.
     */
    private fun cancelDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.cancel()
        }
    }

    /**
     * Confirm stays disabled until a code is typed, and disables itself on click so the code is
     * not sent twice. The code goes back through onSubmitClick as data3ds.
     */
    private fun showDialogSMSCode() {
        val builder = activity?.getBuilder() ?: return
        val dialogView = layoutInflater.inflate(R.layout.sms_verify_dialog, null, false)
        val edtSMSCode = dialogView.findViewById<android.widget.EditText>(R.id.edtSMSCode)
        val btnConfirm = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btn_confirm)
        btnConfirm.isEnabled = false
        val btnCancel = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btn_cancel)
        edtSMSCode.addTextChange { s -> btnConfirm.isEnabled = s.isNotEmpty() }
        btnConfirm.addOnClick {
            btnConfirm.isEnabled = false
            onSubmitClick(edtSMSCode.text.toString(), false)
        }
        btnCancel.addOnClick { dialog?.cancel() }
        builder.setView(dialogView)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Same layout and submit path as the SMS dialog, but it cannot be dismissed by tapping
     * outside. The PIN variant shows Next and the OTP variant shows Done.
     */
    private fun showDialogPIN(isEnterPIN: Boolean) {
        val builder = activity?.getBuilder() ?: return
        val dialogView = layoutInflater.inflate(R.layout.sms_verify_dialog, null, false)
        val edtSMSCode = dialogView.findViewById<android.widget.EditText>(R.id.edtSMSCode)
        val btnConfirm = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btn_confirm)
        btnConfirm.isEnabled = false
        val btnCancel = dialogView.findViewById<Button>(com.mivitra.autoaide.R.id.btn_cancel)
        builder.setCancelable(false)
        if (isEnterPIN) {
            edtSMSCode.setHint(R.string.enter_pin)
        } else {
            edtSMSCode.setHint(R.string.enter_otp)
        }
        edtSMSCode.addTextChange { s -> btnConfirm.isEnabled = s.isNotEmpty() }
        btnConfirm.addOnClick {
            btnConfirm.isEnabled = false
            onSubmitClick(edtSMSCode.text.toString(), false)
        }
        btnCancel.addOnClick { dialog?.cancel() }
        btnConfirm.text = if (isEnterPIN) getString(R.string.next) else getString(R.string.done)
        builder.setView(dialogView)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Otto event handler. Code 200 parses the credit data and finishes with action 0. Code 437
     * shows the message and finishes only when a message is present. Other codes are ignored.
     */
    @Subscribe
    fun addCardSenangpay(response: AddCardSenangpayModel) {
        when (response.returnCode) {
            200 -> {
                val credit = response.credit
                credit?.let {
                    val creditCard = Gson().fromJson(it.toString(), CreditCard::class.java)
                    creditCard.action = 0
                    val intent = Intent()
                    intent.putExtra("cardAdded", creditCard)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    hideKeyboard()
                    activity?.finish()
                }
            }

            437 -> {
                if (!response.errorMessage.isNullOrEmpty()) {
                    activity?.let {
                        showToastRed(it, response.errorMessage!!, true)
                    }
                    hideKeyboard()
                    activity?.finish()
                }
            }
        }
    }
}
