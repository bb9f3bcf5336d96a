/*
 * Base for form components built from an Item. setValue restores fieldValue and children from
 * saved entries, and subclasses extend the identity keys that getData returns. valid calls
 * validValue unless isRequired is false. bloc reports actions to the owner, and views holds the
 * child rows that the selection helpers act on.
 */
package com.mivitra.lib.ui.qup_component

import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.ModifierGroup
import com.mivitra.lib.ui.qup_component.checkbox.CheckboxRow
import com.mivitra.lib.ui.qup_component.quantity_check_list.CheckListRow

abstract class QUpViewImpl(val item: Item) : QUpView {
    var bloc: ((Pair<QUpAction, Any>) -> Any?)? = null
    var fieldValue: Any? = null
    var children: Any? = null
    val views = ArrayList<QUpViewImpl>()

    /**
     * Every entry is scanned, so if several entries share the item id, the last one's values win.
     * A null list leaves both fields untouched.
     */
    fun setValue(packageInfo: ArrayList<HashMap<String, Any>>?, item: Item) {
        packageInfo?.forEach {
            if (it["parentItemId"] == item.id) {
                this.fieldValue = it["fieldValue"]
                this.children = it["children"]
            }
        }
    }

    /**
     * Clears the selection on every row except the one with the given id, as needed for
     * single-choice groups.
     */
    fun ArrayList<QUpViewImpl>.resetView(id: String?) {
        this.forEach {
            if (it.item.id != id) {
                if (it is CheckboxRow) it.isChecked = false else it.item.isSelected = false
            }
        }
    }

    fun ArrayList<QUpViewImpl>.showIconRemove(show: Boolean) {
        this.forEach {
            if (it is CheckListRow) it.showRemoveIcon(show)
        }
    }

    fun valid(): Boolean {
        return if (item.isRequired == false) true else validValue()
    }

    open fun validValue() : Boolean{
        return true
    }

    override fun getData(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            this["parentItemId"] = item.id
            this["componentType"] = item.componentType
            this["fieldType"] = item.rules?.fieldType
            this["fieldKey"] = item.rules?.fieldKey
        }
    }

    /**
     * Only the first modifier group is read. Returns an empty list when nothing is selected, and
     * null when hasModifiers is false.
     */
    fun getSelectedChildren(): ArrayList<String>? {
        return if (item.hasModifiers()) {
            val modifierGroup: ModifierGroup? = item.modifierGroups?.get(0)
            val listIds = ArrayList<String>()
            modifierGroup?.modifiers?.forEach {
                if (it.isSelected) {
                    it.id?.let(listIds::add)
                }
            }
            listIds
        } else null
    }
}
