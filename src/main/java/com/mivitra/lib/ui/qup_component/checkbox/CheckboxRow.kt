/*
 * Builds a selectable row from an Item and its style Rules, showing a label, an optional price and
 * a check or radio indicator whose state lives in the view's isSelected flag. getView must run
 * first, because isChecked and getData read the container it stores. A tap either opens a dialog
 * listing the first modifier group's modifiers, or toggles the indicator and reports a CHECK
 * action through bloc. Saving that dialog recomputes the price and shown value from the selected
 * modifiers and reports a MODIFIER action.
 */
package com.mivitra.lib.ui.qup_component.checkbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.createDialog
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.models.getView
import com.mivitra.lib.ui.models.icon
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import kotlinx.android.synthetic.main.checkbox_row.view.*

/**
 * Checkbox row with extra features:
 *
 * Render a modifier list
 *
 * @param context
 * @param rules is the style rules
 * @param item is logic content
 */
class CheckboxRow(
    val context:Context,
    val rules:Rules,
    item: Item
):QUpViewImpl(item) {

    // Assigned only in getView, so reading isChecked or calling getData before it throws
    // UninitializedPropertyAccessException.
    lateinit var container:View

    override fun getView(): View {
        val root = LayoutInflater.from(context).inflate(R.layout.checkbox_row, null, false)
        // A non-null titleLabel from the rules takes precedence over the item's own name.
        root.tv_label.text = rules.titleLabel ?: item.name
        root.tv_label.setCompoundDrawablesRelativeWithIntrinsicBounds(rules.icon(),0,0,0)
        if(item.isSellable == true){
            item.price?.let {
                root.checkbox.text = NumberUtils.roundNumber(it.iso, it.value)
            }
        }
        // A stored fieldValue overrides the item's selection. A String is parsed with toBoolean,
        // so only "true" in any letter case gives true, and any other value is cast to Boolean.
        if(fieldValue != null){
            item.isSelected = when(fieldValue){
                is String->(fieldValue as String).toBoolean()
                else->fieldValue as Boolean
            }
        }
        root.checkbox.isSelected = item.isSelected
        root.checkbox.setOnClickListener {
            // Modifiers take precedence over toggling. An actionable item without modifiers
            // ignores the tap here.
            if(item.hasModifiers()){
                showModifier(root)
            }else if(item.isActionable != true){
                // The state is flipped before bloc runs, so the callback sees the proposed value.
                // A false result reverts it to unchecked, while null or any non-Boolean result
                // keeps it. Toggling here never writes back to item.isSelected.
                root.checkbox.isSelected = !root.checkbox.isSelected
                val res = bloc?.invoke(Pair(QUpAction.CHECK, root.checkbox.isSelected))
                if(res is Boolean){
                    if(res == false){
                        root.checkbox.isSelected = false
                    }
                }
            }
        }

        root.checkbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,if(rules.style == "circle") R.drawable.radio_selector else R.drawable.checkbox_selector, 0)
        // The row is clickable only when it is fieldable or sellable.
        root.checkbox.isEnabled = item.isFieldable == true || item.isSellable == true
        if(rules.showDivider == true){
            root.view_divider.visibility = View.VISIBLE
        }else{
            root.view_divider.visibility = View.GONE
        }

        container =  root
        return root
    }

    var isChecked:Boolean
        get(){
            return container.findViewById<TextView>(R.id.checkbox).isSelected
        }
        set(value) {
            container.findViewById<TextView>(R.id.checkbox).isSelected = value
        }

    override fun getData(): HashMap<String, Any?> {
        val data = super.getData()

        val isChecked = container.findViewById<TextView>(R.id.checkbox).isSelected
        // PriceCurrency returns the item's price whatever the check state. String returns "true"
        // or "false", and any other type returns the Boolean itself.
        when(rules.fieldType){
            "PriceCurrency"-> data["fieldValue"] = item.price
            "String"-> data["fieldValue"] = isChecked.toString()
            else -> data["fieldValue"] = isChecked
        }

        // put children
        data["children"] = getSelectedChildren()

        return data
    }

    /**
     * show modifier dialog
     */
    private fun showModifier(container: View){
        (context as? FragmentActivity)?.let {
            it.createDialog().let { dialog->
                val dialogView =  LayoutInflater
                    .from(context)
                    .inflate(R.layout.dialog_container, null, false)
                dialogView.findViewById<LinearLayout>(R.id.ll_modifier).removeAllViews()
                // Only the first modifier group is rendered.
                val modifierGroup = item.modifierGroups?.get(0)
                val modifiers = modifierGroup?.modifiers
                views.clear()// clear last instants

                modifiers?.let { modifiers->
                    for(modifier in modifiers){
                        val view = modifier.getView(context)
                        // For example, with selectionMax 2 and two modifiers already selected, a
                        // third selection counts 3. Because 2 >= 3 fails, that modifier is reset
                        // and false is returned. The parent stays selected because the count is
                        // taken before the reset.
                        view.bloc = { payload ->
                            // keep the modifier's flag in step with its row's checked state
                            ((payload as? Pair<*, *>)?.second as? Boolean)?.let { modifier.isSelected = it }
                            // count selected modifiers and enforce the group's selection limit
                            val selectedSize = modifiers.count { it.isSelected }
                            container.checkbox.isSelected = selectedSize > 0
                            val withinLimit = modifierGroup!!.selectionMax >= selectedSize
                            if(!withinLimit) modifier.isSelected = false
                            withinLimit
                        }

                        dialogView.findViewById<LinearLayout>(R.id.ll_modifier).addView(view.getView())
                    }
                }

                dialogView.findViewById<TextView>(R.id.imv_close).setOnClickListener {
                    dialog.cancel()
                }

                // save handler: update price and selected value
                dialogView.findViewById<TextView>(R.id.imv_save).setOnClickListener {
                    if(item.isSellable == true){
                        var iso:String? = null
                        var amount:Double = 0.0
                        // Only selected prices are summed, but iso comes from the last modifier
                        // that has a price, selected or not. With A at 1.5 selected and B at 2.0
                        // unselected, the amount is 1.5 and the currency is B's.
                        modifiers?.forEach { item->
                            item.price?.let { price->
                                if(item.isSelected){
                                    amount += price.value
                                }
                                iso = price.iso
                            }
                        }
                        container.checkbox.text = NumberUtils.roundNumber(iso, amount)
                    }

                    if(item.isFieldable == true){
                        // Shows the fieldValue of the first selected modifier, or hides the value
                        // when none is selected.
                        val value = modifiers?.firstOrNull() { item->
                            item.isSelected
                        }?.rules?.fieldValue
                        container.findViewById<TextView>(R.id.tv_value).visibility  = if(value == null) View.GONE else View.VISIBLE
                        container.findViewById<TextView>(R.id.tv_value).text  = value.toString()
                    }
                    // Save reports the MODIFIER action with an empty payload but leaves the dialog
                    // open.
                    bloc?.invoke(Pair(QUpAction.MODIFIER,""))
                }

                dialog.setContentView(dialogView)
                dialog.show()
            }
        }
    }
}
