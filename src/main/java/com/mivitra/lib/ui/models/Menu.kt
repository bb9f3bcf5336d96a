/*
 * Serializable menu holding categories, with a derived flag that marks a menu whose id is not yet
 * set.
 */
package com.mivitra.lib.ui.models

import java.io.Serializable

class Menu : Serializable {
    val id: String? = null
    val name: String? = null
    val description: String? = null
    val available: Boolean? = null
    val categories: List<Category>? = null
    /**
     * True when id is null or empty.
     */
    val isNewMenu: Boolean get() {
        return id == null || id.isEmpty()
    }
}
