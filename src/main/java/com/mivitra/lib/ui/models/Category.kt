/*
 * Serializable menu category with nullable id, name, description, flags and the Item list it
 * holds.
 */
package com.mivitra.lib.ui.models

import java.io.Serializable

class Category: Serializable {
    val id: String? = null
    val name: String? = null
    val description: String? = null
    val available: Boolean? = null
    val selected: Boolean? = null
    val items: List<Item>? = null
}
