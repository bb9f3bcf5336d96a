/*
 * Checks a string for twelve digits in groups of 6, 2 and 4, with an optional hyphen between
 * groups. The middle pair of the first group must be 01–12 and its last pair 01–31.
 */
package com.ralvalix.pegasus.util

import java.util.regex.Matcher
import java.util.regex.Pattern

object ICValidator {

    /**
     * matches() must cover the whole input, so leading or trailing text fails.
     */
    private val ICUMBER_PATTERN = ("([0-9][0-9])((0[1-9])|(1[0-2]))((0[1-9])|([1-2][0-9])|(3[0-1]))\\-?"
            + "([0-9][0-9])\\-?"
            + "([0-9][0-9][0-9][0-9])\$")
    private var pattern: Pattern? = null
    private var matcher: Matcher? = null

    fun validate(icNumber: String): Boolean {
        pattern = Pattern.compile(ICUMBER_PATTERN)
        matcher = pattern!!.matcher(icNumber)
        return matcher!!.matches()
    }
}
