package com.mivitra.lib.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Formats a national phone number as it is typed, by the rules of the country whose calling code
 * was set (e.g. "+1": "4155550100" becomes "415-555-0100"), then calls onChange.
 */
class PhoneTextWatcher(private val onChange: () -> Unit) : TextWatcher {
    private var countryCode: String? = null
    private var formatting = false

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = format(s.toString())
        if (formatted != null && formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        onChange()
    }

    private fun format(text: String): String? {
        val code = countryCode?.removePrefix("+")?.toIntOrNull() ?: return null
        val util = PhoneNumberUtil.getInstance()
        val formatter = util.getAsYouTypeFormatter(util.getRegionCodeForCountryCode(code))
        var result = ""
        for (c in "+$code" + text.filter { it.isDigit() }) result = formatter.inputDigit(c)
        // The calling code and the space after it are dropped, leaving the national part.
        return result.removePrefix("+$code").trim()
    }
}
