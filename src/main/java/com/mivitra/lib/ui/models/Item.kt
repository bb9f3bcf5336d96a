/*
 * Serializable model of one menu entry or form component, read from JSON through Gson's
 * SerializedName mapping. Its componentType string chooses the view built for it in Item.getView,
 * where the same Item is passed to the view together with its Rules. Items nest through items and
 * through modifierGroups, whose modifiers are Items as well. validData and hasModifiers derive
 * answers from the nullable fields, treating null and empty lists alike.
 */
package com.mivitra.lib.ui.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Item : Serializable {
    companion object {
        const val INT = "Int"
        const val DOUBLE = "Double"
        const val BOOL = "Bool"
        const val DATE = "Date"
        const val STRING = "String"
        const val STRING_ARRAY = "[String]"
        const val GROCERY_ITEM = "GroceryItem"
        const val GROCERY_ITEM_ARRAY = "[GroceryItem]"
        const val PRICE_CURRENCY = "PriceCurrency"
        
        /**
         * Of these component keys, only TEXT_AREA_ROW through QUANTITY_CHECKLIST (but not
         * CHILD_REN, KEY_TITLE or KEY_QUANTITY) are compared with componentType in Item.getView;
         * the match is exact and case-sensitive.
         */
        const val CHILD_REN = "children"
        const val KEY_TITLE = "title"
        const val KEY_QUANTITY = "quantity"
        const val TEXT_AREA_ROW = "text-area-row"
        const val CHECKBOX_ROW = "checkbox-row"
        const val UPLOAD_IMAGES_ROW = "upload-images-row"
        const val PRICE_RANGE_ROW = "price-range-row"
        const val COUNTER_ROW = "counter-row"
        const val NOTES_ROW = "notes-row"
        const val BUTTON_ROW = "button-row"
        const val DISPLAY_PHOTO = "display-photo"
        const val CHECKBOX_AMOUNT_ROW = "checkbox-amount-row"
        const val DISPLAY_ITEM = "display-item"
        const val DISPLAY_ITEMIZE = "display-itemize"
        const val DIVIDER = "divider"
        const val QUANTITY_CHECKLIST = "quantity-checklist"

        const val FIELD_KEY = "fieldKey"
        const val FIELD_TYPE = "fieldType"
        const val FIELD_VALUE = "fieldValue"
        const val cashOnDelivery = "cashOnDelivery"
        const val cashOnPickUp = "cashOnPickup"
        const val packageInfo = "packageInfo"
    }

    /**
     * The componentType.
     */
    @SerializedName(
        value = "componentType",
        alternate = ["component-type"]
    )
    /**
     * Gson reads this from either the "componentType" or the "component-type" JSON key and writes
     * it under "componentType".
     */
    var componentType: String? = null
    val id: String? = null
    val name: String? = null
    var title: String? = null
    val description: String? = null
    val available: Boolean? = null
    val isSellable: Boolean? = null
    val isFieldable: Boolean? = null
    val isQuotable: Boolean? = null
    val isFlatFee: Boolean? = null
    val isRequired: Boolean? = null
    val isActionable: Boolean? = null
    val modifierGroups: ArrayList<ModifierGroup>? = null
    val items: ArrayList<Item>? = null
    val photoURL: ArrayList<String>? = null
    val overrides: List<Override>? = null
    val rules: Rules? = null
    var value: Any? = null
    var fieldType: String? = null
    var price: CurrencyPrice? = null

    /**
     * Non-null with a false default, unlike the nullable Boolean flags above, so it needs no null
     * check.
     */
    var isSelected: Boolean = false

    /**
     * False only when price and value are both null and photoURL and items are each null or empty;
     * for example, with no price or value, an empty photoURL and one child item, the result is
     * true.
     */
    val validData: Boolean get() {
        return  !(price == null
                && value == null
                && (photoURL == null || photoURL.isEmpty())
                && (items == null || items.isEmpty()))
    }

    /**
     * A null available counts as false, so an item needs available == true and at least one
     * modifier group to report modifiers.
     */
    fun hasModifiers(): Boolean {
        return available == true && modifierGroups != null && modifierGroups.isNotEmpty()
    }
}
