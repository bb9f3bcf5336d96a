/*
 * Builds the component view for an Item by matching its componentType against the Item constants.
 * Each call constructs a new view; nothing is cached. Most components receive the item's Rules,
 * with an all-default Rules object standing in when the item has none, so they never receive null
 * rules. Divider and the fallback component receive only the item.
 */
@file:JvmName("ItemKt")

package com.mivitra.lib.ui.models

import android.annotation.SuppressLint
import android.content.Context

import com.mivitra.lib.ui.qup_component.QUpViewImpl
import com.mivitra.lib.ui.qup_component.UnKnowComponent
import com.mivitra.lib.ui.qup_component.button.ButtonRow
import com.mivitra.lib.ui.qup_component.checkbox.CheckboxRow
import com.mivitra.lib.ui.qup_component.chekbox_amount.CheckboxAmountRow
import com.mivitra.lib.ui.qup_component.counter.CounterRow
import com.mivitra.lib.ui.qup_component.divier.Divider
import com.mivitra.lib.ui.qup_component.image.DisplayImageItem
import com.mivitra.lib.ui.qup_component.image.UploadImageRow
import com.mivitra.lib.ui.qup_component.item_view.ItemDisplay
import com.mivitra.lib.ui.qup_component.item_view.ItemizeDisplay
import com.mivitra.lib.ui.qup_component.note.NotesRow
import com.mivitra.lib.ui.qup_component.price_range.PriceRangeRow
import com.mivitra.lib.ui.qup_component.quantity_check_list.QuantityList
import com.mivitra.lib.ui.qup_component.text_area.TextAreaRow

@SuppressLint("SuspiciousIndentation")
fun Item.getView(context: Context): QUpViewImpl {
    val mRules : Rules = rules ?: Rules()
        // A null or unlisted componentType falls to UnKnowComponent; for example "counter-row"
        // yields a CounterRow, while "Counter-Row" does not match and gives UnKnowComponent.
        when(this.componentType) {
            Item.TEXT_AREA_ROW -> return TextAreaRow(context, mRules, this)
            Item.CHECKBOX_ROW -> return CheckboxRow(context, mRules, this)
            Item.UPLOAD_IMAGES_ROW -> return UploadImageRow(context, mRules, this)
            Item.PRICE_RANGE_ROW -> return PriceRangeRow(context, mRules, this)
            Item.COUNTER_ROW -> return CounterRow(context, mRules, this)
            Item.NOTES_ROW -> return NotesRow(context, mRules, this)
            Item.BUTTON_ROW -> return ButtonRow(context, mRules, this)
            Item.DISPLAY_PHOTO -> return DisplayImageItem(context, mRules, this)
            Item.DISPLAY_ITEM -> return ItemDisplay(context, mRules, this)
            Item.DISPLAY_ITEMIZE -> return ItemizeDisplay(context, mRules, this)
            // Divider is built without Rules, so mRules is unused on this branch.
            Item.DIVIDER -> return Divider(context, this)
            Item.CHECKBOX_AMOUNT_ROW -> return CheckboxAmountRow(context, mRules, this)
            Item.QUANTITY_CHECKLIST -> return QuantityList(context, mRules, this)
            else -> return UnKnowComponent(context, this)
        }
    }
