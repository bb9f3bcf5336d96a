/*
 * Serializable per-component configuration, read from JSON and passed alongside an Item to the
 * view Item.getView builds. It carries labels, placeholders, character limits, an error message
 * for each bound, a field key, type and value, selection limits, and price bounds. The icon field
 * holds one of the qup_ keys, which Rules.icon() turns into a drawable.
 */
package com.mivitra.lib.ui.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Rules: Serializable {
    /**
     * Icon keys compared with the icon field in Rules.icon(); qup_luggage, qup_adds and qup_seats
     * have no drawable there.
     */
    companion object {
        const val qup_promo = "qup-promo"
        const val qup_cop = "qup-cop"
        const val qup_box = "qup-box"
        const val qup_cash = "qup-cash"
        const val qup_kg = "qup-kg"
        const val qup_cod = "qup-cod"
        const val qup_wallet = "qup-wallet"
        const val qup_luggage = "qup-luggage"
        const val qup_adds = "qup-adds"
        const val qup_seats = "qup-seats"
        const val qup_ruler = "qup-ruler"
        const val CIRCLE = "circle"
        const val SQUARE = "square"
    }

    val fieldKey: String? = null
    val fieldType: String? = null
    var fieldValue: Any?= null
    val titleLabel: String? = null
    val descriptionLabel: String? = null
    val buttonLabel: String? = null
    val placeholder: String? = null
    val iconEmoji: String? = null
    val characterLimit: Int? = null
    val icon: String? = null
    /**
     * headerLabel, primaryButtonText and secondaryButtonText are non-null Strings, unlike the
     * other text fields.
     */
    val headerLabel: String = ""
    val keyboardType: String? = null
    val primaryButtonText: String = ""
    val secondaryButtonText: String = ""
    val urlHint: String? = null
    val placeholder1: String? = null
    val placeholder2: String? = null
    val characterLimit2: Int? = null
    val minErrorMessage: String? = null
    val maxErrorMessage: String? = null
    val errorMessage: String? = null
    /**
     * Gson reads this field from the "checkbox-style" JSON key rather than "style".
     */
    @SerializedName(value = "checkbox-style")
    val style: String? = null
    val threshold: Int? = null
    val selectionMin: Int? = null
    val selectionMax: Int? = null
    val showDivider: Boolean? = null
    val rangeOperator: String? = null
    /**
     * These price bounds are lists of CurrencyPrice, each entry carrying its own iso and symbol.
     */
    var priceToCompare: List<CurrencyPrice>? = null
    var minAmount : List<CurrencyPrice>? = null
    var maxAmount : List<CurrencyPrice>? = null
}
