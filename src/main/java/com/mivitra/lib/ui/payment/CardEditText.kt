package com.mivitra.lib.ui.payment

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Calendar

/**
 * One field of a card form. Its android:inputType picks the field: "date" is the expiry date,
 * typed as MM/YY; "numberPassword" the security code; anything else the card number, shown in
 * groups of four, whose brand is told apart as it is typed.
 */
class CardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnCardTypeChangedListener {
        fun onCardTypeChanged(cardType: CardType)
    }

    private val index = when {
        inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_DATETIME -> EXPIRY
        inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_NUMBER_VARIATION_PASSWORD -> CVV
        else -> NUMBER
    }
    private var listener: CardListener? = null
    private var typeListener: OnCardTypeChangedListener? = null
    private var formatting = false

    var cardType = CardType.UNKNOWN
        private set

    /** The digits of the card number. */
    val cardNumber: String
        get() = text.toString().filter { it.isDigit() }

    /** The expiry as typed, MM/YY, or null while it is not complete. */
    val expDate: String?
        get() = text?.toString()?.takeIf { Regex("(0[1-9]|1[0-2])/\\d\\d").matches(it) }

    /** The expiry with the full year, MM/YYYY. */
    val expDateYear: String?
        get() = expDate?.let { it.substring(0, 3) + "20" + it.substring(3) }

    val isValid: Boolean
        get() = when (index) {
            NUMBER -> cardNumber.length in cardType.lengths && (cardType == CardType.UNION_PAY || luhn(cardNumber))
            EXPIRY -> expDate?.let {
                val now = Calendar.getInstance()
                val year = 2000 + it.substring(3).toInt()
                val month = it.substring(0, 2).toInt()
                year > now[Calendar.YEAR] || year == now[Calendar.YEAR] && month > now[Calendar.MONTH]
            } ?: false
            else -> text?.length == cardType.cvvLength && cardNumber.length == cardType.cvvLength
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val digits = s.filter { it.isDigit() }.toString()
                val formatted = when (index) {
                    NUMBER -> {
                        val type = CardType.of(digits)
                        if (type != cardType) updateCardType(type)
                        digits.take(cardType.lengths.last).chunked(4).joinToString(" ")
                    }
                    EXPIRY -> digits.take(4).let { if (it.length > 2) it.substring(0, 2) + "/" + it.substring(2) else it }
                    else -> digits.take(cardType.cvvLength)
                }
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
                val full = index != NUMBER || cardNumber.length == cardType.lengths.last
                if (full && isValid) listener?.onFullTextChange(index)
            }
        })
    }

    /** gateway names the payment gateway the card is for; every gateway takes these brands. */
    @JvmOverloads
    fun setFullTextListener(listener: CardListener, typeListener: OnCardTypeChangedListener? = null, gateway: String? = null) {
        this.listener = listener
        this.typeListener = typeListener
    }

    /** Sets the brand a security code field is checked against. */
    fun setCardType(cardType: CardType) {
        this.cardType = cardType
    }

    /** Sets the brand of a card number field, e.g. when the server tells it, and reports it. */
    fun updateCardType(cardType: CardType) {
        this.cardType = cardType
        typeListener?.onCardTypeChanged(cardType)
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    companion object {
        private const val NUMBER = 0
        private const val EXPIRY = 1
        private const val CVV = 2
    }
}
