/*
 * Holds an id and name pair for a corporate entry, both nullable.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class CorporateIdModel : Serializable {
    var _id: String? = null
    var name: String? = null
}
