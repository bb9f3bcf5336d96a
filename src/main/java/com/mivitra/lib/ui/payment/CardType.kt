package com.mivitra.lib.ui.payment

/**
 * Card brands told apart by the number's first digits, with the number lengths and security code
 * length of each.
 */
enum class CardType(private val prefix: String, val lengths: IntRange, val cvvLength: Int) {
    VISA("4", 16..16, 3),
    MASTERCARD("5[1-5]|2[2-7]", 16..16, 3),
    AMEX("3[47]", 15..15, 4),
    UNION_PAY("62", 16..19, 3),
    UNKNOWN("", 12..19, 3);

    companion object {
        fun of(number: String): CardType =
            values().firstOrNull { it != UNKNOWN && Regex("^(${it.prefix})").containsMatchIn(number) } ?: UNKNOWN
    }
}
