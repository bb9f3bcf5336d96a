/*
 * Builds the row for an item that takes a currency amount, from the item and its rules. Tapping
 * the checkbox either toggles selection or, for items with modifiers, opens a dialog where an
 * amount is typed and checked against the rules' minimum and maximum. On save the dialog stores a
 * CurrencyPrice in fieldValue, marks the item selected and writes the amount, and any matching
 * price-range modifier price, back into the row from getView. Changes are reported through bloc as
 * QUpAction.CHECK or QUpAction.MODIFIER, and validValue requires a saved amount.
 */
package com.mivitra.lib.ui.qup_component.chekbox_amount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.mivitra.lib.R
import com.mivitra.lib.library.util.KeyboardUtil
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.createDialog
import com.mivitra.lib.ui.models.CurrencyPrice
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.models.getView
import com.mivitra.lib.ui.models.icon
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import com.mivitra.lib.ui.qup_component.checkbox.CheckboxRow
import kotlinx.android.synthetic.main.checkbox_amount_row.view.*
import kotlinx.android.synthetic.main.dialog_container.view.*

@SuppressLint("InflateParams")
class CheckboxAmountRow(val context: Context, val rules: Rules, item: Item) :
    QUpViewImpl(item) {

    // Copied from item.price in getView; the dialog's save builds a CurrencyPrice from its iso and
    // symbol only when it is non-null.
    var price: CurrencyPrice? = null
    override fun getView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.checkbox_amount_row, null, false)
        // The fallback to the item name is used only in the required-field text; otherwise the
        // label shows rules.titleLabel as it is.
        val label = rules.titleLabel ?: item.name
        view.tv_label.text =
            if (item.isRequired == true) HtmlCompat.fromHtml(
                context.getString(R.string.format_required, label),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            else rules.titleLabel
        // The trailing detail icon appears only when urlHint is non-empty, and the click listener
        // below repeats that check, so a label without a hint does nothing when tapped.
        view.tv_label.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (rules.urlHint.isNullOrEmpty()) 0 else R.drawable.ic_detail,
            0,
        )
        view.tv_label.setOnClickListener {
            if (!rules.urlHint.isNullOrEmpty()) {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(false)
                builder.build().launchUrl(context, Uri.parse(rules.urlHint))
            }
        }
        // icon() yields 0 when there is no icon, and then imv_start keeps the visibility set in
        // the layout.
        val iconRes = rules.icon()
        if (iconRes != 0) {
            view.imv_start.visibility = View.VISIBLE
            view.imv_start.setImageResource(iconRes)
        }
        // When the item is sellable and fieldValue already holds a CurrencyPrice, the row reopens
        // selected and shows the amount and the price of the matching modifier.
        price = item.price
        if (item.isSellable == true && fieldValue is CurrencyPrice) {
            item.isSelected = true
            val currencyPrice = fieldValue as CurrencyPrice
            // get(0) throws on an empty group list, so that case is treated the same as having no
            // modifiers.
            val modifierItems =
                try {
                    item.modifierGroups?.get(0)?.modifiers
                } catch (ignored: Throwable) {
                    null
                }
            getPriceModifierItem(currencyPrice.value, modifierItems)?.price?.let {
                view.checkbox.text = NumberUtils.roundNumber(it.iso, it.value)
            }
            view.tv_value.text = NumberUtils.roundNumber(currencyPrice.iso, currencyPrice.value)
        }
        view.checkbox.isSelected = item.isSelected
        view.checkbox.setOnClickListener {
            // For items with modifiers a tap on a selected row clears the amount, both texts and
            // the selection, while a tap on an unselected row opens the amount dialog; the plain
            // toggle below is skipped in both cases.
            if (item.hasModifiers()) {
                if (item.isSelected) {
                    view.checkbox.text = null
                    view.tv_value.text = null
                    fieldValue = null
                    item.isSelected = false
                    view.checkbox.isSelected = false
                    bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                } else showModifier(view)
                return@setOnClickListener
            }
            if (context is Activity) {
                KeyboardUtil(context, view)
            }
            item.isSelected = !item.isSelected
            view.checkbox.isSelected = item.isSelected

            // If the listener returns false the row is forced back to unselected, which vetoes a
            // check; a null or non-Boolean result keeps the toggled state.
            val onCheck = bloc?.invoke(Pair(QUpAction.CHECK, item.isSelected))
            if (onCheck is Boolean && !onCheck) {
                view.checkbox.isSelected = false
                item.isSelected = false
            }
        }
        // Only the style "circle" gets the radio selector; any other value, including null, gets
        // the checkbox selector.
        view.checkbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (rules.style == "circle") R.drawable.radio_selector else R.drawable.checkbox_selector,
            0,
        )
        // A null isFieldable or isSellable counts as false, so the checkbox is enabled only when
        // one of them is true.
        view.checkbox.isEnabled = item.isFieldable == true || item.isSellable == true

        if (rules.showDivider == true) view.viewDivider.visibility = View.VISIBLE
        else view.viewDivider.visibility = View.GONE
        return view
    }

    // Adds the current amount, or null, to the base data under the key "fieldValue".
    override fun getData(): HashMap<String, Any?> {
        return super.getData().apply {
            put("fieldValue", fieldValue)
        }
    }

    // Becomes true only after an amount is saved in the dialog, and becomes false again when the
    // row is cleared.
    override fun validValue(): Boolean {
        return fieldValue != null
    }

    // Replaces the literal placeholders ${minAmount} and ${maxAmount} with the rounded first entry
    // of the matching rules list, e.g. "Min ${minAmount}" with a minimum of 10 becomes "Min "
    // followed by roundNumber(iso, 10.0); a placeholder whose list is null stays as written.
    private fun formatMinMax(text: String): String {
        var string = text
        val minPrice = rules.minAmount?.get(0)
        if (minPrice != null && text.contains("\${minAmount}")) {
            string = text.replace("\${minAmount}", NumberUtils.roundNumber(minPrice.iso, minPrice.value))
        }
        val maxPrice = rules.maxAmount?.get(0)
        if (maxPrice != null && string.contains("\${maxAmount}")) {
            string = string.replace("\${maxAmount}", NumberUtils.roundNumber(maxPrice.iso, maxPrice.value))
        }
        return string
    }

    // Nothing happens unless the context is a FragmentActivity and createDialog returns a dialog.
    private fun showModifier(container: View) {
        (context as? FragmentActivity)?.let {activity ->
            val dialog = activity.createDialog()
            dialog?.let {
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_container, null, false)
                KeyboardUtil(activity, view)
                view.ll_modifier.removeAllViews()
                view.edt_amount.visibility = View.VISIBLE
                view.edt_amount.hint = formatMinMax(rules.placeholder ?: "")

                // Prefills the previous amount as the Double's string, so 25 shows as "25.0".
                if (fieldValue is CurrencyPrice) {
                    val currencyPrice = fieldValue as CurrencyPrice
                    view.edt_amount.setText(currencyPrice.value.toString())
                }

                // "phonePad" gives phone input; "decimalPad" and every other value give decimal
                // number input.
                when(rules.keyboardType) {
                    "decimalPad" -> {
                        view.edt_amount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    "phonePad" -> {
                        view.edt_amount.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    else -> view.edt_amount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }

                view.tv_title.text = rules.titleLabel
                view.sub_title.text = rules.descriptionLabel
                // Missing bounds default to 0 and Double.MAX_VALUE, so without a maximum any
                // amount at or above the minimum passes.
                val minAmount = rules.minAmount?.get(0)?.value ?: 0.0
                val maxAmount = rules.maxAmount?.get(0)?.value ?: Double.MAX_VALUE
                view.edt_amount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    // Save is disabled first and re-enabled only when the text parses to a value
                    // inside the inclusive bounds; e.g. with a minimum of 10 and a maximum of 100,
                    // "5" shows the minimum error in red, "150" the maximum error, and "50"
                    // enables save. Empty text clears the error but leaves save disabled, while
                    // "." or unparsable text returns early and keeps whatever error was shown.
                    override fun onTextChanged(txt: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        view.imv_save.isEnabled = false
                        val text = view.edt_amount.text.toString()
                        if (text.isEmpty()) {
                            view.tv_error.visibility = View.GONE
                            view.edt_amount.background = AppCompatResources.getDrawable(context, R.drawable.bg_edt_green)
                        } else {
                            if (text.isNotEmpty() && text != ".") {
                                val value = text.toDoubleOrNull() ?: return
                                if (value < minAmount) {
                                    view.tv_error.text = formatMinMax(rules.minErrorMessage ?: "")
                                    view.tv_error.visibility = View.VISIBLE
                                    view.edt_amount.background = AppCompatResources.getDrawable(context, R.drawable.bg_edt_red)
                                } else if (value > maxAmount) {
                                    view.tv_error.text = formatMinMax(rules.maxErrorMessage ?: "")
                                    view.tv_error.visibility = View.VISIBLE
                                    view.edt_amount.background = AppCompatResources.getDrawable(context, R.drawable.bg_edt_red)
                                } else {
                                    view.imv_save.isEnabled = true
                                    view.tv_error.visibility = View.GONE
                                    view.edt_amount.background = AppCompatResources.getDrawable(context, R.drawable.bg_edt_green)
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })
                // Only the first modifier group is listed, and views is cleared so each opening of
                // the dialog rebuilds the list from scratch.
                val modifierGroup = item.modifierGroups?.get(0)
                val modifiers = modifierGroup?.modifiers
                views.clear()
                modifiers?.let {
                    modifierGroup?.let { group ->
                        modifiers.forEach { item ->
                            val modifierView = item.getView(context)
                            views.add(modifierView)
                            // For a group with selectionMax 1, resetView is called with the tapped
                            // modifier's id before counting. The lambda then counts checked rows,
                            // reports MODIFIER, and returns true while the count does not exceed
                            // selectionMax; e.g. with a maximum of 2 and three checked rows it
                            // returns false.
                            modifierView.bloc = { pair ->
                                if (group.selectionMax == 1) {
                                    views.resetView(item.id)
                                }
                                // Rows that are not checkboxes count by the selection state of their own item
                                val countCheck =
                                    views.count { qupViewImpl ->
                                        (qupViewImpl as? CheckboxRow)?.isChecked ?: qupViewImpl.item.isSelected
                                    }
                                bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                                group.selectionMax >= countCheck
                            }
                            view.ll_modifier.addView(modifierView.getView())
                        }
                    }
                }

                // Closing leaves fieldValue and the row unchanged.
                view.imv_close.setOnClickListener {
                    dialog.cancel()
                }

                // Empty text clears the row just like unselecting it and returns early, so
                // MODIFIER is reported once. Otherwise an amount is stored only when price is
                // non-null, but MODIFIER is still reported when it is null.
                view.imv_save.setOnClickListener {
                    dialog.cancel()
                    val text = view.edt_amount.text?.toString()
                    if (text.isNullOrEmpty()) {
                        fieldValue = null
                        item.isSelected = false
                        container.checkbox.text = null
                        container.tv_value.text = null
                        container.checkbox.isSelected = false
                        bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                        return@setOnClickListener
                    } else if (price != null) {
                        val value = text.toDouble()
                        val currencyPrice =
                            CurrencyPrice().apply {
                                this.iso = price?.iso
                                this.symbol = price?.symbol
                                this.value = value
                            }
                        fieldValue = currencyPrice
                        item.isSelected = true
                        container.checkbox.isSelected = true
                        getPriceModifierItem(value, modifiers)?.price?.let {
                            container.checkbox.text = NumberUtils.roundNumber(it.iso, it.value)
                        }
                        container.tv_value.text =
                            NumberUtils.roundNumber(currencyPrice.iso, currencyPrice.value)
                    }
                    bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                }
                // Touching outside does not close the dialog, so only the close and save buttons
                // end it.
                it.setContentView(view)
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
        }

    }

    // Keeps the "price-range-row" modifiers, sorts them by their first priceToCompare value in
    // ascending order (a missing or failing value sorts last as Double.MAX_VALUE), and returns the
    // first whose rangeOperator test holds. E.g. thresholds 50 "lessThan" and 100
    // "greaterThanOrEqual" with an amount of 120: 120 < 50 fails, 120 >= 100 holds, so the 100
    // modifier is returned.
    private fun getPriceModifierItem(amount: Double, modifiers: List<Item>?): Item? {
        modifiers?.filter { item -> item.componentType == "price-range-row" }
            ?.sortedWith { o1, o2 ->
                compareValues(
                    try {
                        o1.rules?.priceToCompare?.get(0)?.value ?: Double.MAX_VALUE
                    } catch (ignored: Throwable) {
                        Double.MAX_VALUE
                    },
                    try {
                        o2.rules?.priceToCompare?.get(0)?.value ?: Double.MAX_VALUE
                    } catch (ignored: Throwable) {
                        Double.MAX_VALUE
                    }
                )
            }?.forEach {
                // A modifier without a priceToCompare ends the whole search with null, even when a
                // later modifier would match.
                val price =
                    try {
                        it.rules?.priceToCompare?.get(0)
                    } catch (ignored: Throwable) {
                        null
                    }
                    ?: return null
                val priceCompare = price.value
                // An unknown or null operator never matches, and "equal" compares the Doubles
                // exactly.
                val valid =
                    when (it.rules?.rangeOperator) {
                        "greaterThanOrEqual" -> amount >= priceCompare
                        "greaterThan" -> amount > priceCompare
                        "equal" -> amount == priceCompare
                        "lessThanOrEqual" -> amount <= priceCompare
                        "lessThan" -> amount < priceCompare
                        else -> false
                    }
                if (valid) return it
            }
        return null
    }
}
