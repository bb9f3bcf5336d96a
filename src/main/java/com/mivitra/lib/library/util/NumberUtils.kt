/*
 * Stateless formatting helpers for money, digits, rounding, version strings, phone numbers and
 * compact amounts. The currency formatters all resolve their Currency through getCurrency, which
 * falls back to USD or to the currency of Constants.supportLocale. They also format with that
 * locale, so symbol placement and separators follow it rather than the device locale. Rounding
 * goes through BigDecimal built from the double's decimal text.
 */
package com.mivitra.lib.library.util

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.mivitra.lib.library.Constants
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.MessageFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

object NumberUtils {
    /**
     * formatAmount keeps removing characters until its result is at most this long.
     */
    private const val MAX_LENGTH = 4
    /**
     * formatText rejects cleaned input with this many digits or more.
     */
    private const val MAX_RAW_INPUT_LENGTH = 15
    /**
     * formatAmount indexes this with the exponent divided by 3: exponent 0 gives "", 3 gives "K",
     * 6 gives "L" and 9 gives "M".
     */
    private val SUFFIX: ArrayList<String> = arrayListOf("", "K", "L", "M")

    //format money number
    fun roundNumber(num: Double): String {
        // Rounds to at most two decimals and drops trailing zeros, so 3.5 gives "3.5" and 3.456
        // gives "3.46".
        return DecimalFormat("#.##").format(num)
    }

    fun roundNumber(num: Int): String {
        return DecimalFormat("##").format(num)
    }

    /**
     * Fraction digits are fixed to the currency's default, for example 2 for USD and 0 for JPY, so
     * the amount is rounded to that many places.
     */
    fun roundNumber(iso: String?, num: Double): String {
        val currency: Currency = getCurrency(iso)
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Constants.supportLocale)
        numberFormat.setCurrency(currency)
        numberFormat.setMinimumFractionDigits(currency.defaultFractionDigits)
        numberFormat.setMaximumFractionDigits(currency.defaultFractionDigits)
        return numberFormat.format(num)
    }

    /**
     * Same formatting as roundNumber(iso, num), but every occurrence of currency.symbol is then
     * removed, leaving only the number and any locale spacing.
     */
    fun roundNumberNoISO(iso: String, num: Double): String {
        val currency = getCurrency(iso)
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Constants.supportLocale)
        numberFormat.currency = currency
        numberFormat.minimumFractionDigits = currency.defaultFractionDigits
        numberFormat.maximumFractionDigits = currency.defaultFractionDigits
        val amount = numberFormat.format(num)

        // example of iso: USD or EUR
        // example of amount: US$20 or EURO10
        return amount.replace(currency.symbol, "")
    }

    /**
     * A null or empty iso becomes USD. An unknown code makes Currency.getInstance throw, and the
     * supportLocale currency is used instead.
     */
    fun getCurrency(iso: String?): Currency {
        var iso = iso
        if (TextUtils.isEmpty(iso)) iso = "USD"
        var currency: Currency
        try {
            currency = Currency.getInstance(iso)
        } catch (e: Exception) {
            currency =
                NumberFormat.getCurrencyInstance(Constants.supportLocale).currency
        }
        return currency
    }

    /**
     * Maps the Arabic-Indic digits U+0660 to U+0669 onto ASCII 0 to 9 and leaves every other
     * character unchanged.
     */
    fun replaceSaudi(text: String): String {
        var text = text
        text = text.replace("\u0660", "0")
        text = text.replace("\u0661", "1")
        text = text.replace("\u0662", "2")
        text = text.replace("\u0663", "3")
        text = text.replace("\u0664", "4")
        text = text.replace("\u0665", "5")
        text = text.replace("\u0666", "6")
        text = text.replace("\u0667", "7")
        text = text.replace("\u0668", "8")
        text = text.replace("\u0669", "9")
        return text
    }

    /**
     * Reads the input as minor units. Every non-digit is dropped and the remaining digits are
     * divided by 10^fractionDigits of the supportLocale currency, then formatted with the iso
     * currency. Example: "1,234" with 2 fraction digits gives 1234, then 12.34. Empty input counts
     * as 0.
     */
    @Throws(IllegalArgumentException::class)
    fun formatText(value: String, iso: String): String {
        var value = value
        // format the raw digits as an amount with the locale currency's fraction digits
        val format = NumberFormat.getCurrencyInstance(Constants.supportLocale)
        val currency = format.currency
        val defaultFractionDigits: Int = currency.defaultFractionDigits
        // 2 fraction digits give a divisor of 100.
        val fractionDivisor: Int = 10.0.pow(defaultFractionDigits.toDouble()).toInt()
        val inputCleaned = value.replace("[^0-9]".toRegex(), "") // removes everything except digits
        value = if (TextUtils.isEmpty(inputCleaned)) "0" else inputCleaned
        require(value.length < MAX_RAW_INPUT_LENGTH) { "Invalid amount of digits found (either zero or too many) in argument value" }
        var amount = value.toDouble()
        amount /= fractionDivisor.toDouble()
        format.currency = getCurrency(iso)
        return StringBuilder().append(format.format(amount)).toString()
    }

    /**
     * Returns the index of the first character that is not a digit, '.' or ',' and is followed by
     * a non-digit, or the length when none is found. Example: "$5 USD" skips '$' because '5'
     * follows it and returns 2. A match at the last position reads past the end, and that
     * exception is caught, so the loop moves on.
     */
    fun indexOfDigit(textToDisplay: String): Int {
        for (i in textToDisplay.indices) {
            if (!Character.isDigit(textToDisplay[i]) && textToDisplay[i] != '.' && textToDisplay[i] != ',') {
                try {
                    //check next character
                    if (!Character.isDigit(textToDisplay[i + 1])) {
                        return i
                    }
                } catch (Ex: Exception) {
                    Ex.printStackTrace()
                }
            }
        }
        return textToDisplay.length
    }

    /**
     * A negative places value returns 0.0. Going through toString() makes BigDecimal see 2.675 as
     * written, so 2 places give 2.68 rather than the 2.67 the binary double would give.
     */
    fun round(value: Double, places: Int): Double {
        var valueTemp = value
        if (places < 0) return 0.0
        val bd = BigDecimal(valueTemp.toString())
        valueTemp = bd.setScale(places, RoundingMode.HALF_UP).toDouble()
        return valueTemp
    }

    /**
     * "roundDown" truncates toward zero and "roundUp" rounds away from zero, while any other
     * value, null included, uses HALF_UP. Example: 1.231 at 2 digits gives 1.23, 1.24 and 1.23.
     */
    fun round(value: Double, digit: Int, round: String?): Double {
        var valueTemp = value
        val decimal = BigDecimal(valueTemp.toString())
        val rounded = when (round) {
            "roundDown" -> decimal.setScale(digit, RoundingMode.DOWN)
            "roundUp" -> decimal.setScale(digit, RoundingMode.UP)
            else -> decimal.setScale(digit, RoundingMode.HALF_UP)
        }
        valueTemp = rounded.toDouble()
        return valueTemp
    }

    /**
     * Returns true when appVersion is lower than serverVersion, comparing numeric parts only up to
     * the length of serverVersion. Missing or non-numeric app parts count as 0, so server "1.2.1"
     * against app "1.2" is true. Equal versions, or app "1.2.5" against server "1.2", give false.
     * A non-numeric server part throws.
     */
    fun isOlderVersion(serverVersion: String, appVersion: String): Boolean {
        val needCheckSplit = serverVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val appVersionSplit = appVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (j in needCheckSplit.indices) {
            var number = 0
            try {
                number = appVersionSplit[j].toInt()
            } catch (e: Exception) {
            }
            val needCheckNum = needCheckSplit[j].toInt()
            if (needCheckNum > number) return true
            if (needCheckNum < number) return false
        }
        return false
    }

    fun getFormatPhoneNumber(phone: String): String {
        var formattedPhone = phone
        try {
            // For "+1" numbers, spaces and dashes are removed, "+1" is dropped, and the rest is
            // left-padded to ten digits and masked as (AAA)EEE-LLLL, so "+1 555-123-4567" becomes
            // "(555)123-4567". If parsing fails, the catch returns whatever formattedPhone last
            // held.
            if (phone.startsWith("+1")) {
                val strippedPhone = phone.replace(" ", "").replace("-", "")
                var beginIndex = 0
                var endIndex = strippedPhone.length - 1
                var readyToTrim = false
                // A hand-written trim: beginIndex first skips characters with code 32 or lower,
                // then endIndex moves back past them.
                while (beginIndex <= endIndex) {
                    val test = if (readyToTrim) strippedPhone[endIndex].code <= 32 else strippedPhone[beginIndex].code <= 32
                    if (!readyToTrim) {
                        if (test) beginIndex++ else readyToTrim = true
                    } else {
                        if (test) endIndex-- else break
                    }
                }
                formattedPhone = strippedPhone.subSequence(beginIndex, endIndex + 1).toString()
                val sub = formattedPhone.substring(2, formattedPhone.length).toLong()
                val mask = "({0}){1}-{2}"
                // Left-pads to ten digits, so 5551234 becomes "0005551234". Any extra digits end
                // up in lineNumber.
                val phoneNumberFormat = DecimalFormat("0000000000")
                val phoneNumber = phoneNumberFormat.format(sub)
                val areaCode = phoneNumber.substring(0, 3)
                val exchange = phoneNumber.substring(3, 6)
                val lineNumber = phoneNumber.substring(6)
                val myFormat = MessageFormat(mask)
                formattedPhone = myFormat.format(arrayOf(areaCode, exchange, lineNumber))
            } else {
                // Other numbers use the platform formatter for the default locale's country. Below
                // LOLLIPOP the input is returned unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) formattedPhone =
                    PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedPhone
    }

    fun formatAmount(amount: Double): String {
        val value = (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat)
            .apply { applyPattern("##0E0") }
            .format(amount)
        // The last character of the engineering-notation text is the exponent's final digit, and
        // dividing it by 3 picks the suffix.
        var format = value.replace("E[0-9]".toRegex(), SUFFIX[Character.getNumericValue(value.get(value.length - 1)) / 3])
        // This loop drops the character just before the suffix until the text fits MAX_LENGTH and
        // no longer ends in a dot plus suffix, so "12.K" becomes "12K".
        while (format.length > MAX_LENGTH || format.matches("[0-9]+\\.[A-Z]".toRegex())) {
            format = format.substring(0, format.length - 2) + format.substring(format.length - 1)
        }
        return format
    }
}
