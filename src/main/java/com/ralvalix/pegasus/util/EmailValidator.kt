/*
 * Checks strings against fixed regular expressions and strips a set of symbols from text. The two
 * validate methods store their compiled pattern and matcher in object fields that each call
 * overwrites.
 */
package com.ralvalix.pegasus.util

import java.util.regex.Matcher
import java.util.regex.Pattern

object EmailValidator {
    /**
     * Only letters, digits, underscores and hyphens are allowed in dot-separated runs, so a plus
     * sign fails. The domain must end in a label of 2 to 4 letters, so a six-letter final label is
     * rejected.
     */
    private val EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,4})\$"
    private var pattern: Pattern? = null
    private var matcher: Matcher? = null

    fun validate(email: String): Boolean {
        pattern = Pattern.compile(EMAIL_PATTERN)
        matcher = pattern!!.matcher(email)
        return matcher!!.matches()
    }

    fun validateName(name: String): Boolean {
        // Allows 1 to 50 ASCII letters, spaces, commas, periods or semicolons. Digits and accented
        // letters fail.
        val NAME_PATTERN = "^[a-zA-Z ,.;]{1,50}$"
        pattern = Pattern.compile(NAME_PATTERN)
        matcher = pattern!!.matcher(name)
        return matcher!!.matches()
    }

    // Removes every special character found in the input.
    fun validateSpecialCharacter(character: String): String {
        var specialTxt = character
        val SPECIAL_CHARACTERS = "[!@#\$%&*()_^+=|<>?{}/\"\\[\\]~-]"
        val matcher = Pattern.compile(SPECIAL_CHARACTERS).matcher(character)
        // Matches are found in the original input, and each replace removes every copy of that
        // symbol, so later matches of the same symbol change nothing.
        while (matcher.find()) {
            specialTxt = specialTxt.replace(matcher.group(), "")
        }
        return specialTxt
    }

}
