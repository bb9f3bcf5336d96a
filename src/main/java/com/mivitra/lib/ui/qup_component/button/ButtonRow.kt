/*
 * Renders a form row whose button either reports a plain click or, for items with modifiers, opens
 * a dialog of the first modifier group's options. A restored children list or a selection saved in
 * the dialog becomes fieldValue. That value is shown on the button and returned by getData with
 * the selected ids, while bloc carries CLICK and MODIFIER notices to the owner.
 */
package com.mivitra.lib.ui.qup_component.button

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.createDialog
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.ModifierGroup
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.models.getView
import com.mivitra.lib.ui.models.icon
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import com.mivitra.lib.ui.qup_component.checkbox.CheckboxRow

class ButtonRow(val context: Context, val rules: Rules, item: Item) :
    QUpViewImpl(item) {

    override fun getView(): View {
        val inflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.button_row, null, false)
        root.findViewById<TextView>(R.id.tv_label).setCompoundDrawablesRelativeWithIntrinsicBounds(
            rules.icon(), 0, 0, 0
        )
        root.findViewById<TextView>(R.id.tv_label).text =
            if (item.isRequired == true) HtmlCompat.fromHtml(
                context.getString(
                    R.string.format_required,
                    rules.titleLabel
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ) else rules.titleLabel
        root.findViewById<TextView>(R.id.tv_label).maxLines = 1
        root.findViewById<TextView>(R.id.tv_label).ellipsize = TextUtils.TruncateAt.END
        root.findViewById<TextView>(R.id.btn_row).text = rules.buttonLabel
        // Only sellable items restore a selection and compute a field value when built; otherwise
        // the button keeps buttonLabel.
        if (item.isSellable == true) {
            var modifierGroup: ModifierGroup? = null
            // A modifier is marked selected only if its id is in the restored children list, and a
            // children value that is not an ArrayList unselects them all. Without restored
            // children, modifierGroup stays null, so setFieldValue below changes nothing.
            if (children != null && item.hasModifiers()) {
                modifierGroup = item.modifierGroups?.get(0)
                modifierGroup?.modifiers?.forEach { m ->
                    m.isSelected = (children as? ArrayList<*>)?.contains(m.id) == true
                }
            }
            setFieldValue(modifierGroup?.modifiers, root, modifierGroup)
        }
        // Items without modifiers only notify the owner with CLICK and an empty payload; no value
        // is stored here.
        root.findViewById<TextView>(R.id.btn_row).setOnClickListener {
            if (item.hasModifiers()) {
                showModifier(root)
            } else bloc?.invoke(Pair(QUpAction.CLICK, ""))
        }

        if (rules.showDivider == true){
            root.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
        }else {
            root.findViewById<View>(R.id.view_divider).visibility = View.GONE
        }
        return root
    }

    private fun showModifier(container: View) {
        (context as? FragmentActivity)?.createDialog()?.apply dialog@{
            val view =
                LayoutInflater.from(this@ButtonRow.context).inflate(R.layout.dialog_container, null, false).apply {
                    findViewById<LinearLayout>(R.id.ll_modifier).removeAllViews()
                    item.modifierGroups?.get(0).let { group ->
                        this.findViewById<TextView>(R.id.tv_title).text = group?.name
                        this.findViewById<TextView>(R.id.sub_title).text = group?.description
                        if (group?.description.isNullOrEmpty()) {
                            this.findViewById<TextView>(R.id.sub_title).visibility = View.GONE
                        }

                        val modifiers = group?.modifiers
                        // views is rebuilt on every opening, so rows from an earlier dialog are
                        // dropped before the base helpers use it.
                        views.clear()
                        // Each row's callback runs on a change. When selectionMax is 1, it first
                        // clears every other row; it then counts the rows that are checked or
                        // selected and notifies the owner. With selectionMax 2 and a third box
                        // checked, size is 3 and the callback returns false.
                        modifiers?.forEach { modifier ->
                            val modifierView = modifier.getView(this@ButtonRow.context)
                            // Returns whether the number of selected modifiers is still within the allowed maximum
                            modifierView.bloc = {
                                if (group?.selectionMax == 1) views.resetView(modifier.id)
                                val size =
                                    views.count { (it as? CheckboxRow)?.isChecked ?: it.item.isSelected }
                                bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                                (group?.selectionMax ?: 0) >= size
                            }
                            views.add(modifierView)
                            findViewById<LinearLayout>(R.id.ll_modifier).addView(modifierView.getView())
                        }

                        // Closing only cancels the dialog; checkbox states are not copied into the
                        // items, so the shown value stays as before.
                        this.findViewById<TextView>(R.id.imv_close).setOnClickListener {
                            this@dialog.cancel()
                        }
                        // Saving copies each checkbox state into its item before recomputing,
                        // because setFieldValue and validValue read item.isSelected. The owner
                        // gets MODIFIER even when the item is not sellable.
                        this.findViewById<TextView>(R.id.imv_save).setOnClickListener {
                            this@dialog.cancel()
                            if (item.isSellable == true) {
                                views.forEach {
                                    if (it is CheckboxRow) {
                                        it.item.isSelected = it.isChecked
                                    }
                                }
                                setFieldValue(modifiers, container, group)
                            }
                            bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                        }
                    }

                }
            this.setContentView(view)
            this.show()
        }

    }

    /**
     * Does nothing unless both the list and the group are given. With selectionMax 1 or less, the
     * value is the first selected modifier's field value, or buttonLabel if none is selected.
     * Otherwise it is the sum of the selected prices passed through NumberUtils.roundNumber:
     * selected 2.5 and 1.0 with an unselected 3.0 give 3.5. The currency code comes from the last
     * modifier with a price, selected or not.
     */
    private fun setFieldValue(
        modifiers: List<Item>?,
        container: View,
        modifierGroup: ModifierGroup?
    ) {
        if (modifiers != null && modifierGroup != null) {
            fieldValue = if (modifierGroup.selectionMax <= 1) {
                modifiers.firstOrNull { it.isSelected }?.rules?.fieldValue ?: rules.buttonLabel
            } else {
                var sum = 0.0
                var iso: String? = null
                modifiers.forEach { modifier ->
                    modifier.price?.let {
                        iso = it.iso
                        if (modifier.isSelected) sum += it.value
                    }
                }
                NumberUtils.roundNumber(iso, sum)
            }
            container.findViewById<TextView>(R.id.btn_row).text = fieldValue?.toString()
        }
    }

    /**
     * Adds the shown value and the ids of the selected modifiers in the first group to the base
     * keys.
     */
    override fun getData(): HashMap<String, Any?> {
        return super.getData().apply {
            this["fieldValue"] = fieldValue
            this["children"] = getSelectedChildren()
        }
    }
    /**
     * With modifiers, the selected count must lie within selectionMin to selectionMax inclusive,
     * so min 1, max 2 with none selected fails. A missing group counts as zero against limits of
     * zero. Without modifiers, the row is valid once fieldValue is set.
     */
    override fun validValue(): Boolean {
        var isValid = false
        if (item.hasModifiers()) {
            val modifierGroup = item.modifierGroups?.get(0)
            val count = modifierGroup?.modifiers?.count { it.isSelected } ?: 0
            isValid = (count >= (modifierGroup?.selectionMin ?: 0) && count <= (modifierGroup?.selectionMax
                ?: 0))
        } else if (fieldValue != null) {
            isValid = true
        }
        return isValid
    }
}
