/*
 * Serializable override pairing a context type and value with a replacement Double.
 */
package com.mivitra.lib.ui.models

import java.io.Serializable

class Override: Serializable {
    val contextType: String? = null
    val contextValue: String? = null
    val overridenValue: Double = 0.0
}
