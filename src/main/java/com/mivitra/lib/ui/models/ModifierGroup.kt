/*
 * Serializable group of modifier Items; selectionMin and selectionMax are non-null Ints that
 * default to 0.
 */
package com.mivitra.lib.ui.models

import java.io.Serializable

class ModifierGroup: Serializable {
    val id: String? = null
    val name: String? = null
    val description: String? = null
    val available: Boolean? = null
    val isRequired: Boolean? = null
    var selectionMin: Int = 0
    var selectionMax: Int = 0
    var modifiers:List<Item>?=null
}
